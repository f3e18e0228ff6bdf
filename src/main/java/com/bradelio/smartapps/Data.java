/*
 * Static fields that any screen can read or set; they live as long as the process.
 */
package com.bradelio.smartapps;

/****** Description - State shared by the screens ******/
public class Data {

	public static class Account {
		public static boolean inAccList;
		public static int currentActivity;
		public static boolean potrait;
		public static String membersep;
	}
}
