/*
 * Robolectric tests launch the eling activity and check what it hands to the billing stub and to
 * the engine view. The game's requests come through static flags on Cocos2dxConstant. Each test
 * sets a flag, then advances the main looper so the activity acts on it. It then reads the outcome
 * from captured Logcat messages, from the latest alert dialog, or from the flag left behind.
 */
package com.bm.eling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxConstant;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ElingTest {

	/**
	 * Keeps only the message texts for one tag, in logging order, so tests can compare whole
	 * ordered lists; a tag never logged gives an empty list.
	 */
	private static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Lets the game's request watcher run once. */
	private static void idle() {
		// Tasks the activity posts to the main looper run only when its clock is advanced; this
		// runs everything due within the next 100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void launchShowsTheGlViewAndStartsBilling() {
		// setup() carries the activity through create, start and resume, so onCreateView has
		// already run.
		eling activity = Robolectric.buildActivity(eling.class).setup().get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		ViewGroup content = activity.findViewById(android.R.id.content);
		Cocos2dxGLSurfaceView view = (Cocos2dxGLSurfaceView) content.getChildAt(0);
		// The stub view's constructor never sets _activity, so eling itself must assign it.
		assertSame(activity, view._activity);
		// GameInterface keeps the activity in a private static field with no getter, so reflection
		// reads it.
		assertSame(activity, ReflectionHelpers.getStaticField(GameInterface.class, "activity"));
	}

	@Test
	public void savedMusicSettingReachesTheGame() {
		Robolectric.buildActivity(eling.class).setup();
		// With nothing saved, the stub's default of true makes the game log "music on".
		assertEquals(Arrays.asList("music on"), log("cocos2dcpp"));

		// commit() writes synchronously, so the second launch reads false; the first launch's
		// entry stays in the log, giving two entries.
		RuntimeEnvironment.getApplication().getSharedPreferences("GameInterface", Context.MODE_PRIVATE)
				.edit().putBoolean("music", false).commit();
		Robolectric.buildActivity(eling.class).setup();
		assertEquals(Arrays.asList("music on", "music off"), log("cocos2dcpp"));
	}

	@Test
	public void buyRequestHandsTheBillingCodeOnceUnpaid() {
		Robolectric.buildActivity(eling.class).setup();
		idle();
		// Before any buy request the watcher must bill nothing.
		assertEquals(Collections.emptyList(), log("GameInterface"));

		Cocos2dxConstant.setBuyFlag(0);
		idle();
		// The watcher clears the flag after handling it, so one request bills only once.
		assertEquals("", Cocos2dxConstant.buyFlag);
		Cocos2dxConstant.setBuyFlag(9);
		idle();
		// Flag 0 was handled first and flag 9 second, so 0 pairs with code 001 and 9 with code
		// 010.
		assertEquals(Arrays.asList("billing 001: not paid", "billing 010: not paid"), log("GameInterface"));
	}

	@Test
	public void exitRequestClosesTheGameOnlyWhenConfirmed() {
		eling activity = Robolectric.buildActivity(eling.class).setup().get();

		Cocos2dxConstant.setExitFlag(1);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The stub's cancel button has no listener, so it only dismisses the dialog.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// The first request was consumed, so the dialog needs a fresh request.
		Cocos2dxConstant.setExitFlag(1);
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// OK runs the Runnable that eling passed to exit(), which finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreGamesRequestOpensMoreGamesWhileTheGameRuns() {
		ActivityController<eling> game = Robolectric.buildActivity(eling.class).setup();

		Cocos2dxConstant.setMoreFlag();
		idle();
		assertEquals(Arrays.asList("more games"), log("GameInterface"));

		game.pause().stop().destroy();
		Cocos2dxConstant.setMoreFlag();
		idle();
		// After destroy the watcher no longer runs: the request stays pending and no second "more
		// games" entry appears.
		assertEquals("1", Cocos2dxConstant.moreFlag);
		// Robolectric does not reset Cocos2dxConstant's statics between tests, so the pending
		// request is cleared by hand.
		Cocos2dxConstant.moreFlag = "";
	}
}
