package com.galvedor.dtv2.authserver.user;

/**
 * Base of an organisation record.
 */
public abstract class AbstractOrg {
}
