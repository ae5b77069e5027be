/*
 * Holds a context and activity for an overlay tool, picks the window type an overlay needs on the
 * running Android version, and offers a static check that closes an activity whose application
 * package name does not match a stored value.
 */
package com.google.note;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

public class MTool {
	/**
	 * Encoded form of the expected package name; volumeUp compares the package name against what
	 * Player.dec68 returns for it, not against this raw text.
	 */
	private static final String PHASH = "Y29tLmJ1aWxjcmFmdC5qb3NjcmFmdA==";

	private Activity _activity;

	private View view;
	private WindowManager windowManager;
	private FrameL windowView;
	private LayoutInflater inflater;
	private ImageButton windMusicButton;
	private ImageButton bgMusicButton;
	private McBackgroundMusic bgMusic;

	//是否开启
	private boolean isOn = false;

	private MTool pointer = this;
	private boolean pause = true;
	private boolean isGuiBuild = false;
	private Context ctx;
	private Handler handler;
	private Runnable runnable;
	private static final int RUNNABLE_INTERVAL = 2000;
	

	public MTool(Context ctx, Activity activity) {
		this.ctx = ctx;
		this._activity = activity;
	}

	/**
	 * TYPE_PHONE is deprecated for app overlays from API 26 on, so the level decides: SDK 30 gives
	 * TYPE_APPLICATION_OVERLAY and SDK 25 gives TYPE_PHONE.
	 */
	private int getWindowType() {
		int type;
		if (Build.VERSION.SDK_INT >= 26) {
			type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		} else {
			type = WindowManager.LayoutParams.TYPE_PHONE;
		}
		return type;
	}

	// Closes the activity when the app's package name differs from the expected one
	public static void volumeUp(Activity activity) {
		// compareTo returns 0 only on an exact, case-sensitive match, so any other package name,
		// even one differing only in letter case, finishes the activity.
		if(activity.getApplicationContext().getPackageName()
				.compareTo(Player.dec68(PHASH)) != 0){
			activity.finish();
		}
	}

	private void buildView() {

	}

	private void connectButt() {

	}

	public void onDestroy() {

	}

	public void onPause() {

	}

	public void onResume() {

	}

}
