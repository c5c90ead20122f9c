package com.galvedor.dtv2.util.url;

import com.galvedor.dtv2.util.exp.InvailParameterException;
import com.galvedor.dtv2.util.exp.InvailUrlException;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A service URL protocol://host:port/; a missing host is null and a missing port -1.
 */
public class XUrl
{
	String protocol;
	String host;
	int port = -1;

	public XUrl()
	{
	}

	public XUrl(String url) throws InvailParameterException, InvailUrlException
	{
		if(url == null) throw new InvailParameterException("url is null");
		URI uri;
		try
		{
			uri = new URI(url.trim());
		}
		catch(URISyntaxException e)
		{
			throw new InvailUrlException(e);
		}
		// A string with no scheme, such as "//h:80/", is rejected here.
		if(uri.getScheme() == null) throw new InvailUrlException("no protocol in url " + url);
		protocol = uri.getScheme();
		host = uri.getHost();
		port = uri.getPort();
	}

	public String getProtocol()
	{
		return protocol;
	}

	public void setProtocol(String protocol)
	{
		this.protocol = protocol;
	}

	public String getHost()
	{
		return host;
	}

	public void setHost(String host)
	{
		this.host = host;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int port)
	{
		this.port = port;
	}

	public String toString()
	{
		StringBuffer x = new StringBuffer();
		x.append(protocol).append("://");
		if(host != null) x.append(host);
		if(port != -1) x.append(':').append(port);
		return x.append('/').toString();
	}
}
