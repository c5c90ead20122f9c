/*
 * Builds, signs, serialises and parses tickets. The content is a TicketContent whose XML form, as
 * UTF-8 bytes, is the source every signature covers. sign() appends a signature over the content
 * as it stands at that moment, encode() writes the content and all signatures as one XML document,
 * and decode() rebuilds both from such bytes. Because the content keeps its insertion order,
 * re-serialising decoded content gives the same source again, so a signature can be checked after
 * a round trip.
 */
package com.galvedor.dtv2.authserver.ticket;

import com.galvedor.dtv2.authserver.crypt.ISigner;
import com.galvedor.dtv2.utl.XmlReader;
import com.galvedor.utl.XmlTrsn;
import com.galvedor.utl.encoding.Base64;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

/**
 * The ticket XML: {@code <ticket><content><property name value/>...</content>
 * <signatures><signature alg encoding="base64" signby>...</signature></signatures></ticket>}.
 */
public class XTicket implements ITicket {
	static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>";
	/** SHA1withRSA, the algorithm of ISigner.ALG_SIGN_RSASHA1. */
	public static final String OID_SHA1_RSA = "1.2.840.113549.1.1.5";

	TicketContent content = new TicketContent();
	/**
	 * Signatures are kept in the order they were added or decoded; encode writes them out in that
	 * order.
	 */
	List signatures = new ArrayList();

	static class Signature implements ISignature {
		String alg;
		String signBy;
		byte[] value;

		Signature(String alg, String signBy, byte[] value) {
			this.alg = alg;
			this.signBy = signBy;
			this.value = value;
		}

		public String getAlg() {
			return alg;
		}

		public String getSignBy() {
			return signBy;
		}

		public byte[] getSignaure() {
			return value;
		}
	}

	public TicketContent getTicketContent() {
		return content;
	}

	public byte[] getSource() throws Exception {
		return content.toXml().getBytes("utf-8");
	}

	public ISignature getSignature(String signer) {
		for (Iterator ite = signatures.iterator(); ite.hasNext();) {
			ISignature s = (ISignature) ite.next();
			// The signer serial is compared without regard to case, and the first matching
			// signature wins.
			if (s.getSignBy().equalsIgnoreCase(signer)) return s;
		}
		return null;
	}

	/**
	 * Adds the signer's signature over the current content.
	 */
	public void sign(ISigner signer) throws Exception {
		// The source is computed at call time, so any item set after signing changes getSource and
		// the stored signature no longer covers it.
		byte[] value = signer.signData(ISigner.ALG_SIGN_RSASHA1, getSource());
		signatures.add(new Signature(OID_SHA1_RSA, signer.getSigner(), value));
	}

	public byte[] encode() throws Exception {
		StringBuffer x = new StringBuffer(XML_HEADER);
		x.append("<ticket>").append(content.toXml()).append("<signatures>");
		for (Iterator ite = signatures.iterator(); ite.hasNext();) {
			ISignature s = (ISignature) ite.next();
			x.append("<signature");
			XmlTrsn.append(x, "alg", s.getAlg());
			XmlTrsn.append(x, "encoding", "base64");
			XmlTrsn.append(x, "signby", s.getSignBy());
			// Signature bytes are stored raw and only Base64-encoded here, matching the encoding
			// attribute that decode relies on.
			x.append(">").append(new String(Base64.encode(s.getSignaure()))).append("</signature>");
		}
		x.append("</signatures></ticket>");
		return x.toString().getBytes("utf-8");
	}

	public static XTicket decode(byte[] data) throws Exception {
		Document doc = XmlReader.parseDoc(new ByteArrayInputStream(data));
		XTicket t = new XTicket();
		NodeIterator ite = XmlReader.getSelectedIterator(doc, "/ticket/content/property");
		Node n;
		while ((n = ite.nextNode()) != null) {
			// Properties are re-added in document order, which is what lets getSource reproduce
			// the signed bytes.
			t.content.setItem(XmlReader.getAttributeValue(n, "name"), XmlReader.getAttributeValue(n, "value"));
		}
		ite = XmlReader.getSelectedIterator(doc, "/ticket/signatures/signature");
		while ((n = ite.nextNode()) != null) {
			// The element text is Base64-decoded back to raw signature bytes; alg and signby are
			// copied from the attributes.
			t.signatures.add(new Signature(XmlReader.getAttributeValue(n, "alg"),
					XmlReader.getAttributeValue(n, "signby"), Base64.decode(n.getTextContent())));
		}
		return t;
	}
}
