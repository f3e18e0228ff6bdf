/*
 * Lists the current member's ledger in one text view. The view holds a header line, then one line
 * for each entry of the reply's lines array, and is filled in when the AccountLedger call returns.
 */
package com.bradelio.smartapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradelio.smartapps.actvtmangngservs.CountTimer;
import com.bradelio.smartapps.services.BaseServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/****** Description - Account Ledger: one line per entry (date, description, amount, balance) ******/
public class AccountLedger extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final TextView ledger = new TextView(getActivity());
		new BaseServices(getActivity(), "AccountLedger", ((CountTimer) getActivity()).intntValues) {
			@Override
			protected void onReply(JSONObject reply) throws JSONException {
				// When the array is empty, the header stays as the only line.
				StringBuilder lines = new StringBuilder("Date  Description  Amount  Balance");
				JSONArray entries = reply.getJSONArray("lines");
				for (int i = 0; i < entries.length(); i++) {
					JSONObject entry = entries.getJSONObject(i);
					// For amount 50.00 and balance 120.00, an entry adds a line ending "  $50.00
					// $120.00"; the dollar signs are added here, not taken from the reply.
					lines.append('\n').append(entry.getString("date")).append("  ").append(entry.getString("description"))
							.append("  $").append(entry.getString("amount")).append("  $").append(entry.getString("balance"));
				}
				ledger.setText(lines);
			}
		}.execute();
		return ledger;
	}
}
