/*
 * The tag is read through the handler at every event rather than copied, so a change to the
 * screen's logTag after construction shows up in later lines.
 */
package com.dralaren.libro.condorito;

import android.util.Log;

/**
 * Logs full-screen ad events under host.outer.logTag. A null host or outer would throw on the
 * first event.
 */
public class ViewerAdCallback extends q3.d_2  {
    /**
     * Holding the handler also keeps its outer screen reachable for as long as this callback is
     * held.
     */
    public final DriveViewerScreen.AdLoadHandler host;

    public ViewerAdCallback(DriveViewerScreen.AdLoadHandler host) {
        this.host = host;
    }

    @Override
    public void a() {
        Log.i(host.outer.logTag, "onAdDismissedFullScreenContent");
    }

    @Override
    public void c(q3.a_2 adError) {
        Log.i(host.outer.logTag, "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void e() {
        Log.i(host.outer.logTag, "onAdShowedFullScreenContent");
    }
}
