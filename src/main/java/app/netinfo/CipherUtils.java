/*
 * Converts between byte arrays and uppercase hex strings, and encrypts or decrypts with AES under
 * a raw key, returning null instead of throwing when a crypto step fails.
 */
package app.netinfo;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes)
        {
            // Masking with 0xFF stops negative bytes from sign-extending, so (byte) -1 gives "FF"
            // rather than "FFFFFFFF". A single digit such as "A" gets a leading zero, so every
            // byte takes exactly two characters.
            String s = Integer.toHexString(b & 0xFF).toUpperCase();
            if (s.length() < 2)
                sb.append("0");
            sb.append(s);
        }
        return sb.toString();
    }

    public static String decrypt(byte[] key, byte [] encryptedBytes)  {
        // Plain "AES" leaves the mode and padding to the provider's default. A key whose length
        // AES does not accept fails in init and yields null.
        Key skeySpec = new SecretKeySpec(key, "AES");

        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] decrypted = cipher.doFinal(encryptedBytes);
            StringBuilder decryptedString = new StringBuilder();
            // Each decrypted byte is cast to one char, with no charset decoding.
            for (byte b : decrypted)
                decryptedString.append((char) b);

            return decryptedString.toString();
        } catch (InvalidKeyException ex) {
            return null;
        } catch (IllegalBlockSizeException ex) {
            return null;
        } catch (BadPaddingException ex) {
            return null;
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (NoSuchPaddingException e) {
            return null;
        }
    }

    public static byte[] fromHex(String encryptedPasswordString) {
        // Empty or odd-length input returns null, and so does any pair that is not hex. For
        // example, "0aFF" gives {0x0A, (byte) 0xFF}.
        if (encryptedPasswordString.length() == 0 || encryptedPasswordString.length() % 2 != 0)
            return null;

        byte[] bytes = new byte[encryptedPasswordString.length() / 2];
        for (int x = 0; x < bytes.length; x++){
            try {
                bytes[x] = (byte) (Integer.valueOf(
                        encryptedPasswordString.substring(2 * x, 2 * x + 2),
                        16) & 0xFF);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return bytes;
    }

    public static byte[] encrypt(byte[] key, String password) {
        Key skeySpec = new SecretKeySpec(key, "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            // getBytes encodes with the platform default charset.
            return cipher.doFinal(password.getBytes());
        } catch (InvalidKeyException e) {
            return null;
        } catch (IllegalBlockSizeException e) {
            return null;
        } catch (BadPaddingException e) {
            return null;
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (NoSuchPaddingException e) {
            return null;
        }
    }
}
