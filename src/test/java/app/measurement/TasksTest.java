/*
 * Tests the measurement tasks and the event handler proxy. The tasks are built against a
 * MeasurementService whose client is a recording stub, and each test checks the arguments and
 * timestamp that reach that stub. The proxy test checks what EventHandlerProxy writes into Binder
 * transactions, using a Binder that decodes them by hand.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import v4.ValueWrapper;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * The stub clients append each argument in call order, so a single list equality checks both
     * values and order.
     */
    private final List<Object> calls = new ArrayList<>();

    private final MeasurementClient client = new MeasurementClient() {
        @Override
        public void logEvent(String name, String origin, Bundle params, boolean isPersonal, boolean isRealtime, long timestamp) {
            TasksTest.this.calls.addAll(Arrays.asList(name, origin, params, isPersonal, isRealtime, timestamp));
        }

        @Override
        public void setUserProperty(String origin, String name, ValueWrapper<Object> value, boolean setInternal, long timestamp) {
            TasksTest.this.calls.addAll(Arrays.asList(origin, name, value.value, setInternal, timestamp));
        }
    };

    @Test
    public void tasksCallTheClientWithTheirValuesAndTime() {
        // The client is assigned directly, so tasks run against the stub with no service
        // connection.
        MeasurementService service = new MeasurementService();
        service.client = this.client;
        Bundle params = new Bundle();
        long before = System.currentTimeMillis();
        // With a null time, the task records its own startTime at construction.
        LogEventTask untimed = new LogEventTask(service, null, "open", "app", params, true, false);
        SetUserPropertyTask property = new SetUserPropertyTask(service, "app", "level", 3, true);
        // startTime lies between the clock readings taken before and after construction.
        assertTrue(untimed.startTime >= before && untimed.startTime <= System.currentTimeMillis());

        // A given time of 42 is passed through unchanged.
        new LogEventTask(service, 42L, "open", "app", params, true, false).run();
        assertEquals(Arrays.asList("open", "app", params, true, false, 42L), this.calls);
        this.calls.clear();
        untimed.run();
        // Index 5 is the timestamp argument, which for the untimed task is its startTime.
        assertEquals(untimed.startTime, this.calls.get(5));
        this.calls.clear();
        property.run();
        // The property task passes the raw value, 3, out of the wrapper, followed by its
        // startTime.
        assertEquals(Arrays.asList("app", "level", 3, true, property.startTime), this.calls);
    }

    @Test
    public void eventHandlerProxyMarshalsCalls() {
        String descriptor = "com.google.android.gms.measurement.api.internal.IEventHandlerProxy";
        // Checks the interface descriptor, then decodes transaction 1 as name, origin, bundle
        // presence and bundle, and timestamp. Any other code replies code × 10.
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(descriptor);
                if (code == 1) {
                    String name = data.readString();
                    String origin = data.readString();
                    // A nonzero int marks a bundle that follows in the parcel.
                    Bundle params = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    TasksTest.this.calls.addAll(Arrays.asList(code, flags, name, origin, params.getString("k"), data.readLong()));
                    return true;
                }
                // Other codes write a normal reply header before the value.
                reply.writeNoException();
                reply.writeInt(code * 10);
                return true;
            }
        };
        EventHandlerProxy proxy = new EventHandlerProxy(binder);
        assertSame(binder, proxy.asBinder());
        Bundle params = new Bundle();
        params.putString("k", "v");
        // onEvent becomes transaction 1, sent one-way.
        proxy.onEvent("open", "app", params, 9L);
        // The recorded flags equal FLAG_ONEWAY, so onEvent waits for no reply.
        assertEquals(Arrays.asList(1, IBinder.FLAG_ONEWAY, "open", "app", "v", 9L), this.calls);
        // 20 is 2 × 10, so getCode uses transaction 2 and returns the int from the reply.
        assertEquals(20, proxy.getCode());
    }
}
