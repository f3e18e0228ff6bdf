/*
 * Shows one member communication (subject, date and message) in a text view filled when the
 * CSCaseDetail call replies. The request carries the activity's member values, plus caseNbr when
 * the fragment has arguments.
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

import java.util.HashMap;

/****** Description - Member Communications: the case named by the argument caseNbr, or the newest case ******/
public class CSCase_Detail extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final TextView caseDetail = new TextView(getActivity());
		// This is a copy, so adding caseNbr leaves the activity's shared map unchanged for its
		// other calls.
		HashMap<String, Object> values = new HashMap<String, Object>(((CountTimer) getActivity()).intntValues);
		if (getArguments() != null)
			values.put("caseNbr", getArguments().getString("caseNbr"));
		new BaseServices(getActivity(), "CSCaseDetail", values) {
			@Override
			protected void onReply(JSONObject reply) throws JSONException {
				caseDetail.setText("Subject: " + reply.getString("subject") + "\nDate: " + reply.getString("date")
						+ "\n\n" + reply.getString("message"));
			}
		}.execute();
		return caseDetail;
	}
}
