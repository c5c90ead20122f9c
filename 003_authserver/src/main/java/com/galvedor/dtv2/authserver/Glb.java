/*
 * Keeps one process-wide XProperty message table and turns message keys, such as the constants
 * below, into text. setConfig or setProp puts the table in a static field that every getMessage
 * call reads, so one of them must run before any lookup. A key missing from the table yields a
 * fallback text that names the key, not null.
 */
package com.galvedor.dtv2.authserver;

import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.dtv2.util.maco.Maco;
import com.galvedor.dtv2.util.maco.ReplaceMacsException;
import com.galvedor.dtv2.utl.propertys.XProperty;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.util.Properties;

public class Glb {

	public  static final String MESSAGE_LOCK="lock";

	public  static final String MESSAGE_NULLTIME="nulltime";

	public  static final String MESSAGE_OVERTIME="overtime";

	//创建时间大于现在时间
	public static final String MESSAGE_CREATETIME_LT_NOW="createtime_lt_now";

	//超过有效期
	public static final String MESSAGE_OVER_VAILD_TIME="over_vaild_time";

	//未知的客户类型
	public static final String MESSAGE_UNKNOWN_USER_TYPE="unknown_user_type";


	//用户描述文件没找到，未设置
	public static final String MESSAGE_USER_BIND_NOT_FOUND="user_bind_not_found";

	public static final String MESSAGE_USER_BIND_NO_INPUT="user_bind_no_input";

	/**
	 * Static, so all instances share it, and each setConfig or setProp call replaces it.
	 */
	static XProperty prop=null;

	public static XProperty getProp() {
		return prop;
	}

	String config=null;
	public void setConfig(String config) throws Exception {
		this.config = config;
		// If the XProperty constructor throws, prop keeps its old table while config already holds
		// the new name.
		prop=new XProperty(config);
	}
	public static void setProp(XProperty prop) {
		Glb.prop = prop;
	}
	public static String getMessage(String key) {
		String val=prop.get(key);
		if (val!=null) return val;

		return "未知的错误信息 ["+key+"]";
	}

	public static String getMessage(String key,Properties p) throws ModuleException {
		String val=prop.get(key);
		if (val!=null) {
			// The text that was found goes through a Maco built over p, and a ReplaceMacsException
			// becomes a ModuleException naming both the text and p.
			Maco m=new Maco(p);
			try {
				return m.translate(val);
			} catch (ReplaceMacsException e) {
				throw new ModuleException(ErrorMessage.ERROR_INVAILD_MESSAGE,"转换字符串信息 "+val+" in prop "+p+" 的时候出错!");
			}
		}

		return "未知的错误信息 ["+key+"]";
	}

}
