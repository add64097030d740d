package cn.qssq666;

/**
 * Stand-in for the string-hiding helper the code calls. It decodes nothing: each call returns a
 * placeholder that stands for the array, the numbers as written joined by '-', or "" for an
 * empty array.
 */
public class EncryptUtilN {

    public static String intArrayToString(int[] data) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) builder.append('-');
            builder.append(data[i]);
        }
        return builder.toString();
    }

    public static String a7(int[] data) {
        return intArrayToString(data);
    }

    public static String decrypt(int[] data) {
        return intArrayToString(data);
    }
}
