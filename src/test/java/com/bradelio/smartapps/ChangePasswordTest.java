/*
 * Drives the tablet change-password screen against the local web service. It checks that a
 * successful change shows a confirmation and clears the current-password field, and that the old
 * password is refused afterwards. Every attempt goes through submit, and error reads the message
 * of the dialog that an attempt leaves.
 */
package com.bradelio.smartapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.bradelio.smartapps.xlarge.ChangePassword_xlarge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ChangePasswordTest extends ServerTest {

	private ChangePassword_xlarge screen;

	private void submit(String current, String changed) throws Exception {
		// Clearing the last dialog and the message first lets the wait below tell this
		// submission's outcome apart from the previous one's.
		ShadowAlertDialog.reset();
		((TextView) screen.findViewById(R.id.message)).setText("");
		((EditText) screen.findViewById(R.id.currentPassword)).setText(current);
		((EditText) screen.findViewById(R.id.newPassword)).setText(changed);
		screen.findViewById(R.id.submit).performClick();
		// Ends on either an error dialog or a confirmation message, so submit serves both the
		// success and the failure cases.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				|| ((TextView) screen.findViewById(R.id.message)).getText().length() > 0);
	}

	private static String error() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void changedPasswordReplacesTheOldOne() throws Exception {
		launch();
		screen = Robolectric.buildActivity(ChangePassword_xlarge.class).setup().get();
		submit("Power2026", "Grid2027");
		assertEquals("Your password has been changed.", ((TextView) screen.findViewById(R.id.message)).getText().toString());
		assertEquals("", ((EditText) screen.findViewById(R.id.currentPassword)).getText().toString());
		// Reusing the first password after the change must now be rejected, showing the server
		// kept the new one.
		submit("Power2026", "Other2028");
		assertEquals("Current Password: The user name or password is incorrect.", error());
		// The current password is correct here, so the error comes from the empty new password
		// rather than from authentication.
		submit("Grid2027", "");
		assertEquals("New Password: The required field is empty.", error());
		submit("Grid2027", "Other2028");
		assertEquals("Your password has been changed.", ((TextView) screen.findViewById(R.id.message)).getText().toString());
	}
}
