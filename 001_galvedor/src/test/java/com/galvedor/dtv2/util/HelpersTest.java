/*
 * Tests small helpers: hex and BER length encoding, macro replacement, XML escaping, error text,
 * resource lookup, session keys, a session wrapper over a request, and the shared timer.
 */
package com.galvedor.dtv2.util;

import static org.junit.Assert.*;

import com.galvedor.dtv2.util.encoding.XCh;
import com.galvedor.dtv2.util.error.ErrorException;
import com.galvedor.dtv2.util.maco.Maco;
import com.galvedor.dtv2.util.maco.ReplaceMacsException;
import com.galvedor.dtv2.util.resource.ResourceHelper;
import com.galvedor.dtv2.util.session.RequestSessionable;
import com.galvedor.dtv2.util.session.SessionHelper;
import com.galvedor.dtv2.util.timer.TimerClient;
import com.galvedor.dtv2.util.timer.TimerCtl;
import com.galvedor.utl.XmlTrsn;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class HelpersTest {
	@Test
	public void hexAndBerLengths() throws Exception {
		assertTrue(Arrays.equals(new byte[] {0x1a, (byte) 0xff}, XCh.HexString2ByteArray("1aFF")));
		assertEquals("00ff7f", XCh.changedByteArrayToString(new byte[] {0, -1, 0x7f}));
		try {
			// An odd number of hex digits is refused.
			XCh.HexString2ByteArray("abc");
			fail();
		} catch (Exception e) {
		}
		assertTrue(Arrays.equals(new byte[] {0x7f}, XCh.int2ByteArray(127)));
		// Lengths above 127 start with 0x80 plus the count of bytes that follow: 300 is 0x012c,
		// two bytes, so 0x82 0x01 0x2c.
		assertTrue(Arrays.equals(new byte[] {(byte) 0x82, 0x01, 0x2c}, XCh.int2ByteArray(300)));
		// 0x1000000 needs four bytes, so the first byte is 0x84.
		assertTrue(Arrays.equals(new byte[] {(byte) 0x84, 0x01, 0, 0, 0}, XCh.int2ByteArray(0x1000000)));
	}

	@Test
	public void macroReplacementAndXmlEscaping() throws Exception {
		Properties p = new Properties();
		p.setProperty("a", "A");
		Maco m = new Maco(p);
		// Known macros are replaced, and unknown ones are left as written.
		assertEquals("xAy${b}z", m.translate("x${a}y${b}z"));
		try {
			// An unclosed ${ is an error.
			m.translate("x${a");
			fail();
		} catch (ReplaceMacsException e) {
		}
		assertEquals("&lt;a href=&quot;x&apos;&quot;&gt;&amp;", XmlTrsn.trans("<a href=\"x'\">&"));
		StringBuffer b = new StringBuffer();
		// append writes the attribute with a space on each side and its value escaped.
		XmlTrsn.append(b, "n", "<v>");
		assertEquals(" n=\"&lt;v&gt;\" ", b.toString());
		ErrorException e = new ErrorException(-12, "bad");
		assertEquals(-12, e.getErrorCode());
		assertEquals("ERRORCODE (-12) bad", e.toString());
	}

	@Test
	public void resourcesFromClassPathAndFiles() throws IOException {
		// A "CLASS:" prefix reads from the classpath; other names are file paths, and a missing
		// file throws IOException.
		InputStream in = ResourceHelper.getResource("CLASS:/com/galvedor/dtv2/util/beans.xml");
		assertNotNull(in);
		in.close();
		File f = File.createTempFile("res", ".txt");
		ResourceHelper.getResource(f.getPath()).close();
		f.delete();
		try {
			ResourceHelper.getResource(f.getPath());
			fail();
		} catch (IOException e) {
		}
	}

	@Test
	public void sessionKeysAndRequestSessions() {
		String key = SessionHelper.getSessionKey();
		assertEquals(96, key.length());
		assertTrue(key.matches("[0-9a-f]+"));
		// The key starts with the current time in hex, with or without a leading zero; only six
		// digits are compared, so the clock may move between the calls.
		assertTrue(key.startsWith(("0" + Long.toHexString(System.currentTimeMillis())).substring(0, 6))
				|| key.startsWith(Long.toHexString(System.currentTimeMillis()).substring(0, 6)));
		assertEquals(32, SessionHelper.getSessionKey(3).length());

		final Map attrs = new HashMap();
		// A proxy session backed by a map that answers only the three attribute calls; the request
		// proxy returns this session for any call.
		final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {HttpSession.class}, (proxy, m, args) -> {
					if (m.getName().equals("getAttribute")) return attrs.get(args[0]);
					if (m.getName().equals("setAttribute")) return attrs.put(args[0], args[1]);
					if (m.getName().equals("removeAttribute")) return attrs.remove(args[0]);
					throw new UnsupportedOperationException(m.getName());
				});
		HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {HttpServletRequest.class}, (proxy, m, args) -> session);
		RequestSessionable s = new RequestSessionable(req);
		s.set("user", "u1");
		assertEquals("u1", s.get("user"));
		s.remove("user");
		assertNull(s.get("user"));
	}

	@Test
	public void timerFiresRepeatsOnceAndStops() throws Exception {
		final AtomicInteger repeat = new AtomicInteger();
		final AtomicInteger once = new AtomicInteger();
		TimerClient rc = id -> repeat.incrementAndGet();
		TimerClient oc = id -> once.incrementAndGet();
		TimerCtl.startTimer(rc, 1, 20, true);
		TimerCtl.startTimer(oc, 2, 20, false);
		Thread.sleep(300);
		TimerCtl.stopTimer(rc, 1);
		Thread.sleep(50);
		int fired = repeat.get();
		// A 20 ms repeating task must fire more than twice in about 300 ms, and the one-shot task
		// exactly once.
		assertTrue("fired " + fired, fired > 2);
		assertEquals(1, once.get());
		Thread.sleep(100);
		// After stopTimer and a settling pause, the count no longer grows.
		assertEquals(fired, repeat.get());
		// Stops the timer's task thread.
		TimerCtl.stopTimerTasks();
	}
}
