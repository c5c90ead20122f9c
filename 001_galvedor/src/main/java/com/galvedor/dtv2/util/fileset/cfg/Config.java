/*
 * A Library that also merges in files from included configurations and from named libraries looked
 * up in the shared SessionManager. Every merge goes through addFile, so duplicates and missing
 * files are dropped.
 */
package com.galvedor.dtv2.util.fileset.cfg;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class Config extends Library{

	//引用
	List includes = new ArrayList();
	SessionManager manager = null;
	
	public SessionManager getManager() {
		return manager;
	}

	public void setManager(SessionManager manager) {
		this.manager = manager;
	}
	

	
	public void addInclude(Config inc){
		if(inc != null){
			addAll(inc.getFiles());
		}
	}
	
	public void addLibrary(String name){
		if(name == null || name.trim().length()==0)
			return;
		// setManager must have been called first.
		Library lib = manager.findLibrary(name);
		if(lib != null)
			addAll(lib.getFiles());
		else{
			System.out.println("library " + name + " not found ");
		}
	}

}
