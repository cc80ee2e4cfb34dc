// Stand-in for Google Analytics' CampaignTrackingReceiver: logs the referrer.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Only logs, whereas the real receiver records the campaign.
		Log.i("GAv4", "campaign referrer: " + intent.getStringExtra("referrer"));
	}
}
