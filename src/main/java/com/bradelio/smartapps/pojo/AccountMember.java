/*
 * Holds one member sep; toString returns it, so list adapters show the sep as the row text.
 */
package com.bradelio.smartapps.pojo;

/****** Description - One member account (member sep) of the login ******/
public class AccountMember {

	private final String memberSep;

	public AccountMember(String memberSep) {
		this.memberSep = memberSep;
	}

	public String getMemberSep() {
		return memberSep;
	}

	@Override
	public String toString() {
		return memberSep;
	}
}
