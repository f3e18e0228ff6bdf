/*
 * Tablet activity for the member communications case detail. It takes "mbrsep" and "position" from
 * the intent, falls back to the member separator stored in Data.Account, and stores both in a new
 * intntValues map. It then titles the screen from the menu text and hosts a CSCase_Detail fragment
 * in the container.
 */
package com.bradelio.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.bradelio.smartapps.CSCase_Detail;
import com.bradelio.smartapps.Data;
import com.bradelio.smartapps.R;
import com.bradelio.smartapps.actvtmangngservs.CountTimer;
import com.bradelio.smartapps.pojo.Menus;

import java.util.HashMap;

/******************************************
 * Description - xlarge devices Activity (Tablet
 * 
 ***********************************************/
public class CSCase_Detail_xlarge extends CountTimer {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		 	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_layout_xlarge);
	 	
	 	curentInstance = this;
	 	
	 	Data.Account.currentActivity = 35;
	 	
	 	final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mbrsep =  bundle.getString("mbrsep");
			// "position" is read only as an int, so it defaults to 0 when missing.
			pos = bundle.getInt("position");
		}
		
		// A missing or empty "mbrsep" extra is replaced by the one already held in Data.Account.
		if(mbrsep == null || mbrsep.length() == 0)
			mbrsep = Data.Account.membersep;
		
		intntValues = new HashMap<String, Object>();
		
		intntValues.put("mbrsep", mbrsep);
		intntValues.put("position", pos);

		String viewTitle = null;
		// The title comes from the menu entry with this id; if the lookup is null or empty,
		// "Member Communications" is used.
		String id = "UtilityCommunications" ;
		viewTitle = Menus.getMenuString(id);
		if (viewTitle != null && viewTitle.length() > 0)
			init2(viewTitle, intntValues);
		else 
			init2("Member Communications",intntValues);
		
		if (findViewById(R.id.fragmentContainer) != null) {

			// On restore the fragment manager re-adds the earlier fragment, so a new one is added
			// only on a first start.
			if (savedInstanceState != null) {

				return;
			}
			
			CSCase_Detail firstFragment = new CSCase_Detail();
			// The fragment gets the raw intent extras, not the adjusted mbrsep.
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
