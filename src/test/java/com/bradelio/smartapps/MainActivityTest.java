/*
 * Checks the member list that MainActivity loads from the local web service, and the dialog shown
 * when the service is down. launch waits until two members are loaded, so the list view can be
 * read directly. Tapping a member starts the account info screen and records the choice, which
 * Utils then reports as the current member.
 */
package com.bradelio.smartapps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bradelio.smartapps.util.Utils;
import com.bradelio.smartapps.xlarge.AccountInfo_xlarge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends ServerTest {

	@Test
	public void listsTheMembersAndOpensTheTappedOne() throws Exception {
		MainActivity main = launch();
		// The list is taken as the content view's first child, found without an id.
		ListView members = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("Account list of " + main.getTitle() + ": " + members.getItemAtPosition(0) + ", " + members.getItemAtPosition(1));
		assertTrue(Data.Account.inAccList);
		assertEquals("100200-002", members.getItemAtPosition(1).toString());

		members.performItemClick(null, 1, 1);
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(AccountInfo_xlarge.class.getName(), opened.getComponent().getClassName());
		assertEquals("100200-002", opened.getStringExtra("mbrsep"));
		assertEquals(1, opened.getIntExtra("position", -1));
		// The tap also sets what Utils.getCurrentMbrSep reads, so later screens see the same
		// member.
		assertEquals("100200-002", Utils.getInstance().getCurrentMbrSep());
	}

	@Test
	public void showsWhyTheAccountCouldNotLoad() throws Exception {
		// Stopping the server before the activity is built makes the account load fail, so only
		// the error dialog can end the wait.
		stopServer();
		Robolectric.buildActivity(MainActivity.class).setup();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("The service is not available"));
	}
}
