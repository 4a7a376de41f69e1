/*
 * Keeps no state: each override writes one fixed info line, so one instance can serve any number
 * of events, in any order.
 */
package com.dralaren.libro.condorito;

import android.util.Log;

import rewarded.RewardedLoadCallback;

/**
 * Logs the main screen's rewarded-ad events. The host argument is ignored; events are logged under
 * the main screen's tag "MainActivity".
 */
public class AdContentCallback extends q3.d_2 {

    /**
     * Nothing is kept from host, so the callback holds no reference to the object that built it.
     */
    public AdContentCallback(RewardedLoadCallback host) {
    }

    @Override
    public void a() {
        Log.i("MainActivity", "onAdDismissedFullScreenContent");
    }

    @Override
    public void c(q3.a_2 adError) {
        Log.i("MainActivity", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void e() {
        Log.i("MainActivity", "onAdShowedFullScreenContent");
    }
}
