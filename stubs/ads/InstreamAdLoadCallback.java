// Stand-in for the ads SDK's in-stream ad load callback interface.
package ads;

public interface InstreamAdLoadCallback {
    void onAdLoaded(InstreamAd ad);

    void onAdLoadError(int errorCode);

    void onAdMetadataLoaded(AdMetadata metadata);
}
