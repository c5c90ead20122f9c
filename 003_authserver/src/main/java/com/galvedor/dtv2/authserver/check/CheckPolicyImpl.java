/*
 * Applies login policy on top of UserDao. checkUser(IUserInfo, Properties) turns an authenticated
 * identity into a database User, refusing missing or locked records. When checkBindInfo is set, it
 * also refuses clients whose reported MAC/IP pairs match none of the user's bindings. A USERTYPE
 * of 999 skips the database entirely. A record with nonzero length is replaced by a second lookup;
 * checkUserPassword and checkUserfinger use the same swap. dao must be set through setDao before
 * the lookup or pass-through methods run.
 */
package com.galvedor.dtv2.authserver.check;

import com.galvedor.dtv2.authserver.Glb;
import com.galvedor.dtv2.authserver.LoginTypeBean;
import com.galvedor.dtv2.authserver.agents.IUserInfo;
import com.galvedor.dtv2.authserver.user.User;
import com.galvedor.dtv2.authserver.user.UserBind;
import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class CheckPolicyImpl implements CheckPolicy {
	
	/**
	 * Set through setDao; the lookups, the log writes and the pass-through methods all call it.
	 */
	UserDao dao;
	
	/**
	 * 锁定
	 */
	public static final int USER_STATUC_LOCK = 1;
	
	/**
	 * 解锁
	 */
	public static final int USER_STATUC_UNLOCK = 0;
	
	/**
	 * 永久用户
	 */
	public static final int USER_VAILDTYPE_PERMANENT = 0; 
	
	/**
	 * 短期用户
	 */
	public static final int USER_VAILDTYPE_SHORT = 1;
	
	/**
	 * 临时用户
	 */
	public static final int USER_VAILDTYPE_TERMPORARY = 0;
	
	/**
	 * 校验用户信息,并返回校验后的用户信息.校验失败时抛出ModuleException错误
	 * @param user : 认证服务器返回的用户信息
	 * @param prop : 附加属性
	 * @return IUserInfo : 返回校验后的用户信息
	 */
	public IUserInfo checkUser(IUserInfo user, Properties prop) throws ModuleException {
		// Long.valueOf throws NumberFormatException for a non-numeric uid, and this runs before
		// the USERTYPE test, so even 999 users need a numeric uid.
		Long uid = Long.valueOf(user.getUid());
		
		// USERTYPE 为 999 的用户不查库,直接带上属性返回
		Properties adminProp = user.getProperties();
		String userType = adminProp.getProperty("USERTYPE");
		// Only the exact string "999" qualifies; the returned User is freshly built and carries
		// only the copied properties, no database fields.
		if (userType != null && userType.equals("999")) {
			User adminInfo = new User();
			// Removes the marker from the Properties object returned by user.getProperties()
			// before copying, so USERTYPE does not reach the returned User.
			adminProp.remove("USERTYPE");
			Properties props = adminInfo.getProperties();
			props.putAll(adminProp);
			return adminInfo;
		}
		
		User xuser = dao.getUser(uid);
		
		// checkUser(User) throws for a null record ("认证失败，请重试！") and for status USER_STATUC_LOCK
		// with Glb's lock message, so a missing or locked user stops at this call.
		if (checkUser(xuser) == null) {
			throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_AUTHFAULT, "错误! 认证策略,检查用户信息 " + user.getName());
		}
		// Off by default; when on, the user's bind list is matched against the USER_MAC property
		// in prop.
		if (checkBindInfo) {
			checkUserBindInfo(user.getName(), dao.getUserBindInfo(uid), prop);
		}
		
		// A nonzero length selects the getUserSn record, which gets its own lock check and is
		// returned instead; with length 0 the first record is returned.
		int pkcertlength = xuser.getLength();
		if (pkcertlength != 0) {
			
			User myxuser = dao.getUserSn(uid);
			
			if (checkUser(myxuser) == null) {
				throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_AUTHFAULT, "错误! 认证策略,检查用户信息 " + user.getName());
			}
			return myxuser;
		}
		
		return xuser;
	}
	
	/**
	 * Holds milliseconds once the setter runs; the setter multiplies days by 86,400,000, so 1
	 * becomes 86,400,000. The default of 30 days is computed in int arithmetic, which overflows
	 * to -1702967296.
	 */
	long shortUserTypeTimeSpan = 30 * 24 * 60 * 60 * 1000;
	
	/**
	 * Same unit and default expression as shortUserTypeTimeSpan, and its setter converts days the
	 * same way.
	 */
	long termporaryUserTypeTimeSpan = 30 * 24 * 60 * 60 * 1000;

	/**
	 * Returns its argument unchanged when it passes; for a null or locked user it throws instead
	 * of returning.
	 */
	public User checkUser(User user) throws ModuleException {
		if (user != null) {

			if (user.getStatus() == USER_STATUC_LOCK) {
				String message = Glb.getMessage(Glb.MESSAGE_LOCK,user.getProperties());
				throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_LOCKED, message);
			}
			
			return user;
		}
		throw new ModuleException("认证失败，请重试！");
	}

	public long getShortUserTypeTimeSpan() {
		return shortUserTypeTimeSpan;
	}

	/**
	 * Takes days and stores milliseconds, multiplying in long arithmetic because the parameter is
	 * long: 7 days becomes 604,800,000.
	 */
	public void setShortUserTypeTimeSpan(long shortUserTypeTimeSpan) {
		this.shortUserTypeTimeSpan = shortUserTypeTimeSpan * 24 * 60 * 60 * 1000;
	}

	public long getTermporaryUserTypeTimeSpan() {
		return termporaryUserTypeTimeSpan;
	}

	public void setTermporaryUserTypeTimeSpan(long termporaryUserTypeTimeSpan) {
		this.termporaryUserTypeTimeSpan = termporaryUserTypeTimeSpan * 24 * 60 * 60 * 1000;
	}

	public UserDao getDao() {
		return dao;
	}

	public void setDao(UserDao dao) {
		this.dao = dao;
	}

