// Stand-in for AppLovin's SDK (not rebuilt): the names of mediation providers.
package com.applovin.sdk;

public class AppLovinMediationProvider {
    public static final String MAX = "max";
}
