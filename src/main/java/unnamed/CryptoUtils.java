/*
 * Two string helpers. encryptAesGcm encrypts text with AES-GCM under a key made from the bytes of
 * ApiEndpoints.getAppKey(), and returns Base64 of the IV followed by ciphertext and tag; on any
 * failure it logs and returns null. md5Hex returns the lowercase hex MD5 of the text's UTF-8
 * bytes.
 */
package unnamed;

import android.util.Base64;

import cn.dradaria.common.utils.Logs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    public static String encryptAesGcm(String content) {
        try {
            SecretKeySpec key = new SecretKeySpec(ApiEndpoints.getAppKey().getBytes(), "AES");

            // 创建并初始化加密对象
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is given, so the cipher generates one, which is read back with getIV; a key
            // that is not 16, 24 or 32 bytes makes init throw, and the method returns null.
            cipher.init(Cipher.ENCRYPT_MODE, key);

            // 获取初始化时生成的IV
            byte[] iv = cipher.getIV();

            // 加密数据
            byte[] cipherText = cipher.doFinal(content.getBytes());

            // 输出格式：IV(12字节) + 密文(含16字节认证标签)
            byte[] cipherWithIv = new byte[content.getBytes().length + 12 + 16];
            // The buffer size assumes the ciphertext is the text's byte count plus a 16-byte tag,
            // so a 5-byte text gives 12 + 5 + 16 = 33 bytes.
            System.arraycopy(iv, 0, cipherWithIv, 0, 12);
            System.arraycopy(cipherText, 0, cipherWithIv, 12, cipherText.length);

            // Base64.DEFAULT wraps lines and ends with a newline, so a receiver must accept line
            // breaks in the string.
            return Base64.encodeToString(cipherWithIv, Base64.DEFAULT);
        } catch (Exception e) {
            Logs.info("AES/GCM/NoPadding/256 encrypt failed,error:" + e.toString());
            return null;
        }
    }

    public static String md5Hex(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                int v = b & 0xff;
                // Values below 0x10 get a leading zero so each byte always yields two digits: 0x0a
                // becomes "0a", not "a".
                if (v < 0x10) sb.append("0").append(Integer.toHexString(v));
                else sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException ignored) {
            // If the platform has no MD5, the result is an empty string instead of an exception.
            return "";
        }
    }

}
