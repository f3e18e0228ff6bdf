/*
 * Tablet activity that hosts the AccountLedger fragment in the shared xlarge container layout,
 * with "Account Ledger" as its title. It sets screen id 15 and keeps Data.Account.potrait and the
 * inherited layout in step with orientation changes.
 */
package com.bradelio.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.bradelio.smartapps.AccountLedger;
import com.bradelio.smartapps.Data;
import com.bradelio.smartapps.R;
import com.bradelio.smartapps.actvtmangngservs.CountTimer;

public class Account_Ledger_xlarge extends CountTimer {
   

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_layout_xlarge);
		
		curentInstance = this;
		
		// Screen id read through the shared Data.Account state.
		Data.Account.currentActivity = 15;
		
		init2("Account Ledger", intntValues);
		if (findViewById(R.id.fragmentContainer) != null) {

			// A restored activity already has its fragment back from the fragment manager, so a
			// second one is not added.
			if (savedInstanceState != null) {

				return;
			}

			AccountLedger firstFragment = new AccountLedger();
			firstFragment.setArguments(getIntent().getExtras());

			getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, firstFragment).commit();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Unlike the account info screen, resume only re-registers the instance and does not
		// rebuild the title bar.
		curentInstance = this;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);

		// The portrait flag is set before the layout helper is called.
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
