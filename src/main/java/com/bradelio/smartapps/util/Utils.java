/*
 * Stores and reads the screen background choice in the app's private SharedPreferences, encodes
 * alert delivery channels as a bitmask string, and checks a usage-alert list on the client before
 * it is sent. Each background getter reads the same key and differs only in the default it returns
 * when nothing was saved. getCurrentMbrSep reads the shared AccountDtls singleton at the index
 * held in MainActivity.pos. validateUsgAlertList returns the first error message it finds, or null
 * when every item passes. It relies on the bit values that setCheckTypeEnable and
 * getCheckTypeEnable use.
 */
package com.bradelio.smartapps.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.bradelio.smartapps.MainActivity;
import com.bradelio.smartapps.R;
import com.bradelio.smartapps.pojo.AccountDtls;
import com.bradelio.smartapps.pojo.AlertDtls;
import com.bradelio.smartapps.pojo.AlertItem;
import com.bradelio.smartapps.pojo.AppSettingsPOJO;

import java.text.DecimalFormat;

public class Utils {

	/**
	 * Eagerly created shared instance. The constructor is still public, so other instances can
	 * exist, but they all use the same key string and the same preferences file.
	 */
	private static final Utils instance = new Utils();

	/**
	 * Preference key shared by setPrefBackground and every getPrefBackground* method. Changing it
	 * orphans any value already saved under the old key.
	 */
	private final String backgroundKey;

	public Utils(){
		backgroundKey = "backgroundKey";
	}

	public static Utils getInstance() {
		return instance;
	}


	/**
	 * Writes to the app-private "com.bradelio.smartapps" preferences under backgroundKey.
	 * Every getPrefBackground* method reads this one key, so a value saved here replaces each of
	 * their defaults.
	 */
	public void setPrefBackground(Context appContext, String backGrnd){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		preferences.edit().putString(backgroundKey, backGrnd).apply();
	}
	
	public String getPrefBackground(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		// The stored value is returned as saved, with no check that it names a drawable. The
		// default is only used while the key is absent.
		return preferences.getString(backgroundKey, "@drawable/bg_login_1_small");	
	}

	/**
	 * Same key as getPrefBackground with a different default. Login8 and JoCarroll return the same
	 * default, bg_login_8_small.
	 */
	public String getPrefBackgroundLogin9(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		return preferences.getString(backgroundKey, "@drawable/bg_login_9_small");
	}

	public String getPrefBackgroundLogin7(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		return preferences.getString(backgroundKey, "@drawable/bg_login_7_small");
	}

	public String getPrefBackgroundLoginSouthPlains(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		return preferences.getString(backgroundKey, "@drawable/bg_login_10_small");
	}

	public String getPrefBackgroundLoginWater(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		return preferences.getString(backgroundKey, "@drawable/bg_login_water_8");
	}

	public String getPrefBackgroundLoginGas(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		return preferences.getString(backgroundKey, "@drawable/bg_login_gas_6");
	}

	public String getPrefBackgroundLoginYorkCountyGas(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		return preferences.getString(backgroundKey, "@drawable/york_gas_12");
	}

	public String getPrefBackgroundLoginJoCarroll(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		return preferences.getString(backgroundKey, "@drawable/bg_login_8_small");
	}

	public String getPrefBackgroundLoginDiversepower(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		return preferences.getString(backgroundKey, "@drawable/bg_login_diversepower_default");
	}

	public String getPrefBackgroundLogin8(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		return preferences.getString(backgroundKey, "@drawable/bg_login_8_small");
	}

	public String getPrefBackgroundLoginTriCountyFL(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		return preferences.getString(backgroundKey, "@drawable/tricountyfl_1");
	}


	public String getPrefBackgroundLoginHeartland(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		return preferences.getString(backgroundKey, "@drawable/heartland_original");
	}

	public String getPrefBackgroundLoginBowieCass(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		return preferences.getString(backgroundKey, "@drawable/bowiecass");
	}

	public String getPrefBackgroundLoginBARC(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		return preferences.getString(backgroundKey, "@drawable/bg_login_9_barc");
	}


	public String getPrefBackgroundLoginCoast(Context appContext){
		SharedPreferences preferences = appContext.getSharedPreferences("com.bradelio.smartapps", Context.MODE_PRIVATE);
		return preferences.getString(backgroundKey, "@drawable/coast_background");
	}


	/**
	 * Returns "" when the member list is null or empty. It also returns "" when any exception is
	 * caught and logged through MyLog, for example when MainActivity.pos is past the end of the
	 * list or AccountDtls returned null.
	 */
	public String getCurrentMbrSep() {
		int currentPosition = MainActivity.pos;
		AccountDtls accountDtls = AccountDtls.getAccountDtls();
		try {
			
			if(accountDtls.getMemberList() != null && accountDtls.getMemberList().size() > 0 ){
				return accountDtls.getMemberList().get(currentPosition).getMemberSep();
			}
		} 
		catch (Exception e) {
			MyLog.print(e);
		}
		return "";
		
	}

