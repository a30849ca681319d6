package com.google.android.gms.common.api.internal;

/**
 * Stand-in for Google Play services' listener registration methods (part of the GoogleApi
 * stand-in; the served RegistrationMethods hands its calls only to the served GoogleApi): the
 * register and unregister calls of one listener holder.
 */
public final class ListenerRegistration {
    public final RemoteCall register;
    public final RemoteCall unregister;
    public final ListenerHolder holder;
    public final int methodKey;

    private ListenerRegistration(Builder builder) {
        this.register = builder.register;
        this.unregister = builder.unregister;
        this.holder = builder.holder;
        this.methodKey = builder.methodKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private RemoteCall register;
        private RemoteCall unregister;
        private ListenerHolder holder;
        private int methodKey;

        /** The call that registers the listener. */
        public Builder setRegisterCall(RemoteCall register) {
            this.register = register;
            return this;
        }

        /** The call that unregisters it. */
        public Builder setUnregisterCall(RemoteCall unregister) {
            this.unregister = unregister;
            return this;
        }

        public Builder setHolder(ListenerHolder holder) {
            this.holder = holder;
            return this;
        }

        public Builder setMethodKey(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        public ListenerRegistration build() {
            if (register == null || unregister == null || holder == null) {
                throw new IllegalArgumentException("register, unregister and holder are required");
            }
            return new ListenerRegistration(this);
        }
    }
}
