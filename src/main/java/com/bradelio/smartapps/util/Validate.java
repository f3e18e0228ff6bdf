/*
 * Checks sign-up fields and returns an error message string, or null when the value is accepted.
 * First and last name are required only while the shared AccountDtls has no user name.
 */
package com.bradelio.smartapps.util;

import com.bradelio.smartapps.pojo.AccountDtls;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validate {
	
	private AccountDtls accountDtls = AccountDtls.getAccountDtls();
	
	public String validateUserID(String userID) {
			
			// The pattern also matches an empty string, but blank IDs are caught first. "12345"
			// gets the all-numeric error, while "a123" passes.
			Pattern p = Pattern.compile("[0-9]*");
			Matcher m = null;
			String errMessage = null;
			if(userID != null)
				m = p.matcher(userID);
			
			if (userID == null || (userID != null && userID.trim().length() <= 0)){
				errMessage = "User ID: The required field is empty.";
			}else if(m.matches()){
				errMessage = "User ID: Cannot contain all numeric characters.  At least one non-numeric character is required.";
			}
			
			return errMessage;
		}

		public String validateFirstName(String firstName) {
			
			String errMessage = null;			
			// When AccountDtls already holds a user name, any value, including null, is accepted.
			if (accountDtls.getUserName() == null && (firstName == null || (firstName != null && firstName.trim().length() <= 0))){
					errMessage = "First Name:  The required field is empty."; 
			}
				
			return errMessage;
		}
		
		public String validateLastName(String lastName) {
			
			String errMessage = null;
			if (accountDtls.getUserName() == null && (lastName == null || (lastName !=null && lastName.trim().length()<=0))){
						errMessage = "Last Name:  The required field is empty.";
			}
				
			return errMessage;
		}

}
