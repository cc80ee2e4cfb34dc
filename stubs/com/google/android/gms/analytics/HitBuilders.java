// Stand-in for Google Analytics' HitBuilders.
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	public static class ScreenViewBuilder {
		private final Map<String, String> hit = new HashMap<>();

		public ScreenViewBuilder setCampaignParamsFromUrl(String url) {
			Uri uri = Uri.parse(url.contains("?") ? url : "?" + url);
			for (String name : uri.getQueryParameterNames()) {
				// Stores raw query names, whereas the real builder maps utm_ keys to campaign
				// fields.
				hit.put(name, uri.getQueryParameter(name));
			}
			return this;
		}

		public Map<String, String> build() {
			return hit;
		}
	}
}
