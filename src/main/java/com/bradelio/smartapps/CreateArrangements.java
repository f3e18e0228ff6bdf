/*
 * Shows the payment arrangement form. Each Submit tap posts the typed amount and due date, with
 * the member values, to CreateArrangement. On success it writes the new arrangement number into
 * the message view; an error reply shows in a dialog instead.
 */
package com.bradelio.smartapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelio.smartapps.actvtmangngservs.CountTimer;
import com.bradelio.smartapps.services.BaseServices;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/****** Description - Payment Arrangement form: amount and due date; Submit creates the arrangement ******/
public class CreateArrangements extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View form = inflater.inflate(R.layout.create_arrangement_form, container, false);
		final EditText amount = form.findViewById(R.id.amount);
		final EditText dueDate = form.findViewById(R.id.dueDate);
		final TextView message = form.findViewById(R.id.message);
		form.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The map is copied on every tap, so the typed fields never stay in the activity's
				// map and each tap sends the current text.
				HashMap<String, Object> values = new HashMap<String, Object>(((CountTimer) getActivity()).intntValues);
				// An empty field is sent as an empty string rather than left out, since only null
				// values are dropped from the request.
				values.put("amount", amount.getText().toString());
				values.put("dueDate", dueDate.getText().toString());
				new BaseServices(getActivity(), "CreateArrangement", values) {
					@Override
					protected void onReply(JSONObject reply) throws JSONException {
						message.setText("Arrangement " + reply.getString("arrangeNbr") + " has been created.");
					}
				}.execute();
			}
		});
		return form;
	}
}
