/*
 * Builds the "extra" section of the signature: the number of device accounts and whether the lock
 * screen is secured. Each item can be switched off through AccountFeature, in which case
 * "__SDK_DISABLED__" is stored. Unavailable data becomes NullValueHolder.NULL_VALUE, and only a
 * JSONException escapes, wrapped as a RiskMinderException with code 1007.
 */
package com.ca.mobile.riskminder;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects and Populates the device account configuration details, such as:
 * <ul>
 * <li>Account</i>
 * <li>Security Policy</i>
 * </ul>
 * 
 */
class AccountInfoCollector {

	// Set of JSON Keys used in this class.
	String accountKey = "account";
	/**
	 * Keys are instance fields here, unlike the static keys in DeviceInfoCollector.
	 */
	String securityPolicyKey = "securityPolicy";

	/**
	 * This enum allows selective enabling/disabling of features that can be
	 * collected and included in the DNA.
	 * 
	 * 
	 */
	public static enum AccountFeature {

		/**
		 * Defines what items can be included
		 */
		ACCOUNT, SECURITY_POLICY;

		/**
		 * If true then it will be included in the DNA.
		 */
		boolean isEnabled = true;
	}

	/**
	 * Get Account Attributes
	 * 
	 * @param context
	 * @return
	 * @throws RiskMinderException
	 */
	protected JSONObject collectAccountDetails(Context context)
			throws RiskMinderException {

		JSONObject accountJson = new JSONObject();
		try {
			// Any failure while reading accounts is caught in the inner block and stored as
			// NULL_VALUE, so it never reaches the outer catch.
			if (AccountFeature.ACCOUNT.isEnabled) {
				try {
					int hasPermission = context
							.getPackageManager()
							.checkPermission(
									"android.permission.GET_ACCOUNTS",
									context.getPackageName());
					if (hasPermission == PackageManager.PERMISSION_GRANTED) {
						AccountManager accountManager = AccountManager
								.get(context);
						Account[] accounts = accountManager.getAccounts();
						// Only the count goes into the JSON, e.g. 3 for three accounts; no names
						// or types.
						accountJson.put(accountKey, accounts.length);
					} else {
						accountJson.put(accountKey, NullValueHolder.NULL_VALUE);
					}
				} catch (Exception e) {
					Logger.logException(
							"Exception while extracting Account Information", e);
					accountJson.put(accountKey, NullValueHolder.NULL_VALUE);
				}

			} else {
				accountJson.put(accountKey, "__SDK_DISABLED__");
			}

			if (AccountFeature.SECURITY_POLICY.isEnabled) {

				final KeyguardManager mKeyguardManager = (KeyguardManager) context
						.getSystemService(Context.KEYGUARD_SERVICE);
				if (mKeyguardManager != null) {
					// isKeyguardSecure is true when the lock screen needs a PIN, pattern or
					// password; it is stored as a JSON boolean.
					accountJson.put(securityPolicyKey,
							mKeyguardManager.isKeyguardSecure());
				} else {
					accountJson.put(securityPolicyKey,
							NullValueHolder.NULL_VALUE);
				}
			} else {
				accountJson.put(securityPolicyKey, "__SDK_DISABLED__");
			}
		} catch (JSONException e) {
			Logger.logException("1007Exception while preparing String Object which binds all the device DNA details.",e);
			throw new RiskMinderException(
					e, 1007,
					"Exception while preparing String Object which binds all the device DNA details.");
		}

		return accountJson;
	}

}
