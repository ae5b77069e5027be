// Stand-in for the game's activity (the host program, not rebuilt). Its onCreate does the host's
// part and is the start: the helpers get the activity and the four parts of the mod start.
package com.mojang.minecraftpe;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.myadmob.Ember;
import com.unity3d.myadmob.HelperAdm;
import com.unity3d.myadmob.JsonTaskAdm;
import com.unity3d.myads.AppOpenManager;
import com.unity3d.myads.MyConstants;
import com.unity3d.myads.ServersInstaller;
import com.unity3d.mylovin.Helper;
import com.unity3d.mylovin.JsonTask;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperAdm.mActivity = this;
        Helper.mActivity = this;
        new AppOpenManager(getApplication(), MyConstants.b1);
        new ServersInstaller(this).install();
        new JsonTaskAdm(this).execute(Ember.URL_JSON);
        new JsonTask(this).execute(Ember.URL_JSON);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
