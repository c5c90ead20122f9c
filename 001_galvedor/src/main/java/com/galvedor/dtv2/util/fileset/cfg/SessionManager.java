/*
 * Shared registry for one parse run. It holds the files already included, which stops include
 * cycles, and the libraries, keyed by name with case ignored.
 */
package com.galvedor.dtv2.util.fileset.cfg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SessionManager {
	List  list = new ArrayList();

	List librarys = new ArrayList();
	
	public void addIncludes(File inc){
		if(list.contains(inc) == false){
			list.add(inc);
		}
	}
	
	public boolean contians(File inc){
		return list.contains(inc);
	}
	
	public boolean contiansLibrary(Library lib) {
		for (int i = 0; i < librarys.size(); i++) {
			Library l = (Library) librarys.get(i);
			if (l.getName().equalsIgnoreCase(lib.getName())) {
				return true;
			}
		}
		return false;
	}

	public void addLibrary(Library lib){
		// The first library with a given name wins; later duplicates are reported on stderr and
		// discarded. Names are compared with equalsIgnoreCase, so they must be non-null.
		if(contiansLibrary(lib) == false){
			librarys.add(lib);
		}else{
			System.err.println("lib name " + lib.getName() + " has exist!");
		}
	}

	public Library findLibrary(String name){
		for(int i=0; i< librarys.size(); i++){
			Library l = (Library)librarys.get(i);
			if(l.getName().equalsIgnoreCase(name)){
				return l;
			}
		}
		return null;
	}
}
