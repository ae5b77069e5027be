// Stand-in for AppLovin's SDK (not rebuilt): an error with a message.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
