/*
 * Exercises the account info screen's side menu, its rotation handling and the idle timer from
 * CountTimer. Each test builds the screen from the shared controller, whose intent carries the
 * member separator and list position. The side-menu test expects the screen to forward both to the
 * next screen. Rotations go through the same controller, so the live activity receives them. The
 * timeout test advances the main looper's clock instead of waiting in real time.
 */
package com.bradelio.smartapps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bradelio.smartapps.actvtmangngservs.CountTimer;
import com.bradelio.smartapps.xlarge.AccountInfo_xlarge;
import com.bradelio.smartapps.xlarge.Account_Ledger_xlarge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class CountTimerTest extends ServerTest {

	/**
	 * These "mbrsep" and "position" extras are what the side-menu test expects to find again on
	 * the intent it opens.
	 */
	private final ActivityController<AccountInfo_xlarge> controller = Robolectric.buildActivity(AccountInfo_xlarge.class,
			new Intent().putExtra("mbrsep", "100200-002").putExtra("position", 1));

	@Test
	public void sideMenuOpensTheScreenForTheSameMember() {
		AccountInfo_xlarge screen = controller.setup().get();
		ListView sideMenu = screen.findViewById(R.id.sideMenu);
		assertEquals("Account Ledger", sideMenu.getItemAtPosition(1).toString());
		// Clicks position 1, the "Account Ledger" entry checked just above.
		sideMenu.performItemClick(null, 1, 1);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(Account_Ledger_xlarge.class.getName(), opened.getComponent().getClassName());
		assertEquals("100200-002", opened.getStringExtra("mbrsep"));
		assertEquals(1, opened.getIntExtra("position", -1));
	}

	@Test
	public void rotationChangesTheLayoutAndKeepsTheContent() {
		AccountInfo_xlarge screen = controller.setup().get();
		// Kept so the last assert can show that the fragment in the container is the same object
		// after two orientation changes.
		Object content = screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
		LinearLayout layout = screen.findViewById(R.id.screen);
		Configuration config = new Configuration(screen.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_PORTRAIT;
		// Delivering the change through the controller keeps the same activity, which then sets
		// Data.Account.potrait and flips its layout's orientation.
		controller.configurationChange(config);
		assertTrue(Data.Account.potrait);
		assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(config);
		assertFalse(Data.Account.potrait);
		assertEquals(LinearLayout.HORIZONTAL, layout.getOrientation());
		assertSame(content, screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
	}

	@Test
	public void idleSessionBringsTheAccountListBack() {
		AccountInfo_xlarge screen = controller.setup().get();
		// One second short of CountTimer.TIMEOUT, so this idle period alone never reaches the
		// timeout.
		Duration almost = Duration.ofMillis(CountTimer.TIMEOUT - 1000);
		shadowOf(Looper.getMainLooper()).idleFor(almost);
		// The interaction must restart the countdown: after a second near-full wait, nearly twice
		// the timeout in total, no screen has been started.
		screen.onUserInteraction();
		shadowOf(Looper.getMainLooper()).idleFor(almost);
		assertNull(shadowOf(screen).getNextStartedActivity());
		// The last second completes a full TIMEOUT since the interaction, so the return to
		// MainActivity is started now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP means MainActivity is brought back by clearing the screens above
		// it rather than stacking a new copy.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
