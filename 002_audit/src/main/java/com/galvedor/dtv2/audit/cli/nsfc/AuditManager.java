/*
 * Keeps one static set of audit-server and logged-in-user state that every caller shares. connect
 * probes auditConfig.xml for a reachable server, main before backup, and stores its ip and port.
 * login verifies a ticket and caches the session, province, user number and name.
 * writeBusinessAuditLog builds a BusinessLog from either the business fields or the I_ fields,
 * filling gaps from that cache. It sends the log to a local Spring-built client when the port is
 * not positive, otherwise to a remote client, so connect and login are expected to run before
 * writes.
 */
package com.galvedor.dtv2.audit.cli.nsfc;

import com.galvedor.dtv2.audit.cli.BusinessLogClient;
import com.galvedor.dtv2.audit.cli.BusinessLogLocalClient;
import com.galvedor.dtv2.audit.client.AdtClient;
import com.galvedor.dtv2.audit.store.simple.dao.BusinessLog;
import com.galvedor.dtv2.authserver.AuthManager;
import com.galvedor.dtv2.authserver.Ticket;
import com.galvedor.net.tcpsvr.TcpException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.xml.sax.SAXException;

public class AuditManager {
	
	/**服务器Ip*/
	static String _ip = null;
	
	/**身份票据**/
	static String _ticket = null;
	
	/**服务器端口*/
	static int  _port = AdtClient.DEFAULT_PORT;
	
	/**读写包大小*/
	static int  _maxSize = 1024;
	
	/*用户登录后的会话ID*/
	static String _session = null;
	
	/*用户所在的省份ID*/
	static String _statecode = null;
	
	/*用户工号*/
	static String _usersn = null;
	
	/*用户名*/
	static String _username = null;
	
	static BusinessLogClient busiclient;
	

	/**
	 * Each child of the root becomes an entry keyed by its element name, holding its own
	 * children's name to trimmed text; a repeated element name replaces the earlier entry.
	 */
	private static Map<String,Map<String,String>> parseProxyConfig(final String configFileName) throws Exception {
		Map<String,Map<String,String>> returnMap = new HashMap<String,Map<String,String>>();
		Map<String, String> map = null;
		SAXBuilder sax = new SAXBuilder();
		InputStream is;
		try {
			is = AuditManager.class.getClassLoader().getResourceAsStream(configFileName);
		} catch(Exception e) {
			throw new Exception("无法得到配置文件，请业务系统检查在更改了配置文件内容后是否误更改文件名或其路径。");
		}
		try {
			Document doc = sax.build(is);
			Element e = doc.getRootElement();
			List<Element> addresses = e.getChildren();
			for (Element e1 : addresses) {
				List<Element> ips = e1.getChildren();
				map = new HashMap<String,String>();
				// The timeout element has no children, so its own text is stored under itself:
				// <timeout>3000</timeout> gives {"timeout":{"timeout":"3000"}}.
				if(e1.getName().equals("timeout")) {
					map.put(e1.getName(),e1.getText().trim());
				}
				for (Element e2 : ips) {
					map.put(e2.getName(), e2.getText().trim());
				}
				returnMap.put(e1.getName(), map);
			}
		} catch (JDOMException e) {
			e.printStackTrace();
			throw new Exception("审计配置文件读取错误！");
		} catch (IOException e) {
			e.printStackTrace();
			throw new Exception("审计配置文件读取错误！");
		}
		return returnMap;
	}
	

