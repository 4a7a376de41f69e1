/*
 * Counts content-change notifications by incrementing a shared counter on Flag, whatever
 * selfChange is.
 */
package app.measurement;

import android.database.ContentObserver;

public final class ChangeObserver extends ContentObserver {
    @Override
    public final void onChange(boolean selfChange) {
        Flag.changeCounter.incrementAndGet();
    }

    public ChangeObserver() {
        // With a null Handler, onChange runs on the delivering thread.
        super(null);
    }
}
