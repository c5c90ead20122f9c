/*
 * Stand-in for the fingerprint matcher device: a TCP server that reads one line of finger data
 * and answers one line, the id of the enrolled user whose template equals it, or NONE.
 * Usage: FingerprintMatcher PORT TEMPLATES_FILE (lines "userid template", '#' comments); it listens
 * on 127.0.0.1.
 */
package com.galvedor.device.finger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class FingerprintMatcher implements Runnable {
	final Map<String, String> users = new HashMap<String, String>();
	final ServerSocket server;

	public FingerprintMatcher(int port, String templates) throws IOException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(templates), "utf-8"))) {
			String line;
			while ((line = in.readLine()) != null) {
				String[] f = line.trim().split("\\s+");
				if (f.length == 2 && !f[0].startsWith("#")) users.put(f[1], f[0]);
			}
		}
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
	}

	public FingerprintMatcher start() {
		Thread t = new Thread(this, "finger-matcher");
		t.setDaemon(true);
		t.start();
		return this;
	}

	public void run() {
		while (!server.isClosed()) {
			try (Socket s = server.accept()) {
				String data = new BufferedReader(new InputStreamReader(s.getInputStream(), "utf-8")).readLine();
				String user = data == null ? null : users.get(data.trim());
				OutputStream out = s.getOutputStream();
				out.write(((user == null ? "NONE" : user) + "\n").getBytes("utf-8"));
				out.flush();
			} catch (IOException e) {
				// closed, or the client went away
			}
		}
	}

	public void close() throws IOException {
		server.close();
	}

	public static void main(String[] args) throws Exception {
		new FingerprintMatcher(Integer.parseInt(args[0]), args[1]).run();
	}
}
