/*
 * Tablet activity that lists payment arrangements. It copies the "mbrsep" and "position" extras
 * into a new intntValues map, builds the title bar, and fills the list through
 * ArrangementsListAdapter. Tapping a row looks up that arrangement in ArrangementsPojo, puts its
 * number into intntValues, and starts ArrangementsDetailsServices with the map.
 */
package com.bradelio.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ListView;

import com.bradelio.smartapps.Data;
import com.bradelio.smartapps.R;
import com.bradelio.smartapps.actvtmangngservs.CountTimer;
import com.bradelio.smartapps.adapters.ArrangementsListAdapter;
import com.bradelio.smartapps.pojo.ArrangementItem;
import com.bradelio.smartapps.pojo.ArrangementsPojo;
import com.bradelio.smartapps.services.ArrangementsDetailsServices;

import java.util.HashMap;

/*********************************************
 * Description - Arrangements Activity for Xlarge (Tablet)
 * 
 *********************************************/
public class Arrangements_xlarge extends CountTimer {
	
	
	private ListView arrangementsListView;
	

	
	/**
	 * Called by the adapter with the tapped row index. That index must be valid for
	 * ArrangementsPojo's item list, or get throws.
	 */
	private ArrangementsListAdapter.ArrangementsDtlsListener arrangementsDtlsListener = new ArrangementsListAdapter.ArrangementsDtlsListener() {
		
		@Override
		public void onArrangementsDtls(int pos) {
			
			ArrangementsPojo arrangementsPojoInstance = ArrangementsPojo.getArrangementsPojo(Arrangements_xlarge.this);
			
			ArrangementItem item = arrangementsPojoInstance.getArrangementItems().get(pos);
			
			// Overwrites any number from an earlier tap, so the service always receives the latest
			// selection.
			intntValues.put("arrangeNbr", item.getArrangeNbr());
			
			// The service receives the same map object that init2 was given, not a copy.
			new ArrangementsDetailsServices(Arrangements_xlarge.this, intntValues).execute();
			
		}
	};

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle inState) {

		super.onCreate(inState);
		setContentView(R.layout.view_arrangement);
		curentInstance = this;
		Data.Account.currentActivity = 25;
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			mbrsep = bundle.getString("mbrsep");
			try
			{
				// "position" may arrive as a string or as an int. When the string is missing or
				// non-numeric, parseInt throws and the int value is read instead, which defaults
				// to 0.
				pos = Integer.parseInt(bundle.getString("position"));
			}
			catch(Exception e)
			{
				pos = bundle.getInt("position");
			}
		}
		// Replaces the inherited map so that only this screen's values are passed on.
		intntValues = new HashMap<String, Object>();

		try
		{
			intntValues.put("mbrsep", mbrsep);
			intntValues.put("position", pos);
		}
		catch(SecurityException sex)
		{
			sex.printStackTrace();
		}

		init2(getString(R.string.arrangements_screen_title), intntValues);

	
		arrangementsListView = findViewById(R.id.arrangementsList);
		
		// The adapter reads its rows itself; the activity only passes the tap listener.
		arrangementsListView.setAdapter(new ArrangementsListAdapter(this, arrangementsDtlsListener));
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
		
		// A new adapter is created on every configuration change, before the orientation layout is
		// switched.
		arrangementsListView.setAdapter(new ArrangementsListAdapter(this, arrangementsDtlsListener));
		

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
