package com.bm.eling;

import android.os.Bundle;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class eling extends Cocos2dxActivity{
	
	/**
	 * Loads the game library when the class initializes, so the native setMusic is bound before
	 * onCreate calls it.
	 */
	static
	{
		System.loadLibrary("cocos2dcpp");	
	}
	
	private static native void setMusic(int music);

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		GameInterface.initializeApp(eling.this);
	    if (GameInterface.isMusicEnabled()) {
	        setMusic(1);
	    } else {
	        setMusic(0);
	    }
	}
	
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// The config below is RGB565 with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView._activity = this;
		// eling should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
}
