/*
 * Stand-in for outside code (the module host): loads one module and serves its commands over TCP.
 * Usage: ModuleServer PORT MODULE_CLASS CONFIG [BIND_ADDRESS, default 127.0.0.1]
 */
package com.galvedor.tcpmod.server;

import com.galvedor.tcpmod.client.Client2;
import com.galvedor.tcpmod.module.ModuleNetServiceAdapter3;
import com.galvedor.tcpmod.module.exp.ModuleException;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class ModuleServer implements Runnable {
	final ModuleNetServiceAdapter3 module;
	final ServerSocket server;

	public ModuleServer(int port, String bind, ModuleNetServiceAdapter3 module) throws IOException {
		this.module = module;
		this.server = new ServerSocket(port, 50, InetAddress.getByName(bind));
	}

	public ModuleServer start() {
		Thread t = new Thread(this, "module-server-" + server.getLocalPort());
		t.setDaemon(true);
		t.start();
		return this;
	}

	public void run() {
		while (!server.isClosed()) {
			try {
				final Socket s = server.accept();
				Thread t = new Thread(() -> serve(s));
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	void serve(Socket s) {
		try (Socket handle = s) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
			while (true) {
				int cmd = in.readInt();
				byte[] data = Client2.readBytes(in);
				byte[] reply;
				int code = 0;
				try {
					reply = module.process(handle, cmd, data);
				} catch (ModuleException e) {
					code = e.getErrorCode() == 0 ? -1 : e.getErrorCode();
					reply = String.valueOf(e.getMessage()).getBytes("UTF-8");
				} catch (RuntimeException e) {
					code = -17;
					reply = String.valueOf(e).getBytes("UTF-8");
				}
				out.writeInt(code);
				Client2.writeBytes(out, reply);
				out.flush();
			}
		} catch (EOFException e) {
			// client closed
		} catch (IOException e) {
			// connection lost
		}
	}

	public void close() throws IOException {
		server.close();
	}

	public static void main(String[] args) throws Exception {
		ModuleNetServiceAdapter3 module = (ModuleNetServiceAdapter3) Class.forName(args[1]).newInstance();
		module.loadConfig(args[2]);
		new ModuleServer(Integer.parseInt(args[0]), args.length > 3 ? args[3] : "127.0.0.1", module).run();
	}
}
