package com.galvedor.dtv2.disp;

import static org.junit.Assert.*;

import com.galvedor.dtv2.disp.cfg.XmlConfig;
import com.galvedor.dtv2.disp.client.DispClient;
import com.galvedor.dtv2.disp.client.DispSupport;
import com.galvedor.dtv2.disp.client.DispUtil;
import com.galvedor.dtv2.disp.client.IDispSupport;
import com.galvedor.dtv2.disp.client.Test;
import com.galvedor.dtv2.disp.engin.LoopServiceSelector;
import com.galvedor.dtv2.disp.impl.Service;
import com.galvedor.dtv2.disp.impl.ServiceManagerImpl;
import com.galvedor.dtv2.disp.impl.ServiceNode;
import com.galvedor.dtv2.disp.impl.check.ServiceCheck;
import com.galvedor.dtv2.disp.serial.XmlInput;
import com.galvedor.dtv2.util.exp.InvailUrlException;
import com.galvedor.dtv2.util.url.XUrl;
import com.galvedor.tcpmod.client.Client2;
import com.galvedor.tcpmod.module.exp.RemoteExecuteErrorException;
import com.galvedor.tcpmod.server.ModuleServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;

public class DispServerTest {
	/**
	 * This is static so that the static setup and teardown methods can reach it.
	 */
	static ModuleServer server;

	@BeforeClass
	public static void start() throws Exception {
		ModuleDisp module = new ModuleDisp();
		module.loadConfig("conf/disp.xml");
		// Tests that dial 9015 by number reach this server only while DispClient.DEFAULT_PORT is
		// 9015.
		server = new ModuleServer(DispClient.DEFAULT_PORT, "127.0.0.1", module).start();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.close();
	}

	/**
	 * Uses a fresh connection for one command that must fail and returns the remote error code.
	 * The connection is closed on every path.
	 */
	static int remoteError(int cmd, byte[] data) throws Exception {
		Client2 c = new Client2("127.0.0.1", DispClient.DEFAULT_PORT);
		try {
			c.execute(cmd, data);
			// fail throws AssertionError, which passes through the catch below. The return only
			// satisfies the compiler.
			fail("no error for command " + cmd);
			return 0;
		} catch (RemoteExecuteErrorException e) {
			return e.getErrorCode();
		} finally {
			c.close();
		}
	}

	@org.junit.Test
	public void serverAnswersUrlXmlAndTextAndErrorCodes() throws Exception {
		Client2 c = new Client2("127.0.0.1", 9015);
		String xml = new String(c.execute(Cmd.CMD_QUERY_SERVICE_URL, XmlInput.packet("auth")), "utf-8");
		assertTrue(xml, xml.contains("host=\"127.0.0.1\"") && xml.contains("port=\"9005\"")
				&& xml.contains("protocol=\"auth\""));
		// The second command answers with the bare URL text rather than XML.
		assertEquals("audt://127.0.0.1:9008/",
				new String(c.execute(Cmd.CMD_QUERY_SERVICE_URL2, XmlInput.packet("audit"))));
		c.close();
		// Expected codes are -3001 for an unknown service name, and -12 both for malformed XML and
		// for an unknown command number.
		assertEquals(-3001, remoteError(Cmd.CMD_QUERY_SERVICE_URL, XmlInput.packet("nothing")));
		assertEquals(-12, remoteError(Cmd.CMD_QUERY_SERVICE_URL, "<data".getBytes()));
		assertEquals(-12, remoteError(12345, XmlInput.packet("audit")));
	}

	@org.junit.Test
	public void clientResolvesServiceUrls() throws Exception {
		DispClient x = new DispClient("disp:///");
		assertEquals("audt://127.0.0.1:9008/", x.getUrl("audit").toString());
		x.close();
		// A second close must not throw.
		x.close();
		x = new DispClient("disp://127.0.0.1:9015/");
		assertEquals("auth://127.0.0.1:9005/", x.getUrlString("auth"));
		x.close();
		XUrl u = DispUtil.getServiceUrl(new XUrl("disp:///"), "auth");
		assertEquals("127.0.0.1", u.getHost());
		assertEquals(9005, u.getPort());
	}

	@org.junit.Test
	public void dispSupportConnectsToTheResolvedUrl() throws Exception {
		// A one-element array lets the anonymous class record the URL, since captured locals must
		// be effectively final.
		final XUrl[] got = new XUrl[1];
		IDispSupport spt = new IDispSupport() {
			public Object getConnect(XUrl url) {
				got[0] = url;
				return "connected";
			}

			public String getServiceName() {
				return "audit";
			}

			public String getProtocol() {
				return "audt";
			}
		};
		// DispSupport resolves the service name through the dispatcher URL and hands the resolved
		// URL to getConnect, returning its result.
		assertEquals("connected", DispSupport.getClient(spt, new XUrl("disp://127.0.0.1:9015/")));
		assertEquals("audt://127.0.0.1:9008/", got[0].toString());
		try {
			// A URL that is not a disp URL must raise InvailUrlException.
			DispSupport.getClient(spt, new XUrl("auth://127.0.0.1:9005/"));
			fail("wrong protocol accepted");
		} catch (InvailUrlException e) {
		}
	}

