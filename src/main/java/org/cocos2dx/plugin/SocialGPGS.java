/*
 * Connects the game's social plugin calls to Google Play Games services through a GameHelper. The
 * constructor stores the activity and the instance in static fields and builds the helper inside a
 * runnable posted to the main thread. Each later action is also posted there and uses that shared
 * helper. Score submission and the leaderboard screen check sign-in first; when signed out, they
 * install a listener that repeats the action after a user-initiated sign-in. Exceptions are
 * swallowed or only logged in debug mode.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.Games;

import java.util.Hashtable;

public class SocialGPGS implements InterfaceSocial{
	private static final String LOG_TAG = "GPGS";
	/**
	 * These fields are static, so each construction replaces the activity and helper used by every
	 * instance and by onActivityResult.
	 */
	private static Activity mContext = null;
	private static SocialGPGS mGPGS = null;
	private static GameHelper gameHelper = null;
	private static boolean bDebug = false;

	/**
	 * Request codes passed to startActivityForResult for the leaderboard and achievements screens.
	 */
	protected int REQUEST_LEADERBOARD = 668;
	protected int REQUEST_ACHIEVEMENTS = 669;
	
	public SocialGPGS(Context context){
		mContext = (Activity) context;
		mGPGS = this;
		PluginWrapper.runOnMainThread(new Runnable(){
			@Override
			public void run(){
				// If the GameHelper constructor throws, gameHelper stays null, and later calls hit
				// a NullPointerException that their own try blocks catch.
				try {
	                gameHelper = new GameHelper(mContext, 3);
	                gameHelper.setup(new GameHelper.GameHelperListener() {
	                	@Override
	                	public void onSignInSucceeded() {
	                	}
	                	@Override
	                	public void onSignInFailed() {
	                	}
	                });
	            } catch (Exception e) {
	            }
			}
		});
	}
	
	protected static void LogE(String msg, Exception e) {
        Log.e(LOG_TAG, msg, e);
        e.printStackTrace();
    }

    protected static void LogD(String msg) {
        if (bDebug) {
            Log.d(LOG_TAG, msg);
        }
    }
    
    /**
     * Static, so the host activity can forward results without holding an instance. Errors,
     * including a null helper, are silently swallowed.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    	try {
    		gameHelper.onActivityResult(requestCode, resultCode, data);
        } catch(Exception e) {
        }
    }
	
	@Override
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
		PluginWrapper.runOnMainThread(new Runnable(){
			@Override
			public void run(){
				// Play Service Authentication is done by GameHelper class.
			}
		});
	}
    
	@Override
	public void submitScore(final String leaderboardID, final int score) {
		PluginWrapper.runOnMainThread(new Runnable(){
			public void run(){
				try {
					// When signed in, the score is submitted at once. Otherwise the listener
					// captures leaderboardID and score and submits them after sign-in succeeds,
					// and a failed sign-in drops the score.
					if(gameHelper.isSignedIn()){
						Games.Leaderboards.submitScore(gameHelper.getApiClient(),
						                               leaderboardID, score);
					} else {
						gameHelper.setListener(new GameHelper.GameHelperListener() {
		                	@Override
		                	public void onSignInSucceeded() {
		                		Games.Leaderboards.submitScore(gameHelper.getApiClient(),
					                               leaderboardID, score);
						    }
						    @Override
			                public void onSignInFailed() {
						    }
						});
						gameHelper.beginUserInitiatedSignIn();
					}
		        } catch (Exception e) {
		        }
			}
		});
	}

	@Override
	public void showLeaderboard(final String leaderboardID) {
		PluginWrapper.runOnMainThread(new Runnable(){
		    @Override
		    public void run() {
		        try {
		        	// Same sign-in pattern as submitScore: the leaderboard screen opens directly
		        	// or from the success callback.
		        	if(gameHelper.isSignedIn()){
		        		mContext.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), leaderboardID), REQUEST_LEADERBOARD);
		        	} else {
		        		gameHelper.setListener(new GameHelper.GameHelperListener() {
		        			@Override
		        			public void onSignInSucceeded() {
		        				mContext.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), leaderboardID), REQUEST_LEADERBOARD);
		        			}
		        			@Override
		        			public void onSignInFailed() {
		        			}
		        		});
		        		gameHelper.beginUserInitiatedSignIn();
		        	}
		        } catch (Exception e) {
		        	LogD(e.toString());
		        }
		    }
		});
	}

	@Override
	public void unlockAchievement(Hashtable<String, String> achInfo) {
		// The ID is read before posting so the runnable captures a final local. A missing key
		// yields null, which is passed to unlock unchanged.
		final String curID = achInfo.get("achievementID");
		PluginWrapper.runOnMainThread(new Runnable() {
			public void run() {
				try {
					// Unlike submitScore, there is no sign-in check or retry here.
					Games.Achievements.unlock(gameHelper.getApiClient(), curID);
				} catch (Exception e) {
					LogD(e.toString());
				}
			}
		});
	}

	@Override
	public void showAchievements() {
		PluginWrapper.runOnMainThread(new Runnable() {
			public void run() {
				try {
					// No sign-in check here either; a failure is logged only in debug mode.
					mContext.startActivityForResult(Games.Achievements.getAchievementsIntent(gameHelper.getApiClient()), REQUEST_ACHIEVEMENTS);
				} catch (Exception e) {
					LogD(e.toString());
				}
			}
		});
	}

	@Override
	public void setDebugMode(boolean debug) {
		// Only LogD reads this flag; LogE always logs.
		bDebug = debug;
	}

	@Override
	public String getSDKVersion() {
		return "";
	}

	@Override
	public String getPluginVersion() {
		return "0.1";
	}
}
