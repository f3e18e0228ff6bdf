/*
 * Holds one arrangement. toString gives its list row, such as "A-1001  Active  $300.00" for amount
 * "300.00", adding the dollar sign itself.
 */
package com.bradelio.smartapps.pojo;

/****** Description - One payment arrangement, as its list row shows it ******/
public class ArrangementItem {

	private final String arrangeNbr;
	private final String status;
	private final String amount;

	public ArrangementItem(String arrangeNbr, String status, String amount) {
		this.arrangeNbr = arrangeNbr;
		this.status = status;
		this.amount = amount;
	}

	public String getArrangeNbr() {
		return arrangeNbr;
	}

	@Override
	public String toString() {
		return arrangeNbr + "  " + status + "  $" + amount;
	}
}
