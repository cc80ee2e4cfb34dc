// Stand-in for cocos2d-x plugin-x's InterfaceSocial.
package org.cocos2dx.plugin;

import java.util.Hashtable;

public interface InterfaceSocial {
	void configDeveloperInfo(Hashtable<String, String> cpInfo);
	void submitScore(String leaderboardID, int score);
	void showLeaderboard(String leaderboardID);
	void unlockAchievement(Hashtable<String, String> achInfo);
	void showAchievements();
	void setDebugMode(boolean debug);
	String getSDKVersion();
	String getPluginVersion();
}
