package com.galvedor.dtv2.util.fileset;

import java.io.File;
import java.io.FileFilter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

@SuppressWarnings("unchecked")
public class FileSet {
	Logger loger = null;
	List files = new LinkedList();

	/**
	 * Relative entries are resolved against this. It defaults to the working directory and only
	 * affects entries added after it changes.
	 */
	String basePath = System.getProperty("user.dir");
	/**
	 * It is public and static, so changing it affects every FileSet. split reads it as a regex,
	 * which matches ';' literally.
	 */
	public static String separator = ";";

	public void setBasePath(String base) {
		basePath = base;
	}

	public FileSet() {

	}

	public FileSet(String base) {
		setBasePath(base);
	}

	protected void addSingleFile(File file) {
		if (contianFiles(file) == false) {
			add(file);
		}
	}

	public void addClasspaths(String classpath) throws Exception {
		if (classpath == null) {
			return;
		}
		String[] filelist = classpath.split(separator);
		for (int i = 0; i < filelist.length; i++) {
			addClassPath(filelist[i]);
		}
	}

	class FileNameFilter implements FileFilter {

		private Pattern pattern = null;
		boolean recure = false;

		protected String modify(String patt) {
			String p = patt;
			// Dots are escaped before '*' becomes '.*'; otherwise the new dots would be escaped
			// too. For example, 'a?.jar' becomes 'a?\.jar', then 'a.\.jar', then '^a.\.jar$'.
			p = p.replaceAll("\\.", "\\\\.");
			p = p.replaceAll("\\*", ".*");
			p = p.replaceAll("\\?", ".");
			p = "^" + p + "$";
			return p;
		}

		public FileNameFilter(String patt, boolean rec) {
			recure = rec;
			this.pattern = Pattern.compile(modify(patt));
		}

		/**
		 * When the walk is not recursive, directories are rejected here, so listFiles returns only
		 * matching files and recurFiles never descends.
		 */
		public boolean accept(File dir) {
			if (dir.isDirectory() && recure) {
				return true;
			}
			if (dir.isFile()) {
				String name = dir.getName();
				Matcher m = pattern.matcher(name);
				return m.find();
			} else {
				return false;
			}
		}

	}

	protected void addPath(String path, String patt, boolean recure) {
		File p = new File(path);
		recurFiles(p, new FileNameFilter(patt, recure), recure);
	}

	void recurFiles(File file, FileFilter filter, boolean recure) {
		File[] files = file.listFiles(filter);
		if (files == null)
			return;
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				addSingleFile(files[i]);
			} else if (files[i].isDirectory()) {
				if (recure) {
					recurFiles(files[i], filter, recure);
				}
			}
		}
	}

	protected void add(File file) {
		files.add(file);
	}

	protected boolean contianFiles(File file) {
		for (int i = 0; i < files.size(); i++) {
			if (file.equals(files.get(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Expects a non-empty path because charAt(0) is read first. A leading '/' counts as absolute
	 * on any platform.
	 */
	protected boolean isAbsolutPath(String path) {
		if (path.charAt(0) == '/') {
			return true;
		} else {
			File f = new File(path);
			return f.isAbsolute();
		}
	}

	protected boolean isPhysicsFile(String path, boolean absolut) {
		File file = null;
		if (absolut)
			file = new File(path);
		else {
			file = new File(basePath, path);
		}
		return file.exists();
	}

	protected boolean isFilterFile(String path) {
		int find = path.indexOf('*');
		if (find != -1)
			return true;
		find = path.indexOf('?');
		if (find != -1)
			return true;
		return false;
	}

	protected void parsePath(String path) {
		int find = path.lastIndexOf("**/");
		if (find == -1) {
			find = path.lastIndexOf('/');
			if (find == -1) {
				addSingleFile(new File(path));
			} else {
				String p = path.substring(0, find + 1);
				String f = path.substring(find + 1, path.length());
				addPath(p, f, false);
			}
		} else {
			String p = path.substring(0, find);
			String f = path.substring(find + 3, path.length());
			addPath(p, f, true);
		}
	}

	protected void addPath(String path) throws Exception {
		File file = null;
		if (isAbsolutPath(path)) {
			file = new File(path);
			if (file.exists()) {
				addSingleFile(file);
			} else {
				if (isFilterFile(path)) {
					parsePath(path);
				} else
					throw new Exception("不存在的路径 " + path);
			}
		} else {
			file = new File(basePath, path);
			if (file.exists()) {
				addSingleFile(file);
			} else {
				if (isFilterFile(file.getAbsolutePath())) {
					// getAbsolutePath can yield backslashes on Windows, so separators are
					// converted again before parsePath looks for '/'.
					parsePath(modifyPathSparator(file.getAbsolutePath()));
				} else
					throw new Exception("不存在的路径 " + path);
			}
		}
	}

	protected String modifyPathSparator(String path) {
		return path.replaceAll("\\\\", "/");
	}

	protected void addClassPath(String path) throws Exception {
		String modify = modifyPathSparator(path);
		addPath(modify);
	}

	public String[] getFiles() {
		String[] s = new String[files.size()];
		for (int i = 0; i < s.length; i++) {
			File f = (File) files.get(i);
			s[i] = f.getAbsolutePath();
		}
		return s;
	}

	public URL[] getURLs() throws MalformedURLException {
		URL[] s = new URL[files.size()];
		for (int i = 0; i < s.length; i++) {
			File f = (File) files.get(i);
			s[i] = f.toURI().toURL();
		}
		return s;
	}

}
