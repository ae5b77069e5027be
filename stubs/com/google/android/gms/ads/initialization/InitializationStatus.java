// Stand-in for Google's ads SDK (not rebuilt): the status handed to the initialisation listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
