/*
 * Wraps named iBatis statements behind typed methods, each passing its argument to Spring's
 * SqlMapClientTemplate and casting the result. The template comes from SqlMapClientDaoSupport, so
 * a SqlMapClient must be injected before any call. Single-row lookups return null when no row
 * matches. A cast fails with ClassCastException if a statement's result type does not fit.
 */
package com.galvedor.dtv2.authserver.check;

import com.galvedor.dtv2.authserver.LoginTypeBean;
import com.galvedor.dtv2.authserver.user.User;

import java.util.ArrayList;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class UserDao extends SqlMapClientDaoSupport {

	/**
	 * getUser and getUserSn take the same Long id with different statements; CheckPolicyImpl calls
	 * the second only when the first record's length is nonzero.
	 */
	public User getUser(Long id) {
		return (User) getSqlMapClientTemplate().queryForObject("NSFC_getUser", id);
	}

	public User getUserSn(Long uid){
		return (User) getSqlMapClientTemplate().queryForObject("NSFC_getUser2", uid);
	}
	public List getUserBindInfo(Long uid){
		return getSqlMapClientTemplate().queryForList("NSFC_getUserBind",uid);
	}
	
	/**
	 * Returns the boxed Integer from the statement, which is null if no row matches.
	 */
	public Integer getUserVerifyNum(Long uid){
		return (Integer)getSqlMapClientTemplate().queryForObject("NSFC_getUserVerifyNum", uid);
	}
	
	public User getUserPassCertID(String userName)
	{
		return (User) getSqlMapClientTemplate().queryForObject("NSFC_getUserPassCertID", userName);
	}
	

	public User getUserPassSn(String userName)
	{

	    return (User) getSqlMapClientTemplate().queryForObject("NSFC_getUserPassHoldersn", userName);
	}
	
	public User getUserfingerCertID(long userID)
	{
		// Converts the numeric ID to a String, so these two statements receive a String parameter,
		// unlike getUser, which passes a Long.
		return (User) getSqlMapClientTemplate().queryForObject("NSFC_getUserfingerCertID", Long.toString(userID));
	}
	
	public User getUserfingerSn(long userID)
	{

	    return (User) getSqlMapClientTemplate().queryForObject("NSFC_getUserfingerHoldersn", Long.toString(userID));
	}

	public void insertLog(LoginLog log)
	{
		// The key returned by insert is discarded.
		getSqlMapClientTemplate().insert("insertLoginLog",log);
	}
//记录客户端信息
	public void saveClientInfo(LoginLog log)
	{
		getSqlMapClientTemplate().insert("saveClientAuditInfo",log);
	}
//	查询代理信息
	public ArrayList<LoginTypeBean> queryAgentInfo(LoginTypeBean bean)
	{
		return (ArrayList<LoginTypeBean>)getSqlMapClientTemplate().queryForList("getUserAgentInfo", bean);
	}
	public ArrayList<LoginTypeBean> queryTrustInfo(LoginTypeBean bean)
	{
		return (ArrayList<LoginTypeBean>)getSqlMapClientTemplate().queryForList("getTrustInfo", bean);
	}
	
	public  User queryOrgInfoByUserId(int userId)
	{
		return (User)getSqlMapClientTemplate().queryForObject("getOrgInfoByUserId", userId);
	}
	
	public User getUserInfoByName(String userName)
	{
		return (User)getSqlMapClientTemplate().queryForObject("getUserInfoByUserName", userName);
	}
	
	public int updatePasswd(User user)
	{
		// Returns the number of rows the update changed; CheckPolicy documents 1 for success and 0
		// for failure.
		return getSqlMapClientTemplate().update("updatePasswd", user);
	}

	public void saveModifyTask(User user)
	{
		getSqlMapClientTemplate().insert("insertCPasswdTask", user);
	}
	
	/**
	 *  根据手机号得到用户信息.
	 * @param mobile 手机号码.
	 * @return 用户信息(account,用户id)
	 */
	public User getAccountByMobile(String mobile){
		return (User) getSqlMapClientTemplate().queryForObject("getAccountByMobile", mobile);
	}

	public User getUserInfoByUid(String uid){
		return (User) getSqlMapClientTemplate().queryForObject("getUserInfoByUid", uid);
	}
}
