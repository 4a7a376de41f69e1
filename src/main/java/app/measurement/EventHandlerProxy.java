/*
 * Client-side binder proxy that packs EventHandler calls into Parcels and sends them through
 * BaseProxy. onEvent goes out as transaction 1, and getCode goes out as transaction 2, which reads
 * one int back from the reply.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import binder.BaseProxy;

public final class EventHandlerProxy extends BaseProxy implements EventHandler {
    public EventHandlerProxy(final IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 1);
    }
    
    @Override
    public final int getCode() {
        final Parcel reply = this.transactForReply(2, this.obtainData());
        final int result = reply.readInt();
        // The reply is recycled once its int has been read, so it must not be used after this
        // line.
        reply.recycle();
        return result;
    }
    
    @Override
    public final void onEvent(final String name, final String origin, final Bundle params, final long timestamp) {
        // The write order (name, origin, params, timestamp) is the order in which the receiving
        // side must read the fields.
        final Parcel data = this.obtainData();
        data.writeString(name);
        data.writeString(origin);
        ParcelUtils.writeParcelable(data, params);
        data.writeLong(timestamp);
        this.transact(1, data);
    }
}
