/*
 * Runs one web-service call. doInBackground, off the main thread, posts the values form-encoded to
 * service_url plus the method name and parses the JSON reply. onPostExecute, on the main thread,
 * passes a reply with no error key to onReply; otherwise, or if onReply throws JSONException, it
 * shows the error in a dialog.
 */
package com.bradelio.smartapps.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;

import com.bradelio.smartapps.R;
import com.bradelio.smartapps.util.MyLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/****** Description - Posts a method of the web service (service_url); an error reply shows in a dialog ******/
public abstract class BaseServices extends AsyncTask<Void, Void, JSONObject> {

	protected final Activity activity;
	private final String method;
	private final HashMap<String, Object> values;
	private String errMessage;

	public BaseServices(Activity activity, String method, HashMap<String, Object> values) {
		this.activity = activity;
		this.method = method;
		this.values = values;
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		try {
			StringBuilder body = new StringBuilder();
			// Null values are skipped and every pair ends with '&'. For example, mbrsep
			// "100200-001" and position 0 give "mbrsep=100200-001&position=0&", in the map's own
			// order.
			for (Map.Entry<String, Object> value : values.entrySet())
				if (value.getValue() != null)
					body.append(URLEncoder.encode(value.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(value.getValue().toString(), "UTF-8")).append('&');
			HttpURLConnection connection = (HttpURLConnection) new URL(activity.getString(R.string.service_url) + method).openConnection();
			connection.setDoOutput(true);
			connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
			// A reply with status 400 or above is read from the error stream, so its JSON error
			// text still reaches the dialog.
			InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
			// The \A delimiter makes next() return the whole stream; an empty body throws, and the
			// catch reports the service as not available.
			JSONObject reply = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			errMessage = reply.optString("error", null);
			return reply;
		} catch (Exception e) {
			MyLog.print(e);
			errMessage = "The service is not available: " + e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(JSONObject reply) {
		// A closing screen gets neither the reply nor the dialog.
		if (activity.isFinishing())
			return;
		try {
			if (errMessage == null) {
				onReply(reply);
				return;
			}
		} catch (JSONException e) {
			MyLog.print(e);
			errMessage = e.getMessage();
		}
		showMessage(errMessage);
	}

	protected void showMessage(String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", null).show();
	}

	protected abstract void onReply(JSONObject reply) throws JSONException;
}
