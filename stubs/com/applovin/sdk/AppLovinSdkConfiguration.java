// Stand-in for AppLovin's SDK (not rebuilt): the configuration handed to the initialisation listener.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
