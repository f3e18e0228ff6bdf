/*
 * Tablet activity that shows the change password screen. It hosts a ChangePasswordDialog fragment
 * inside the xlarge container layout, sets screen id 32 and the title "Change Password", and
 * updates the inherited layout when the orientation changes.
 */
package com.bradelio.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.bradelio.smartapps.Data;
import com.bradelio.smartapps.R;
import com.bradelio.smartapps.actvtmangngservs.CountTimer;
import com.bradelio.smartapps.dialog.ChangePasswordDialog;

/*************************************
 * Description - Change the Password Activity for xlarge devices (Prompt/Dialog Way)
 *************************************/
public class ChangePassword_xlarge extends CountTimer {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_layout_xlarge);
		curentInstance = this;
		Data.Account.currentActivity = 32;
		
		// intntValues is the inherited map; this activity does not build it.
		init2("Change Password", intntValues);
		
		if (findViewById(R.id.fragmentContainer) != null) {

			// A restored activity already has its fragment back, so another is not added.
			if (savedInstanceState != null) {

				return;
			}

			ChangePasswordDialog firstFragment = new ChangePasswordDialog();
			firstFragment.setArguments(getIntent().getExtras());

			// The fragment is added to the container as ordinary page content.
			getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, firstFragment).commit();
		}
		
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		curentInstance = this;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);


		// Landscape and portrait each set Data.Account.potrait and then switch the inherited
		// layout. Other orientations change nothing.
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
