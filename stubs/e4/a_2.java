// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package e4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A rewarded ad: loaded with a(), given its content callback with b(), shown with c(). */
public class a_2 implements rewarded.RewardedAdHandle {
    /** Set by a test to make the next load fail. */
    public static boolean failNextLoad;

    public q3.d_2 contentCallback;

    /** Loads an ad and delivers it (or the failure) to the callback on the main thread. */
    public static void a(Context context, String adUnitId, q3.f_2 request, b_2 callback) {
        // Nothing is fetched: failNextLoad alone decides the outcome, unlike the real SDK's
        // network load.
        final boolean fail = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.b(new q3.j_2());
            } else {
                callback.d(new a_2());
            }
        });
    }

    public void b(q3.d_2 callback) {
        contentCallback = callback;
    }

    /** Shows the ad: reports shown, grants the reward, then reports dismissed. */
    public void c(Activity activity, q3.n_2 listener) {
        // Nothing is displayed; the three callbacks fire at once, unlike a real full-screen ad
        // that reports as the user acts.
        if (contentCallback != null) {
            contentCallback.e();
        }
        listener.e(new k8.d_2());
        if (contentCallback != null) {
            contentCallback.a();
        }
    }

    @Override
    public void setContentCallback(q3.d_2 callback) {
        b(callback);
    }

    @Override
    public void show(Activity activity, ads.RewardEarnedListener listener) {
        c(activity, listener::onRewardEarned);
    }
}
