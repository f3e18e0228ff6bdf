/*
 * Robolectric tests of the arrangement flow. Each test builds a Payment Arrangement screen for a
 * member sep and may submit the form. It then taps the side menu's Arrangements entry and checks
 * the list that opens and the dialogs its rows raise. The expected texts are what the service must
 * reply for these member seps.
 */
package com.bradelio.smartapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradelio.smartapps.xlarge.Arrangements_xlarge;
import com.bradelio.smartapps.xlarge.CreateArrangements_xlarge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ArrangementsTest extends ServerTest {

	private static Activity form(String mbrsep, String amount) {
		// Only mbrsep is passed, so CountTimer takes the position from MainActivity.pos; the due
		// date is fixed, so only the amount varies between tests.
		Activity form = Robolectric.buildActivity(CreateArrangements_xlarge.class, new Intent().putExtra("mbrsep", mbrsep)).setup().get();
		((EditText) form.findViewById(R.id.amount)).setText(amount);
		((EditText) form.findViewById(R.id.dueDate)).setText("2027-02-01");
		return form;
	}

	/** Taps the side menu's Arrangements entry and gives the list that it loads and opens */
	private static ListView openList(Activity from) throws Exception {
		((ListView) from.findViewById(R.id.sideMenu)).performItemClick(null, 2, 2);
		// The click on row 2 picks Arrangements, the third MenuActionType constant. Its screen
		// starts only after the arrangement list has loaded, so the started intent is awaited.
		Intent[] opened = new Intent[1];
		waitFor(() -> (opened[0] = shadowOf(from).getNextStartedActivity()) != null);
		// The captured intent carries the member values as extras, so the list screen works on the
		// same member.
		return Robolectric.buildActivity(Arrangements_xlarge.class, opened[0]).setup().get().findViewById(R.id.arrangementsList);
	}

	private static String dialogMessage() throws Exception {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		// Reset so the next call waits for a new dialog instead of reading this one.
		ShadowAlertDialog.reset();
		return message;
	}

	@Test
	public void listShowsTheArrangementsAndEachRowsInstallments() throws Exception {
		ListView list = openList(form("100200-001", ""));
		assertEquals(2, list.getCount());
		assertEquals("A-1001  Active  $300.00", list.getItemAtPosition(0).toString());
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals("Installments of arrangement A-1001:\nDue 2027-01-15: $150.00\nDue 2027-02-15: $150.00", dialogMessage());
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals("Installments of arrangement A-1002:\nDue 2026-06-15: $80.00", dialogMessage());
	}

	@Test
	public void formCreatesAnArrangementThatTheNextListHolds() throws Exception {
		Activity form = form("100200-002", "75");
		form.findViewById(R.id.submit).performClick();
		TextView message = form.findViewById(R.id.message);
		waitFor(() -> message.getText().length() > 0);
		assertEquals("Arrangement A-2001 has been created.", message.getText().toString());
		assertEquals("A-2001  Pending  $75.00", openList(form).getItemAtPosition(0).toString());
	}

	@Test
	public void emptyAmountShowsTheErrorAndCreatesNothing() throws Exception {
		Activity form = form("100200-002", "");
		form.findViewById(R.id.submit).performClick();
		assertEquals("Amount: The required field is empty.", dialogMessage());
		// A rejected form leaves this member with no arrangements.
		assertEquals(0, openList(form).getCount());
	}
}
