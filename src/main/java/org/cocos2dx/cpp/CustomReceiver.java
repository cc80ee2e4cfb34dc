/*
 * Reports an incoming broadcast to Google Analytics as a screen view tagged with campaign
 * parameters taken from the intent's referrer extra. It then hands the same intent to the
 * library's CampaignTrackingReceiver.
 */
package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class CustomReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // When you're done, pass the intent to the Google Analytics receiver.
    	try{
    		// The referrer extra may be absent. Any failure in this block is only logged, so the
    		// forwarding to CampaignTrackingReceiver below still runs.
    		String referrer = intent.getStringExtra("referrer");
    		Tracker t = GoogleAnalytics.getInstance(context).newTracker("UA-00000000-0");
    		t.setScreenName("org.cocos2dx.cpp.AppActivity");
    		t.send(new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(referrer).build());
    	} catch(Exception e){
    		Log.d("Google Analytics", e.toString());
    	}
    	(new CampaignTrackingReceiver()).onReceive(context, intent);
    }
}
