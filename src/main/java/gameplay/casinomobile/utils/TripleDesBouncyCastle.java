package gameplay.casinomobile.utils;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES (ECB, PKCS#5/7 padding) with a 24-byte key made from the MD5 of the given key
 * (K1 K2 K1), as the member site expects for tokens.
 */
public class TripleDesBouncyCastle {

    public static byte[] encode(byte[] data, byte[] key) throws IllegalBlockSizeException, BadPaddingException,
            NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, NoSuchProviderException {
        return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
    }

    private static Cipher cipher(int mode, byte[] key) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(key);
        byte[] keyBytes = new byte[24];
        System.arraycopy(md5, 0, keyBytes, 0, 16);
        System.arraycopy(md5, 0, keyBytes, 16, 8);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "DESede"));
        return cipher;
    }
}
