/*
 * Mutable holder that native calls write their outputs into.
 */
package com.galvedor.dtv2.authserver.jni;

public class Parameter {
  public int type;
  public String strValue;
  public int intValue;
  public byte[] btValue;
}
