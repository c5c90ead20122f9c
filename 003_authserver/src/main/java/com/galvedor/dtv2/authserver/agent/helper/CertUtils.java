/*
 * Reads a PKCS12 keystore from a file path or a stream and returns the certificate of its first
 * alias as Base64 text. Keystore, certificate and I/O errors raised while loading are rethrown as
 * unchecked RuntimeException.
 */
package com.galvedor.dtv2.authserver.agent.helper;

import com.galvedor.utl.encoding.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

/**
 * 证书辅助类
 */
public class CertUtils {
	
	public static final String CERT_TYPE_P12 = "PKCS12";
	
	public static final String CERT_TYPE_X509 = "X.509";
	
	/**
	 * 获取p12文件中的证书信息
	 * @param filePath 密钥文件路径
	 * @param keyPassword 密钥保护密码
	 * @return 证书的base64值
	 */
	public static String getKeyStoreCert(String filePath,String keyPassword) 
		throws FileNotFoundException{
		// The file is opened before delegating, so a missing path shows up here as the checked
		// FileNotFoundException.
		return getKeyStoreCert(new FileInputStream(new File(filePath)),keyPassword);
	}
	
	/**
	 * 获取p12 keystore中的证书信息
	 * @param inputStream 
	 * @param keyPassword
	 * @return 证书的base64值
	 */
	public static String getKeyStoreCert(InputStream inputStream,String keyPassword){
		try{
			KeyStore keyStore = KeyStore.getInstance(CERT_TYPE_P12);
			// A wrong password makes load throw IOException, which reaches the caller wrapped in a
			// RuntimeException.
			keyStore.load(inputStream,keyPassword.toCharArray());

			String keyAlias = null;
			X509Certificate  certificate;

			//取第一个别名
			Enumeration<String> enumeration = keyStore.aliases();
			if (enumeration == null) {
				return null;
			}
			
			// Only the first alias is examined, and any other entries are ignored.
			keyAlias = enumeration.nextElement();
			// The result is null when that alias holds only a trusted certificate rather than a
			// key entry.
			if (!keyStore.isKeyEntry(keyAlias)) {
				return null;
			}
			//读取证书
			certificate = (X509Certificate) keyStore.getCertificate(keyAlias);
			//获取证书内容
			return new String(Base64.encode(certificate.getEncoded()));
		}catch(KeyStoreException kse){
			throw new RuntimeException(kse);
		}catch(CertificateException ce){
			throw new RuntimeException(ce);
		}catch(NoSuchAlgorithmException nsae){
			throw new RuntimeException(nsae);
		}catch(FileNotFoundException fne){
			throw new RuntimeException(fne);
		}catch(IOException ie){
			throw new RuntimeException(ie);
		}
	}
	
	public static void main(String args[]){
		String scert =getKeyStoreCert(CertUtils.class.getResourceAsStream("/conf/ejb-keyfile.p12"),
				"KEYSTORE_PASSWORD_PLACEHOLDER");
		System.out.println(scert);	
		
	}
	
}