	/**
	 * Returns "ip:port" of the first server that accepts a TCP connection within the timeout,
	 * trying main before back.
	 */
	private static String getUsableAddress(final String configFileName) throws Exception {
		Map<String, Map<String, String>> map;
		int timeout = 5000;
		Socket socket = null;
		String mainIp = null;
		String backIp = null;
		int mainPort = 0;
		int backPort = 0;
		String mp = null;
		String bp = null;
		String resultStr = null;

		try {
			map = parseProxyConfig(configFileName);
		} catch (Exception e) {
			throw e;
		}

		try {
			// A missing timeout, main or back section makes the first get return null, so the
			// chained get throws NullPointerException, which is reported below as a structure
			// error; a blank timeout keeps 5000 ms.
			String time = map.get("timeout").get("timeout");
			if (time != null && !time.trim().equals("")) {// 如果超时时间是个空值则采用默认值5000
				timeout = Integer.parseInt(time);
			}
			mainIp = map.get("main").get("ip");
			backIp = map.get("back").get("ip");
			mp = map.get("main").get("port");
			bp = map.get("back").get("port");
			// Missing ip or port values are routed into the same structure error as missing
			// sections.
			if (mainIp == null || backIp == null || mp == null || bp == null) {
				throw new NullPointerException();
			}
			mainPort = Integer.parseInt(mp);
			backPort = Integer.parseInt(bp);
		} catch (NullPointerException e) {
			throw new Exception("审计配置文件解析错误，请确认没有修改配置文件的结构！");
		} catch (NumberFormatException e) {
			throw new Exception("审计配置文件数据转换错误，请确认配置信息格式正确，如端口必须为数字");
		}

		// The probe only tests reachability: the finally block closes the socket even after a
		// return, so no connection is kept.
		try {
			socket = new Socket();
			socket.connect(new InetSocketAddress(mainIp, mainPort), timeout);
			resultStr = mainIp + ":" + mainPort;
			return resultStr;
		} catch (Exception e) {
			try {
				socket = new Socket();
				socket.connect(new InetSocketAddress(backIp, backPort), timeout);
				resultStr = backIp + ":" + backPort;
				return resultStr;
			} catch (Exception ex2) {
				throw new Exception("审计服务主、备选服务器均无法访问，请确认IP配置正确，网络连接是否正常，或服务是否可用！");
			}
		} finally {
			if(socket!=null) {
				try {
					socket.close();
				} catch (IOException e) {
					throw new Exception("程序内部发生错误，在获得可连接的审计服务时，socket无法正常关闭！请重新访问或联系管理员");
				}
			}
		}

	}
	
	
	/**
	 * 
	 * @param ip 服务器ip
	 * @param port 服务器端口
	 */
	public static void connect(String ip, int port) {
		// The ip and port arguments are always overwritten, from the config on success or with ""
		// and 1111 otherwise; errors are printed, not thrown.
		String usableAddr = null;
		try {
			usableAddr = getUsableAddress("auditConfig.xml");
		} catch (Exception e) {
			System.out.println(e.getMessage()!=null ? ">>ERROR:  "+e.getMessage():">>ERROR:  审计接口出现错误，请检查配置文件，或者是主备审计服务无法连接！");
		}
		if(usableAddr!=null) {
			// Splits at the last colon only, because the lookahead forbids any later colon:
			// "::1:3333" gives "::1" and "3333".
			String[] address = usableAddr.split(":(?=[^:]*$)");
			if(address.length!=2) {
				try {
					throw new Exception(">>ERROR:  资源文件解析完毕，但无法得到正确的ip与端口，请确认ip及端口中没有加入如':'等特殊字符！");
				} catch (Exception e) {
					System.out.println(e.getMessage());
				}
			}
			ip = address[0];
			port = Integer.parseInt(address[1]);
		}else {
			// Port 1111 is positive, so after a failed probe later writes still take the remote
			// branch.
			ip = "";
			port = 1111;
		}
		_ip = ip;
		_port = port;
	}
	
    /**
     * Releases the remote client that writeBusinessAuditLog last stored.
     */
    public static void close() {
		if(busiclient!=null) {
			busiclient.close();
		}
	}
    
