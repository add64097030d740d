/*
 * Formats a message by replacing one encoded substring with another and then adding an encoded
 * prefix and suffix.
 */
package android.support.v4.app;

import cn.qssq666.EncryptUtilN;

/**
 * 字符串格式化包装
 *
 */
public class StringWrapper {
    /**
     * 替换字符串中的内容后加上前缀和后缀
     * @param msg 字符串
     * @return 返回包装后的字符串
     */
    public static String wrap(String msg){
        // Replaces every occurrence, not just the first.
        msg=msg.replace(EncryptUtilN.intArrayToString(new int[]{69,253}), EncryptUtilN.intArrayToString(new int[]{69,257}));
        return EncryptUtilN.intArrayToString(new int[]{69,373})+msg+ EncryptUtilN.intArrayToString(new int[]{69,305});
    }
}
