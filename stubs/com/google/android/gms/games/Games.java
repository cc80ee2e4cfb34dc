// Stand-in for Play games services: the device keeps best scores and unlocked achievements.
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	public static final class Leaderboards {
		public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			SharedPreferences best = store(apiClient, "leaderboards");
			// Always keeps the higher score; real leaderboards may rank lower scores as better.
			if (score > best.getLong(leaderboardId, Long.MIN_VALUE)) {
				best.edit().putLong(leaderboardId, score).apply();
			}
		}

		public static Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
			requireConnected(apiClient);
			return new Intent("games.LEADERBOARD").putExtra("leaderboardId", leaderboardId);
		}
	}

	public static final class Achievements {
		public static void unlock(GoogleApiClient apiClient, String id) {
			// Stored on the device only, unlike the real service.
			store(apiClient, "achievements").edit().putBoolean(id, true).apply();
		}

		public static Intent getAchievementsIntent(GoogleApiClient apiClient) {
			requireConnected(apiClient);
			return new Intent("games.ACHIEVEMENTS");
		}
	}

	private static void requireConnected(GoogleApiClient apiClient) {
		if (!apiClient.isConnected()) {
			throw new IllegalStateException("not connected");
		}
	}

	private static SharedPreferences store(GoogleApiClient apiClient, String name) {
		requireConnected(apiClient);
		return apiClient.getContext().getSharedPreferences("games_" + name, 0);
	}
}
