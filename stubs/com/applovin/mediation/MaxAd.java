// Stand-in for AppLovin's SDK (not rebuilt): an ad that a listener is told about.
package com.applovin.mediation;

public interface MaxAd {
}
