/*
 * A test log bean with one string that arrives Base64-encoded through setTestString or as plain
 * text through setRawTestString.
 */
package com.galvedor.dtv2.audit.store.simple.dao;

import com.galvedor.utl.encoding.Base64;

public class TestBean extends Log
{
   private static final long serialVersionUID = 133789087654l;

   public TestBean()
   {
      super();
   }
   String testString;

   public String getTestString()
   {
      return testString;
   }

   public void setTestString(String testString)
   {

      byte []v = Base64.decode(testString);
      // Decodes with the platform default charset, so non-ASCII text depends on the JVM's
      // settings.
      this.testString = new String(v);
   }

   public void setRawTestString(String testString)
   {
      this.testString = testString;
   }
}
