package com.unity3d.mylovin;

import android.content.Context;
import android.os.AsyncTask;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class JsonTask extends AsyncTask<String, String, String> {
    private Context _mContext;

    public JsonTask(Context mContext) {
        _mContext = mContext;
    }

    @Override
    public String doInBackground(String... params) {

        HttpURLConnection connection = null;
        BufferedReader reader = null;

        try {
            URL url = new URL(params[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            InputStream stream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(stream));

            StringBuffer buffer = new StringBuffer();
            String line = "";

            while ((line = reader.readLine()) != null)
                buffer.append(line + "\n");
            return buffer.toString();

        } catch (MalformedURLException e) {

        } catch (IOException e) {
        } finally {
            try {
                if (connection != null) {
                    connection.disconnect();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(String result) {
        if (result != null &&  !result.isEmpty() &&  isJson(result)) {
            Helper.adData = Helper.myData(result);
            if (Helper.adData != null) {
                if (Helper.adData.isIs_active()) {
                    AppLovinSdk.getInstance(Helper.mActivity).setMediationProvider(AppLovinMediationProvider.MAX);
                    AppLovinSdk.initializeSdk(Helper.mActivity, new AppLovinSdk.SdkInitializationListener() {

                        @Override
                        public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                            if (!Helper.adData.getId_inters().isEmpty()) {
                                AdInters.loadDelay();
                            }
                            Helper.adData.getId_banner().isEmpty();
                        }
                    });
                }
            }
        }
        super.onPostExecute(result);
    }

    private boolean isJson(String val) {
        Gson g = new Gson();
        try {
            g.fromJson(val, Object.class);
        } catch (JsonSyntaxException ex) {
            return false;
        }
        if (g.fromJson(val, Object.class).getClass().equals(String.class)) {
            return false;
        } else {
            return true;
        }
    }
}
