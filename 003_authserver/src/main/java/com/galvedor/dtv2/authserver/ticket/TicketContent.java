package com.galvedor.dtv2.authserver.ticket;

import com.galvedor.utl.XmlTrsn;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ticket's properties, kept in the order they were added so the source is the same after a
 * ticket is decoded.
 */
public class TicketContent {
	/**
	 * Insertion order fixes the XML order; setting an existing key again keeps its first position.
	 * Keys and values must be Strings or the casts fail.
	 */
	Map items = new LinkedHashMap();

	public String getItem(String key) {
		return (String) items.get(key);
	}

	public void setItem(String key, String value) {
		items.put(key, value);
	}

	public Map getItems() {
		return items;
	}

	/**
	 * Yields content XML with one property element per item; attribute values go through
	 * XmlTrsn.append.
	 */
	public String toXml() {
		StringBuffer x = new StringBuffer("<content>");
		for (Iterator ite = items.entrySet().iterator(); ite.hasNext();) {
			Map.Entry e = (Map.Entry) ite.next();
			x.append("<property ");
			XmlTrsn.append(x, "name", (String) e.getKey());
			XmlTrsn.append(x, "value", (String) e.getValue());
			x.append(" />");
		}
		return x.append("</content>").toString();
	}
}
