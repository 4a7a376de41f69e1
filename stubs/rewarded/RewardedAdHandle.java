// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package rewarded;

import android.app.Activity;
import android.content.Context;

/** A rewarded ad under its readable names; e4.a_2 does the work. */
public interface RewardedAdHandle {

    static void load(Context context, String adUnitId, ads.AdRequestParams request, RewardedLoadCallback callback) {
        e4.a_2.a(context, adUnitId, request, new e4.b_2() {
            @Override
            public void d(Object ad) {
                callback.onLoaded(ad);
            }

            @Override
            public void b(q3.j_2 loadAdError) {
                callback.onLoadFailed(loadAdError);
            }
        });
    }

    void setContentCallback(q3.d_2 callback);

    void show(Activity activity, ads.RewardEarnedListener listener);
}
