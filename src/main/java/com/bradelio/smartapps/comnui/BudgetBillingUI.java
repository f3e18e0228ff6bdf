/*
 * Budget billing screen. After CountTimer.onCreate has built intntValues, it sets the shared
 * screen layout, fills the side menu through init2, adds a text view and fills it from the
 * BudgetBilling reply. Orientation changes rearrange the layout in place.
 */
package com.bradelio.smartapps.comnui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradelio.smartapps.Data;
import com.bradelio.smartapps.R;
import com.bradelio.smartapps.actvtmangngservs.CountTimer;
import com.bradelio.smartapps.services.BaseServices;

import org.json.JSONException;
import org.json.JSONObject;

/****** Description - Budget Billing: whether the member is on budget billing, and the monthly amount ******/
public class BudgetBillingUI extends CountTimer {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before init2, which looks up the side menu in this layout.
		setContentView(R.layout.fragment_layout_xlarge);
		init2("Budget Billing", intntValues);
		final TextView budgetBilling = new TextView(this);
		((ViewGroup) findViewById(R.id.fragmentContainer)).addView(budgetBilling);
		new BaseServices(this, "BudgetBilling", intntValues) {
			@Override
			protected void onReply(JSONObject reply) throws JSONException {
				budgetBilling.setText("On budget billing: " + (reply.getBoolean("enrolled") ? "Yes" : "No")
						+ "\nMonthly amount: $" + reply.getString("monthlyAmount"));
			}
		}.execute();
	}

	/**
	 * Called only when the activity handles orientation changes itself instead of being recreated;
	 * an orientation that is neither landscape nor portrait leaves the layout as it is.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Data.Account.potrait = false;
			changeOrientationLayoutLandscape2();
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Data.Account.potrait = true;
			changeOrientationLayoutPortrait2();
		}
	}
}
