/*
 * One shared list of arrangements. Every call to getArrangementsPojo returns the same instance
 * whatever context is passed, so the side menu that fills the list and the adapter that shows it
 * share it.
 */
package com.bradelio.smartapps.pojo;

import android.content.Context;

import java.util.ArrayList;

/****** Description - The member's arrangements, as the side menu's Arrangements entry last loaded them ******/
public class ArrangementsPojo {

	private static final ArrangementsPojo arrangementsPojo = new ArrangementsPojo();

	private final ArrayList<ArrangementItem> arrangementItems = new ArrayList<ArrangementItem>();

	public static ArrangementsPojo getArrangementsPojo(Context context) {
		return arrangementsPojo;
	}

	public ArrayList<ArrangementItem> getArrangementItems() {
		return arrangementItems;
	}
}
