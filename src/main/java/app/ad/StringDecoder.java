/*
 * Reverses a layered string encoding: Base64 decode, remove characters mixed in at evenly spaced
 * positions, then Base64 decode again. Any failure gives an empty string. The two salted methods
 * differ only in where the deletion count comes from.
 */
package app.ad;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.text.Charsets;

public final class StringDecoder {

    /**
     * 将给定的字符串进行 Base64 解码，并返回解码后的字符串。
     *
     * @param str 要解码的 Base64 字符串
     * @return 解码后的字符串，失败时返回空字符串
     */
    public static final String decodeBase64(String str) {
        // Flag 0 is Base64.DEFAULT. A null or malformed input throws, and the exception is caught
        // so the method returns "".
        try {
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = str.getBytes(charset);
            byte[] decoded = Base64.decode(bytes, 0);
            return new String(decoded, Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * 先 Base64 解码，按盐值长度删除混入的字符后再 Base64 解码。
     *
     * @param str  要解码的字符串
     * @param salt 盐值，其长度决定删除的字符个数
     * @return 解码后的字符串，失败时返回空字符串
     */
    public static final String decodeWithSalt(String str, String salt) {
        try {
            String decoded = decodeBase64(str);
            StringBuilder builder = new StringBuilder(decoded);
            int saltLength = salt.length();
            // For 20 decoded chars and a salt of length 4, step = ceil(16/4) = 4. An empty salt
            // divides by zero in double arithmetic, so the loop runs zero times and only the two
            // decodes happen.
            int step = (int) Math.ceil(((double) builder.length() - (double) saltLength) / (double) saltLength);

            for (int k = 0; k < saltLength; ++k) {
                // Subtracting k makes up for the k chars already removed. With step 4, indices 0,
                // 3, 6, 9 remove original positions 0, 4, 8, 12. An index past the end throws and
                // the method returns "".
                int index = step * k - k;
                builder.deleteCharAt(index);
            }

            String result = builder.toString();
            return decodeBase64(result);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return "";
    }

    /**
     * 与 {@link #decodeWithSalt(String, String)} 相同，使用内置的 66 位盐值。
     */
    public static final String decodeShuffled(String shuffled) {
        try {
            String str = decodeBase64(shuffled);
            StringBuilder builder = new StringBuilder(str);
            double i = 66;
            // The divisor is fixed at 66, while the deletion count comes from the literal's
            // length.
            int len = (int) Math.ceil(((double) builder.length() - i) / i);
            int j = "VeERTbXBpTWpWdFNXcHdkV1JYZUhObVUzZzNTVzVTTldOSFZXbFBha2x6U1cxc2FtS".length();

            for (int k = 0; k < j; ++k) {
                int m = len * k - k;
                builder.deleteCharAt(m);
            }

            String s = builder.toString();
            return decodeBase64(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


}
