/*
 * Holds one user's account fields with getters and setters. The setters for name, id, user SN,
 * province ID, user type, auth type, user ID and root RS also write a string form of the value
 * into the shared Properties object prop under TICKET_INFO keys, so prop mirrors the last values
 * set. Password, status, create time, availability and length are kept only in fields.
 */
package com.galvedor.dtv2.authserver.user;

import java.util.Date;
import java.util.Properties;

public class AbstractUser{
	public int getIsAvailable() {
		return isAvailable;
	}
	public void setIsAvailable(int isAvailable) {
		this.isAvailable = isAvailable;
	}
	public int getRootRs() {
		return rootRs;
	}
	public void setRootRs(int rootRs) {		
		prop.setProperty("TICKET_INFO_DEFINE_ROOTRS", Long.toString(rootRs));		
		this.rootRs = rootRs;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public void setId(int id) {
		String strPkcID=Long.toString(id);
		int Snlen=strPkcID.length();
		// 左补零至10位
		for(int i=0;i<10-Snlen;i++){
			// Pads on the left to ten digits, so 42 becomes 0000000042; ids with ten or more
			// digits are stored unchanged.
			strPkcID=0+strPkcID;
		}
		
		// setUserSN writes the same key, so whichever of the two runs last decides the stored
		// USERSN value.
		prop.setProperty("TICKET_INFO_DEFINE_USERSN", strPkcID);
		this.id = id;
	}
	public String getUid() {
		// Unlike the padded property value, this returns the plain decimal id.
		return Integer.toString(id);
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		 prop.setProperty("TICKET_INFO_UID", name);
		this.name = name;
	}
	
	public String getUserSN() {		
		return userSN;
	}
	public void setUserSN(String userSN) {
		// A null SN is stored as an empty string in both prop and the field.
		if(userSN==null)
			userSN="";
		prop.setProperty("TICKET_INFO_DEFINE_USERSN", userSN);

		this.userSN = userSN;
	}

	
	public int getUserProvinceID() {
		return userProvinceID;
	}
	public void setUserProvinceID(int userProvinceIDs) {
		
		String struserProvinceID="";
		// Pads to two digits, so 7 becomes 07 while 12 stays 12.
		if(userProvinceIDs<10)
		{
			struserProvinceID="0"+Integer.toString(userProvinceIDs);
			
		}else
		{
			struserProvinceID=Integer.toString(userProvinceIDs);
		}
		prop.setProperty("TICKET_INFO_DEFINE_USERPROVINCEID", struserProvinceID);
		
		this.userProvinceID = userProvinceIDs;
	}
	public int getId() {
		return id;
	}
	public int getUserType() {
		return userType;
	}
	
	public void setUserType(int userType) {
		prop.setProperty("TICKET_INFO_USERTYPE", Long.toString(userType));	
		
		this.userType = userType;
	}
	Properties prop=new Properties(); 
	
	int id;
	String name;
	int status;
	Date createTime;
	int isAvailable;
	String userSN;
	int userID;
	int userType;
	int authType;
	public int getAuthType() {
		return authType;
	}
	public void setAuthType(int authType) {
		prop.setProperty("TICKET_INFO_DEFINE_AUTHTYPE", Integer.toString(authType));
		this.authType = authType;
	}
	public int getUserID() {
		return userID;
	}
	public void setUserID(int userID) {
		prop.setProperty("TICKET_INFO_USERID", Integer.toString(userID));
		this.userID = userID;
	}
	int rootRs;
	
	int userProvinceID;
	String password;
	


	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	
	Integer length;
	public Integer getLength() {
		return length;
	}
	public void setLength(Integer length) {
		// A null length is stored as 0.
		if(length==null)
			this.length=0;
		if(length!=null)
			this.length = length;
	}
}
