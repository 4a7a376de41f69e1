// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package ads;

import android.content.Context;

/** SDK initialisation under its readable name. */
public final class AdsInitializer {

    private AdsInitializer() {
    }

    public static void initialize(Context context, adsinit.InitializationListener listener) {
        q3.l_2.a(context, listener::onInitialized);
    }
}
