/*
 * Builds session keys from the current time in hex, padded to an even number of digits, followed
 * by SecureRandom bytes turned into text by XCh.changedByteArrayToString.
 */
package com.galvedor.dtv2.util.session;

import com.galvedor.dtv2.util.encoding.XCh;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 会话的辅助类
 */
public class SessionHelper {
    static Random random = new SecureRandom();

    public static String getSessionKey(int size) {
        if( size < 16 )
            size = 16;
        StringBuffer x = new StringBuffer();
        String val = Long.toHexString( System.currentTimeMillis() );
        if( (val.length() % 2) != 0 )
            x.append('0');
        x.append(val);
        // size counts bytes, and two hex digits fill one byte: 11 digits are padded to 12 and use
        // 6, so the default 48 leaves 42 random bytes.
        size -= (val.length() + 1) / 2;

        if( 0 == size )
            return x.toString();
            
        byte[] rd = new byte[ size ];
        random.nextBytes( rd );
        x.append( XCh.changedByteArrayToString(rd) );
        
        return x.toString();
    }

    public static String getSessionKey() {
        return getSessionKey(48);
    }

	/**
	 * 测试代码
	 */
	public static void main(String[] args) throws InterruptedException {
		String val = getSessionKey();
		System.out.println( val );
	}
}
