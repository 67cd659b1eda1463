/*
 * Loads the native megjb library when the application process starts.
 */
package com.bm.eling;

import android.app.Application;

public class CmgameApplication extends Application{
	
	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
	}

}
