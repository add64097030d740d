/*
 * bindService binds, with the shared connection, an intent for the service action limited to the
 * caller's own package. The connection stores the interface in the static mIRemoteService on
 * connect and clears it on disconnect, and serviceIsLoad reads that field. Each step appends a
 * line to a static log guarded by its own lock, and getLog returns the whole text.
 */
package android.support.v4.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds the host app's robot service and keeps its interface while connected.
 */
public class RobotServiceManager {

    /** The action the host's service answers. */
    public static final String ACTION_REMOTE_SERVICE = "android.support.v4.app.IRemoteService";

    /**
     * Written from the connection callbacks and read by serviceIsLoad; it is null before the first
     * connect and after a disconnect.
     */
    public static IRemoteService mIRemoteService;

    private static final StringBuilder log = new StringBuilder();

    /**
     * This one connection object is used by every bindService call.
     */
    private static final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mIRemoteService = IRemoteService.Stub.asInterface(service);
            appendLog("connected " + name.flattenToShortString());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mIRemoteService = null;
            appendLog("disconnected " + name.flattenToShortString());
        }
    };

    /**
     * Binds the service in the app the context belongs to; false when the bind is refused.
     */
    public static boolean bindService(Context context) {
        appendLog("binding " + ACTION_REMOTE_SERVICE);
        // setPackage limits the match to a service inside the context's own app.
        Intent intent = new Intent(ACTION_REMOTE_SERVICE).setPackage(context.getPackageName());
        boolean bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            appendLog("bind refused");
        }
        return bound;
    }

    public static boolean serviceIsLoad() {
        // Reading the field once means the null check and the binder call work on the same object,
        // even if a disconnect clears the field in between.
        IRemoteService service = mIRemoteService;
        return service != null && service.asBinder().isBinderAlive();
    }

    public static String getLog() {
        synchronized (log) {
            return log.toString();
        }
    }

    private static void appendLog(String line) {
        synchronized (log) {
            log.append(line).append('\n');
        }
    }
}
