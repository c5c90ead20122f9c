/*
 * Manual client run against the audit server. AuditManager connects once to port 9999 before the
 * loop. The loop runs for i from 1001 to 9999, which is 8999 passes. Each pass builds a
 * BusinessAuditLog whose fields carry i, logs in with the same fixed ticket string, writes the log
 * only if the login succeeds, and otherwise prints a failure message. close is then called at the
 * end of every pass, not just once after the loop.
 */
package com.galvedor.dtv2.audit.test;

import com.galvedor.dtv2.audit.cli.nsfc.AuditManager;
import com.galvedor.dtv2.audit.cli.nsfc.BusinessAuditLog;
import com.galvedor.net.tcpsvr.TcpException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import org.xml.sax.SAXException;

public class Test {
	public static void main(String[] args) {
		AuditManager.connect("", 9999);
		for (int i = 1001; i < 10000; ++i) {
			String ticket = "PD94bWwgdmVyc2lvbj0iMS4wIiBlbmNvZGluZz0idXRmLTgiID8+PHRpY2tldD48Y29udGVudD48cHJvcGVydHkgIG5hbWU9IlRJQ0tFVF9JTkZPX1VTRVJJRCIgIHZhbHVlPSIxMDAwMDQ3IiAgLz48cHJvcGVydHkgIG5hbWU9IlRJQ0tFVF9JTkZPX0NSRUFURVRJTUUiICB2YWx1ZT0iMjAxMi0wMS0xMCIgIC8+PHByb3BlcnR5ICBuYW1lPSJUSUNLRVRfSU5GT19BR0VOVF9OQU1FIiAgdmFsdWU9InhqaGxfcHoxIiAgLz48cHJvcGVydHkgIG5hbWU9IlRJQ0tFVF9JTkZPX0FHRU5UX1BST1ZJTkNFSUQiICB2YWx1ZT0iMCIgIC8+PHByb3BlcnR5ICBuYW1lPSJUSUNLRVRfSU5GT19ERUZJTkVfVVNFUlNOIiAgdmFsdWU9IjAwMDA0MDAwNTkiICAvPjxwcm9wZXJ0eSAgbmFtZT0iVElDS0VUX0lORk9fREVGSU5FX1VTRVJQUk9WSU5DRUlEIiAgdmFsdWU9IjAwIiAgLz48cHJvcGVydHkgIG5hbWU9IlRJQ0tFVF9JTkZPX1VJRCIgIHZhbHVlPSJoaHciICAvPjxwcm9wZXJ0eSAgbmFtZT0iVElDS0VUX0lORk9fU0VTU0lPTklEIiAgdmFsdWU9IlRWUk5lVTVxUlROUFZFRjNUbFJSZWs5QlBUMD0iICAvPjxwcm9wZXJ0eSAgbmFtZT0iVElDS0VUX0lORk9fQUdFTlRfSUQiICB2YWx1ZT0iOSIgIC8+PHByb3BlcnR5ICBuYW1lPSJUSUNLRVRfSU5GT19MT0dJTl9UWVBFIiAgdmFsdWU9IjIiICAvPjwvY29udGVudD48c2lnbmF0dXJlcz48c2lnbmF0dXJlIGFsZz0iMS4yLjg0MC4xMTM1NDkuMS4xLjUiIGVuY29kaW5nPSJiYXNlNjQiIHNpZ25ieT0iMTcwNTAwMDAwMDAwMDAzZSIgPllPSTlEZzNuTGZrQVVUZjcyemYxZks0eVYwMm1JNmNvT0tnN1pRRFRNcEE4aEl0ZzNlN1BnbmJvb3lPOUR0MzhWUDRIVE92Uk1lM0EwVEY1Uk9BWDUzZnM3UHk4U1pYZXVNUkFLeGlFUEtDMFYxSktBdmxiQVBSenBSb1hXWVVWV0EwUDZXRGg5WXBic1A4cHdBTmdQVlFhSXNWMjlCUE9UcG9DVzYyZUw3cz08L3NpZ25hdHVyZT48L3NpZ25hdHVyZXM+PC90aWNrZXQ+";
			
			BusinessAuditLog log = new BusinessAuditLog();
			// The first pass gives sysId "551001", dbName "test_1001" and tableId "aaa_1001".
			log.setI_SYSID("55" + i);
			log.setI_CLIENTIP("192.168.0.46");
			log.setI_DBNAME("test_" + i);
			log.setI_TABLEID("aaa_" + i);
			log.setI_DBOPDESC("测试_" + i);
			log.setI_DBOPTIME(new Date());
			log.setI_OPTYPE(0L);
			log.setI_AUDITTYPE("审计类型");
			
			// A login is attempted on every pass, so each written log follows its own successful
			// login.
			boolean flag = AuditManager.login(ticket);

			if(flag) {
				// Each checked exception from the write is only printed, so the loop carries on to
				// close and the next pass.
				try {
					AuditManager.writeBusinessAuditLog(log);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (TcpException e) {
					e.printStackTrace();
				}
			}else {
				System.out.println("登录审计服务器失败！");
			}
			AuditManager.close();
		}
	}
}
