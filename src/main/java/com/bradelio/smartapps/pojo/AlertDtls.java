/*
 * Holds a member's alerts in one list, empty at first, that callers change in place.
 */
package com.bradelio.smartapps.pojo;

import java.util.ArrayList;

/****** Description - The usage alerts of a member ******/
public class AlertDtls {

	private final ArrayList<AlertItem> alertList = new ArrayList<AlertItem>();

	public ArrayList<AlertItem> getAlertList() {
		return alertList;
	}
}
