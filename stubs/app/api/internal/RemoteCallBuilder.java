package app.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.RemoteCall;

/**
 * Stand-in for Google Play services' task call builder (part of the GoogleApi stand-in): the call
 * to run, the features it needs and its method key.
 */
public final class RemoteCallBuilder {
    /** A built call, run by GoogleApi.doRead or doWrite. */
    public static final class ApiCall {
        public final RemoteCall remoteCall;
        public final Feature[] features;
        public final int methodKey;

        ApiCall(RemoteCall remoteCall, Feature[] features, int methodKey) {
            this.remoteCall = remoteCall;
            this.features = features;
            this.methodKey = methodKey;
        }
    }

    private RemoteCall remoteCall;
    private Feature[] features = new Feature[0];
    private int methodKey;

    public static RemoteCallBuilder builder() {
        return new RemoteCallBuilder();
    }

    public RemoteCallBuilder setRemoteCall(RemoteCall remoteCall) {
        this.remoteCall = remoteCall;
        return this;
    }

    public RemoteCallBuilder setFeatures(Feature... features) {
        this.features = features;
        return this;
    }

    public RemoteCallBuilder setMethodKey(int methodKey) {
        this.methodKey = methodKey;
        return this;
    }

    public ApiCall build() {
        if (remoteCall == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return new ApiCall(remoteCall, features, methodKey);
    }
}
