/*
 * Splits the fixed text "aaa;bbb" at its first semicolon and prints "aaa", then "bbb", each on its
 * own line.
 */
package com.galvedor.dtv2.audit.store.simple.dao.ibatis;

public class Main {

	public static void main(String[] args) {
		String test = "aaa;bbb";
		int index = test.indexOf(";");
		String first = test.substring(0, index);
		String second = test.substring(index+1, test.length());
		System.out.println(first);
		System.out.println(second);
	}
}
