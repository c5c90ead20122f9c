/*
 * Declares batch persistence of log beans, one list per call.
 */
package com.galvedor.dtv2.audit.store.simple.dao;

import java.util.List;

public interface LogDao
{
   public void save(List beans);
}