	/**
	 * 业务接口调用，说明传递给业务接口
	 * @param ticket 用户登陆的身份校验票据字符串
	 * @return 始终返回 true
	 */
	public static boolean login(String ticket) {
		
		// Shares the class lock with writeBusinessAuditLog, so cached user fields never change in
		// the middle of building a log.
		synchronized (AuditManager.class) {
		
			_ticket = ticket;
			
			try {
				
				// A ticket that fails to parse or verify is only printed; the previously cached
				// user fields stay, though _ticket is already replaced.
				Ticket myticket = AuthManager.parseTicket(ticket);
				if(myticket ==null) {
					System.out.println("parseTicket error!");
				} else {
					boolean ret = AuthManager.verifyTicket(ticket);
					if(!ret) {
						System.out.println("verifyTicket error!");
					} else {
						_statecode = myticket.getUserPronvinceid();
						_session = myticket.getSessionID();
						_usersn = myticket.getUserSn();
						_username = myticket.getUserName();
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		// The result never signals failure.
		return true;
	}
	
    static BusinessLogLocalClient client = null;
    
    /**
     * 获得本地审计客户端
     * @return
     * 		返回本地审计客户端
     */
    public static BusinessLogLocalClient getLocalClient(){
    	// Builds the Spring context from auditclient.xml once and reuses the bean; it has no lock
    	// of its own, but writeBusinessAuditLog calls it while holding the class lock.
    	if(client==null) {
    		ClassPathXmlApplicationContext c = new ClassPathXmlApplicationContext("auditclient.xml");
    		client = (BusinessLogLocalClient) c.getBean("auditclient");
    	}
    	return client;
    }
    	
	/**
	 * 业务接口调用，说明传递给业务接口
	 * @param busilog 审计日志辅助类,包含审计日志的内容
	 */
	public static void writeBusinessAuditLog(BusinessAuditLog busilog) throws IOException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, SAXException, TcpException {
		synchronized (AuditManager.class) {	
			
			BusinessLog log = new BusinessLog();
			
			String sessionId 		= busilog.getSessionID();
			String business 		= busilog.getBusiness();
			Long opUserId 			= busilog.getOpUserID();
			String opUserName 		= busilog.getOpUserName();
			int province 			= busilog.getProvince();
			Date opDate 			= busilog.getOpDate();
			String opAddress 		= busilog.getOpAddress();
			String opTarget 		= busilog.getOpTarget();
			int opType 				= busilog.getOpType();
			int result 				= busilog.getOpResult();
			String opDescription 	= busilog.getOpDescription();
			String opNote 			= busilog.getOpNote();
			
			// Only the eight reference fields are tested; province, opType and result are
			// primitives and never count. Setting only opNote, for example, selects the business
			// branch.
			if(sessionId==null && business==null && opUserId==null && opUserName==null && opAddress==null && opTarget==null && opDescription==null && opNote==null){
				/*业务字段均为空时，使用I_前缀的字段组装日志*/
				log.setSysId(busilog.getI_SYSID());
				log.setClientIp(busilog.getI_CLIENTIP());
				log.setDbName(busilog.getI_DBNAME());
				log.setTableId(busilog.getI_TABLEID());
				log.setFieldId(busilog.getI_FIELDID());
				log.setDbOperate(busilog.getI_DBOPERATE());
				log.setVales(busilog.getI_VALES());
				log.setCondition(busilog.getI_CONDITION());
				log.setDbOpDesc(busilog.getI_DBOPDESC());
				
				/*SQL语句*/
				log.setSqlSentence(busilog.getI_SQLSENTENCE());
				
				/*数据库操作结果*/
				log.setDbOpRes(busilog.getI_DBOPRES());
				
				/*组id*/
				log.setGroupId(busilog.getI_GROUPID());
				
				/*操作类型*/
				log.setOpType(busilog.getI_OPTYPE());
				
				/*资源唯一标志*/
				log.setReseverd(busilog.getI_RESOURCE_IDF());
				/*审计类型*/
				log.setAuditType(busilog.getI_AUDITTYPE());
				
				// Each non-null I_ value wins; otherwise the value cached by login is used.
				if(busilog.getI_USERNAME()!=null) {
					/*用户名*/
					log.setUserName(busilog.getI_USERNAME());
				} else {
					log.setUserName(_username);
				}
				
				/*会话ID*/
				if(busilog.getI_SESSIONID()!=null) {
					log.setSessionId(busilog.getI_SESSIONID());
				} else {
					log.setSessionId(_session);
				}
				
				/*用户工号*/
				if(busilog.getI_USERSN()!=null) {
					log.setUserSn(busilog.getI_USERSN());
				}else {
					log.setUserSn(_usersn);
				}
				
				/*数据库操作时间*/
				if(busilog.getI_DBOPTIME()!=null) {
					log.setDbOpTime(busilog.getI_DBOPTIME());
				}else {
					log.setDbOpTime(new Date());
				}
				
				/*用户所在的省份ID，去掉开头的0 */
				if(_statecode!=null  && _statecode.length()>0){
					String statecode = _statecode;
					char node = statecode.charAt(0);
					if(node == '0') {
						statecode =  statecode.substring(1);
					}
					log.setStateCode(statecode);

				}

				
			}else{
				/*使用业务字段组装日志*/
				
				log.setSessionId(sessionId);
				log.setSysId(business);
				log.setUserId(opUserId);
				log.setUserName(opUserName);
				// The int province is written in decimal, so 5 becomes "5".
				log.setStateCode(String.valueOf(province));
				log.setDbOpTime(opDate);
				
				log.setClientIp(opAddress);
				log.setDbOperate(opTarget);
				log.setOpType((long) opType);
				log.setDbOpRes(result);
				log.setDbOpDesc(opDescription);
			}
			// A port of zero or below selects the in-process client; a positive one selects the
			// remote client for the current _ip and _port.
			if(_port<=0){
				BusinessLogLocalClient c = getLocalClient();
				c.audit1(false, log);  //本地调用
				System.out.println(" _port <= 0  ");
			}else{
				busiclient = BusinessLogClient.getInstance(_ip,_port);
				try {
					busiclient.audit1(true, log);   //远程调用
				} catch (Exception e) {
					System.out.println("审计出错提示:" + e.getMessage());
					try {
						BusinessLogClient.flushClient();
						System.out.println(">>RECONNECT：审计出现错误，正在重新寻找可用的审计服务器...");
					} catch (Exception e1) {
						System.out.println(">>ERROR: 审计接口无法关闭现有的审计客户端，请重试或联系管理员");
						e1.printStackTrace();
					}
					connect("",1111);
				}
			}
			
		}
		
	}
	
	/**
	 * Recreates the remote client with the current address only when none exists.
	 */
	public static void updateLogClient() {
		if(BusinessLogClient.isLogClientNullNow()){
			BusinessLogClient.getInstance(_ip,_port);
		}
	}
	
	/**
	 * Probes the config, then prints "5" to show the leading-zero rule used for province codes.
	 */
	public static void main(String[] args) {
		connect("192.168.0.33",3333);
		
		String aa = "05";
		char bb = aa.charAt(0);
		
		if(bb == '0') {
			System.out.println(aa.substring(1));
		} else  {
			System.out.println(aa);
		}
	}

}
