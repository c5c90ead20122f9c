/*
 * Runs a manual check of the AuditManager client. It connects to a fixed audit server, then five
 * times logs in with a fixed encoded ticket and writes a business audit record filled with sample
 * values. Any exception is printed, and the finally block closes AuditManager on every exit path.
 */
package com.galvedor.dtv2.audit.cli;

import com.galvedor.dtv2.audit.cli.nsfc.AuditManager;
import com.galvedor.dtv2.audit.cli.nsfc.BusinessAuditLog;

public class Test {
	public static void main(String[] args){
		String t = "PD94bWwgdmVyc2lvbj0iMS4wIiBlbmNvZGluZz0idXRmLTgiID8+PHRpY2tldD48Y29udGVudD48cHJvcGVydHkgIG5hbWU9IlRJQ0tFVF9JTkZPX1VJRCIgIHZhbHVlPSJhYTEiICAvPjxwcm9wZXJ0eSAgbmFtZT0iVElDS0VUX0lORk9fQ1JFQVRFVElNRSIgIHZhbHVlPSIyMDEyLTA2LTE5IiAgLz48cHJvcGVydHkgIG5hbWU9IlRJQ0tFVF9JTkZPX1NFU1NJT05JRCIgIHZhbHVlPSJNVE0wTURBNE9EYzBPVFl6TlE9PSIgIC8+PHByb3BlcnR5ICBuYW1lPSJUSUNLRVRfSU5GT19VU0VSSUQiICB2YWx1ZT0iMjM2IiAgLz48cHJvcGVydHkgIG5hbWU9IlRJQ0tFVF9JTkZPX0RFRklORV9VU0VSUFJPVklOQ0VJRCIgIHZhbHVlPSIwMCIgIC8+PHByb3BlcnR5ICBuYW1lPSJUSUNLRVRfSU5GT19ERUZJTkVfVVNFUlNOIiAgdmFsdWU9IjAwMDAxMDAyNzciICAvPjwvY29udGVudD48c2lnbmF0dXJlcz48c2lnbmF0dXJlIGFsZz0iMS4yLjg0MC4xMTM1NDkuMS4xLjUiIGVuY29kaW5nPSJiYXNlNjQiIHNpZ25ieT0iMTcwNTAwMDAwMDAwMDAzZSIgPkdhaDFOUUo2Tm0xcytUeVBnSGpneVlHdmZxazloYVpaM24wRkI2ajRRdFR4S0FhbStzZElyNDZhN05VeGp2ckI0bkhGNkpPTkIvZVdUaFpWWHpmejkxMG95U2ljakVNOHRiMHcrWThITzVWemJaWG52S0FQSXdmckdwU1hQWUpkUGMvZHdrdTd0Ukx4K05DN3dEdGp5TDlGR3BpYWcxSFhnWDBBbjJKRXRUYz08L3NpZ25hdHVyZT48L3NpZ25hdHVyZXM+PC90aWNrZXQ+";

		try {
			
			AuditManager.connect("192.168.4.249", 9999);
			for(int i=0;i<5;i++){
				
				// A failed login returns from main at once; the finally block still closes
				// AuditManager, but "----finish" is not printed.
				boolean ret = AuditManager.login(t);
				if (!ret) {
					return;
				}
				// 写业务书库审计
				BusinessAuditLog bean = new BusinessAuditLog();
				// Sample field values only; each pass builds a fresh bean, so no state carries
				// over between the five writes.
				bean.setI_SYSID("20");
				bean.setI_DBOPERATE("插入操作");
				bean.setI_SQLSENTENCE("insert into table");
				bean.setI_CLIENTIP("192.168.0.46");
				bean.setI_DBNAME("DBLOG_INFO_TsAB");
				bean.setI_CONDITION("bbb");
				bean.setI_DBOPRES(1);
				bean.setI_FIELDID("select * from aaa");
				bean.setI_TABLEID("aa");
				bean.setI_VALES("ss");
				bean.setI_DBOPDESC("dd");
				bean.setI_AUDITTYPE("用户管理");
				bean.setI_RESOURCE_IDF("1000001");
				bean.setI_DEVICETYPE(10);
				
				AuditManager.writeBusinessAuditLog(bean);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			AuditManager.close();
		}
		
		System.out.println("----finish ");

	}
}
