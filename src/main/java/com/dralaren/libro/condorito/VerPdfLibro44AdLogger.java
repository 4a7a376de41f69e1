/*
 * Writes one fixed info line per override and holds no state. The tag equals ContentValues.TAG,
 * DriveViewerScreen's default logTag, so these events mix with that screen's log lines.
 */
package com.dralaren.libro.condorito;

import android.util.Log;

/**
 * The host argument is ignored; events are logged under the fixed tag "ContentValues", so null may
 * be passed.
 */
public class VerPdfLibro44AdLogger extends q3.d_2 {

    public VerPdfLibro44AdLogger(VerPDFLibro44.AdLoadHandler host) {
    }

    @Override
    public void a() {
        Log.i("ContentValues", "onAdDismissedFullScreenContent");
    }

    @Override
    public void c(q3.a_2 adError) {
        Log.i("ContentValues", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void e() {
        Log.i("ContentValues", "onAdShowedFullScreenContent");
    }
}
