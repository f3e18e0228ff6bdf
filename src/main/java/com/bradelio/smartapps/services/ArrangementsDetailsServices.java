/*
 * Calls ArrangementDetails with the given values and shows the reply's installments as text in an
 * alert dialog rather than in a view.
 */
package com.bradelio.smartapps.services;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/****** Description - Loads one arrangement (mbrsep, arrangeNbr) and shows its installments ******/
public class ArrangementsDetailsServices extends BaseServices {

	public ArrangementsDetailsServices(Activity activity, HashMap<String, Object> intntValues) {
		super(activity, "ArrangementDetails", intntValues);
	}

	@Override
	protected void onReply(JSONObject reply) throws JSONException {
		StringBuilder installments = new StringBuilder("Installments of arrangement " + reply.getString("arrangeNbr") + ":");
		JSONArray list = reply.getJSONArray("installments");
		// Each installment adds a line. For example, arrangement A-1001 with two 150.00
		// installments gives the header plus "Due <date>: $150.00" twice.
		for (int i = 0; i < list.length(); i++)
			installments.append("\nDue ").append(list.getJSONObject(i).getString("dueDate"))
					.append(": $").append(list.getJSONObject(i).getString("amount"));
		showMessage(installments.toString());
	}
}
