package com.bm.eling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ElingTest {

	private static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void launchShowsTheGlViewAndStartsBilling() {
		eling activity = Robolectric.buildActivity(eling.class).setup().get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		ViewGroup content = activity.findViewById(android.R.id.content);
		Cocos2dxGLSurfaceView view = (Cocos2dxGLSurfaceView) content.getChildAt(0);
		assertSame(activity, view._activity);
		assertSame(activity, ReflectionHelpers.getStaticField(GameInterface.class, "activity"));
	}

	@Test
	public void savedMusicSettingReachesTheGame() {
		Robolectric.buildActivity(eling.class).setup();
		assertEquals(Arrays.asList("music on"), log("cocos2dcpp"));

		RuntimeEnvironment.getApplication().getSharedPreferences("GameInterface", Context.MODE_PRIVATE)
				.edit().putBoolean("music", false).commit();
		Robolectric.buildActivity(eling.class).setup();
		assertEquals(Arrays.asList("music on", "music off"), log("cocos2dcpp"));
	}
}