	/*************************************
	 * Description - Used to check particular bit is enabled
	 * @param numberString
	 * @param checkNumber
	 **************************************/
	public static boolean getCheckTypeEnable(String numberString, int checkNumber){
		// A non-numeric or null string throws NumberFormatException here, and the caller receives
		// it.
		Integer number = Integer.parseInt(numberString);
		Integer count = number & checkNumber;
		// The result is true only when the masked value equals one single bit, so checkNumber
		// should be one of 1, 2, 4 or 8. For example, "5" with 4 gives 4 and returns true; "5"
		// with 2 gives 0 and returns false. With checkNumber 3, "3" gives 3, so it returns false
		// even though both bits are set.
		return (count == 0x01 || count == 0x02 || count == 0x04 || count == 0x08);
	}

	/*************************************
	 * Description - Used to set the particular bit is enabled or disabled
	 * @param alertItem
	 * @param sms
	 * @param email
	 * @param push
	 * @param voice
	 **************************************/
	public static void setCheckTypeEnable(AlertItem alertItem, boolean sms,boolean email,boolean push,boolean voice){
		// The bits are sms=1, email=2, push=4 and voice=8, stored as a decimal string; for
		// example, sms plus push gives "5". Email assigns rather than adds, which is only correct
		// because it is tested first while count is still 0.
		Integer count = 0x00;
		if(email)
			count = 0x02;
		if(sms){
			count += 0x01;
		}if(push){
			count += 0x04;
		}
		if(voice){
			count += 0x08;
		}
		alertItem.setAlertType(count.toString());
	}
	/*
	 * Description - To be used for Client-side validation for Usage Alerts
	 * */
	public static String validateUsgAlertList(Context cntxt, AlertDtls serviceSelectionInfo)
	{
		UtilMethods utilMethods = null;
		DecimalFormat decimal = null;
		String alertType  = "";
		try
		{
			// The voice channel counts toward "at least one alert" only when param498 is 1 and
			// ThirdParam_128 is 0.
			AppSettingsPOJO appSettings = AppSettingsPOJO.getAppSetings();

			boolean param498 = appSettings.getParam498() == 1;
			boolean param128 = appSettings.getThirdParam_128() == 0;
			boolean isVoiceEnabled = false;
			if(param498 && param128){
				isVoiceEnabled = true;
			}else{
				isVoiceEnabled = false;
			}

			// The formatter rewrites dollar thresholds before their range is checked.
			utilMethods = new UtilMethods(cntxt);
			decimal = utilMethods.getFormatter();

			// Checking stops at the first failing item. Any exception, such as a null alert list
			// or a null threshold or unit, is printed and the method falls through to return null.
			// The caller then sees that as no error.
			for(AlertItem item :  serviceSelectionInfo.getAlertList())
			{
				boolean isMethod = false;
				// A non-numeric alert ID, like any ID not listed below, is skipped.
				int alertId = 0;
				try
				{
					alertId = Integer.parseInt(item.getAlertId());
				}
				catch(NumberFormatException nfe){}
				// Only these seven alert IDs are checked. alertType carries the localized alert
				// name, which prefixes every error message returned.
				switch(alertId)
				{
				case 12: 
					isMethod = true;
					alertType = cntxt.getString(R.string.energyUsgAlert);
					break;

				case 14: 
					isMethod =  true;
					alertType = cntxt.getString(R.string.highEngyUsgAlert);
					break;

				case 38: 
					isMethod = true; 
					alertType = cntxt.getString(R.string.highUsgAlert);
					break;

				case 39: 
					isMethod = true; 
					alertType = cntxt.getString(R.string.highUsgAlertHr);
					break;

				case 40: 
					isMethod = true; 
					alertType = cntxt.getString(R.string.lowUsgAlertMnth);
					break;

				case 41: 
					isMethod = true;
					alertType = cntxt.getString(R.string.lowUsgAlertHr);
					break;

				case 32: 
					isMethod = true;
					alertType = cntxt.getString(R.string.lowUsgAlertDay);
					break;

				}
				if(isMethod)
				{
					boolean isSmsChecked = false;
					boolean isEmailChecked = false;
					boolean isPushChecked = false;
					boolean isVoiceChecked = false;

					isSmsChecked = item.isSmsChecked();
					isEmailChecked = item.isEmailChecked();
					isPushChecked = item.isPushChecked();
					isVoiceChecked = item.isVoiceChecked();
					// Both branches apply the same threshold rules; they differ only in whether a
					// voice selection counts as a chosen channel.
					if(isVoiceEnabled){
						// When no channel is chosen, the item fails only if it shows two criteria
						// and a threshold was typed. An empty threshold with no channel passes.
						if(isSmsChecked == false && isEmailChecked == false && isPushChecked == false && isVoiceChecked == false){
							if(item.isShowTwoCriteria())
								if(item.getCriteriathresh().length() > 0)
									return (alertType +": Select atleast one alert.");
						}else{
							// Once any channel is chosen, a two-criteria item needs a threshold
							// and a unit. A unit of "Select", in any letter case, counts as empty.
							if(item.isShowTwoCriteria())
							{
								String thvalue	= item.getCriteriathresh();
								if(item.getCriteriathresh().equals(""))
									return (alertType+" Threshold: The required field is empty.");
								else
								{

									if(item.getCriteriaunit().equals(""))
										return (alertType+" Unit: The required field is empty.");
									else
									{
										if(item.getCriteriaunit().equalsIgnoreCase("Select"))
											return (alertType+" Unit: The required field is empty.");

									}
								}

								// Dollar thresholds are normalized through getdecimal and the
								// formatter, written back into the item, stripped of commas and
								// parsed. A parse failure leaves 0 and gets the "greater than
								// zero" message. Values from 0.01 through 999.99 pass; for
								// example, 1000 fails the upper bound.
								if(item.getCriteriaunit().equals(cntxt.getString(R.string.dollar)))
								{
									double	dvalue = 0;
									try
									{
										String value = decimal.format(Double.parseDouble(utilMethods.getdecimal(thvalue)));
										item.setCriteriathresh(value);
										value	= value.replace(",", "");
										dvalue = Double.parseDouble(value);
									}
									catch(NumberFormatException nfe){}
									if (dvalue < 0.01)
										return (alertType+" Threshold: The value should be greater than zero.");
									else if(dvalue > 999.99)
										return (alertType+" Threshold: Value must be less than 999.99.");
								}

								else if(item.getCriteriaunit().equals(cntxt.getString(R.string.kwh)))
								{

									// kWh thresholds must parse as whole numbers from 1 through
									// 99999. Input such as "12.5" fails the parse, stays 0 and
									// gets the range message. Units other than dollar and kWh get
									// no range check.
									int cvalue = 0;
									try
									{
										cvalue = Integer.parseInt(thvalue);
									}
									catch(NumberFormatException nfe){}
									if(cvalue < 1 || cvalue > 99999)
										return (alertType+" Threshold: Must be 1 through 99999");

								}
							}
						}
					}else{
						// Voice-disabled branch: isVoiceChecked is ignored, so an item with only
						// voice selected counts as having no channel.
						if(isSmsChecked == false && isEmailChecked == false && isPushChecked == false){
							if(item.isShowTwoCriteria())
								if(item.getCriteriathresh().length() > 0)
									return (alertType +": Select atleast one alert.");
						}else{
							if(item.isShowTwoCriteria())
							{
								String thvalue	= item.getCriteriathresh();
								if(item.getCriteriathresh().equals(""))
									return (alertType+" Threshold: The required field is empty.");
								else
								{

									if(item.getCriteriaunit().equals(""))
										return (alertType+" Unit: The required field is empty.");
									else
									{
										if(item.getCriteriaunit().equalsIgnoreCase("Select"))
											return (alertType+" Unit: The required field is empty.");

									}
								}

								if(item.getCriteriaunit().equals(cntxt.getString(R.string.dollar)))
								{
									double	dvalue = 0;
									try
									{
										String value = decimal.format(Double.parseDouble(utilMethods.getdecimal(thvalue)));
										item.setCriteriathresh(value);
										value	= value.replace(",", "");
										dvalue = Double.parseDouble(value);
									}
									catch(NumberFormatException nfe){}
									if (dvalue < 0.01)
										return (alertType+" Threshold: The value should be greater than zero.");
									else if(dvalue > 999.99)
										return (alertType+" Threshold: Value must be less than 999.99.");
								}

								else if(item.getCriteriaunit().equals(cntxt.getString(R.string.kwh)))
								{

									int cvalue = 0;
									try
									{
										cvalue = Integer.parseInt(thvalue);
									}
									catch(NumberFormatException nfe){}
									if(cvalue < 1 || cvalue > 99999)
										return (alertType+" Threshold: Must be 1 through 99999");

								}
							}
						}
					}


				}
			}
		}
		catch(Exception e){ e.printStackTrace();}
		// A null return means no error was found.
		return null;

	}
	
	  /**
     * Returns the name of the application
     *
     * @param context
     * @return Name of the application
     */
	 public static String getApplicationName(Context context) {
	     // When labelRes is 0 the label is a plain non-localized string; otherwise it is resolved
	     // as a string resource in the current locale.
	     ApplicationInfo applicationInfo = context.getApplicationInfo();
	     int stringId = applicationInfo.labelRes;
	     return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
	 }

}
