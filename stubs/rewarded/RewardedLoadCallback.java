// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package rewarded;

/** Rewarded-ad load callback under its readable names. */
public interface RewardedLoadCallback {
    void onLoaded(Object ad);

    void onLoadFailed(ads.AdLoadFailure error);
}
