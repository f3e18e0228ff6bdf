/*
 * Base for the Robolectric tests that need the web service. Before each test it starts the Python
 * server on the port of the app's service_url and waits until it is ready; after each test it
 * stops it. waitFor lets tests poll for the results of background calls while running the main
 * looper. launch opens MainActivity once the members are loaded, and text flattens a view tree
 * into searchable lines.
 */
package com.bradelio.smartapps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradelio.smartapps.pojo.AccountDtls;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

/** Runs each test against a fresh stand-in of the web service (stubs/server.py) on service_url's port */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

	private Process server;

	@Before
	public void startServer() throws Exception {
		// The port comes from the service_url resource, so the app's requests reach this server
		// without any change to the app.
		String port = String.valueOf(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.service_url)).getPort());
		server = new ProcessBuilder("python3", "stubs/server.py", port).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		// Blocks until the server prints its first line, taken as the ready signal; without it a
		// test could send requests before the port is open.
		new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
	}

	@After
	public void stopServer() throws Exception {
		server.destroy();
		// Waiting for the exit frees the port before the next test starts a new server on it.
		server.waitFor();
	}

	public static void waitFor(Callable<Boolean> condition) throws Exception {
		boolean done = condition.call();
		// Polls up to 400 times at 25 ms, about 10 seconds. Each round idles the main looper so
		// that posted results are delivered, and the assert fails the test if the condition never
		// holds.
		for (int i = 0; i < 400 && !done; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
			done = condition.call();
		}
		assertTrue(done);
	}

	public static MainActivity launch() throws Exception {
		// Cleared first so the wait below succeeds only once this launch has loaded the members,
		// not on a list left by an earlier test.
		AccountDtls.getAccountDtls().getMemberList().clear();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> AccountDtls.getAccountDtls().getMemberList().size() == 2);
		return main;
	}

	public static String text(View view) {
		StringBuilder text = new StringBuilder();
		// Depth first: a TextView adds its text and a newline, and a ViewGroup then adds each
		// child's text in child order.
		if (view instanceof TextView)
			text.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				text.append(text(((ViewGroup) view).getChildAt(i)));
		return text.toString();
	}
}
