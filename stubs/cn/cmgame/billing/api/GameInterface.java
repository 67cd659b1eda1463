// Stand-in for the mobile billing SDK: it keeps the game's activity, answers the music setting from the
// player's saved choice, answers every purchase unpaid, and shows a plain exit dialog.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {

	private static final String TAG = "GameInterface";

	private static Activity activity;

	public static void initializeApp(Activity gameActivity) {
		activity = gameActivity;
	}

	public static boolean isMusicEnabled() {
		return activity.getSharedPreferences(TAG, Context.MODE_PRIVATE).getBoolean("music", true);
	}

	public static void doBilling(Activity gameActivity, String billingIndex) {
		Log.i(TAG, "billing " + billingIndex + ": not paid");
	}

	public static void exit(Activity gameActivity, final Runnable onConfirmExit) {
		new AlertDialog.Builder(gameActivity)
				.setMessage("Exit the game?")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						onConfirmExit.run();
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	public static void viewMoreGames(Activity gameActivity) {
		Log.i(TAG, "more games");
	}
}
