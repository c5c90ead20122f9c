/*
 * Exercises two login paths outside the TCP module. The first is fingerprint login through a
 * LocalAuthClient, backed by a fingerprint matcher started on a free local port and a fixture
 * file. The second is the JNI-style AuthClient context life cycle, where each call's failure is
 * read as a ResultException result code. The matcher is closed in a finally block even when
 * assertions fail.
 */
package com.galvedor.dtv2.authserver;

import static org.junit.Assert.*;

import com.galvedor.device.finger.FingerprintMatcher;
import com.galvedor.dtv2.authserver.client.LocalAuthClient;
import com.galvedor.dtv2.authserver.jni.AuthClient;
import com.galvedor.dtv2.authserver.jni.ResultException;
import com.galvedor.dtv2.authserver.jni.Test;
import com.galvedor.dtv2.util.XSpringBeanFactory;
import com.galvedor.tcpmod.module.exp.RemoteExecuteErrorException;
import com.galvedor.utl.encoding.Base64;

import java.net.ServerSocket;
import java.util.Properties;

public class FingerAndNativeTest {
	/**
	 * Binds port 0 so the system picks a free port, and closes that socket before returning the
	 * number.
	 */
	static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@org.junit.Test
	public void fingerprintLoginTicketsCarryTheMatchedUsers() throws Exception {
		int port = freePort();
		FingerprintMatcher matcher = new FingerprintMatcher(port, "../stubs/conf/fingerprints.txt").start();
		try {
			// The server bean is called in-process, so no network module is involved apart from
			// the matcher.
			LocalAuthClient c = new LocalAuthClient((IAuthServer) new XSpringBeanFactory("conf/authserver.xml").getBean("authServer"));
			String p = Integer.toString(port);
			String alice = new String(Base64.encode(c.authUser("127.0.0.1", p, "QUxJQ0UtUklHSFQtSU5ERVg=", new Properties())));
			assertEquals(101, AuthManager.parseTicket(alice).getUserID());
			assertTrue(AuthManager.verifyTicket(alice));
			// Null properties are accepted on this path too.
			Ticket carol = AuthManager.parseTicket(new String(Base64.encode(c.authUser("127.0.0.1", p, "Q0FST0wtTEVGVC1USFVNQg==", null))));
			assertEquals(103, carol.getUserID());
			assertEquals("HOLDER-0003", carol.getUserSn());
			try {
				c.authUser("127.0.0.1", p, "Qk9CLUxFRlQtVEhVTUI=", new Properties());
				fail("locked user logged in");
			} catch (RemoteExecuteErrorException e) {
				assertEquals(-630009, e.getErrorCode());
			}
			try {
				c.authUser("127.0.0.1", p, "VU5LTk9XTg==", new Properties());
				fail("unknown finger logged in");
			} catch (RemoteExecuteErrorException e) {
				assertEquals(-630002, e.getErrorCode());
			}
		} finally {
			matcher.close();
		}
	}

	interface Call {
		void run() throws ResultException;
	}

	/**
	 * Runs a call that must fail and returns its result code; fail() throws, so the 0 is never
	 * reached.
	 */
	static int code(Call c) {
		try {
			c.run();
			fail("no error");
			return 0;
		} catch (ResultException e) {
			return e.getResult();
		}
	}

	@org.junit.Test
	public void nativeClientLifecycle() throws Exception {
		final AuthClient c = new AuthClient();
		// Before a context is created, every call fails with -16.
		assertEquals(-16, code(() -> c.authContextAuthUser()));
		assertEquals(-16, code(() -> c.authContextGetTicket()));
		assertEquals(-16, code(() -> c.authContextClearTicket()));
		c.createAuthContext("memoryTicket", "abc", "auth://127.0.0.1:9005");
		// A created context with no login yet gives -18 when asked for its ticket.
		assertEquals(-18, code(() -> c.authContextGetTicket()));
		c.authContextAuthUser();
		// After authContextAuthUser, the ticket text is built from the three createAuthContext
		// arguments.
		assertEquals("memoryTicket:abc@auth://127.0.0.1:9005", new String(c.authContextGetTicket(), "utf-8"));
		c.authContextClearTicket();
		assertEquals(-18, code(() -> c.authContextGetTicket()));
		c.releaseAuthContext();
		// After release, the calls are back to the no-context code.
		assertEquals(-16, code(() -> c.authContextGetTicket()));
		Test.main(new String[0]);
	}
}
