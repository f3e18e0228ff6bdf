/*
 * Shows the current member's account summary in one text view, returned empty at once and filled
 * when the AccountInfo call replies. Its member values come from the hosting CountTimer activity,
 * so the fragment only works inside one.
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

import org.json.JSONException;
import org.json.JSONObject;

/****** Description - Account Info: the member's name, address, balance and due date ******/
public class AccountInfo extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final TextView accountInfo = new TextView(getActivity());
		new BaseServices(getActivity(), "AccountInfo", ((CountTimer) getActivity()).intntValues) {
			@Override
			protected void onReply(JSONObject reply) throws JSONException {
				// A reply missing any of these four keys throws JSONException, which BaseServices
				// shows in a dialog, and the view stays empty.
				accountInfo.setText("Name: " + reply.getString("name") + "\nAddress: " + reply.getString("address")
						+ "\nBalance: $" + reply.getString("balance") + "\nDue Date: " + reply.getString("dueDate"));
			}
		}.execute();
		return accountInfo;
	}
}
