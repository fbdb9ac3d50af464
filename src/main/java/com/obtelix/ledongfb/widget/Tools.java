package com.obtelix.ledongfb.widget;

import java.util.regex.Pattern;

/**
 * Input checks for the account and team forms.
 */
public class Tools {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobilePhone(String phone) {
        // Whole-string match: spaces, dashes or a "+86" prefix fail.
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
        // A 15-digit number has no check character and is accepted unchecked.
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
        // Seventeen 1s sum to the weights' total of 100, and 100 % 11 = 1 picks '0', so
        // "11111111111111111" followed by "0" passes. A lowercase x counts as X.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
