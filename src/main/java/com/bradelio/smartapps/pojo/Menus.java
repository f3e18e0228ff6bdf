/*
 * Static map from menu id to title; setting an id again replaces its title, and an unknown id
 * reads as null.
 */
package com.bradelio.smartapps.pojo;

import java.util.HashMap;

/****** Description - Menu titles of the utility, by menu id (filled by the account load) ******/
public class Menus {

	private static final HashMap<String, String> menus = new HashMap<String, String>();

	public static String getMenuString(String id) {
		return menus.get(id);
	}

	public static void setMenuString(String id, String title) {
		menus.put(id, title);
	}
}
