/*
 * Wraps the app's private preferences file; each call to getSharedPreferences builds a new wrapper
 * over the same file.
 */
package com.bradelio.smartapps.pojo;

import android.content.Context;
import android.content.SharedPreferences;

/****** Description - Choices kept in the app's preferences ******/
public class AppSharedPreferences {

	private final SharedPreferences preferences;

	private AppSharedPreferences(Context context) {
		preferences = context.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
	}

	public static AppSharedPreferences getSharedPreferences(Context context) {
		return new AppSharedPreferences(context);
	}

	public void setSelectMenu(String menu) {
		// apply saves in the background, so the call returns before the value is written to disk.
		preferences.edit().putString("selectMenu", menu).apply();
	}
}
