/*
 * Stand-in for outside code (the module host's client). Request: int cmd, int length (-1 for
 * null), bytes. Reply: int code (0 ok) then length and bytes, or the error message.
 */
package com.galvedor.tcpmod.client;

import com.galvedor.net.tcpsvr.ProtocolException;
import com.galvedor.net.tcpsvr.TcpException;
import com.galvedor.tcpmod.module.exp.RemoteExecuteErrorException;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class Client2 {
	Socket socket;
	DataInputStream in;
	DataOutputStream out;

	public Client2() {
	}

	public Client2(String host, int port) throws IOException, ProtocolException {
		connect(host, port);
	}

	public void connect(String host, int port) throws IOException, ProtocolException {
		close();
		socket = new Socket(host, port);
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
	}

	public synchronized byte[] execute(int cmd, byte[] data) throws IOException, TcpException {
		if (socket == null) throw new IOException("not connected");
		out.writeInt(cmd);
		writeBytes(out, data);
		out.flush();
		int code = in.readInt();
		byte[] reply = readBytes(in);
		if (code != 0) {
			throw new RemoteExecuteErrorException(code, reply == null ? null : new String(reply, "UTF-8"));
		}
		return reply;
	}

	public void close() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
			}
			socket = null;
		}
	}

	public static void writeBytes(DataOutputStream out, byte[] data) throws IOException {
		out.writeInt(data == null ? -1 : data.length);
		if (data != null) out.write(data);
	}

	public static byte[] readBytes(DataInputStream in) throws IOException {
		int n = in.readInt();
		if (n < 0) return null;
		byte[] data = new byte[n];
		in.readFully(data);
		return data;
	}
}
