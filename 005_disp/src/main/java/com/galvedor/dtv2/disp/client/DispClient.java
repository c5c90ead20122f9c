package com.galvedor.dtv2.disp.client;

import com.galvedor.dtv2.disp.Cmd;
import com.galvedor.dtv2.disp.serial.XmlInput;
import com.galvedor.dtv2.disp.serial.XmlOutput;
import com.galvedor.dtv2.util.exp.InvailDataFormatException;
import com.galvedor.dtv2.util.exp.InvailParameterException;
import com.galvedor.dtv2.util.exp.InvailUrlException;
import com.galvedor.dtv2.util.url.XUrl;
import com.galvedor.net.tcpsvr.ProtocolException;
import com.galvedor.net.tcpsvr.TcpException;
import com.galvedor.tcpmod.client.Client2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class DispClient {
	public void connect(String uri) throws InvailParameterException, InvailUrlException, InvailDataFormatException, IOException, ProtocolException{
		close();
		client = _connect(uri);
	}
	public void connect(XUrl url) throws InvailDataFormatException, InvailUrlException, IOException, ProtocolException {
		close();
		client = _connect(url);
	}
	
	public DispClient(XUrl url) throws InvailDataFormatException, InvailUrlException, IOException, ProtocolException{
		client = _connect(url);
	}
	
	public DispClient(String uri) throws InvailParameterException, InvailUrlException, InvailDataFormatException, IOException, ProtocolException{
		client = _connect(uri);
	}
	
	public void close(){
		if(client!=null){
			client.close();
			client = null;
		}
	}
	public String getUrlString(String service) throws UnsupportedEncodingException, Exception{
		return getUrl(service).toString();
	}
	public XUrl getUrl(String service) throws IOException, InvailDataFormatException, TcpException {
		// Reached only after close, since both constructors either connect or throw.
		if(client==null) throw new RuntimeException("please connect first");
		byte[] value= client.execute(Cmd.CMD_QUERY_SERVICE_URL, XmlInput.packet(service));
		XmlOutput o;
		try {
			o = new XmlOutput(value);
			return o.getUrl();
		} catch (Exception e) {
			throw new InvailDataFormatException(e);
		}
	}
	protected static Client2 _connect(XUrl url) throws InvailDataFormatException, InvailUrlException, IOException, ProtocolException {
		String host = null;
		int port;
		try {
			host = url.getHost();
			if(host==null){
				host=DEFAULT_HOST;
			}
			port = url.getPort();
			if(port==-1){
				port=DEFAULT_PORT;
			}
		} catch (Exception e) {
			throw new InvailDataFormatException(e);
		}
		if(!url.getProtocol().equalsIgnoreCase("disp")){
			throw new InvailUrlException("invaild url protocol "+url.getProtocol());
		}
		return new Client2(host,port);
	}
	protected static Client2 _connect(String uri) throws InvailParameterException, InvailUrlException, InvailDataFormatException, IOException, ProtocolException {
		XUrl url= new XUrl(uri);
		return _connect(url);
	}
	Client2 client= null;
    public static final int DEFAULT_PORT =9015;
    public static final String DEFAULT_HOST = "127.0.0.1";
}
