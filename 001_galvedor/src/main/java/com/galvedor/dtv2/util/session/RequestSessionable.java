/*
 * Keeps attributes in the HTTP session of the wrapped request; each call uses getSession(), which
 * creates a session when the request has none.
 */
package com.galvedor.dtv2.util.session;

import javax.servlet.http.HttpServletRequest;

/**
 * 在请求中管理会话
 */
public class RequestSessionable extends AbstractSessionable {
	HttpServletRequest request = null;
	public RequestSessionable( HttpServletRequest req ) {
		request = req;
	}
		
	public Object get(String name) {
		return request.getSession().getAttribute(name);
	}
	
	public void set(String name, Object value) {
		request.getSession().setAttribute(name,value);
	}

    public void remove(String name) {
        request.getSession().removeAttribute( name );
    }
}
