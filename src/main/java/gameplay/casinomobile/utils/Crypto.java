/*
 * Provides static string and byte helpers: an MD5 hex digest, a key-based decrypt, and a symmetric
 * pair (encrypto and decrypto) that share one key and IV derivation. The token helpers pass bytes
 * to TripleDesBouncyCastle, Base64-encode the result and then URL-encode it. Every method catches
 * its listed exceptions, prints the stack trace and returns a fallback instead of throwing: "",
 * null, the unchanged url or the original token.
 */
package gameplay.casinomobile.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.DigestException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto  {
    /**
     * encrypto and decrypto both build their cipher and key from these fields, so changing one
     * changes both directions.
     */
    private static String TRANSFORMATION = "AES/CBC/PKCS7Padding";
    private static String ALGORITHM = "DESede";
    private static String CHARSET_NAME = "UTF_16LE";
    private static byte[] SALT = new byte[] { (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00 };
    public Crypto() {

    }

    /**
     * Returns the digest as lowercase hex with two characters per byte, so the result is always 32
     * characters. For example, the byte 0x0A becomes "a", which is padded to "0a". The input bytes
     * come from the platform default charset. Returns "" if MD5 is unavailable.
     */
    public static String MD5(String md5){
        try{
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(md5.getBytes());
            byte[] array = md.digest();
            StringBuffer sb = new StringBuffer();
            for(byte b:array){
                String hex = Integer.toHexString(0xFF & b);
                while (hex.length()<2)
                    hex = "0" + hex;
                sb.append(hex);
            }
            return sb.toString();
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the key supplied by Configuration.Key() with the provider's default "AES" mode. Any
     * failure, including bad padding or a wrong key, yields null, so callers must check for it.
     */
    public static byte[] decrypt(byte[] bytes) {
        try {
            Key secretKey = Configuration.Key();
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns "" for null or empty input and for any of the caught cipher errors. Malformed Base64
     * makes Base64.decode throw IllegalArgumentException, which is not caught here.
     */
    public static String decrypto(String str,
                                  String key) {
        String out = "";
        if(str != null && !str.isEmpty()) {
            try {
                byte[] bt1 = Base64.decode(str, Base64.NO_WRAP);
                PasswordDeriveBytes s = new PasswordDeriveBytes(key, SALT);
                // The key bytes are requested first and the IV second from the same deriver, as in
                // encrypto. Both methods must keep this order so they derive the same key and IV
                // from the same password.
                byte[] keyBytes = s.GetBytes(32);
                byte[] ivBytes = s.GetBytes(16);
                SecretKeySpec key1 = new SecretKeySpec(keyBytes, ALGORITHM);
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.DECRYPT_MODE, key1, new IvParameterSpec(ivBytes));
                // The plaintext is decoded with the same charset that encrypto used to turn its
                // input into bytes.
                out = new String(cipher.doFinal(bt1), CHARSET_NAME);
            } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException
                    | NoSuchPaddingException | BadPaddingException | DigestException
                    | IllegalBlockSizeException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return out;
    }

    /**
     * On success, appends "&token=<value>&" to the url. On a cipher error the url is returned
     * unchanged, with no token. Base64.DEFAULT inserts line breaks, and URL encoding turns them
     * into %0A along with '+', '/' and '='.
     */
    public static String encryptToken(String token, String url){
        try {
            String key = "REPLACE_WITH_KEY";
            byte[] enc = TripleDesBouncyCastle.encode(token.getBytes(), key.getBytes());
            String string = Base64.encodeToString(enc, Base64.DEFAULT);
            try {
                string = URLEncoder.encode(string, "UTF-8");
                url += "&token=" + string + "&";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (IllegalBlockSizeException | BadPaddingException | NoSuchAlgorithmException |
                InvalidKeyException | NoSuchPaddingException | NoSuchProviderException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Returns "" for null or empty input and on any of the caught errors. Otherwise it returns the
     * cipher text as Base64 on a single line, because NO_WRAP adds no line breaks.
     */
    public static String encrypto(String str, String key) {
        String out = "";
        if(str != null && !str.isEmpty()) {
            try {
                byte[] bytes = str.getBytes(Charset.forName(CHARSET_NAME));
                PasswordDeriveBytes s = new PasswordDeriveBytes(key, SALT);
                byte[] keyBytes = s.GetBytes(32);
                byte[] ivBytes = s.GetBytes(16);
                SecretKeySpec key1 = new SecretKeySpec(keyBytes, ALGORITHM);
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.ENCRYPT_MODE, key1, new IvParameterSpec(ivBytes));
                out = Base64.encodeToString(cipher.doFinal(bytes), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException
                    | NoSuchPaddingException | BadPaddingException | DigestException
                    | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        }
        return out;
    }

    /**
     * Same encoding as encryptToken, but it returns only the encoded value. On a cipher error it
     * returns the original token unchanged.
     */
    public static String getEncryptedToken(String token){
        try {
            String key = "REPLACE_WITH_KEY";
            byte[] enc = TripleDesBouncyCastle.encode(token.getBytes(), key.getBytes());
            String string = Base64.encodeToString(enc, Base64.DEFAULT);
            try {
                string = URLEncoder.encode(string, "UTF-8");
                token = string;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (IllegalBlockSizeException | BadPaddingException | NoSuchAlgorithmException |
                InvalidKeyException | NoSuchPaddingException | NoSuchProviderException e) {
            e.printStackTrace();
        }
        return token;
    }
}
