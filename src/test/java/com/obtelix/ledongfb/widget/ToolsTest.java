/*
 * Checks the input validators in Tools against fixed samples: mobile numbers, passwords and
 * identity numbers, each with accepted and rejected cases.
 */
package com.obtelix.ledongfb.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ToolsTest {

    @Test
    public void checksPhoneNumbersAndPasswords() {
        assertTrue(Tools.isMobilePhone("13800138000"));
        // This has the same length as the passing number and differs only in its second digit, so
        // that digit is checked.
        assertFalse(Tools.isMobilePhone("12800138000"));
        assertFalse(Tools.isMobilePhone("1380013800"));
        assertTrue(Tools.isRightPw("abc123"));
        // Six characters pass and five fail, so six is the shortest password accepted here.
        assertFalse(Tools.isRightPw("abc12"));
        assertFalse(Tools.isRightPw("abc 123"));
    }

    /** 18 characters must end in the check character of the first 17; 15 digits pass as they are. */
    @Test
    public void checksIdentityNumbers() {
        assertTrue(Tools.personIdValidation("11010519491231002X"));
        // A lowercase check letter is accepted as well as an uppercase one.
        assertTrue(Tools.personIdValidation("11010519491231002x"));
        // The first 17 characters match the passing cases, so only the wrong last character makes
        // this fail.
        assertFalse(Tools.personIdValidation("110105194912310021"));
        assertTrue(Tools.personIdValidation("110105491231002"));
        assertFalse(Tools.personIdValidation(""));
    }
}
