/*
 * Serializable form of AbstractOrg that adds only a serialization version ID.
 */
package com.galvedor.dtv2.authserver.user;

import java.io.Serializable;

public class Org extends AbstractOrg implements Serializable {
	private static final long serialVersionUID = 155285665205630573L;
	};
