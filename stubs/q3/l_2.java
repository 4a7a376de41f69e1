// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package q3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** SDK initialisation. */
public final class l_2 {

    private l_2() {
    }

    /** Initialises the SDK and calls the listener back on the main thread. */
    public static void a(Context context, u3.b_2 listener) {
        // Sets nothing up and only posts a status to the listener, unlike the SDK's
        // initialisation.
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new u3.a_2()));
    }
}
