/*
 * Defines the control characters that separate properties, records and name-value pairs, the GBK
 * charset, and the maximum byte lengths of the audit text fields, plus two static checks that
 * enforce those limits. Both checks measure length in GBK bytes, not Java chars. Both report
 * failure by throwing RuntimeException with the field name in the message.
 */
package com.galvedor.dtv2.audit.cli.nsfc;

import java.io.UnsupportedEncodingException;

public class NSFC_CONST {
	//属性分隔符
	public static final char SPLIT_EACH_PROP = 0x06;
	//记录分隔符
	public static final char SPLIT_EACH_REC = 0x07;
	//属性内的名值对分隔符
	public static final char SPLIT_EACH_NAMEANDVAL = 0x08;
	
	//字符集
	public static final String CHAR_SET = "gbk";
	
	//操作所属业务名称 --FIELD_LENGTH_N_BUSINESS --<=50
	public static final int FIELD_LENGTH_N_BUSINESS = 50;
	
	//业务系统操作人账号名称 FIELD_LENGTH_N_OPUSERNAME  --<=30
	public static final int FIELD_LENGTH_N_OPUSERNAME = 30;
	
	//操作目标业务编号 FIELD_LENGTH_N_OPTARGETID  --<=60
	public static final int FIELD_LENGTH_N_OPTARGETID = 60;
	
	//业务操作目标实体名称 FIELD_LENGTH_N_OPTARGETNAME  --<=60
	public static final int FIELD_LENGTH_N_OPTARGETNAME = 60;
	
	//操作方客户端IP地址信息 FIELD_LENGTH_N_OPADDRESS  --<=150
	public static final int FIELD_LENGTH_N_OPADDRESS = 150;
	
	//操作结果描述 FIELD_LENGTH_N_OPRESULTNOTE  --<=500
	public static final int FIELD_LENGTH_N_OPRESULTNOTE = 500;
	
	//操作内容描述 FIELD_LENGTH_N_OPDESCRIPTION  --<=1000
	public static final int FIELD_LENGTH_N_OPDESCRIPTION = 1000;
	
	public static final int FIELD_LENGTH_N_RESERVE1 = 60;
	
	public static final int FIELD_LENGTH_N_RESERVE2 = 60;	
	
	public static final int FIELD_LENGTH_N_RESERVE3 = 60;	
	
	public static final int FIELD_LENGTH_N_RESERVE4 = 60;	
	
	public static final int FIELD_LENGTH_N_RESERVE5 = 60;	
	

	/**
	 * Check for an optional field: null or blank input yields the empty string with no error,
	 * otherwise the untrimmed value is returned if its GBK encoding fits. For example, each
	 * Chinese character takes two GBK bytes, so 25 of them make 50 bytes and pass
	 * FIELD_LENGTH_N_BUSINESS, while 26 make 52 and throw.
	 */
	public static String checkValue2(String val,String name,int length){
		String retval = "";
		if (val==null || val.trim().length() == 0){
			retval = "";
		}else{
			byte[] bval =null;  
			try {
				bval = val.getBytes(NSFC_CONST.CHAR_SET);
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException("输入的参数无效! 属性["+name+"] 不能转换字符集!",e);
			}
			if (bval.length > length){
				throw new RuntimeException("输入的参数无效! 属性["+name+"] 内容长度不能大于 "+length+"!");
			}
			retval = val;
		}
		return retval;
	}		

	
	/**
	 * Check for a required field: it returns nothing and throws when the value is null, empty or
	 * only whitespace, or when its GBK bytes exceed length. The trimmed string decides emptiness
	 * but the untrimmed one is measured, so leading and trailing spaces count toward the limit.
	 */
	public static void checkValue(String val,String name,int length){
		if (val==null || val.trim().length()==0){
			throw new RuntimeException("输入的参数无效! 属性["+name+"] 不能为空!");
		}
		byte[] bval =null;  
		try {
			bval = val.getBytes(NSFC_CONST.CHAR_SET);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("输入的参数无效! 属性["+name+"] 不能转换字符集!",e);
		}
		if (bval.length > length){
			throw new RuntimeException("输入的参数无效! 属性["+name+"] 内容长度不能大于 "+length+"!");
		}
	}	
}
