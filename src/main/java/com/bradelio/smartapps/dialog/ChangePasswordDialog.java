/*
 * Change password form. Submit posts the signed-in user name with the current and new passwords to
 * ChangePassword. On success it writes a confirmation and clears both fields; an error reply shows
 * in a dialog and keeps the typed text.
 */
package com.bradelio.smartapps.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelio.smartapps.R;
import com.bradelio.smartapps.pojo.AccountDtls;
import com.bradelio.smartapps.services.BaseServices;

import org.json.JSONObject;

import java.util.HashMap;

/****** Description - Change Password; added into a container, it shows in the screen, not floating ******/
public class ChangePasswordDialog extends DialogFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View form = inflater.inflate(R.layout.change_password, container, false);
		final EditText currentPassword = form.findViewById(R.id.currentPassword);
		final EditText newPassword = form.findViewById(R.id.newPassword);
		final TextView message = form.findViewById(R.id.message);
		form.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh map without the member values: the request carries only the user name
				// and the two passwords.
				HashMap<String, Object> values = new HashMap<String, Object>();
				// This is null until the account load in MainActivity has set it, and a null value
				// is left out of the request.
				values.put("userName", AccountDtls.getAccountDtls().getUserName());
				values.put("oldPassword", currentPassword.getText().toString());
				values.put("newPassword", newPassword.getText().toString());
				new BaseServices(getActivity(), "ChangePassword", values) {
					@Override
					protected void onReply(JSONObject reply) {
						message.setText("Your password has been changed.");
						currentPassword.setText("");
						newPassword.setText("");
					}
				}.execute();
			}
		});
		return form;
	}
}
