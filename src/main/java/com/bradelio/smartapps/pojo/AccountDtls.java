/*
 * One shared holder of the signed-in user name and the member list, filled by MainActivity's
 * account load.
 */
package com.bradelio.smartapps.pojo;

import java.util.ArrayList;

/****** Description - Signed-in user and the member accounts of his login (filled by the account load) ******/
public class AccountDtls {

	private static final AccountDtls accountDtls = new AccountDtls();

	private String userName;
	/**
	 * Final and changed in place, so the adapter that wraps it sees every update.
	 */
	private final ArrayList<AccountMember> memberList = new ArrayList<AccountMember>();

	public static AccountDtls getAccountDtls() {
		return accountDtls;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public ArrayList<AccountMember> getMemberList() {
		return memberList;
	}
}
