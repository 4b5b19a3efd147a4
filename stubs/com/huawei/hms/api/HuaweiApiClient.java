// Stand-in for the Huawei Mobile Services client (no vendor SDK is served by the registries).
// connect() reports onConnected at once; there is no HMS core to fail here.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiClient {

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }

    private final Context context;
    private final ConnectionCallbacks callbacks;

    private HuaweiApiClient(Builder builder) {
        context = builder.context;
        callbacks = builder.callbacks;
    }

    /**
     * Calls onConnected at once on the calling thread and never reports failure, unlike HMS, where
     * connecting to HMS Core is asynchronous and can fail.
     */
    public void connect() {
        if (callbacks != null) {
            callbacks.onConnected();
        }
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {

        private final Context context;
        private ConnectionCallbacks callbacks;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Object api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
