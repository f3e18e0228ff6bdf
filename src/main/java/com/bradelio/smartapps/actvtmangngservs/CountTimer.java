/*
 * Base activity of the account screens. onCreate builds intntValues (member sep and list position)
 * from the intent extras; subclasses then set their layout and call init2, which fills the side
 * menu. The side menu opens a screen with those values as extras, and loads arrangements first for
 * the Arrangements entry. A handler returns to MainActivity after ten idle minutes; it restarts on
 * resume and on each interaction and stops on pause.
 */
package com.bradelio.smartapps.actvtmangngservs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bradelio.smartapps.MainActivity;
import com.bradelio.smartapps.R;
import com.bradelio.smartapps.pojo.ArrangementItem;
import com.bradelio.smartapps.pojo.ArrangementsPojo;
import com.bradelio.smartapps.services.BaseServices;
import com.bradelio.smartapps.util.MenuActionType;
import com.bradelio.smartapps.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/****** Description - Base of every screen: member values, title and side menu, orientation layouts, session timer ******/
public class CountTimer extends FragmentActivity {

	/** Idle time (ms) that ends the session */
	public static final long TIMEOUT = 10 * 60 * 1000;

	/** The screen in front */
	public static CountTimer curentInstance;

	/**
	 * Sent with this screen's service calls and copied into the extras of each screen it opens;
	 * only Integer and String values can be copied.
	 */
	public HashMap<String, Object> intntValues;
	public String mbrsep;
	public int pos;

	/**
	 * Posts endSession on the main thread; at most one is pending, since each restart removes the
	 * previous one first.
	 */
	private final Handler timer = new Handler();
	private final Runnable endSession = new Runnable() {
		@Override
		public void run() {
			curentInstance.startActivity(new Intent(curentInstance, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// A tap in MainActivity supplies position; a screen started without one takes
		// MainActivity.pos, which is 0 until a member is tapped.
		pos = extras == null ? MainActivity.pos : extras.getInt("position", MainActivity.pos);
		mbrsep = extras == null ? null : extras.getString("mbrsep");
		if (mbrsep == null)
			mbrsep = Utils.getInstance().getCurrentMbrSep();
		intntValues = new HashMap<String, Object>();
		intntValues.put("mbrsep", mbrsep);
		intntValues.put("position", pos);
	}

	@Override
	protected void onResume() {
		super.onResume();
		restartTimer();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the countdown while the screen is hidden; onResume then starts a fresh ten
		// minutes.
		timer.removeCallbacks(endSession);
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		restartTimer();
	}

	private void restartTimer() {
		timer.removeCallbacks(endSession);
		timer.postDelayed(endSession, TIMEOUT);
	}

	public void init2(String title, HashMap<String, Object> values) {
		setTitle(title);
		intntValues = values;
		ListView sideMenu = findViewById(R.id.sideMenu);
		// Rows follow the enum's declaration order and show each constant's toString, so a row
		// position is also its index into values().
		sideMenu.setAdapter(new ArrayAdapter<MenuActionType>(this, android.R.layout.simple_list_item_1, MenuActionType.values()));
		sideMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				final MenuActionType menu = MenuActionType.values()[position];
				if (menu != MenuActionType.Arrangements) {
					openScreen(menu.screen);
					return;
				}
				new BaseServices(CountTimer.this, "Arrangements", intntValues) {
					@Override
					protected void onReply(JSONObject reply) throws JSONException {
						// The shared list is refilled in place, so adapters over it see the new
						// items; the screen opens only after it is filled.
						ArrayList<ArrangementItem> items = ArrangementsPojo.getArrangementsPojo(activity).getArrangementItems();
						items.clear();
						JSONArray arrangements = reply.getJSONArray("arrangements");
						for (int i = 0; i < arrangements.length(); i++) {
							JSONObject arrangement = arrangements.getJSONObject(i);
							items.add(new ArrangementItem(arrangement.getString("arrangeNbr"),
									arrangement.getString("status"), arrangement.getString("amount")));
						}
						openScreen(menu.screen);
					}
				}.execute();
			}
		});
	}

	private void openScreen(Class<?> screen) {
		Intent intent = new Intent(this, screen);
		// An Integer goes in as an int extra and anything else is cast to String, so a value of
		// any other type throws ClassCastException.
		for (Map.Entry<String, Object> value : intntValues.entrySet())
			if (value.getValue() instanceof Integer)
				intent.putExtra(value.getKey(), (Integer) value.getValue());
			else
				intent.putExtra(value.getKey(), (String) value.getValue());
		startActivity(intent);
	}

	public void changeOrientationLayoutLandscape2() {
		layOut(LinearLayout.HORIZONTAL);
	}

	public void changeOrientationLayoutPortrait2() {
		layOut(LinearLayout.VERTICAL);
	}

	/** Side menu and content side by side or stacked, the content taking two thirds */
	private void layOut(int orientation) {
		// Each child gets size 0 along the orientation and weight i + 1. With two children the
		// weights are 1 and 2, so the first child gets one third and the second gets two thirds.
		LinearLayout screen = findViewById(R.id.screen);
		screen.setOrientation(orientation);
		for (int i = 0; i < screen.getChildCount(); i++)
			screen.getChildAt(i).setLayoutParams(orientation == LinearLayout.HORIZONTAL
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, i + 1)
					: new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, i + 1));
	}
}
