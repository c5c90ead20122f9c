/*
 * Declares one operation that persists a list of audit beans as a batch.
 */
package com.galvedor.dtv2.audit.store;

import java.util.List;

public interface AuditStore
{
   public void save(List bean);
}
