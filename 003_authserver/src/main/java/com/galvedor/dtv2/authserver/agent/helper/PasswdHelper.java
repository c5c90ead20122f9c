package com.galvedor.dtv2.authserver.agent.helper;

import com.galvedor.utl.XmlTrsn;

import java.io.UnsupportedEncodingException;

/**
 * 将用户名/密码/随机数/flag 打包成OM账号密码协议
 * 格式如下:<br>
 * <?xml version="1.0" encoding="utf-8" ?>
 * <data uid="user_id" passwd="用户密码" session="随机数" flag="登录标示" version="版本" />
 */
public class PasswdHelper {

	/**
	 * The header declares utf-8, so packet must encode the text with that same charset.
	 */
	static final String XML_HEADER ="<?xml version=\"1.0\" encoding=\"utf-8\" ?>";;
	/**
	 * 打UserName和Password的包
	 * @param user 用户名
	 * @param pass 密码
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static byte [] packet(String user,String pass) throws UnsupportedEncodingException{
		// Only uid and passwd are written, because rand and flag are passed as null.
		return packet(user, pass, null, null);
	}

	public static String packetString(String user,String pass) throws UnsupportedEncodingException{
		return packetString(user, pass, null, null);
	}

	/**
	 * 打UserName和Password的包
	 * @param user 用户名
	 * @param pass 密码
	 * @param rand 随机数(可以为null)
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static byte [] packet(String user,String pass,String rand,String flag) throws UnsupportedEncodingException{

		String x=packetString(user,pass,rand,flag);
		// UTF-8 matches the declared header; any other charset would contradict it.
		return x.getBytes("utf-8");
	}
	/**
	 * 打UserName和Password的包
	 * @param user 用户名
	 * @param pass 密码
	 * @param rand 随机数(可以为null)
	 * @return
	 */
	public static String packetString(String user,String pass,String rand,String flag) {

		StringBuffer x=new StringBuffer();
		x.append(XML_HEADER);
		x.append("<data");
		XmlTrsn.append(x,"uid",user);
		XmlTrsn.append(x,"passwd",pass);
		// Null or empty values are left out entirely rather than written as empty attributes.
		if (rand!=null && rand.length()>0){
			XmlTrsn.append(x,"session",rand);
		}
		if (flag!=null && flag.length()>0){
			XmlTrsn.append(x,"flag",flag);
		}
		x.append("/>");

		return x.toString();
	}

	/**
	 * 打UserName和Password的包
	 * @param user 用户名
	 * @param pass 密码
	 * @param rand 随机数(可以为null)
	 * @return
	 */
	public static String packetString(String user,String pass,String rand,String flag,String version) {

		StringBuffer x=new StringBuffer();
		x.append(XML_HEADER);
		x.append("<data");
		XmlTrsn.append(x,"uid",user);
		XmlTrsn.append(x,"passwd",pass);
		if (rand!=null && rand.length()>0){
			XmlTrsn.append(x,"session",rand);
		}
		if (flag!=null && flag.length()>0){
			XmlTrsn.append(x,"flag",flag);
		}
		if (version!=null && version.length()>0){
			XmlTrsn.append(x,"version",version);
		}
		x.append("/>");

		return x.toString();
	}
}
