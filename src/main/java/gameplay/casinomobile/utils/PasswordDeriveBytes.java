/*
 * Derives key bytes from a password and salt as a stream. The constructor hashes password and salt
 * once, and the first GetBytes call hashes that result further. Each call then hands out bytes
 * from numbered SHA-1 blocks, resuming at the block and offset where the previous call stopped, so
 * the order and sizes of calls decide which bytes each caller gets.
 */
package gameplay.casinomobile.utils;

import java.io.UnsupportedEncodingException;
import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * PBKDF1 key derivation with the extension that lets it yield more bytes than one hash (SHA-1,
 * 100 iterations), so keys made by the server's PasswordDeriveBytes are reproduced. Successive
 * GetBytes calls continue the same stream.
 */
public class PasswordDeriveBytes {

    private static final int ITERATIONS = 100;

    private final MessageDigest hash;
    private final byte[] initial;
    private byte[] output;
    private int position;
    private int hashNumber;

    public PasswordDeriveBytes(String password, byte[] salt) {
        try {
            hash = MessageDigest.getInstance("SHA-1");
            hash.update(password.getBytes("UTF-8"));
            hash.update(salt);
            initial = hash.digest();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] GetBytes(int cb) throws DigestException {
        byte[] result = new byte[cb];
        int cpos = 0;
        if (output == null) {
            output = initial;
            // Together with the constructor's digest this makes 99 hashes, and block 0 adds the
            // 100th.
            for (int i = 0; i < ITERATIONS - 2; i++) {
                output = digest(output);
            }
        }
        while (cpos < cb) {
            byte[] block;
            if (hashNumber == 0) {
                block = digest(output);
            } else if (hashNumber < 1000) {
                // Later blocks hash the counter's decimal digits followed by the base value. Once
                // hashNumber reaches 1000, a DigestException is thrown instead.
                byte[] n = String.valueOf(hashNumber).getBytes();
                byte[] prefixed = new byte[n.length + output.length];
                System.arraycopy(n, 0, prefixed, 0, n.length);
                System.arraycopy(output, 0, prefixed, n.length, output.length);
                block = digest(prefixed);
            } else {
                throw new DigestException("too many bytes requested");
            }
            int l = Math.min(cb - cpos, block.length - position);
            System.arraycopy(block, position, result, cpos, l);
            cpos += l;
            position += l;
            // Example: GetBytes(24) takes all 20 bytes of block 0 and 4 of block 1, leaving
            // hashNumber 1 and position 4 for the next call.
            while (position >= block.length) {
                position -= block.length;
                hashNumber++;
            }
        }
        return result;
    }

    private byte[] digest(byte[] input) throws DigestException {
        hash.update(input);
        byte[] out = new byte[hash.getDigestLength()];
        hash.digest(out, 0, out.length);
        return out;
    }
}
