/*
 * Logs an exception as an error, with its stack trace, under the tag SmartApps.
 */
package com.bradelio.smartapps.util;

import android.util.Log;

/****** Description - Logging of caught exceptions ******/
public class MyLog {

	public static void print(Exception e) {
		Log.e("SmartApps", e.toString(), e);
	}
}
