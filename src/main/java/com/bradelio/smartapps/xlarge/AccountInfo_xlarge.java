/*
 * Tablet activity for the account info screen. It sets the shared screen state in Data.Account,
 * records AccountInfo as the selected menu, builds the title bar through init2, and places an
 * AccountInfo fragment in the fragment container. On resume it registers itself as the current
 * instance again and rebuilds the title bar. Orientation changes update the portrait flag and
 * switch the inherited layout.
 */
package com.bradelio.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.bradelio.smartapps.AccountInfo;
import com.bradelio.smartapps.Data;
import com.bradelio.smartapps.R;
import com.bradelio.smartapps.actvtmangngservs.CountTimer;
import com.bradelio.smartapps.pojo.AppSharedPreferences;
import com.bradelio.smartapps.util.MenuActionType;

/*******************************************
 * Description - Account Info (Activity for xlarge devices)
 *******************************************/
public class AccountInfo_xlarge extends CountTimer {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Marks that the account list screen is no longer showing.
		Data.Account.inAccList = false;
		setContentView(R.layout.fragment_layout_xlarge);
		// Persists the selected menu so that menu state shows Account Info as the current item.
		AppSharedPreferences.getSharedPreferences(getApplicationContext()).setSelectMenu(MenuActionType.AccountInfo.name());
		curentInstance = this;
		Data.Account.currentActivity = 2;
		// intntValues is the inherited map; this activity does not fill it.
		init2("Account Info",intntValues);

		if (findViewById(R.id.fragmentContainer) != null) {

			// After a restore, the fragment manager brings the earlier fragment back itself, so
			// adding another would stack a duplicate.
			if (savedInstanceState != null) {

				return;
			}

			AccountInfo firstFragment = new AccountInfo();
			firstFragment.setArguments(getIntent().getExtras());

			getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, firstFragment).commit();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		curentInstance = this;
		try
		{
			// init2 runs again on every resume; any failure is printed and the screen stays up.
			init2("Account Info",intntValues);
			
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);


		// Orientations other than landscape or portrait leave both the flag and the layout
		// unchanged.
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
			Data.Account.potrait = false;
			changeOrientationLayoutLandscape2();
		}
		else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
			Data.Account.potrait = true;
			changeOrientationLayoutPortrait2();
		}

	}

}
