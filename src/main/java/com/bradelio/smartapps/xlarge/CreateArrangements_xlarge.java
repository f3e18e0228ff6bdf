/*
 * Tablet activity for the first step of creating a payment arrangement. It reads "mbrsep" and
 * "position" into a new intntValues map, titles the screen "Payment Arrangement", and adds a
 * CreateArrangements fragment when the layout has a fragment container. Orientation changes update
 * the portrait flag and the inherited layout.
 */
package com.bradelio.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.bradelio.smartapps.CreateArrangements;
import com.bradelio.smartapps.Data;
import com.bradelio.smartapps.R;
import com.bradelio.smartapps.actvtmangngservs.CountTimer;

import java.util.HashMap;

/*************************************
 * Description - Arrangements Part 1 Activity for xlarge devices
 *************************************/
public class CreateArrangements_xlarge extends CountTimer 
{	
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle inState) 
	{
		super.onCreate(inState);
		// This layout must contain fragmentContainer for the fragment to be added; without it, the
		// screen shows only the layout itself.
		setContentView(R.layout.create_arrangements);

		curentInstance = this;
		Data.Account.currentActivity = 11;

		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			mbrsep = bundle.getString("mbrsep");
			try
			{
				// "position" may be a string or an int extra. A failed parse falls back to getInt,
				// which defaults to 0 when absent.
				pos = Integer.parseInt(bundle.getString("position"));
			}
			catch(Exception e)
			{
				pos = bundle.getInt("position");
			}
		}
		// A fresh map replaces the inherited one, holding only mbrsep and position.
		intntValues = new HashMap<String, Object>();
		try
		{
			intntValues.put("mbrsep", mbrsep);
			intntValues.put("position", pos);
		}
		catch(SecurityException sex){sex.printStackTrace();}

		init2("Payment Arrangement", intntValues);
		
		if (findViewById(R.id.fragmentContainer) != null) {

			// On restore the earlier fragment is brought back by the fragment manager, so adding
			// it again would duplicate it.
			if (inState != null) {

				return;
			}

			CreateArrangements firstFragment = new CreateArrangements();
			firstFragment.setArguments(getIntent().getExtras());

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


		// The portrait flag is updated before the layout helper runs, for both orientations.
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
