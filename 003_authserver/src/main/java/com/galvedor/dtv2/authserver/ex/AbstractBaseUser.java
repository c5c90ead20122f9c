/*
 * Holds a user's core attributes and mirrors most of them into a Properties object under fixed
 * keys as they are set. The setters for id, name, serial number, province id and user type write
 * both the field and a property; status and creation time are stored only in fields.
 */
package com.galvedor.dtv2.authserver.ex;

import java.util.Date;
import java.util.Properties;

public class AbstractBaseUser {

  long id;
  String name;
  Date createTime;
  int status;
  int userProvinceID;
  String userSn;
  int userType;

  /**
   * All values are stored as strings, with numbers in decimal form; for example, setId(42) stores
   * "42" under cuid.
   */
  Properties prop = new Properties();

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

  public void setId(long id) {
    // uid
    prop.setProperty("cuid", Long.toString(id));
    this.id = id;
  }

  /**
   * Returns the numeric id as a string.
   */
  public String getUid() {
    return Long.toString(id);
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    // username
    prop.setProperty("TICKET_INFO_CNAME", name);
    this.name = name;
  }

  public String getUserSN() {
    return this.userSn;
  }

  public void setUserSN(String userSN) {
    prop.setProperty("TICKET_INFO_DEFINE_USERSN", userSN);
    this.userSn = userSN;
  }

  public int getUserProvinceID() {
    return userProvinceID;
  }

  public void setUserProvinceID(int userProvinceID) {
    prop.setProperty("TICKET_INFO_DEFINE_USERPROVINCEID", Integer.toString(userProvinceID));
    this.userProvinceID = userProvinceID;
  }

  public long getId() {
    return this.id;
  }

  public int getUserType() {
    return userType;
  }

  public void setUserType(int userType) {
    prop.setProperty("TICKET_INFO_USERTYPE", Integer.toString(userType));
    this.userType = userType;
  }

}
