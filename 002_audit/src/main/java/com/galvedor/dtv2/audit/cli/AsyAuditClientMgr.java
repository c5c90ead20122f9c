/*
 * Declares an empty manager class with no fields or methods.
 */
package com.galvedor.dtv2.audit.cli;

public class AsyAuditClientMgr {
}
