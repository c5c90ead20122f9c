/*
 * Wraps one JDBC connection and a single reusable Statement built from a DBInstance. The
 * DBInstance constructors call init, which stores the instance and loads its driver class, and
 * then connect, which closes any earlier connection and opens a new one. execute and execute1 run
 * SQL on the shared statement. When a failure carries a nonzero vendor error code, they close,
 * reconnect from the stored instance and retry once.
 */
package com.galvedor.dtv2.utl.cfg.db;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.apache.log4j.Logger;

public class DataBase 
{
	/**
	 * Lets iexecute and iexecute2 hand back the SQLException from a non-throwing first attempt, so
	 * the caller can inspect its error code.
	 */
	class LastException
	{
		SQLException e;
	}
	
	public DBInstance getInstance()
	{
		return _instance;
	}
	
	DBInstance _instance=null;
	Logger _log=null;
	public DataBase()
	{
		
	}
	protected void info(Object info)
	{
		if(_log!=null)
		{
			_log.info(info);			
		}
	}
	
	public DataBase(DBInstance instance)
		throws Exception
	{
		init(instance);		
		connect();		
	}
		
	public DataBase(DBInstance instance,Logger log)
			throws Exception
	{
		_log=log;
		init(instance);		
		connect();		
	}
	
	/**
	 * Adopts a connection opened elsewhere without setting _instance or loading any driver.
	 */
	public DataBase(Connection c)
		throws Exception
	{
		conn=c;
		smt=conn.createStatement();
	}
	
	public void init(DBInstance instance)
		throws Exception 
	{
		
		_instance=instance;
		loadDriver(instance.getDriver());
	}

	public void connect()
			throws Exception 
	{
		connect(_instance);
	}

	public void disconnect() 
	{		
		close();
	}
	
	private Connection conn=null;
	public Connection getConn()
	{
		return conn;
	}
	private Statement smt=null;
	protected void loadDriver(String driver) 
			throws Exception 
	{
		info("LoadDriver : " + driver);
    // A driver class missing from the system class path fails here, before any connection is
    // tried.
    getClassLoader().loadClass(driver);
	}

	 protected ClassLoader getClassLoader()
  {
  	return ClassLoader.getSystemClassLoader();  	
  }
	 
	 protected void connect(DBInstance cfg) 
			throws Exception 
	{		
		// Closing first means repeated calls leave only the newest connection open.
		close();
    Properties info = new Properties();
    if ( cfg.getUser() != null )
    {
      info.put("user", cfg.getUser());  
      info("user : " + cfg.getUser());
    }  
    if ( cfg.getPass() != null )
    {
      info.put("password", cfg.getPass());
      info("password : ******");
    }   
    
    // The driver is instantiated directly and asked for the connection, without going through
    // DriverManager. User and password reach it only through the Properties, and only when they
    // are non-null.
    Class cls= getClassLoader().loadClass(cfg.getDriver());
    Object o= cls.newInstance();
    if(o instanceof Driver)
    {
    	Driver d= (Driver)o;
    	info("url : " + cfg.getUrl());
    	conn=d.connect(cfg.getUrl(),info);
    	smt=conn.createStatement();
    }
    else
    {
    	throw new Exception("得到无效的DRIVER");
    }	
	}

	 /**
	  * Both the connection and the statement must exist; close nulls both, so this fails until a
	  * new connect succeeds.
	  */
	 protected void check()
	   	throws Exception
	   {
	   	if(conn==null)
       throw new Exception("首先,创建于数据的连接");
	   	
	   	if(smt==null)
	    	throw new Exception("首先,创建于数据的连接");
	   		   	
	   	return;
	   }
	 public void execute(String sql)
			throws Exception 
	{
		check();
		LastException last=new LastException();
		iexecute(sql,false,last);
		if(last.e==null)
			return;
		
		// A nonzero vendor code is treated as a lost connection, and the statement is retried once
		// with th set to true so that a second failure is thrown. A zero code is rethrown without
		// retrying.
		if(last.e.getErrorCode()!=0)
		{
			close();
			connect();
			iexecute(sql,true,last);
		}
		else
			throw last.e; 
	}
	
	/**
	 * th chooses whether a failure is rethrown or only recorded in last.
	 */
	protected void iexecute(String sql,boolean th,LastException last)
			throws Exception
	{		
		try
		{
			smt.execute(sql);
		} catch (SQLException e) {
			last.e=e;
			if(th)
			{				
				throw e;
			}
		}
	}
	
	protected ResultSet iexecute2(String sql,boolean th,LastException last)
		throws SQLException
	{
		try
		{
			return smt.executeQuery(sql);
		} catch (SQLException e) {
			last.e=e;
			if(th)
			{				
				throw e;
			}
		}
		// This is reached only after a failed query with th false; execute1 reads the null as that
		// failure.
		return null;
	}
	public ResultSet execute1(String sql) throws Exception 
		{		
			check();
		
      ResultSet set=null;	
      LastException last=new LastException();
      set=iexecute2(sql,false,last);      
      if(set==null)
      {
      	// This follows the same reconnect-and-retry-once rule as execute, keyed on the vendor
      	// error code.
      	if(last.e.getErrorCode()!=0)
      	{
      		close();
      		connect();
      		return iexecute2(sql,true,last);
      	}
      	else
      	{
      		throw last.e;
      		
      	}
      }
      else 
      {     
        return set;
      }
		}		
  
	/**
	 * Fields are nulled after closing so check fails until a new connect succeeds; close errors
	 * are printed and ignored, and the connection is closed even when the statement fails to.
	 */
	protected void close()
	{
		try {
			try {
				if (smt != null) {
					smt.close();
					smt=null;
				}
			} finally {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			}
		}
		catch(Exception ee)
		{
			System.out.println(ee.toString());
		}
	}
	
	
}
