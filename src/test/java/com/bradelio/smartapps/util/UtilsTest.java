/*
 * Checks Utils without the server: saved background preferences, the current-member lookup,
 * bit-packed alert delivery types and the usage-alert validation messages. The tests write shared
 * singletons directly, namely the member list, MainActivity.pos and the app settings, so each one
 * sets the state it reads. check wraps alert items in a fresh AlertDtls and returns the message
 * from Utils, or null when all pass.
 */
package com.bradelio.smartapps.util;

import static org.junit.Assert.*;

import android.content.Context;

import com.bradelio.smartapps.MainActivity;
import com.bradelio.smartapps.pojo.AccountDtls;
import com.bradelio.smartapps.pojo.AccountMember;
import com.bradelio.smartapps.pojo.AlertDtls;
import com.bradelio.smartapps.pojo.AlertItem;
import com.bradelio.smartapps.pojo.AppSettingsPOJO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void savedBackgroundReplacesEveryDefault() throws Exception {
		Utils utils = Utils.getInstance();
		// Before any save these getters return different defaults, so the loop below shows one
		// saved value overriding all of them.
		assertEquals("@drawable/bg_login_1_small", utils.getPrefBackground(context));
		assertEquals("@drawable/coast_background", utils.getPrefBackgroundLoginCoast(context));
		utils.setPrefBackground(context, "@drawable/saved");
		// Reflection covers every public getter whose name starts with getPrefBackground, so each
		// one is checked, and the getter's name serves as the assert message.
		for (Method getter : Utils.class.getMethods())
			if (getter.getName().startsWith("getPrefBackground"))
				assertEquals(getter.getName(), "@drawable/saved", getter.invoke(utils, context));
	}

	@Test
	public void currentMemberSepFollowsTheChosenPosition() {
		AccountDtls.getAccountDtls().getMemberList().clear();
		MainActivity.pos = 1;
		// Position 1 in an empty list gives an empty string rather than an exception.
		assertEquals("", Utils.getInstance().getCurrentMbrSep());
		AccountDtls.getAccountDtls().getMemberList().add(new AccountMember("1-01"));
		AccountDtls.getAccountDtls().getMemberList().add(new AccountMember("1-02"));
		assertEquals("1-02", Utils.getInstance().getCurrentMbrSep());
		MainActivity.pos = 2;
		// Position 2 is past the end of the two-member list, which again gives an empty string.
		assertEquals("", Utils.getInstance().getCurrentMbrSep());
	}

	@Test
	public void alertDeliveryBitsReadBackAsSet() {
		AlertItem item = alert("12", false, false, "", "");
		// The four flags pack into a number kept as a decimal string: true, false, true, false
		// gives 1 + 4 = 5, so the first flag is bit 1 and the third is bit 4.
		Utils.setCheckTypeEnable(item, true, false, true, false);
		assertEquals("5", item.getAlertType());
		// Each call tests one bit: 5 has the 4 bit set and the 2 bit clear.
		assertTrue(Utils.getCheckTypeEnable("5", 4));
		assertFalse(Utils.getCheckTypeEnable("5", 2));
		Utils.setCheckTypeEnable(item, true, true, true, true);
		assertEquals("15", item.getAlertType());
		Utils.setCheckTypeEnable(item, false, true, false, true);
		// 2 + 8 = 10; the value is rebuilt from the flags, not merged with the earlier 15.
		assertEquals("10", item.getAlertType());
	}

	@Test
	public void thresholdsAreCheckedByUnit() {
		// Set first because validation reads these shared settings; the voice test shows how they
		// change the result.
		voice(1, 0);
		// For id "38" with unit "$", zero fails as not greater than zero, and the message is
		// prefixed with the alert's name and field.
		assertEquals("High Usage Alert Threshold: The value should be greater than zero.", check(alert("38", true, false, "0", "$")));
		AlertItem grouped = alert("38", false, true, "$1000", "$");
		// "$1000" is read as a number after the symbol and rejected as above 999.99, and the
		// item's threshold is rewritten in place as "1,000.00".
		assertTrue(check(grouped).endsWith("Value must be less than 999.99."));
		assertEquals("1,000.00", grouped.getCriteriathresh());
		assertNull(check(alert("38", true, false, "999.99", "$")));
		// Non-numeric text gets the same message as zero.
		assertTrue(check(alert("38", true, false, "ten", "$")).endsWith("greater than zero."));
		// With "kWh" the rule is a whole number from 1 to 99999: 0, 100000 and 12.5 fail, while
		// 99999 passes.
		assertEquals("Energy Usage Alert Threshold: Must be 1 through 99999", check(alert("12", true, false, "0", "kWh")));
		assertTrue(check(alert("12", true, false, "100000", "kWh")).endsWith("Must be 1 through 99999"));
		assertTrue(check(alert("12", true, false, "12.5", "kWh")).endsWith("Must be 1 through 99999"));
		assertNull(check(alert("12", true, false, "99999", "kWh")));
	}

	@Test
	public void missingFieldsAndDeliveryMethodsAreReported() {
		voice(1, 0);
		assertEquals("Low Usage Alert (Daily) Threshold: The required field is empty.", check(alert("32", true, false, "", "kWh")));
		// "select" counts as no unit chosen, the same as an empty unit.
		assertEquals("Low Usage Alert (Daily) Unit: The required field is empty.", check(alert("32", true, false, "5", "select")));
		assertTrue(check(alert("32", true, false, "5", "")).endsWith("Unit: The required field is empty."));
		// With neither sms nor email set, a filled threshold brings the no-delivery message.
		assertEquals("Low Usage Alert (Daily): Select atleast one alert.", check(alert("32", false, false, "5", "kWh")));
		// With no delivery method and no threshold, the alert is accepted.
		assertNull(check(alert("32", false, false, "", "kWh")));
		// Id "99" passes with an empty threshold and unit.
		assertNull(check(alert("99", true, false, "", "")));
		// An item that is not reported does not stop the next item's empty field from being
		// reported.
		assertTrue(check(alert("A", true, false, "", ""), alert("32", true, false, "", "")).endsWith("empty."));
	}

	@Test
	public void voiceCountsAsDeliveryOnlyWhenTheSettingsAllowIt() {
		// Only the fifth argument is true here, the one the alert helper always leaves false; the
		// outcomes below tie it to the two voice settings.
		AlertItem voiceOnly = new AlertItem("40", false, false, false, true, true, "0", "kWh");
		voice(1, 0);
		// With param498 1 and thirdParam_128 0 the item counts as having a delivery method, so
		// validation goes on to the threshold, and 0 kWh fails.
		assertEquals("Low Usage Alert (Monthly) Threshold: Must be 1 through 99999", check(voiceOnly));
		// Setting thirdParam_128 to 1 makes the same item count as having no delivery method.
		voice(1, 1);
		assertEquals("Low Usage Alert (Monthly): Select atleast one alert.", check(voiceOnly));
		voice(0, 0);
		// With both settings at 0 it also counts as having none.
		assertTrue(check(voiceOnly).endsWith("Select atleast one alert."));
	}

	@Test
	public void applicationNameIsTheManifestLabel() {
		assertEquals("SmartApps", Utils.getApplicationName(context));
	}

	private static void voice(int param498, int thirdParam_128) {
		AppSettingsPOJO.getAppSetings().setParam498(param498);
		AppSettingsPOJO.getAppSetings().setThirdParam_128(thirdParam_128);
	}

	private static AlertItem alert(String id, boolean sms, boolean email, String thresh, String unit) {
		// The fourth and fifth flags stay false and the sixth stays true for every alert built
		// here.
		return new AlertItem(id, sms, email, false, false, true, thresh, unit);
	}

	/**
	 * Each call uses a new AlertDtls, so items from earlier checks never carry over.
	 */
	private String check(AlertItem... items) {
		AlertDtls alerts = new AlertDtls();
		for (AlertItem item : items)
			alerts.getAlertList().add(item);
		return Utils.validateUsgAlertList(context, alerts);
	}
}
