/*
 * Tests the configuration readers against files written into a temporary folder: config item
 * parsing and saving, classpath configuration with libraries and includes, file-set patterns,
 * class loading from FileSet URLs, a database config run on in-memory H2, and XProperty.
 */
package com.galvedor.dtv2.util;

import static org.junit.Assert.*;

import com.galvedor.dtv2.util.classloader.XClassLoader;
import com.galvedor.dtv2.util.config.ConfigItem;
import com.galvedor.dtv2.util.config.ConfigXmlReader;
import com.galvedor.dtv2.util.fileset.FileSet;
import com.galvedor.dtv2.util.fileset.cfg.Config;
import com.galvedor.dtv2.util.fileset.cfg.ConfigParserFactory;
import com.galvedor.dtv2.utl.ParserXmlException;
import com.galvedor.dtv2.utl.cfg.db.DataBase;
import com.galvedor.dtv2.utl.cfg.db.XmlDBConfig;
import com.galvedor.dtv2.utl.propertys.XProperty;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigFilesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Creates parent folders first, so nested names such as "lib/sub/c.jar" can be written.
	 */
	File write(String name, String text) throws Exception {
		File f = new File(tmp.getRoot(), name);
		f.getParentFile().mkdirs();
		try (FileWriter w = new FileWriter(f)) {
			w.write(text);
		}
		return f;
	}

	@Test
	public void configItemsParseFallBackAndSaveRoundTrips() throws Exception {
		// The third entry has a blank id and is expected to be dropped, leaving two entries.
		String xml = "<configs><config id='a' value='1'/><config id='b' name='B' desc='about b' value='2' public='true'/>"
				+ "<config id=' ' value='skipped'/></configs>";
		Map m = ConfigXmlReader.parser(new ByteArrayInputStream(xml.getBytes()));
		assertEquals(2, m.size());
		ConfigItem a = (ConfigItem) m.get("a");
		// With no name or desc attribute, both fall back to the id.
		assertEquals("a", a.getName());
		assertEquals("a", a.getDescription());
		assertEquals("about b", ((ConfigItem) m.get("b")).getDescription());
		// Saves to text and parses again; values, names and the public flag must survive the round
		// trip.
		Map again = ConfigXmlReader.parser(new ByteArrayInputStream(ConfigXmlReader.save(m).getBytes("utf-8")));
		assertEquals("2", ((ConfigItem) again.get("b")).getValue());
		assertEquals("B", ((ConfigItem) again.get("b")).getName());
		assertTrue(((ConfigItem) again.get("b")).isPub());
		assertFalse(((ConfigItem) again.get("a")).isPub());
		try {
			new ConfigXmlReader(new File(tmp.getRoot(), "none.xml").getPath()).getServiceConfig();
			fail();
		} catch (ParserXmlException e) {
			assertEquals(-1200, e.getErrorCode());
		}
	}

	@Test
	public void classPathConfigCollectsFilesLibrariesAndIncludesOnce() throws Exception {
		File root = tmp.getRoot();
		write("lib/a.jar", "");
		write("lib/b.jar", "");
		write("lib/sub/c.jar", "");
		write("lib/sub/c.txt", "");
		write("one.jar", "");
		String base = root.getPath();
		// LIB is a set variable expanded in the fileset base, so libs covers files under lib,
		// including lib/sub, whose names match the regex jar$.
		File main = write("main.xml", "<configuration><sets><set name='LIB' value='lib'/></sets>"
				+ "<librarys><library name='libs'><fileset base='" + base + "/${LIB}' value='jar$' recure='true'/></library></librarys>"
				+ "<classpath><file base='" + base + "' value='one.jar'/><ref library='libs'/>"
				+ "<include value='" + base + "/inc.xml'/></classpath></configuration>");
		// inc.xml includes main.xml and itself; parsing must still finish, with each file read
		// once.
		write("inc.xml", "<configuration><classpath><file base='" + base + "' value='lib/sub/c.txt'/>"
				+ "<include value='" + main.getPath() + "'/><include value='" + base + "/inc.xml'/></classpath></configuration>");
		Config cfg = ConfigParserFactory.createConfigParser(main.getPath(), new Properties()).parser();
		List files = cfg.getFiles();
		// one.jar comes from a file entry, c.jar from the library's nested folder, and c.txt from
		// the included file.
		assertTrue(files.toString(), files.contains(new File(root, "one.jar")));
		assertTrue(files.toString(), files.contains(new File(root, "lib/sub/c.jar")));
		assertTrue(files.toString(), files.contains(new File(root, "lib/sub/c.txt")));
		assertEquals(files.size(), cfg.getURLs().length);
	}

	@Test
	public void fileSetPatterns() throws Exception {
		File root = tmp.getRoot();
		write("p/a1.jar", "");
		write("p/a22.jar", "");
		write("p/a1.jar.bak", "");
		write("p/deep/x/b.jar", "");
		FileSet fs = new FileSet(root.getPath());
		fs.addClasspaths("p/*.jar;p/a?.jar");
		assertEquals(2, fs.getFiles().length);
		FileSet rec = new FileSet(root.getPath());
		// ** spans any number of folders, adding deep/x/b.jar to the two top-level jars.
		rec.addClasspaths("p/**/*.jar");
		assertEquals(3, rec.getFiles().length);
		FileSet q = new FileSet(root.getPath());
		q.addClasspaths("p/a?.jar");
		// ? matches exactly one character, so a22.jar is left out; the returned paths are
		// absolute.
		assertEquals(Arrays.asList(new File(root, "p/a1.jar").getAbsolutePath()), Arrays.asList(q.getFiles()));
		try {
			new FileSet(root.getPath()).addClasspaths("p/missing.jar");
			fail();
		} catch (Exception e) {
		}
	}

	@Test
	public void classLoaderLoadsFromUrls() throws Exception {
		File dir = new File(tmp.getRoot(), "cp/com/galvedor/dtv2/util");
		dir.mkdirs();
		Files.copy(new File("target/test-classes/com/galvedor/dtv2/util/ConfigFilesTest.class").toPath(),
				new File(dir, "ConfigFilesTest.class").toPath());
		FileSet fs = new FileSet(tmp.getRoot().getPath());
		fs.addClasspaths("cp");
		XClassLoader loader = new XClassLoader(fs.getURLs(), null);
		Class c = loader.loadClass("com.galvedor.dtv2.util.ConfigFilesTest");
		// A different Class object with the same name shows the loader defined its own copy from
		// the URL instead of reusing the test's class.
		assertNotSame(ConfigFilesTest.class, c);
		assertEquals(ConfigFilesTest.class.getName(), c.getName());
	}

	@Test
	public void dbConfigConnectsAndExecutesOnH2() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive between connections.
		File f = write("db.xml", "<configure><allowip><ip addr='127.0.0.1'/></allowip><dbinfos>"
				+ "<ip value='127.0.0.1'><dbinfo><instance value='main'/><user value='sa'/><pass value=''/>"
				+ "<jdbcdriver value='org.h2.Driver'/><jdbcurl value='jdbc:h2:mem:cfgtest;DB_CLOSE_DELAY=-1'/>"
				+ "</dbinfo></ip></dbinfos></configure>");
		XmlDBConfig cfg = new XmlDBConfig();
		cfg.load(f.getPath());
		assertTrue(cfg.checkIp("127.0.0.1"));
		// The instance is configured as "main" but asked for as "MAIN", so the lookup ignores
		// case.
		DataBase db = new DataBase(cfg.getInstance("127.0.0.1", "MAIN"));
		db.execute("create table t(v int)");
		db.execute("insert into t values(7)");
		java.sql.ResultSet rs = db.execute1("select v from t");
		assertTrue(rs.next());
		assertEquals(7, rs.getInt(1));
		db.disconnect();
		try {
			cfg.getInstance("127.0.0.2", "main");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("127.0.0.2"));
		}
	}

	@Test
	public void xPropertyReadsBothSpellings() throws Exception {
		// Entries may be spelled perperty or property; the later property entry for a overrides
		// the earlier perperty one.
		String xml = "<configuration><perperty key='a' value='old'/><perperty key='b' value='2'/>"
				+ "<property key='a' value='new'/></configuration>";
		XProperty p = new XProperty(new ByteArrayInputStream(xml.getBytes()));
		assertEquals("new", p.get("a"));
		assertEquals("2", p.get("b"));
	}
}