	@org.junit.Test
	public void testMainRunsItsLookups() throws Exception {
		String out = captureOut(() -> Test.main(new String[0]));
		// The number of pieces minus one counts the occurrences. Because split drops trailing
		// empty strings, output ending exactly with the URL would count one low.
		assertEquals(100, out.split("url : audt://127.0.0.1:9008/").length - 1);
	}

	@org.junit.Test
	public void loopSelectorSpreadsOverOkNodesThenFallsBackToAnUnknownOne() {
		Service s = new Service();
		ServiceNode a = new ServiceNode("audt://127.0.0.1:1/");
		ServiceNode b = new ServiceNode("audt://127.0.0.1:2/");
		ServiceNode down = new ServiceNode("audt://127.0.0.1:3/");
		down.setStatus(ServiceNode.STATUS_ERROR);
		// With one node down, 10 calls alternate over a and b, so each ends with a count of 5.
		s.setNodes(Arrays.asList(a, down, b));
		LoopServiceSelector sel = new LoopServiceSelector();
		for (int i = 0; i < 10; i++) assertNotSame(down, sel.get(s));
		assertEquals(5, a.getCount());
		assertEquals(5, b.getCount());
		// With no node OK, an UNKNOWN node is still chosen. Once every node is ERROR, the selector
		// gives null.
		a.setStatus(ServiceNode.STATUS_UNKNOWN);
		b.setStatus(ServiceNode.STATUS_ERROR);
		assertSame(a, sel.get(s));
		a.setStatus(ServiceNode.STATUS_ERROR);
		assertNull(sel.get(s));
	}

	@org.junit.Test
	public void serviceCheckStartedByManagerMarksNodes() throws Exception {
		ServerSocket open = new ServerSocket(0);
		// Binding and then closing a socket yields a port that nothing listens on.
		ServerSocket closed = new ServerSocket(0);
		int closedPort = closed.getLocalPort();
		closed.close();
		File f = File.createTempFile("dispconf", ".xml");
		try (FileWriter w = new FileWriter(f)) {
			// Node order matters: the open port comes first and the closed one second, and the
			// lookups below depend on that.
			w.write("<configuration><services type=\"two\"><service url=\"audt://127.0.0.1:"
					+ open.getLocalPort() + "/\"/><service url=\"audt://127.0.0.1:" + closedPort
					+ "/\"/></services></configuration>");
		}
		ServiceManagerImpl m = new ServiceManagerImpl();
		m.setConfigSerivce(new XmlConfig(f.getPath()));
		m.setSelector(new LoopServiceSelector());
		ServiceCheck check = new ServiceCheck();
		m.setCheck(check);
		m.init();
		Service two = (Service) m.getSerivce().get("two");
		ServiceNode up = (ServiceNode) two.getNodes().get(0);
		ServiceNode down = (ServiceNode) two.getNodes().get(1);
		// Polls up to 100 times 50 ms, about 5 seconds, for the checker to mark the closed port.
		for (int i = 0; i < 100 && down.getStatus() != ServiceNode.STATUS_ERROR; i++) Thread.sleep(50);
		// The stop flag is set first, so that the interrupt, which wakes a sleeping check, is
		// followed by the check seeing the flag.
		check.setStoped(true);
		check.interrupt();
		assertEquals(ServiceNode.STATUS_OK, up.getStatus());
		assertEquals(ServiceNode.STATUS_ERROR, down.getStatus());
		// Selection by type now has a single OK node to return.
		assertSame(up, m.getSerivce("two"));
		open.close();
	}

	@org.junit.Test
	public void xmlConfigMainPrintsServices() throws Exception {
		// XmlConfig.main reads its own configuration, so this test depends on the audits entry on
		// port 9018.
		String out = captureOut(() -> XmlConfig.main(new String[0]));
		assertTrue(out, out.contains("Key : audits") && out.contains("url:audt://127.0.0.1:9018/"));
	}

	/**
	 * Unlike Runnable, this lets the lambdas throw checked exceptions.
	 */
	interface Main {
		void run() throws Exception;
	}

	/**
	 * System.out is restored in finally even when run throws. The bytes are decoded with the
	 * platform default charset.
	 */
	static String captureOut(Main m) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			m.run();
		} finally {
			System.setOut(old);
		}
		return buf.toString();
	}
}
