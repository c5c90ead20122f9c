/*
 * Lists the files under basePath whose names match any of several regular expressions, optionally
 * descending into subdirectories. Patterns come from a ';'-separated string via setConfig. Each
 * parse call walks the tree afresh into a new list, which getURLs converts to URLs. The inner
 * filter reads the outer recure and patterns fields at walk time.
 */
package com.galvedor.dtv2.util.fileset;

import java.io.File;
import java.io.FileFilter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public class FileSetEx {

	public FileSetEx() {
	}

	String basePath = System.getProperty("user.dir");
	List patterns = new ArrayList();
	boolean recure = true;

	public FileSetEx(String base, String cfg, boolean b) {
		setBasePath(base);
		setConfig(cfg);
		setRecure(b);
	}

	public String getBasePath() {
		return basePath;
	}

	public void setBasePath(String basePath) {
		// A null base keeps the current value, which starts as the working directory.
		if (basePath != null)
			this.basePath = basePath;
	}

	public boolean isRecure() {
		return recure;
	}

	public void setRecure(boolean recure) {
		this.recure = recure;
	}

	public void setConfig(String ps) {
		// With no patterns configured, check rejects every file and parse returns an empty list.
		if (ps == null || ps.trim().length() == 0)
			return;
		String[] psx = ps.split(";");
		for (int i = 0; i < psx.length; i++) {
			setPattern(psx[i]);
		}
	}

	public void setPattern(String pattern) {
		// The pattern is compiled as a regex, not a wildcard, so a bad pattern throws
		// PatternSyntaxException here.
		Pattern p = Pattern.compile(pattern);
		patterns.add(p);
	}

	void addSingleFile(File f) {

	}

	void recurFiles(File file, FileFilter filter, List list, boolean recure) {
		File[] files = file.listFiles(filter);
		if (files == null)
			return;
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				list.add(files[i]);
			} else if (files[i].isDirectory()) {
				if (recure) {
					recurFiles(files[i], filter, list, recure);
				}
			}
		}
	}

	public List parse() {
		List l = new ArrayList();
		recurFiles(new File(basePath), new FileNameFilter(), l, recure);
		return l;
	}

	boolean check(String name) {
		for (int i = 0; i < patterns.size(); i++) {
			Pattern p = (Pattern) patterns.get(i);
			Matcher m = p.matcher(name);
			// find allows partial matches: pattern 'jar' accepts 'jar.txt', so an anchor such as
			// '\.jar$' is needed for a suffix check.
			if (m.find())
				return true;
		}
		return false;
	}

	class FileNameFilter implements FileFilter {

		public boolean accept(File dir) {
			if (dir.isDirectory() && recure) {
				return true;
			}
			if (dir.isFile()) {
				String name = dir.getName();
				return check(name);
			} else {
				return false;
			}
		}
	}

	public URL[] getURLs() throws MalformedURLException {
		List files = parse();
		URL[] s = new URL[files.size()];
		for (int i = 0; i < s.length; i++) {
			File f = (File) files.get(i);
			s[i] = f.toURI().toURL();
		}
		return s;
	}
}
