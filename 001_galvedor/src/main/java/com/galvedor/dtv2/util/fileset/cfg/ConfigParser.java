/*
 * Contract for building a Config; parser may throw any checked exception.
 */
package com.galvedor.dtv2.util.fileset.cfg;

public interface ConfigParser {

	public abstract Config parser() throws Exception;

}
