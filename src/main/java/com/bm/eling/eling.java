/*
 * Runs the Cocos2d-x game activity and relays game requests to the billing SDK. After initializing
 * the SDK, it passes the SDK's music setting to native code. It then polls three string flags in
 * Cocos2dxConstant every 100 ms through a Handler, clearing each flag before acting on it.
 * onDestroy stops the polling.
 */
package com.bm.eling;

import android.os.Bundle;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxConstant;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class eling extends Cocos2dxActivity{
	
	static
	{
		System.loadLibrary("cocos2dcpp");	
	}
	
	private static native void setMusic(int music);

	private final Handler handler = new Handler();

	/** Hands the game's buy, exit and more-games requests to the billing SDK, every 100 ms. */
	private final Runnable requests = new Runnable() {
		public void run() {
			if (!Cocos2dxConstant.buyFlag.equals("")) {
				String billingIndex = Cocos2dxConstant.buyFlag;
				// Cleared before the call so the next poll does not bill the same index again.
				Cocos2dxConstant.buyFlag = "";
				GameInterface.doBilling(eling.this, billingIndex);
			}
			if (!Cocos2dxConstant.exitFlag.equals("")) {
				Cocos2dxConstant.exitFlag = "";
				GameInterface.exit(eling.this, new Runnable() {
					public void run() {
						finish();
					}
				});
			}
			if (!Cocos2dxConstant.moreFlag.equals("")) {
				Cocos2dxConstant.moreFlag = "";
				GameInterface.viewMoreGames(eling.this);
			}
			// Reposting itself keeps the loop running until onDestroy removes it.
			handler.postDelayed(this, 100);
		}
	};

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		GameInterface.initializeApp(eling.this);
	    if (GameInterface.isMusicEnabled()) {
	        // Native code receives 1 when music is enabled and 0 when it is off.
	        setMusic(1);
	    } else {
	        setMusic(0);
	    }
	    handler.postDelayed(requests, 100);
	}

	protected void onDestroy()
	{
		handler.removeCallbacks(requests);
		super.onDestroy();
	}
	
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		glSurfaceView._activity = this;
		// eling should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
}
