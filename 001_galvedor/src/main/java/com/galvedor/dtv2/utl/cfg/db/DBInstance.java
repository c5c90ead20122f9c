/*
 * Immutable record of one configured database entry: instance name, user, password, JDBC url,
 * driver class and ip, all fixed by the constructor, with getters for all but ip.
 */
package com.galvedor.dtv2.utl.cfg.db;

/**
 * One dbinfo entry of the configure file.
 */
public class DBInstance
{
	String inst;
	String user;
	String pass;
	String url;
	String driver;
	String ip;

	public DBInstance(String inst,String user,String pass,String url,String driver,String ip)
	{
		this.inst=inst;
		this.user=user;
		this.pass=pass;
		this.url=url;
		this.driver=driver;
		this.ip=ip;
	}

	public String getInst()
	{
		return inst;
	}

	public String getUser()
	{
		return user;
	}

	public String getPass()
	{
		return pass;
	}

	public String getUrl()
	{
		return url;
	}

	public String getDriver()
	{
		return driver;
	}
}
