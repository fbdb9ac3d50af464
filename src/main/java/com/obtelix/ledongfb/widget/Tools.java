package com.obtelix.ledongfb.widget;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import okio.ByteString;

/**
 * Input checks for the account and team forms, and the form in which the device keeps a login password.
 */
public class Tools {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobilePhone(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * A login password: 6 to 16 letters or digits.
     */
    public static boolean isRightPw(String pw) {
        return pw != null && Pattern.matches("^[A-Za-z0-9]{6,16}$", pw);
    }

    /**
     * A resident identity number: 15 digits, or 17 digits and a check character (0-9 or X) that
     * matches the weighted sum of the first 17.
     */
    public static boolean personIdValidation(String id) {
        if (id == null) {
            return false;
        }
        if (Pattern.matches("^\\d{15}$", id)) {
            return true;
        }
        if (!Pattern.matches("^\\d{17}[0-9Xx]$", id)) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * What the device keeps of a login password instead of the password: a random salt and the
     * password's PBKDF2 hash, in hex, as "salt:hash".
     */
    public static String hashPw(String pw) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return ByteString.of(salt).hex() + ":" + pbkdf2(pw, salt).hex();
    }

    /**
     * Whether pw is the password that {@link #hashPw} kept as stored; a value kept before passwords
     * were hashed is the password itself.
     */
    public static boolean isSamePw(String pw, String stored) {
        if (!Pattern.matches("^[0-9a-f]{32}:[0-9a-f]{64}$", stored)) {
            return stored.equals(pw);
        }
        return pbkdf2(pw, ByteString.decodeHex(stored.substring(0, 32)).toByteArray()).hex().equals(stored.substring(33));
    }

    private static ByteString pbkdf2(String pw, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(pw.toCharArray(), salt, 10000, 256);
            return ByteString.of(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
