/*
 * Runs as a background thread that probes every node of every service by opening a TCP connection.
 * After each round it sleeps slp minutes and repeats until stoped is set. During its probe a node
 * is marked UNKNOWN, then OK or ERROR by the result. The port comes from the node url, else from
 * the service, else from the defaults map keyed by service name. values must be set before start,
 * and each value in it must be a Service.
 */
package com.galvedor.dtv2.disp.impl.check;

import com.galvedor.dtv2.disp.impl.Service;
import com.galvedor.dtv2.disp.impl.ServiceNode;
import com.galvedor.dtv2.util.error.ErrorException;
import com.galvedor.dtv2.util.error.ErrorMessage;
import com.galvedor.dtv2.util.exp.InvailParameterException;
import com.galvedor.dtv2.util.exp.InvailUrlException;
import com.galvedor.dtv2.util.url.XUrl;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 执行服务点状态检查
 * 
 * 
 *
 *
 */
public class ServiceCheck   extends Thread
{
 
	/**
	 * 执行全部的检查
	 * 
	 * @param values
	 */
	public void checkAll(Map values)
	{
		
		Iterator  ite = values.entrySet().iterator();
		while(ite.hasNext()){
			Map.Entry entry = (Map.Entry)ite.next();
			
			Service service = (Service)entry.getValue();
			
			//检查每个服务的可用性
			checkService(service);
			
		}		
	}
	
	public void checkService(Service service)
	{
		List nodes = service.getNodes();
		for(int i = 0 ; i < nodes.size();i++){
			// A failure on one node is printed and the remaining nodes are still checked; that
			// node stays UNKNOWN.
			try {
				checkServiceNode(service,(ServiceNode)nodes.get(i));
			} catch (Exception e) {
				e.printStackTrace();
			}
 
		}
	}
	
	Map  defaults = null;
 
	
	/**
	 * 获取缺省的端口
	 * @param protocol
	 * @return
	 */
	int getDefault(String protocol)
	{
		// Returns -1, the same "no port" marker used for url and service ports, when nothing is
		// configured or the value is not a String; a non-numeric String throws
		// NumberFormatException.
		if(defaults == null || defaults.size() == 0){
			return -1;
		}
		if(!defaults.containsKey(protocol)){
			return -1;
		}
		Object f = defaults.get(protocol);
		if(f instanceof String){
			return Integer.valueOf((String)f).intValue();
		}
		return -1;
	}
	
	
	/**
	 * 检测每个服务节点的状况
	 * @param service
	 * @param node
	 * @throws IOException 
	 * @throws ErrorException 
	 */
	void checkServiceNode(Service service,ServiceNode node) throws IOException, InvailParameterException, InvailUrlException, ErrorException
	{
		//从一次连接开始状态就是未知 的
		node.setStatus(ServiceNode.STATUS_UNKNOWN);
		
		XUrl url = new XUrl(node.getUrl());
		String host = url.getHost();
		
		//首先从url上取出port,如果没有，那么再使用服务自身的port
		//如果服务的端口都没有，那么在所有端口全部没有的情况下，抛出错误
		
		int port = url.getPort();
		// Example: with no port in the url and a service port of -1, the default for the service
		// name is used. If that is also -1 the error is thrown and the node stays UNKNOWN.
		if(port == -1){
			port = service.getPort();
		}
		if(port == -1){
			port = getDefault(service.getName());
		}
		if(port == -1){
			throw new ErrorException(ErrorMessage.ERROR_INVAILD_PARAM,"不知道 默认的端口是什么 "+service.getName());
		}
		 
		boolean con = connect(host,port);
		if(con){
			node.setStatus(ServiceNode.STATUS_OK);
		}else{
			node.setStatus(ServiceNode.STATUS_ERROR);
		}
		
 
	}
	 
	public boolean connect(String ip, int port) throws IOException {
		Socket _socket = new Socket();
		// timeout is in seconds, so the default of 3 gives a 3000 ms connect limit.
		try {
			//默认3秒后超时
			_socket.connect(new InetSocketAddress(ip, port), timeout * 1000);
			_socket.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	/**
	 * volatile so that a setStoped call from another thread is seen by run; stopping takes effect
	 * only after the current sleep ends.
	 */
	volatile boolean stoped = false;
	
	boolean finished = false;
	
	int slp = 10;
	
	Map values = null;
	
	/**
	 * 连接超时s
	 */
	int timeout = 3;


 
	public void run(){
		finished = false;
		while(!stoped){
			checkAll(values);
			//睡眠十分钟
			try {
				// slp is in minutes: the default of 10 gives 10*60*1000 = 600000 ms between
				// rounds. An interrupt only cuts one sleep short, and the loop goes on while
				// stoped is false.
				Thread.sleep(slp*60*1000);

			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		finished = true;
	}

	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public int getSlp() {
		return slp;
	}

	public void setSlp(int slp) {
		this.slp = slp;
	}

	public boolean isStoped() {
		return stoped;
	}

	public void setStoped(boolean stoped) {
		this.stoped = stoped;
	}

	public Map getValues() {
		return values;
	}

	public void setValues(Map values) {
		this.values = values;
	}


	public Map getDefaults() {
		return defaults;
	}


	public void setDefaults(Map defaults) {
		this.defaults = defaults;
	}
	
 
}
