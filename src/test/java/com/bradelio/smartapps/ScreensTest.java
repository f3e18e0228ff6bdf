/*
 * Opens each tablet account screen for a member and reads back everything it displays, checking
 * that it shows that member's data and not the other's. show builds the activity from an intent
 * with the member separator, position 1 and an optional case number. It waits for a marker string
 * from the server to appear. It then returns the whole view tree's text with the title appended.
 */
package com.bradelio.smartapps;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bradelio.smartapps.xlarge.AccountInfo_xlarge;
import com.bradelio.smartapps.xlarge.Account_Ledger_xlarge;
import com.bradelio.smartapps.xlarge.BudgetBilling_xlarge;
import com.bradelio.smartapps.xlarge.CSCase_Detail_xlarge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScreensTest extends ServerTest {

	private static String show(Class<? extends Activity> screen, String mbrsep, String caseNbr, String expected) throws Exception {
		// With a null caseNbr the extra is still present, and reading it back gives null.
		Intent intent = new Intent().putExtra("mbrsep", mbrsep).putExtra("position", 1).putExtra("caseNbr", caseNbr);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		waitFor(() -> text(activity.getWindow().getDecorView()).contains(expected));
		// The title comes last, which is why the communications test can check it with endsWith.
		return text(activity.getWindow().getDecorView()) + activity.getTitle();
	}

	@Test
	public void accountInfoShowsTheMembersAccountAndMarksItsMenu() throws Exception {
		String shown = show(AccountInfo_xlarge.class, "100200-002", null, "Doe Farm");
		assertTrue(shown.contains("400 County Rd 9") && shown.contains("$1,018.25") && shown.contains("2027-01-12"));
		// A value belonging to the other member must be absent, so the screen is shown to load by
		// the separator it was given.
		assertFalse(shown.contains("John Doe"));
		assertEquals("AccountInfo", RuntimeEnvironment.getApplication()
				.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE).getString("selectMenu", null));
	}

	@Test
	public void ledgerListsTheMembersLines() throws Exception {
		String shown = show(Account_Ledger_xlarge.class, "100200-002", null, "Irrigation bill");
		assertTrue(shown.contains("2026-11-12  Irrigation bill  $1018.25  $1018.25"));
		// An amount that must not appear on this member's ledger.
		assertFalse(shown.contains("130.10"));
	}

	@Test
	public void budgetBillingShowsTheMembersPlan() throws Exception {
		assertTrue(show(BudgetBilling_xlarge.class, "100200-002", null, "budget billing").contains("On budget billing: No"));
		// Two members in turn, one with no plan and one with a monthly amount, so each result
		// depends on the separator passed.
		assertTrue(show(BudgetBilling_xlarge.class, "100200-001", null, "budget billing").contains("Monthly amount: $120.00"));
	}

	@Test
	public void communicationsShowTheNamedOrNewestCase() throws Exception {
		// Unlike the other screen tests, this one first loads the member list with launch.
		launch();
		assertTrue(show(CSCase_Detail_xlarge.class, "100200-002", null, "Subject").contains("Pump service"));
		// With caseNbr given, that case is shown; the call above passes none.
		String shown = show(CSCase_Detail_xlarge.class, "100200-001", "C-501", "Subject");
		assertTrue(shown.contains("Outage on Elm St") && shown.contains("Power was restored at 4 pm."));
		assertTrue(shown.endsWith("Member Messages"));
	}
}
