package com.galvedor.dtv2.authserver.client;

/**
 * The session data an IAuthClient2 hands out.
 */
public class SessionObject {
}
