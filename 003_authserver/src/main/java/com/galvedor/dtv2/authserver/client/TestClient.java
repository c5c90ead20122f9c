package com.galvedor.dtv2.authserver.client;

import com.galvedor.dtv2.util.exp.InvailDataFormatException;
import com.galvedor.dtv2.util.exp.InvailParameterException;
import com.galvedor.dtv2.util.exp.InvailUrlException;
import com.galvedor.net.tcpsvr.TcpException;

import java.io.IOException;

public class TestClient {
    
    public TestClient() {
        
    }
    
    public static void main(String[] args) throws IOException, InvailDataFormatException, InvailUrlException, TcpException, InvailParameterException {
        
        // Connects to the local auth URI with no port, and the account is sent with an empty
        // password byte array.
        AuthClient c = new AuthClient("auth://127.0.0.1");
        c.authUser("administrator", "".getBytes());
        
        
        
        // Closing releases the client connection even though the auth result above is never
        // checked.
        c.close();
    }

}