// 用户绑定信息校验
	boolean findMacAndIp(List list, String mac, String ip) {
		// True on the first bind entry whose IP and MAC both equal the given pair, ignoring case;
		// an empty list yields false.
		for (int i = 0; i < list.size(); i++) {
			UserBind bind = (UserBind) list.get(i);

			if (bind.getIp().equalsIgnoreCase(ip) && bind.getMac().equalsIgnoreCase(mac)) {
				return true;
			}
		}

		return false;
	}

	boolean findMacInfo(List list, String macInfo) {
		String[] macInfos = macInfo.split(";");
		for (int i = 0; i < macInfos.length; i++) {
			String[] hostInfo = macInfos[i].split(",");
			if (hostInfo.length == 2) {
				boolean f = findMacAndIp(list, hostInfo[0], hostInfo[1]);
				if (f) {
					return f;
				}
			}
		}

		return false;
	}

	/**
	 * Passes when the user has no bindings. Otherwise USER_MAC must be present and hold a matching
	 * pair, and both failure paths throw the same bind-not-found message.
	 */
	void checkUserBindInfo(String name, List blist, Properties prop) throws ModuleException {

		if (blist.size() == 0) {
			return;
		}

		String mac = prop.getProperty("USER_MAC");
		if (mac != null) {
			boolean findBind = findMacInfo(blist, mac);
			if(findBind){
				return;
			}

			String message = Glb.getMessage(Glb.MESSAGE_USER_BIND_NOT_FOUND,prop);
			throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_AUTHFAULT, message);
		} else {
			String message = Glb.getMessage(Glb.MESSAGE_USER_BIND_NOT_FOUND,prop);
			throw new ModuleException(ErrorMessage.ERROR_DT_ATHCLI_AUTHFAULT, message);
		}

	}

	

	/**
	 * Default false, so checkUser skips bind checks unless setCheckBindInfo(true) is called.
	 */
	boolean checkBindInfo = false;

	public void setCheckBindInfo(boolean checkBindInfo) {
		this.checkBindInfo = checkBindInfo;
	}
	

	public int checkUserVerifyNum(String usrid) {
		Long uid = Long.valueOf(usrid);
		int num = dao.getUserVerifyNum(uid);
		return num;
	}

	/**
	 * Looks up by account name, and a nonzero length switches to the getUserPassSn record; unlike
	 * checkUser, no lock status check is applied.
	 */
	public IUserInfo checkUserPassword(String userName) {
		User xuser = dao.getUserPassCertID(userName);
		
		int pkcertlength = xuser.getLength();
		if (pkcertlength != 0) {
			User myxuser = dao.getUserPassSn(userName);
			return myxuser;
		}else{
			return xuser;
		}	
	}

	public void insertLogs(LoginLog logs) {
		dao.insertLog(logs);
	}

/**
 * 记录客户端信息
 */
	public void saveLoginClientAudit(LoginLog logs) {
		dao.saveClientInfo(logs);
	}

	/**
	 * Same two-step lookup as checkUserPassword, keyed by numeric user ID.
	 */
	public IUserInfo checkUserfinger(long userID) {
		User xuser = dao.getUserfingerCertID(userID);
		
		int pkcertlength = xuser.getLength();
		if (pkcertlength != 0) {
			User myxuser = dao.getUserfingerSn(userID);
			return myxuser;
		}else{
			return xuser;
		}
	}

	public ArrayList<LoginTypeBean> getAgentInfo(LoginTypeBean bean) {
		return dao.queryAgentInfo(bean);
	}

	public ArrayList<LoginTypeBean> getTrustInfo(LoginTypeBean bean) {
		return dao.queryTrustInfo(bean);
	}

	public User getUserInfo(String userName) {
		return dao.getUserInfoByName(userName);
	}

	public int updateUserPasswd(User user) {
		return dao.updatePasswd(user);
	}

	public void saveUpdateTask(User user) {
		dao.saveModifyTask(user);
	}

	public User getOrgInfoByUserId(int userId) {
		return dao.queryOrgInfoByUserId(userId);
	}

	public User getAccountByMobile(String mobile) {
		return dao.getAccountByMobile(mobile);
	}

	public User getUserInfoByUid(String uid) {
		return dao.getUserInfoByUid(uid);
	}
}
