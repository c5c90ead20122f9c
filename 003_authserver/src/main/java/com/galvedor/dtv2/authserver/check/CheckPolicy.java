package com.galvedor.dtv2.authserver.check;

import com.galvedor.dtv2.authserver.LoginTypeBean;
import com.galvedor.dtv2.authserver.agents.IUserInfo;
import com.galvedor.dtv2.authserver.user.User;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.util.ArrayList;
import java.util.Properties;

/**
 * Second-stage policy applied after an agent authenticates: account status checks, credential
 * lookups, login logging and password changes.
 */
public interface CheckPolicy {
	
	/**
	 * 校验用户信息,并返回校验后的用户信息.校验失败时抛出ModuleException错误
	 * @param user : 认证服务器返回的用户信息
	 * @param prop : 附加属性
	 * @return IUserInfo : 返回校验后的用户信息
	 * @throws ModuleException 
	 */
	public IUserInfo checkUser(IUserInfo user, Properties prop) throws ModuleException;

	/**
	 * 得到用户客户端输入错误口令的累计次数,判断是否达到最大限制
	 * @param usrid : 用户号码
	 * @return 累计的错误次数
	 */
	public int checkUserVerifyNum(String usrid);
	
	/**
	 * 登录接口(用户名口令认证)得到用户信息
	 * @param userName :用户名
	 * @return 用户信息
	 */
	public IUserInfo checkUserPassword(String userName);
	
	/**
	 * 登录接口(指纹认证)得到用户信息
	 * @param userID : 用户ID
	 * @return 用户信息
	 */
	public IUserInfo checkUserfinger(long userID);
	
	/**
	 * 处理登录日志
	 * @param logs
	 */
	public void insertLogs(LoginLog logs);

	/**
	 * 记录客户端信息
	 * @param logs 
	 */
	public void saveLoginClientAudit(LoginLog logs);
	
	/**
	 *  查询代理信息
	 * @param bean
	 * @return
	 */
	public ArrayList<LoginTypeBean> getAgentInfo(LoginTypeBean bean);

	/**
	 *  查询被代理信息
	 * @param bean
	 * @return
	 */
	public ArrayList<LoginTypeBean> getTrustInfo(LoginTypeBean bean);
	
	/**
	 *  得到用户信息
	 * @param  : 用户名
	 */
	public User getUserInfo(String userName) ;
	
	/**
	 * 修改密码
	 * @param : User 
	 * @return : 修改成功返回1  失败返回0
	 */
	public int updateUserPasswd(User user) ;
	
	/**
	 *  保存用户信息 
	 * @param: User
	 */
	public void saveUpdateTask(User user);
	
	/**
	 * Looks up organisation details for a numeric user id.
	 */
	public User getOrgInfoByUserId(int userId);
	
	/**
	 *  根据手机号得到用户信息.
	 * @param mobile 手机号码.
	 * @return 用户信息(登录名account,用户id)
	 */
	public User getAccountByMobile(String mobile);
	
	/**
	 * Looks up a user by uid passed as a string, without the lock check done in checkUser.
	 */
	public User getUserInfoByUid(String uid);
}
