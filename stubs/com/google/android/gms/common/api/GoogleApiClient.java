// Stand-in for Play services' sign-in: the player is signed in once the device holds a Google account.
package com.google.android.gms.common.api;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class GoogleApiClient {
	private final Context context;

	public GoogleApiClient(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public boolean isConnected() {
		return AccountManager.get(context).getAccountsByType("com.google").length > 0;
	}

	/** Null once signed in, else the sign-in screen. */
	public Intent connect() {
		// Returns an intent, whereas the real connect returns nothing and reports through
		// callbacks.
		return isConnected() ? null : new Intent(Settings.ACTION_ADD_ACCOUNT);
	}
}
