/*
 * JUnit test case for the PKCS#12 signer that can also run from main without a test runner.
 */
package com.galvedor.dtv2.authserver.crypt.pkcs12;

import junit.framework.TestCase;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;

public class TestPkcs12Signer extends TestCase {

    BeanFactory _factory = null;
    
    public TestPkcs12Signer(){
        
    }
    
    BeanFactory getBeanFactory(){
        // The Spring factory is built on first request and reused; the file path is resolved
        // against the process working directory.
        if(_factory == null){
            Resource res = new FileSystemResource("./conf/pkcs12crypt.xml");
            _factory = new XmlBeanFactory(res);
        }
        return _factory;
    }
    
    public void testSigner() throws Exception{
    }
    
    public static void main(String args[]) throws Exception{
        TestPkcs12Signer s = new TestPkcs12Signer();
        s.testSigner();
    }
    
}
