/*
 * Holds one login event as a serializable bean with a getter and setter per field. CheckPolicyImpl
 * hands it to UserDao.insertLog or saveClientInfo, which write it through the iBatis statements
 * insertLoginLog and saveClientAuditInfo. iBatis reads bean parameters through getters, so
 * renaming a getter changes the property name those statements must use. No field is validated;
 * unset fields keep Java's defaults.
 */
package com.galvedor.dtv2.authserver.check;

import java.io.Serializable;
import java.util.Date;

public class LoginLog implements Serializable{

	/**
	 * Fixed so serialized instances stay readable after recompiling; changing it makes older
	 * serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 553123444L;
	
	String sessionid;
	/**
	 * province, userid and operresult are primitives and read as 0 when never set, whereas the
	 * String and Date fields read as null.
	 */
	long province;
	String businesscode;
	String businessname;
	long userid;
	String username;
	String usersn;
	String clientipaddress;
	/**
	 * The setter and getter pass the same Date reference through without copying, so later changes
	 * to that Date object show up here.
	 */
	Date operdate;
	int operresult;
	String opernote;
	String operdesc;
	String authtype;
	/**
	 * Like every field here, these are plain strings with no format enforced by this class.
	 */
	String mac;
	String ip;
	String wg;
	String proxyInfo;
	
	
	String cpuInfo;
	String sysVersion;
	String hostName;

	/**
	 * randData and signVal are held as Strings, so any binary value must be encoded by the caller
	 * before it is set.
	 */
	String randData;
	String signVal;
	String clientInfo;
	

	public String getProxyInfo() {
		return proxyInfo;
	}
	
	public void setProxyInfo(String proxyInfo) {
		this.proxyInfo = proxyInfo;
	}
	
	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName)
	{
		this.hostName = hostName;
	}
	
	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getWg() {
		return wg;
	}

	public void setWg(String wg) {
		this.wg = wg;
	}

	public String getCpuInfo()
	{
		return cpuInfo;
	}

	public void setCpuInfo(String cpuInfo)
	{
		this.cpuInfo = cpuInfo;
	}
	public String getSysVersion()
	{
		return sysVersion;
	}

	public void setSysVersion(String sysVersion)
	{
		this.sysVersion = sysVersion;
	}
	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public long getProvince() {
		return province;
	}

	public void setProvince(long province) {
		this.province = province;
	}

	public String getBusinesscode() {
		return businesscode;
	}

	public void setBusinesscode(String businesscode) {
		this.businesscode = businesscode;
	}

	public String getBusinessname() {
		return businessname;
	}

	public void setBusinessname(String businessname) {
		this.businessname = businessname;
	}

	public long getUserid() {
		return userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsersn() {
		return usersn;
	}

	public void setUsersn(String usersn) {
		this.usersn = usersn;
	}

	public String getClientipaddress() {
		return clientipaddress;
	}

	public void setClientipaddress(String clientipaddress) {
		this.clientipaddress = clientipaddress;
	}

	public Date getOperdate() {
		return operdate;
	}

	public void setOperdate(Date operdate) {
		this.operdate = operdate;
	}

	public int getOperresult() {
		return operresult;
	}

	public void setOperresult(int operresult) {
		this.operresult = operresult;
	}

	public String getOpernote() {
		return opernote;
	}

	public void setOpernote(String opernote) {
		this.opernote = opernote;
	}

	public String getOperdesc() {
		return operdesc;
	}

	public void setOperdesc(String operdesc) {
		this.operdesc = operdesc;
	}

	/**
	 * Static, so bean introspection does not treat it as a property.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getAuthtype() {
		return authtype;
	}

	public void setAuthtype(String authtype) {
		this.authtype = authtype;
	}

	public String getRandData() {
		return randData;
	}

	public void setRandData(String randData) {
		this.randData = randData;
	}

	public String getSignVal() {
		return signVal;
	}

	public void setSignVal(String signVal) {
		this.signVal = signVal;
	}

	public String getClientInfo() {
		return clientInfo;
	}

	public void setClientInfo(String clientInfo) {
		this.clientInfo = clientInfo;
	}
	
}
