/*
 * Lists the side menu's entries in row order, each with a default title and the screen class it
 * opens. CountTimer uses the declaration order as row positions, so reordering the constants
 * changes which row opens which screen.
 */
package com.bradelio.smartapps.util;

import com.bradelio.smartapps.pojo.Menus;
import com.bradelio.smartapps.xlarge.AccountInfo_xlarge;
import com.bradelio.smartapps.xlarge.Account_Ledger_xlarge;
import com.bradelio.smartapps.xlarge.Arrangements_xlarge;
import com.bradelio.smartapps.xlarge.BudgetBilling_xlarge;
import com.bradelio.smartapps.xlarge.CSCase_Detail_xlarge;
import com.bradelio.smartapps.xlarge.ChangePassword_xlarge;
import com.bradelio.smartapps.xlarge.CreateArrangements_xlarge;

/****** Description - The side menu's entries and the screens they open ******/
public enum MenuActionType {
	AccountInfo("Account Info", AccountInfo_xlarge.class),
	AccountLedger("Account Ledger", Account_Ledger_xlarge.class),
	Arrangements("Arrangements", Arrangements_xlarge.class),
	CreateArrangements("Payment Arrangement", CreateArrangements_xlarge.class),
	BudgetBilling("Budget Billing", BudgetBilling_xlarge.class),
	UtilityCommunications("Member Communications", CSCase_Detail_xlarge.class),
	ChangePassword("Change Password", ChangePassword_xlarge.class);

	private final String title;
	public final Class<?> screen;

	MenuActionType(String title, Class<?> screen) {
		this.title = title;
		this.screen = screen;
	}

	/** The utility's own title for the menu when the account load gave one */
	@Override
	public String toString() {
		// Looks up the title by constant name, such as "AccountInfo"; a missing or empty title
		// falls back to the default one.
		String menuTitle = Menus.getMenuString(name());
		return menuTitle != null && menuTitle.length() > 0 ? menuTitle : title;
	}
}
