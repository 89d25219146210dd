/*
 * Run-length encodes bytes as packets: a repeated run is a count byte with the high bit set
 * followed by the repeated byte, and a literal run is a count byte with the high bit clear
 * followed by that many bytes. Rle_Encode walks the input and asks the helpers which packet comes
 * next and how long it is.
 */
package com.dalbetix.jiayinprint.UtilTools.Print;

public class RLE {

    /**
     * Example: 05 05 05 07 08 08 encodes to 83 05, 01 07, 82 08. A literal packet of n bytes costs
     * n+1 ≤ 2n bytes, so the doubled buffer fits any result; empty input gives an empty array.
     */
    public byte[] Rle_Encode(byte[] inbuf) {
        int outlen = 0;//记录输出行缓冲数组写的位置
        int maxInLen = inbuf.length;
        int maxOutLen = maxInLen*2;
        int inlen = 0;//记录输入缓冲数据读的位置
        byte[] outbuf = new byte[maxOutLen];//整页输出缓冲
        byte[] outLinebuf;//输出结果
        int Count;
        while (inlen < maxInLen) {
            Boolean blRep = IsRepetitionStart(inbuf, inlen);   //当前循环是否为重复数据
            if (blRep) {
                Count = GetRepetitionCount(inbuf, inlen);
                if ((outlen + 2) > maxOutLen)
                    return new byte[0];
                outbuf[outlen++] = (byte) (Count | 0x80);
                outbuf[outlen++] = inbuf[inlen];
                inlen += Count;
            } else {
                Count = GetNonRepetitionCount(inbuf, inlen);
                if ((outlen + Count + 1) > maxOutLen)
                    return new byte[0];
                outbuf[outlen++] = (byte) Count;
                //将不重复数据拷入输出缓冲
                for (int i = 0; i < Count; i++)
                    outbuf[outlen++] = inbuf[inlen + i];
                inlen += Count;
            }
        }
        outLinebuf = new byte[outlen];
        System.arraycopy(outbuf,0,outLinebuf,0,outlen);
        return outLinebuf;
    }


    //判断是否为重复数据的起始,字节连续不重复时返回false，反之true
    private Boolean IsRepetitionStart(byte[] srcbytes, int startIndex) {
        try {
            if (startIndex < (srcbytes.length - 1)) {
                if (srcbytes[startIndex] == srcbytes[startIndex + 1])
                    return true;
                else
                    return false;
            } else
                return false;
        } catch (Exception e) {
        }
        return false;
    }

    //得到重复数据的个数
    private int GetRepetitionCount(byte[] srcbytes, int startIndex) {
        try {
            int nleng = 1;
            // At most 127 bytes are counted, so the count fits below the 0x80 flag.
            for (int i = 1; i < 127; i++) {
                if ((startIndex + i) < srcbytes.length)
                    if (srcbytes[startIndex] == srcbytes[startIndex + i])
                        nleng++;
                    else
                        return nleng;
            }
            return nleng;
        } catch (Exception e) {
        }
        return 0;
    }

    //得到不重复数据个数
    private int GetNonRepetitionCount(byte[] srcbytes, int startIndex) {
        try {
            byte previous = srcbytes[startIndex];
            int nleng = 1;
            for (int i = 1; i < 127; i++) {
                if ((startIndex + i) < srcbytes.length) {
                    if ((startIndex + i) == (srcbytes.length - 1)) {
                        if (previous == srcbytes[startIndex + i])
                            return nleng;
                        else
                            nleng++;
                    } else if (previous == srcbytes[startIndex + i])
                        return nleng;
                    else if (srcbytes[startIndex + i] == srcbytes[startIndex + i + 1])
                        return nleng;
                    else {
                        nleng++;
                        previous = srcbytes[startIndex + i];
                    }
                }
            }
            return nleng;
        } catch (Exception e) {
        }
        return 0;
    }
}
