/*
 * Sends audit logs to an audit service over the TCP client it extends, encoding them with Java
 * object serialization. Direct connections and getConnect both go through _localConnect, which
 * stores the address in rip and rport for reconnect to reuse. Single logs go through _audit and
 * lists through save_ and _auditJavaSerial. On an IOException, each of these paths closes,
 * reconnects and sends once more when autoReconnect is true.
 */
package com.galvedor.dtv2.audit.client;

import com.galvedor.dtv2.audit.ModuleCmds;
import com.galvedor.dtv2.audit.cli.IAuditClient;
import com.galvedor.dtv2.audit.store.AuditStore;
import com.galvedor.dtv2.audit.store.simple.dao.Log;
import com.galvedor.dtv2.disp.client.DispSupport;
import com.galvedor.dtv2.disp.client.IDispSupport;
import com.galvedor.dtv2.util.exp.InvailDataFormatException;
import com.galvedor.dtv2.util.exp.InvailUrlException;
import com.galvedor.dtv2.util.url.XUrl;
import com.galvedor.net.tcpsvr.ProtocolException;
import com.galvedor.net.tcpsvr.TcpException;
import com.galvedor.tcpmod.client.Client2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AdtClient extends Client2 implements IAuditClient,AuditStore,IDispSupport
{
	/**
	 * When false, an IOException while sending is caught by _audit and _auditJavaSerial without a
	 * reconnect or resend, and the caller sees a normal return.
	 */
	boolean autoReconnect = true;
	
	/**
	 * The address is stored here so that reconnect() can use it. With the no-arg constructor it
	 * stays null and 0 until connectUrl or a connect through _localConnect.
	 */
	String rip = null;
	int rport =0;
    Client2 client2;
	
	/**
	 * Connects at construction through connectUrl, so a failure to resolve or reach the URL
	 * surfaces as one of the declared exceptions.
	 */
	public AdtClient(XUrl url) throws InvailDataFormatException,InvailUrlException,IOException,TcpException{       
        connectUrl(url);
    }
	public void connectUrl(XUrl url) throws InvailDataFormatException,InvailUrlException,IOException,TcpException
	{
	    DispSupport.getClient(this, url);
	}
	/**
	 * 记下地址以便重连，然后连接。
	 * @param ip
	 * @param port
	 * @throws java.io.IOException
	 */
	protected void _localConnect(String ip,int port) throws ProtocolException,IOException
	{
		rip = ip;
		rport = port;
		connect(rip, rport);
	}
	
	public AdtClient(String ip,int port) throws ProtocolException,IOException
	{
		_localConnect(ip, port);
	}
	
	/**
	 * Sets the reconnect policy before connecting, so it already holds for the first send.
	 */
	public AdtClient(String ip,int port,boolean auto) throws ProtocolException,IOException
	{
		this.autoReconnect = auto;
		_localConnect(ip, port);
	}	
	
	/**
	 * Leaves the client unconnected, so connectUrl must be called before anything is sent.
	 */
	public AdtClient()
	{

	}
	/**
	 * @throws java.io.IOException
	 */
	public void reconnect() throws ProtocolException,IOException
	{
		// Closing first drops the old connection before connecting again to the stored address; an
		// exception from connect here propagates to the sender, which then does not resend.
		close();
		connect(rip,rport);
	}
	/** (non-Javadoc)
	 * @see com.galvedor.dtv2.audit.cli.IAuditClient#audit(com.galvedor.dtv2.audit.store.simple.dao.Log)
	 */
	public void audit(Log log) throws ProtocolException, 
	                                  TcpException, 
	                                  IllegalAccessException, 
	                                  InvocationTargetException, 
	                                  NoSuchMethodException, 
	                                  SAXException, 
	                                  IOException 
	{
		// audit, auditSimple and auditJavaSerial all share this one path, so despite their names
		// each of them sends the serialized form first.
		_audit(log);			
	}
	public void auditSimple(Log log) throws ProtocolException, 
	                                        TcpException, 
	                                        IllegalAccessException, 
	                                        InvocationTargetException, 
	                                        NoSuchMethodException, 
	                                        SAXException, 
	                                        IOException 
	{

		_audit(log);		
	
	}
	public void auditJavaSerial(Log log) throws ProtocolException, 
	                                            TcpException, 
	                                            IllegalAccessException, 
	                                            InvocationTargetException, 
	                                            NoSuchMethodException, 
	                                            SAXException, 
	                                            IOException 
	{
			_audit(log);		
	}
	/**
	 * 把单条日志包装成列表序列化后发送；失败时按需重连并以 XML 形式重发。
	 * @param log
	 * @throws com.galvedor.net.tcpsvr.ProtocolException
	 * @throws com.galvedor.net.tcpsvr.TcpException
	 * @throws java.lang.IllegalAccessException
	 * @throws java.lang.reflect.InvocationTargetException
	 * @throws java.lang.NoSuchMethodException
	 * @throws org.xml.sax.SAXException
	 */
	protected void _audit(Log log) throws ProtocolException, 
	                                       TcpException, 
	                                       IllegalAccessException, 
	                                       InvocationTargetException, 
	                                       NoSuchMethodException, 
	                                       SAXException, 
	                                       IOException
	{
		try
		{
			List mylist = new ArrayList();
			mylist.add(log);
			
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			
			// ObjectOutputStream failures, such as NotSerializableException when the Log or an
			// object it holds is not Serializable, are IOExceptions too, so they also lead to the
			// fallback below rather than escaping.
			ObjectOutputStream output = new ObjectOutputStream(bo);
			
			output.writeObject(mylist);
			
			execute(ModuleCmds.CMD_SYSTEM_AUDIT_JAVA_SERIAL ,bo.toByteArray());
		}
		catch(IOException e)
		{
			// Without autoReconnect the exception ends here and the log is not sent.
			if(autoReconnect)
			{
				reconnect();
				// The retry uses the XML command rather than the serialized one; if reconnect or
				// this send fails, that exception is thrown to the caller with no further retry.
				execute(ModuleCmds.CMD_SYSTEM_AUDIT, log.toXml());
			}
		}
	
	}
	protected void _auditJavaSerial(byte[] array) throws ProtocolException, 
															TcpException, 
															IllegalAccessException, 
															InvocationTargetException, 
															NoSuchMethodException, 
															SAXException, 
															IOException{
		try
		{
			execute(ModuleCmds.CMD_SYSTEM_AUDIT_JAVA_SERIAL ,array);
		}
		catch(IOException e)
		{
			if(autoReconnect)
			{
				reconnect();
				// Unlike _audit, the retry resends the same serialized bytes under the same
				// command, once only.
				execute(ModuleCmds.CMD_SYSTEM_AUDIT_JAVA_SERIAL, array);
				
			}
		}		
		
	}
	
	public void saveSimple(List beans){
		// Sends each log separately, so a failure is printed to stderr and the remaining logs
		// still go; an element that is not a Log fails its cast and is handled the same way.
		for (int i=0;i<beans.size();i++){
        	try {
        		audit((Log)beans.get(i));	
			} catch (Exception e) {
				System.err.print(e);
			}
        }
	}
	
	//客户端传输的是JavaBean序列化的对象
	public void save(List beans){
		saveJavaSerial(beans);
	}
	
	public void saveJavaSerial(List list){
		try {
			// Any exception from serializing or sending the batch is printed and not rethrown, so
			// save and saveJavaSerial give the caller no sign of failure.
			save_( list);
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}
	}
	public void save_(List list) throws IOException, 
											ProtocolException, 
											TcpException, 
											IllegalAccessException, 
											InvocationTargetException, 
											NoSuchMethodException, 
											SAXException{
		  // The whole list is serialized as one object into one byte array and goes out in a
		  // single request; an element that cannot be serialized fails the whole batch before
		  // anything is sent, outside the retry in _auditJavaSerial.
		  ByteArrayOutputStream bo = new ByteArrayOutputStream();
          ObjectOutputStream output = new ObjectOutputStream(bo);
          output.writeObject(list);
          _auditJavaSerial( bo.toByteArray());
	}
	public boolean isAutoReconnect()
	{
		return autoReconnect;
	}
	public void setAutoReconnect(boolean autoReconnect)
	{
		this.autoReconnect = autoReconnect;
	}
	public String getProtocol()
	{
		return "audt";
	}
	public Object getConnect(XUrl url) throws IOException,ProtocolException{
	    String hostip = url.getHost();
	    if(hostip==null){
	        hostip =DEFAULT_HOST;
	    }
	    int port = url.getPort();
	    if(port==-1){
	        port = DEFAULT_PORT;
	    }
        _localConnect(hostip, port);
        // The connection is held by this client itself, so nothing is returned.
        return null;
	}
    public static final int DEFAULT_PORT = 9008;
    public static final String DEFAULT_HOST = "127.0.0.1"; 
	public String getServiceName() {
		return "audit";
	}
}
