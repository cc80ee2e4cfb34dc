/*
 * Passes every activity result, after Activity's own handling, to the static
 * SocialGPGS.onActivityResult.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;

import org.cocos2dx.plugin.SocialGPGS;

public class AppActivity extends Activity {
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SocialGPGS.onActivityResult(requestCode, resultCode, data);
	}
}
