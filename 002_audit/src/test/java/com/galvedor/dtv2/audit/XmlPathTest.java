package com.galvedor.dtv2.audit;

import static org.junit.Assert.*;

import com.galvedor.dtv2.audit.store.AuditStore;
import com.galvedor.dtv2.audit.store.AuditStoreWrapper;
import com.galvedor.dtv2.audit.store.fake.NetworkAuditStore;
import com.galvedor.dtv2.audit.store.simple.dao.BusinessLog;
import com.galvedor.dtv2.audit.store.simple.dao.LoginLog;
import com.galvedor.dtv2.audit.svr.impl.AuditServiceImpl;
import com.galvedor.dtv2.audit.test.TestXmlEncoding;
import com.galvedor.dtv2.audit.xmlbean.reditor.PropertyEditorConfigFactory;
import com.galvedor.dtv2.audit.xmlbean.reditor.XmlBeanCreator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class XmlPathTest {
	@Test
	public void networkStoreHandsTheServiceAnEqualBean() throws Exception {
		final List got = new ArrayList();
		AuditStoreWrapper wrapper = new AuditStoreWrapper();
		wrapper.setStore(new AuditStore() {
			public void save(List beans) {
				got.addAll(beans);
			}
		});
		XmlBeanCreator creator = new XmlBeanCreator();
		creator.setEditors(PropertyEditorConfigFactory.getConfig());
		AuditServiceImpl service = new AuditServiceImpl();
		service.setBeanCreator(creator);
		service.setStore(wrapper);
		NetworkAuditStore store = new NetworkAuditStore();
		store.setService(service);

		BusinessLog b = new BusinessLog();
		b.setUserName("名字 <&>");
		b.setDbOpRes(-3);
		b.setUserId(Long.valueOf(123456789012L));
		b.setDbOpTime(new Date(1234567890123L));
		b.setId("id-1");
		LoginLog l = new LoginLog();
		l.setI_PROVINCE(31);
		l.setI_OPRESULT(1);
		store.save(Arrays.asList(new Object[] {b, l, "not a log"}));

		assertEquals(2, got.size());
		BusinessLog rb = (BusinessLog) got.get(0);
		assertEquals(b.toString(b), rb.toString(rb));
		assertEquals(b.getDbOpTime(), rb.getDbOpTime());
		assertEquals("id-1", rb.getId());
		assertNull(rb.getOpType());
		assertNull(rb.getSessionId());
		LoginLog rl = (LoginLog) got.get(1);
		assertEquals(31, rl.getI_PROVINCE());
		assertEquals(1, rl.getI_OPRESULT());
		assertNull(rl.getI_OPDATE());
	}

	@Test
	public void testXmlEncodingMain2DecodesTheBean() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			TestXmlEncoding.main2(new String[0]);
		} finally {
			System.setOut(old);
		}
		assertEquals("\u0006\u0007\u0008" + System.lineSeparator(), buf.toString());
	}
}
