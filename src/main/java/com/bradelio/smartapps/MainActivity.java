/*
 * Lists the member accounts of the signed-in login and opens a member's account screen on a tap.
 * The list wraps the shared AccountDtls member list, so it is refreshed when the AccountDtls call
 * replies. That reply also stores the user name, the two settings and the menu titles that later
 * screens read.
 */
package com.bradelio.smartapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bradelio.smartapps.pojo.AccountDtls;
import com.bradelio.smartapps.pojo.AccountMember;
import com.bradelio.smartapps.pojo.AppSettingsPOJO;
import com.bradelio.smartapps.pojo.Menus;
import com.bradelio.smartapps.services.BaseServices;
import com.bradelio.smartapps.util.Utils;
import com.bradelio.smartapps.xlarge.AccountInfo_xlarge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/****** Description - Account list (launcher): loads the signed-in user's account and lists its member seps ******/
public class MainActivity extends Activity {

	/**
	 * Position of the last tapped member; CountTimer falls back to it when an intent carries no
	 * position.
	 */
	public static int pos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Data.Account.inAccList = true;
		final AccountDtls accountDtls = AccountDtls.getAccountDtls();
		final ArrayAdapter<AccountMember> members = new ArrayAdapter<AccountMember>(this,
				android.R.layout.simple_list_item_1, accountDtls.getMemberList());
		ListView memberList = new ListView(this);
		memberList.setAdapter(members);
		memberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				pos = position;
				Data.Account.membersep = Utils.getInstance().getCurrentMbrSep();
				startActivity(new Intent(MainActivity.this, AccountInfo_xlarge.class)
						.putExtra("mbrsep", Data.Account.membersep).putExtra("position", position));
			}
		});
		setContentView(memberList);

		// Sent with an empty map, since no member has been chosen yet.
		new BaseServices(this, "AccountDtls", new HashMap<String, Object>()) {
			@Override
			protected void onReply(JSONObject reply) throws JSONException {
				accountDtls.setUserName(reply.getString("userName"));
				AppSettingsPOJO.getAppSetings().setParam498(reply.getInt("param498"));
				AppSettingsPOJO.getAppSetings().setThirdParam_128(reply.getInt("thirdParam_128"));
				JSONObject menus = reply.getJSONObject("menus");
				// Each key of menus is a menu id and its value is the title; MenuActionType looks
				// titles up by its constant names.
				for (Iterator<String> ids = menus.keys(); ids.hasNext();) {
					String id = ids.next();
					Menus.setMenuString(id, menus.getString(id));
				}
				JSONArray seps = reply.getJSONArray("members");
				// The list is cleared first, so a repeated load replaces the members instead of
				// appending duplicates.
				accountDtls.getMemberList().clear();
				for (int i = 0; i < seps.length(); i++)
					accountDtls.getMemberList().add(new AccountMember(seps.getString(i)));
				// Needed because the list was changed behind the adapter, which holds the same
				// list object.
				members.notifyDataSetChanged();
			}
		}.execute();
	}
}
