/*
 * Sets a fixed ad configuration and starts the interstitial cycle. The background step does no
 * work and returns an empty string. onPostExecute then stores a default AddConfiger in
 * HelperAdm.adData, initializes the Mobile Ads SDK with HelperAdm.mActivity, and calls
 * AdInter.loadDelay when initialization completes, so HelperAdm.mActivity must be set before
 * execute.
 */
package com.unity3d.myadmob;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsonTaskAdm extends AsyncTask<String, String, String> {

    private boolean isInitialized = false;
    private static final String TAG = "AdmobJsonTaskAdm";
    private static AdInter timer;
    private Context _mContext;

    public JsonTaskAdm(Context mContext) {
        _mContext = mContext;
    }


    @Override
    public String doInBackground(String... params) {
        return "";
    }

    @Override
    public void onPostExecute(String result) {
        // Any configuration stored earlier is overwritten. The interval of 15 is what lets
        // loadDelay start the cycle.
        HelperAdm.adData = new AddConfiger(true, true, 15, 30, "", "");
        // The flag belongs to each instance and is set only in the callback, so every new task
        // instance initializes the SDK and starts loadDelay again.
        if (!isInitialized) {
            MobileAds.initialize(HelperAdm.mActivity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    isInitialized = true;
                    AdInter.loadDelay();
                }
            });
        }
        super.onPostExecute(result);
    }

    /**
     * Returns true when the text parses to something other than a JSON string, such as an object,
     * array or number. A syntax error gives false.
     */
    private boolean isJson(String Json) {
        Gson gson = new Gson();
        try {
            gson.fromJson(Json, Object.class);
            return !gson.fromJson(Json, Object.class).getClass().equals(String.class);
        } catch (JsonSyntaxException ex) {
            return false;
        }
    }

    public static AdInter getTimer() {
        return timer;
    }

}
