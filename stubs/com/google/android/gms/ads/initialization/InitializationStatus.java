// Stand-in for the ads SDK's initialisation status, which the stand-in service reports when it is ready.
package com.google.android.gms.ads.initialization;

/**
 * A class with no adapter map, where the SDK's is an interface.
 */
public class InitializationStatus {
}
