/*
 * Runs sign-in around one GoogleApiClient. setup must run before any other call, because every
 * method reads the client and the listener that it sets. beginUserInitiatedSignIn reports success
 * at once when connect returns no intent. Otherwise it starts that intent under RC_SIGN_IN, and
 * the outcome comes back through onActivityResult.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInSucceeded();
		void onSignInFailed();
	}

	static final int RC_SIGN_IN = 9001;
	private final Activity mActivity;
	private GoogleApiClient mApiClient;
	private GameHelperListener mListener;

	public GameHelper(Activity activity, int clientsToUse) {
		mActivity = activity;
	}

	public void setup(GameHelperListener listener) {
		mApiClient = new GoogleApiClient(mActivity);
		mListener = listener;
	}

	public void setListener(GameHelperListener listener) {
		mListener = listener;
	}

	public boolean isSignedIn() {
		return mApiClient.isConnected();
	}

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}

	public void beginUserInitiatedSignIn() {
		Intent signIn = mApiClient.connect();
		if (signIn == null) {
			mListener.onSignInSucceeded();
		} else {
			mActivity.startActivityForResult(signIn, RC_SIGN_IN);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
			// This retries connect instead of reporting success, so a result that still leaves the
			// client unconnected just opens sign-in again.
			beginUserInitiatedSignIn();
		} else if (requestCode == RC_SIGN_IN) {
			mListener.onSignInFailed();
		}
	}
}
