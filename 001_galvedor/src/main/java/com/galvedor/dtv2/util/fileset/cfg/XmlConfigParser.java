/*
 * Reads an XML configuration into a Config of classpath files. A constructor loads the document,
 * and checkVersion picks '/configuration' or '/configure' as the root for every XPath. parser then
 * stores set elements in the maco's properties, registers library elements in the shared
 * SessionManager, and turns classpath children into files, filesets, includes and library
 * references. An include is parsed by a child parser sharing the same maco and SessionManager, so
 * the libraries it defines are registered for everyone. Attribute values pass through
 * maco.translate before use.
 */
package com.galvedor.dtv2.util.fileset.cfg;

import com.galvedor.dtv2.util.fileset.FileSetEx;
import com.galvedor.dtv2.util.maco.Maco;
import com.galvedor.dtv2.utl.XmlReader;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.NodeIterator;

public class XmlConfigParser implements ConfigParser {

	/**
	 * Must be set before parser runs, because library registration and include handling use it
	 * without a null check. ConfigParserFactory.init sets it.
	 */
	SessionManager managers;

	public SessionManager getManagers() {
		return managers;
	}

	public void setManagers(SessionManager managers) {
		this.managers = managers;
	}

	Document doc;

	/**
	 * Every constructor sets this, and it is passed unchanged to the child parsers created for
	 * include elements.
	 */
	Maco maco;

	public void setMaco(Maco m) {
		maco = m;
	}

	public void setProperties(Properties p) {
		maco = new Maco(p);
	}

	public void load(String file) throws Exception {
		doc = XmlReader.parseDoc(file);
		checkVersion();
	}

	public void parsersub(Config cfg)throws Exception {
		
	}

	public void load(File file) throws Exception {
		doc = XmlReader.parseDoc(new FileInputStream(file));
		checkVersion();
	}

	/**
	 * A document without a /configuration element is treated as using /configure, with no check
	 * that that element exists.
	 */
	public void checkVersion() throws Exception {
		Node no = XmlReader.getSingleNode(doc, "/configuration");
		if (no != null) {
			baseXml = "/configuration";
		} else {
			baseXml = "/configure";
		}
	}

	String baseXml = "/configuration";

	public XmlConfigParser() {
		setProperties(System.getProperties());
	}

	public XmlConfigParser(String file, Maco m) throws Exception {
		load(file);
		setMaco(m);
	}

	public XmlConfigParser(File file) throws Exception {
		load(file);
		setProperties(System.getProperties());
	}

	public XmlConfigParser(String file) throws Exception {
		load(file);
		setProperties(System.getProperties());
	}

	public XmlConfigParser(File file, Maco m) throws Exception {
		load(file);
		setMaco(m);
	}

	public Config createConfig() {
		return new Config();
	}

	public Config parser() throws Exception {
		Config x = createConfig();
		x.setManager(getManagers());
		// Order matters here. Sets are stored before any library or classpath attribute is
		// translated, and libraries are registered before the classpath, so ref elements in this
		// file can find them.
		parserMacos();
		parserLibrary();
		parserClasspaths(x);
		parsersub(x);
		return x;
	}

	String trans(String old)throws Exception{
		return maco.translate(old);
	}

	/**
	 * Returns null for a missing attribute so callers can test for absence; present values, even
	 * empty ones, are translated.
	 */
	protected String getAttribute(Node n, String x)throws Exception {
		String value = XmlReader.getAttributeValue(n, x);
		if (value == null)
			return null;
		return trans(value);
	}

	void parserClasspaths(Config cfg) throws Exception {
		String xpath = baseXml + "/classpath/*";
		NodeIterator ite = XmlReader.getNodes(doc, xpath);
		if (ite == null) {
			return;
		}
		parserClasspaths(cfg, ite);
	}

	Config getConfigFromFile(String fileName) throws Exception {
		if (fileName == null || fileName.trim().length() == 0)
			return null;
		else {
			File x = new File(fileName);
			// A file already in the SessionManager yields null, which addInclude ignores; this
			// stops A including B including A from recursing forever. File.equals compares path
			// names, so two spellings of one path count as different files.
			if(managers.contians(x) == false){
				managers.addIncludes(x);
				XmlConfigParser p = new XmlConfigParser(fileName, maco);
				p.setManagers(getManagers());
				return p.parser();
			}
			return null;
		}
	}

	File getFileFormFileName(String base, String name) {
		// A blank name returns null, which Library.addFile ignores. A null base resolves the name
		// against the working directory.
		if (name == null || name.trim().length() == 0)
			return null;
		if (base == null)
			return new File(name);
		else
			return new File(base, name);

	}

