/*
 * Bundles a phone-user flag, a phone, a token, a nested update model, a user agreement and a map
 * of search-word redirects. Only getPhone normalizes its value, returning an empty string instead
 * of null through StringUtils.nullToEmpty. The other getters return fields as stored, so callers
 * must null-check the map and the nested objects.
 */
package com.cybeto.common.model;

import com.cybeto.common.utils.StringUtils;

import java.util.HashMap;

public class CommonInitMo extends BaseReqModel {

	private boolean isPhoneUser;
	private String phone;
	private String token;
	private AppUpdateModel appUpgrade;
	private UserAgreement userAgreement;//用户协议
	/**
	 * Keyed by string, with each value holding a word and a redirect URL; it has a getter but no
	 * setter here.
	 */
	private HashMap<String, SearchWordRedirectMo> searchWordRedirectMap;//搜索关键词


	public static class SearchWordRedirectMo extends BaseReqModel{
		//搜索关键词，跳转的路径
		public String word;
		public String redirectUrl;
	}

	/**
	 * Nested agreement model holding only the latest version string.
	 */
	public static class UserAgreement extends BaseReqModel {
		/**
		 * 最新版本
		 */
		private String latestVersion;

		public String getLatestVersion() {
			return latestVersion;
		}

		public void setLatestVersion(String latestVersion) {
			this.latestVersion = latestVersion;
		}
	}

	public AppUpdateModel getAppUpgrade() {
		return appUpgrade;
	}

	public String getPhone() {
		return StringUtils.nullToEmpty(phone);
	}

	public HashMap<String, SearchWordRedirectMo> getSearchWordRedirectMap() {
		return searchWordRedirectMap;
	}

	public String getToken() {
		return token;
	}

	public UserAgreement getUserAgreement() {
		return userAgreement;
	}

	public boolean isPhoneUser() {
		return isPhoneUser;
	}

	public void setAppUpgrade(AppUpdateModel appUpgrade) {
		this.appUpgrade = appUpgrade;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhoneUser(boolean phoneUser) {
		isPhoneUser = phoneUser;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
