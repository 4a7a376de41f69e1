// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner ad view that layouts hold. */
public class AdView extends View {
    /** The last banner request started, null before the first. */
    public q3.f_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts loading a banner for the request. */
    public void a(q3.f_2 adRequest) {
        // Only stores the request and loads no banner, unlike the real AdView, which fetches and
        // shows one.
        request = adRequest;
    }
}
