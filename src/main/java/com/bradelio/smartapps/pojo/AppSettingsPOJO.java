/*
 * One shared holder of two integer settings, set by MainActivity's account load from the reply
 * keys of the same names; both read 0 until then.
 */
package com.bradelio.smartapps.pojo;

/****** Description - Utility settings of the signed-in account (filled by the account load) ******/
public class AppSettingsPOJO {

	private static final AppSettingsPOJO appSettings = new AppSettingsPOJO();

	private int param498;
	private int thirdParam_128;

	public static AppSettingsPOJO getAppSetings() {
		return appSettings;
	}

	public int getParam498() {
		return param498;
	}

	public void setParam498(int param498) {
		this.param498 = param498;
	}

	public int getThirdParam_128() {
		return thirdParam_128;
	}

	public void setThirdParam_128(int thirdParam_128) {
		this.thirdParam_128 = thirdParam_128;
	}
}