	FileSetEx getFileSet(String base, String cfg, boolean recure) {
		FileSetEx fs = new FileSetEx(base, cfg, recure);
		return fs;
	}

	void parserLibrary() throws Exception {
		// The name() predicate keeps only library children, and parserLibrarys checks the name
		// again with case ignored.
		String xpath = baseXml + "/librarys/*[name()='library']";
		NodeIterator ite = XmlReader.getNodes(doc, xpath);
		if (ite == null) {
			return;
		}
		parserLibrarys(ite);
	}

	void parserLibrarys(NodeIterator ite) throws Exception {
		if (ite == null)
			return;
		Node n = null;
		while ((n = ite.nextNode()) != null) {
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			if (n.getNodeName().equalsIgnoreCase("library")) {
				Library lib = new Library();
				String value = getAttribute(n, "name");
				lib.setName(value);
				parserLibrary(lib, n.getChildNodes());
				managers.addLibrary(lib);
				continue;
			}
		}
	}

	void parserLibrary(Library libaray, NodeList ite)throws Exception {
		if (ite == null)
			return;
		for (int i = 0; i < ite.getLength(); i++) {
			Node n = ite.item(i);
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			if (n.getNodeName().equalsIgnoreCase("file")) {
				String value = getAttribute(n, "value");
				String base = getAttribute(n, "base");
				libaray.addFile(getFileFormFileName(base, value));
				continue;
			} else if (n.getNodeName().equalsIgnoreCase("fileset")) {
				String value = getAttribute(n, "value");
				String base = getAttribute(n, "base");
				String recure = getAttribute(n, "recure");
				// Boolean.valueOf yields true only for 'true' in any case, so a missing or
				// misspelt recure attribute means no recursion.
				libaray.addFilesets(getFileSet(base, value, Boolean
						.valueOf(recure)));
				continue;
			}
		}

	}

	void parserClasspaths(Config cfg, NodeIterator ite) throws Exception {
		if (ite == null)
			return;
		Node n = null;
		while ((n = ite.nextNode()) != null) {
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			if (n.getNodeName().equalsIgnoreCase("file")) {
				String value = getAttribute(n, "value");
				String base = getAttribute(n, "base");
				cfg.addFile(getFileFormFileName(base, value));
				continue;
			} else if (n.getNodeName().equalsIgnoreCase("fileset")) {
				String value = getAttribute(n, "value");
				String base = getAttribute(n, "base");
				String recure = getAttribute(n, "recure");
				cfg.addFilesets(getFileSet(base, value, Boolean
						.valueOf(recure)));
				continue;
			} else if (n.getNodeName().equalsIgnoreCase("include")) {
				String value = getAttribute(n, "value");
				cfg.addInclude(getConfigFromFile(value));
				continue;
			} else if(n.getNodeName().equalsIgnoreCase("ref")){
				// The lookup only sees libraries already registered, so a library must be defined
				// in this file or in an include parsed earlier.
				String value = getAttribute(n, "library");
				cfg.addLibrary(value);
				continue;
			}
		}
	}

	void parserMacos() throws Exception {
		NodeIterator ite = XmlReader.getNodes(doc, baseXml + "/sets/*");
		if (ite == null) {
			return;
		}
		parserMacos(ite);
	}

	void parserMacos(NodeIterator ite) throws Exception {
		// Writes into whatever Properties maco.getProperties returns, so an included file's sets
		// land in the same maco as the including file's.
		parserMacos(maco.getProperties(), ite);
	}

	void parserMacos(Properties prop, NodeIterator ite) throws Exception {
		Node n = null;
		while ((n = ite.nextNode()) != null) {
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			if (n.getNodeName().equalsIgnoreCase("set")) {
				String name = getAttribute(n, "name");
				String value = getAttribute(n, "value");
				// A set with a blank name or value is skipped, and a repeated name overwrites the
				// earlier value.
				if (name == null || name.trim().length() == 0)
					continue;
				if (value == null || value.trim().length() == 0)
					continue;
				prop.setProperty(name, value);
				continue;
			}
		}
	}

	/**
	 * @return the baseXml
	 */
	public String getBaseXml() {
		return baseXml;
	}

	/**
	 * @param baseXml
	 *            the baseXml to set
	 */
	public void setBaseXml(String baseXml) {
		this.baseXml = baseXml;
	}

	/**
	 * @return the doc
	 */
	public Document getDoc() {
		return doc;
	}

	/**
	 * @param doc
	 *            the doc to set
	 */
	public void setDoc(Document doc) {
		this.doc = doc;
	}

	/**
	 * @return the maco
	 */
	public Maco getMaco() {
		return maco;
	}

}
