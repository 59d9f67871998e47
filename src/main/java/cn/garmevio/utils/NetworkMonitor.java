/*
 * Tracks the active network type and tells registered listeners when it changes. One shared
 * monitor owns a broadcast receiver. startMonitor registers the receiver for connectivity
 * broadcasts and reads the current type. Each broadcast re-reads the type, stores it and passes it
 * to the listeners in order, and stopMonitor unregisters the receiver.
 */
package cn.garmevio.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class NetworkMonitor {

    public interface NetworkListener {
        public void onNetworkChanged(int type);
    }

    /**
     * Inner class, so it can reach the enclosing monitor's listeners and networkType through
     * NetworkMonitor.this.
     */
    private class NetworkBroadcastReceiver extends BroadcastReceiver {

        private NetworkMonitor monitor;
        /**
         * Null while unregistered, which is how unregisterReceiver knows whether there is anything
         * to undo.
         */
        private Context context;

        private NetworkBroadcastReceiver() {
            super();
            monitor = NetworkMonitor.this;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                int type = queryNetworkType(context);
                monitor.networkType = type;
                // Listeners are called by index and null entries are skipped, since
                // addNetworkListener accepts null once.
                for (int i = 0; i < monitor.listeners.size(); i++) {
                    NetworkListener listener = (NetworkListener)monitor.listeners.get(i);
                    if (listener != null) {
                        listener.onNetworkChanged(type);
                    }
                }
            }
        }

        public void registerReceiver(Context context, IntentFilter filter) {
            this.context = context;
            this.context.registerReceiver(this, filter);
        }

        public void unregisterReceiver() {
            if (context != null) {
                context.unregisterReceiver(this);
                // Clearing the context makes a second stop a no-op instead of unregistering a
                // receiver that is no longer registered.
                context = null;
            }
        }
    }

    private static NetworkMonitor instance;

    /**
     * Lazily creates the one shared monitor on the first call.
     */
    public static NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }
        return instance;
    }

    private static int queryNetworkType(Context context) {
        // -1 means there is no active network or it is not available; otherwise this is the
        // ConnectivityManager type, such as TYPE_WIFI.
        int ret = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            ret = networkInfo.getType();
        }
        return ret;
    }

    /**
     * The contains check in addNetworkListener keeps each listener in this list at most once.
     */
    private ArrayList listeners = new ArrayList();
    /**
     * 0 until startMonitor runs, then the latest value from queryNetworkType.
     */
    private int networkType;
    private NetworkBroadcastReceiver receiver = new NetworkBroadcastReceiver();

    public void addNetworkListener(NetworkListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public int getType() {
        return this.networkType;
    }

    public void removeNetworkListener(NetworkListener listener) {
        this.listeners.remove(listener);
    }

    public void startMonitor(Context context) {
        if (context != null) {
            IntentFilter networkFilter = new IntentFilter();
            networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.receiver.registerReceiver(context, networkFilter);
            // Reading the type now makes getType current before the first broadcast arrives.
            this.networkType = queryNetworkType(context);
        }
    }

    public void stopMonitor() {
        this.receiver.unregisterReceiver();
    }
}
