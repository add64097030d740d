package android.support.v4.app;

import cn.qssq666.EncryptUtilN;

public class Rc4Cipher {

    /**
     * 以十六进制返回一个字符串，该字符串当成 ASCII 码值使用 RC4 加密后形成一个字节数组。
     *
     * @param data  数据
     * @param pass 密码
     * @return 加密后的字符串
     */
    public static String encryptHex(String data, String pass) {
        if (data == null || pass == null)
            return null;
        return toHex(bytesToString(encryptBytes(data, pass)));
    }

    /**
     * 将由 encryptHex() 加密的十六进制字符串解密为原来的字符串。
     *
     * @param data 数据
     * @param pass 密码
     * @return 解密后的字符串
     */
    public static String decryptHex(String data, String pass) {
        if (data == null || pass == null)
            return null;
        return new String(rc4Crypt(hexToBytes(data), pass));
    }

    /**
     * 返回一个字节数组，该字节数组是将 data 中的每个字节使用 RC4 加密后生成的。
     *
     * @param data 数据
     * @param pass 密码
     * @return 加密后的字节数组
     */
    public static byte[] encryptBytes(String data, String pass) {
        if (data == null || pass == null)
            return null;
        return rc4Crypt(data.getBytes(), pass);
    }

    /**
     * 把字节数组转为字符串。
     *
     * @param bytes 数据
     * @return 字符串
     */
    private static String bytesToString(byte[] bytes) {
        StringBuffer buffer = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            buffer.append((char) bytes[i]);
        }
        return buffer.toString();
    }

    /**
     * 将一个字符串当成 ASCII 码值来初始化并返回一个包含 256 个字的加密字节数组。
     *
     * @param pass 密码
     * @return 字节数组
     */
    private static byte[] initState(final String pass) {
        byte[] oPass = pass.getBytes();
        if (oPass == null || oPass.length == 0)
            return null;
        byte[] sBox = new byte[256];
        for (int i = 0; i < 256; i++)
            sBox[i] = (byte) i;
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + (sBox[i] & 0xFF) + (oPass[i % oPass.length] & 0xFF)) & 0xFF;
            byte b = sBox[i];
            sBox[i] = sBox[j];
            sBox[j] = b;
        }
        return sBox;
    }

    /**
     * 返回将 org 转为一个十六进制表示形式的字符串。每个字符取低 8 位，对应为 2 个十六进制字符，
     * 如 "ua" 转为 "7561"。
     *
     * @param org 字符串
     * @return 十六进制表示字符串
     */
    private static String toHex(String org) {
        String result = "";
        for (int i = 0; i < org.length(); i++) {
            char c = org.charAt(i);
            String hex = Integer.toHexString(c & 0xff);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            result += hex;
        }
        return result;
    }

    /**
     * 将一个十六进制表示的字符串转换成一个字节数组。
     *
     * @param hex 十六进制表示的字符串
     * @return 字节数组
     */
    private static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        byte[] hexBytes = hex.getBytes();
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = hexPairToByte(hexBytes[2 * i], hexBytes[2 * i + 1]);
        return bytes;
    }

    /**
     * 将 2 个 ASCII 码字符转为按十六进制计算的 1 个字节。
     *
     * @param high 第一个字符，代表高位
     * @param low  第二个字符，代表低位
     * @return 1 个字节
     */
    private static byte hexPairToByte(byte high, byte low) {
        return (byte) ((Byte.decode(EncryptUtilN.intArrayToString(new int[]{69,261,549}) + new String(new byte[] { high })).byteValue() << 4) ^ Byte.decode(EncryptUtilN.intArrayToString(new int[]{69,261,549})
                + new String(new byte[] { low })).byteValue());
    }

    /**
     * 使用 RC4 算返回一个字节数组，该字节数组是将 data 中的每个字节用 pass 密码加密后生成的。
     *
     * @param data 数据
     * @param pass 密码
     * @return 加密后的字节数组
     */
    private static byte[] rc4Crypt(final byte[] data, final String pass) {
        byte[] sBox = initState(pass);
        byte[] cipher = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 0xFF;
            j = (j + sBox[i] & 0xFF) & 0xFF;
            byte b = sBox[i];
            sBox[i] = sBox[j];
            sBox[j] = b;
            int t = (sBox[i] & 0xFF) + (sBox[j] & 0xFF) & 0xFF;
            cipher[k] = (byte) (data[k] ^ sBox[t]);
        }
        return cipher;
    }
}
