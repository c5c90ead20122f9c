/*
 * Converts between byte arrays and lowercase hex text, and encodes an int as a BER-style length.
 * Values below 128 take one byte, and larger ones take a count byte followed by big-endian value
 * bytes.
 */
package com.galvedor.dtv2.util.encoding;

public class XCh
{

    static char[]    HEX_VAL = { '0', '1', '2', '3', '4', '5', '6', '7',
                                    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    static int TO_BIN(char c) throws Exception
    {
        if(c>='0' && c<='9') return c-'0';
        if(c>='a' && c<='f') return c-'a'+10;
        if(c>='A' && c<='F') return c-'A'+10;
        throw new Exception("无效的 HEX 字符 "+c);
    }
    public static byte[] HexString2ByteArray(String hexString) throws Exception
    {
        if(hexString==null || hexString.length()==0) throw new Exception("无效的 HEX 字符串 : null string ");
        // Two characters make each byte, high nibble first, in either case, so "1aF0" gives {0x1a,
        // 0xf0}.
        if(hexString.length()%2!=0) throw new Exception("无效的 HEX 字符串 "+hexString);
        byte[] val = new byte[hexString.length()/2];
        for(int i=0,j=0;j<val.length;j++,i+=2)
        {
            byte v = (byte)(TO_BIN(hexString.charAt(i))<<4);
            v |= (byte) TO_BIN(hexString.charAt(i+1));
            val[j] = v;
        }
        return val;
    }
    public static String changedByte2String(int c)
    {
        StringBuffer s = new StringBuffer();
        // Masking keeps only the low byte, so a negative byte such as -1, sign-extended to
        // 0xffffffff, still prints as ff.
        s.append(HEX_VAL[(c & 0xf0) >> 4]);
        s.append(HEX_VAL[c & 0x0f]);

        return new String(s);
    }

    public static String changedByteArrayToString(byte[] c)
    {
        String s = new String();

        for(int i = 0; i < c.length; i++)
        {
            // Each byte adds exactly two characters, so the result is twice the array length.
            s = s + changedByte2String(c[i]);

        }

        return s;
    }

    /**
     * 一个 integer 被按照Ber编码转为 byte[]
     */
    public static byte[] int2ByteArray(int lng) throws Exception
    {
        return int2ByteArray(lng,100);
    }

    /**
     * The m argument caps the number of value bytes, and the one-argument form passes 100, which
     * never limits since at most 4 are needed.
     */
    public static byte[] int2ByteArray(int lng,int m) throws Exception
    {
        int size1 = caluLengthSize(lng);
        int size = Math.min(size1, m);
        byte[] o = new byte[size+1];
        if(size==0)
        {
            o[0] = (byte) (lng&0x7f);
        }
        else
        {
            // In the long form the high bit flags it and the low bits hold the byte count, so 300
            // needs 2 bytes and gives {0x82, 0x01, 0x2c}.
            o[0] = (byte) (0x80|size);
        }
        if(size==1)
        {
            o[1] = (byte) ((0xff&lng));
        }
        else if(size==2)
        {
            o[1] = (byte) ((0xff00&lng)>>8);
            o[2] = (byte)(0xff&lng);
        }
        else if(size==3)
        {
            o[1] = (byte) ((0xff0000&lng)>>16);
            o[2] = (byte) ((0xff00&lng)>>8);
            o[3] = (byte) (0xff&lng);
        }
        else if(size==4)
        {
            o[1] = (byte) ((0xff000000&lng)>>24);
            o[2] = (byte) ((0xff0000&lng)>>16);
            o[3] = (byte) ((0xff00&lng)>>8);
            o[4] = (byte) (0xff&lng);
        }
        else if(size==0)
        {
        }
        else 
        {
            throw new Exception("不可能的错误");
        }
        return o;
    }
    
    public static int caluLengthSize(int Length) throws Exception
    {
        // Returns how many bytes follow the first one: 0 for values up to 127, then 1, 2, 3 or 4
        // by range.
        if(Length<=127) return 0;
        if(Length<=255) return 1;
        if(Length<=65535) return 2; //0xffff
        if(Length<=16777215) return 3;//0xffffff
        if(Length<=0x7fffffff) return 4;//0xffffffff
        throw new Exception("不可能的错误");
    }
    
}
