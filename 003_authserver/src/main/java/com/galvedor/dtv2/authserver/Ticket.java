/*
 * Holds the data kept for a logged-in user as a plain bean: user ID and name, client address,
 * login time, session, department, agent and signature fields, plus user type, creation time and
 * the strTimeLine count. Fields with no access modifier can be read and written directly by other
 * classes in this package, while the private ones go only through their accessors. Nothing is
 * validated, so any field may hold null or a default zero.
 */
package com.galvedor.dtv2.authserver;

import java.util.Date;

public class Ticket {
	String clientAddress;			// 客户端地址(Web)
	Date loginTime;					// 登录时间
	/**
	 * A primitive long, so it reads 0 until setUserID is called.
	 */
	long userID;					// 用户的UserID
	String userName;				// 用户的简单名称
	String sessionID;				// 用户的会话编号
	String userPronvinceid;			// 用户的provinceid
	String userSn;					// 用户表的id
	private String centerName;		// 集团中心
	/**
	 * A boxed Long, so unlike userID it can stay null, and callers that unbox getLoginType must
	 * check for null first.
	 */
	private Long loginType;			// 用户登录的类型
	private String agent;			// 客户经理
	private String agentId;				// 客户经理代码
	private String agentProvince;		// 客户经理所属省
	private String trusteeshipCentre;	// 托管中心
	String userAccount;
	String businessCode;			// 集团业务中转ID

	String deptId;					// 部门ID
	/**
	 * Starts as an empty string rather than null, so toString prints deptName= with nothing after
	 * it until a value is set.
	 */
	String deptName = "";				// 部门名称

	String signValue;

	int userType;
	/**
	 * The creation time is held as a String, not a Date, so any parsing or comparison of it is
	 * left to callers.
	 */
	String createTiime;
	//密文数据
	String ticketContext;

	String realName;
	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	//用户组根
	int rootRs;
	// 对Ticket的有效时长计算
	int strTimeLine;

	/**
	 * Builds a summary such as USERID=7;userName=u1;...;rootRs=0; in a fixed order, ending with a
	 * semicolon. Null fields print as the word null, and loginTime uses Date.toString. realName,
	 * userSn, userPronvinceid, createTiime, strTimeLine, ticketContext and the private agent,
	 * center, login-type and trusteeship fields are left out.
	 */
	public String toString()
	{
		StringBuffer x=new StringBuffer();
		// Some labels differ from the field names: userID prints as USERID and sessionID as
		// session, so anything reading this text must use those labels.
		x.append("USERID=").append(userID).append(";");
		x.append("userName=").append(userName).append(";");
		x.append("clientAddress=").append(clientAddress).append(";");
		x.append("loginTime=").append(loginTime).append(";");
		x.append("userAccount=").append(userAccount).append(";");
		x.append("businessCode=").append(businessCode).append(";");
		x.append("deptId=").append(deptId).append(";");
		x.append("deptName=").append(deptName).append(";");
		x.append("session=").append(sessionID).append(";");
		x.append("signValue=").append(signValue).append(";");
		x.append("userType=").append(userType).append(";");
		x.append("rootRs=").append(rootRs).append(";");
		return x.toString();
	}

	public String getBusinessCode(){
		return businessCode;
	}

	public void setBusinessCode(String businessCode){
		this.businessCode = businessCode;
	}

	public String getClientAddress() {
		return clientAddress;
	}
	public void setClientAddress(String clientAddress) {
		this.clientAddress = clientAddress;
	}
	public String getDeptId() {
		return deptId;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	public String getDeptName() {
		return deptName;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public Date getLoginTime() {
		return loginTime;
	}
	public void setLoginTime(Date loginTime) {
		this.loginTime = loginTime;
	}
	public String getAgentId() {
		return agentId;
	}
	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}
	public String getUserAccount() {
		return userAccount;
	}
	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}
	public int getRootRs() {
		return rootRs;
	}
	public void setRootRs(int rootRs) {
		this.rootRs = rootRs;
	}
	public long getUserID() {
		return userID;
	}
	public void setUserID(long userID) {
		this.userID = userID;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getSessionID() {
		return sessionID;
	}
	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}
	public String getSignValue() {
		return signValue;
	}
	public void setSignValue(String signValue) {
		this.signValue = signValue;
	}
	public String getTicketContext() {
		return ticketContext;
	}
	public void setTicketContext(String ticketContext) {
		this.ticketContext = ticketContext;
	}
	public String getUserSn() {
		return userSn;
	}
	public void setUserSn(String userSn) {
		this.userSn = userSn;
	}
	public String getUserPronvinceid() {
		return userPronvinceid;
	}
	public void setUserPronvinceid(String userPronvinceid) {
		this.userPronvinceid = userPronvinceid;
	}
	public int getStrTimeLine() {
		return strTimeLine;
	}
	public void setStrTimeLine(int strTimeLine) {
		this.strTimeLine = strTimeLine;
	}
	public String getCreateTiime() {
		return createTiime;
	}
	public void setCreateTiime(String createTiime) {
		this.createTiime = createTiime;
	}

	public String getCenterName() {
		return centerName;
	}

	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}

	public Long getLoginType() {
		return loginType;
	}

	public void setLoginType(Long loginType) {
		this.loginType = loginType;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getAgentProvince() {
		return agentProvince;
	}

	public void setAgentProvince(String agentProvince) {
		this.agentProvince = agentProvince;
	}

	public String getTrusteeshipCentre() {
		return trusteeshipCentre;
	}

	public void setTrusteeshipCentre(String trusteeshipCentre) {
		this.trusteeshipCentre = trusteeshipCentre;
	}
	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}
}
