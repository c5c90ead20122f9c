/*
 * Holds one endpoint of a service: its url, a usage count raised by the selector each time it
 * picks the node, and a status that the checker thread writes and the selector reads. Status reads
 * and writes are synchronized. count is a plain field; in the selector its increment happens
 * inside a synchronized method.
 */
package com.galvedor.dtv2.disp.impl;

/**
 * 服务节点 服务类型 对应点的信息（含有 host ，port )
 * 
 * 
 */
public class ServiceNode {
	public static final int STATUS_OK = 0;
	
	public static final int STATUS_ERROR = 1;
	
	public static final int STATUS_UNKNOWN = 2;
	
	//服务类型注册的
	String type;
	//连接的地址
	String url;
	//该节点的连接次数
	long count;
	
	//本节点使用的自定义对象，因为两个节点可能情况不一样（如URL），所以只能使用自定义对象
	Object custom;
	
	/**
	 * New nodes start as OK, so they can be selected before any check has run.
	 */
	int status = STATUS_OK;
	
	
	public Object getCustom() {
		return custom;
	}

	public void setCustom(Object custom) {
		this.custom = custom;
	}

	public ServiceNode(String url){
		this.url = url;
	}
	/**
	 * 连接次数增加
	 *
	 */
	public void increace(){
		count ++;
	}
	
	public long getCount() {
		return count;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}
	
	public String toString(){
		StringBuffer x = new StringBuffer();
		x.append("type:").append(type).append(";");
		x.append("url:").append(url).append(";");
		x.append("count:").append(count).append(";");
		x.append("status:").append(status).append("\n");
		return x.toString();
	}

	public synchronized int getStatus() {
		return status;
	}

	public synchronized void setStatus(int status) {
		this.status = status;
	}
	
	
}
