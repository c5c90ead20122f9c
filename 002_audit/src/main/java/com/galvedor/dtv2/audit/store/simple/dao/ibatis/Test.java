/*
 * Entry point whose body is a single empty statement, so running it does nothing.
 */
package com.galvedor.dtv2.audit.store.simple.dao.ibatis;

public class Test {

    public static void main(String[] args) {
        ;
    }
}
