/*
 * Checks Validate's messages for user IDs and names, where null means the value is valid. The name
 * rules read the user name stored on the shared AccountDtls, so the test sets it before
 * validating.
 */
package com.bradelio.smartapps.util;

import static org.junit.Assert.*;

import com.bradelio.smartapps.pojo.AccountDtls;

import org.junit.Test;

public class ValidateTest {

	@Test
	public void userIdIsRequiredAndNotAllDigits() {
		Validate validate = new Validate();
		assertEquals("User ID: The required field is empty.", validate.validateUserID(null));
		// Whitespace-only input counts as empty, the same as null.
		assertEquals("User ID: The required field is empty.", validate.validateUserID("  "));
		assertEquals("User ID: Cannot contain all numeric characters.  At least one non-numeric character is required.",
				validate.validateUserID("12345"));
		assertNull(validate.validateUserID("jdoe1"));
	}

	@Test
	public void namesAreRequiredOnlyWhileTheAccountHasNoUserName() {
		// With no user name on the account, first and last names are required; once a user name is
		// set, empty names pass.
		AccountDtls.getAccountDtls().setUserName(null);
		Validate validate = new Validate();
		assertEquals("First Name:  The required field is empty.", validate.validateFirstName(" "));
		assertEquals("Last Name:  The required field is empty.", validate.validateLastName(null));
		assertNull(validate.validateFirstName("Ann"));
		AccountDtls.getAccountDtls().setUserName("jdoe");
		assertNull(validate.validateFirstName(""));
		assertNull(validate.validateLastName(""));
	}
}
