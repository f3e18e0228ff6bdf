/*
 * Formats and cleans typed money amounts.
 */
package com.bradelio.smartapps.util;

import android.content.Context;

import java.text.DecimalFormat;

/****** Description - Money formatting of typed amounts ******/
public class UtilMethods {

	public UtilMethods(Context context) {
	}

	/** Groups thousands and keeps two decimals, such as "1,000.00" */
	public DecimalFormat getFormatter() {
		return new DecimalFormat("#,##0.00");
	}

	/** The number in a typed amount, such as "1000" from "$1,000" */
	public String getdecimal(String amount) {
		// Keeps only digits, dots and minus signs, so "-$12.50" gives "-12.50"; an entry such as
		// "1.2.3" passes through unchanged.
		return amount.replaceAll("[^0-9.-]", "");
	}
}
