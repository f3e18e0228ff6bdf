/*
 * Tablet variant of the budget billing screen, built on BudgetBillingUI. It keeps the soft
 * keyboard hidden, sets screen id 21, and registers itself as the current instance on create and
 * on every resume.
 */
package com.bradelio.smartapps.xlarge;

import android.os.Bundle;
import android.view.WindowManager;

import com.bradelio.smartapps.Data;
import com.bradelio.smartapps.comnui.BudgetBillingUI;

/**********************************************************
 * Descrption - Budget Billing Screen (Activity) for tablets
 ***********************************************************/
public class BudgetBilling_xlarge extends BudgetBillingUI {



	boolean errHandling 	= false;			
	String errMessage 		= null;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		curentInstance = this;
		try
		{
			// The keyboard stays hidden when the window gets focus. The screen id is set inside
			// the same try block, so it is set only if this call returns normally; any exception
			// is silently ignored.
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			Data.Account.currentActivity = 21;
		}
		catch(Exception e1)
		{
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		curentInstance = this;
	}


}
