/*
 * A named, ordered list of existing files without duplicates. It is filled from single files,
 * FileSetEx results or other lists, and read back as a list or as URLs.
 */
package com.galvedor.dtv2.util.fileset.cfg;

import com.galvedor.dtv2.util.fileset.FileSetEx;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Library {
	
	String name ;
	List<File> _files = new ArrayList<File>();

	protected void addSingle(File file) {
		System.err.println("\t\t-- " + file);
		_files.add(file);
	}

	public void addFile(File value) {
		if (value == null)
			return;
		// Null, already-listed and non-existent files are dropped silently; only accepted files
		// reach the stderr trace.
		if (_files.contains(value))
			return;
		if (value.exists() == false) {
			return;
		}
		addSingle(value);
	}

	public void addFilesets(FileSetEx fst) {
		if (fst == null)
			return;
		List files = fst.parse();
		addAll(files);
	}

	public void addAll(List two) {
		for (int i = 0; i < two.size(); i++) {
			addFile((File) two.get(i));
		}
	}

	public List getFiles() {
		// Returns the internal list itself, so Config.addInclude reads the live contents.
		return _files;
	}

	public URL[] getURLs() throws MalformedURLException {
		List files = getFiles();
		URL[] s = new URL[files.size()];
		for (int i = 0; i < s.length; i++) {
			File f = (File) files.get(i);
			s[i] = f.toURI().toURL();
		}
		return s;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
