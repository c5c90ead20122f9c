/*
 * Saves audit log objects through the iBatis SqlMapClient. Each object's class name is looked up
 * in processItems to find the statement id used for the insert. Before the insert, a Log gets an
 * id from SessionHelper.getSessionKey(48), and a BusinessLog gets fpKey set to its string form,
 * then "$", then the MD5 value from TransformtoString. setProcessItems must be called before any
 * save, because get reads the map directly.
 */
package com.galvedor.dtv2.audit.store.simple.dao.ibatis;

import com.galvedor.dtv2.audit.store.simple.dao.BusinessLog;
import com.galvedor.dtv2.audit.store.simple.dao.Log;
import com.galvedor.dtv2.audit.store.simple.dao.LogDao;
import com.galvedor.dtv2.audit.support.TransformtoString;
import com.galvedor.dtv2.util.session.SessionHelper;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class LogDaoImpl extends SqlMapClientDaoSupport implements LogDao {

	Logger log = Logger.getLogger(LogDaoImpl.class);
	final static String verifySwitch = "1";
	Map processItems = null;

	String getSessionKey() {
		return SessionHelper.getSessionKey(48);
	}

	public void save(Object obj) throws SQLException {
		_save(obj);
	}

	void _save(Object obj) throws SQLException {
		// An unmapped class stops the save with a RuntimeException before any insert is issued.
		String item = get(obj.getClass().getName());
		if (item == null)
			throw new RuntimeException("class " + obj.getClass() + " no find");
		if (obj instanceof Log) {
			Log l = (Log) obj;
			l.setId(getSessionKey());
		}
		// 拿到保存日志信息对象
		try {
			// Any failure in this block is only printed, and the insert still goes ahead. That
			// includes the cast failing for an object that is not a BusinessLog, so such an object
			// is stored without an fpKey.
			BusinessLog bean = (BusinessLog) obj;
			StringBuffer finalValue = new StringBuffer();
			// 校验开关固定为开启
			if ("1".equals(verifySwitch)) {
				String sourceValue = bean.toString(bean);// 返回的是字符串
				String encryptValue = TransformtoString.md5Encrypt(bean);// 返回的是MD5校验值。
				finalValue.append(sourceValue);
				finalValue.append("$").append(encryptValue);
			}
			bean.setFpKey(finalValue.toString());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		log.debug("SQL MAP CMD : " + item);
		try {
			getSqlMapClient().insert(item, obj);
		} catch (SQLException e) {
			log.error(e.getMessage(), e);
			throw e;
		}
	}

	/**
	 * Returns null both when the name is absent and when the mapped value is not a String, and
	 * logs an error in each case.
	 */
	String get(String name) {
		Object obj = processItems.get(name);
		if (obj == null) {
			log.error("can't found name " + name);
			return null;
		}
		if (obj instanceof String)
			return (String) obj;
		log.error("obj " + obj.getClass() + " is not instance String");
		return null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void save(List objs) {
		// Queues every object in one batch. Any failure is wrapped in a RuntimeException, whereas
		// the single-object save rethrows SQLException.
		try {
			getSqlMapClient().startBatch();
			for (int i = 0; i < objs.size(); i++)
				_save(objs.get(i));
			getSqlMapClient().executeBatch();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
				getSqlMapClient().executeBatch();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public Map getProcessItems() {
		return processItems;
	}

	public void setProcessItems(Map processItems) {
		this.processItems = processItems;
	}
}
