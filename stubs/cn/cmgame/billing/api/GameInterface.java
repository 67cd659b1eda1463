// Stand-in for the mobile billing SDK: it keeps the game's activity and answers the music setting from the
// player's saved choice.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

public class GameInterface {

	private static final String TAG = "GameInterface";

	private static Activity activity;

	public static void initializeApp(Activity gameActivity) {
		activity = gameActivity;
	}

	public static boolean isMusicEnabled() {
		return activity.getSharedPreferences(TAG, Context.MODE_PRIVATE).getBoolean("music", true);
	}
}
