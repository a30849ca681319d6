package com.google.android.gms.common.api.internal;

/**
 * Stand-in for Google Play services' listener registration methods (part of the GoogleApi
 * stand-in; the served RegistrationMethods hands its calls only to the served GoogleApi): the
 * register and unregister calls of one listener holder.
 */
public final class i_2 {
    public final RemoteCall register;
    public final RemoteCall unregister;
    public final ListenerHolder holder;
    public final int methodKey;

    private i_2(Builder builder) {
        this.register = builder.register;
        this.unregister = builder.unregister;
        this.holder = builder.holder;
        this.methodKey = builder.methodKey;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private RemoteCall register;
        private RemoteCall unregister;
        private ListenerHolder holder;
        private int methodKey;

        /** The call that registers the listener. */
        public Builder c(RemoteCall register) {
            this.register = register;
            return this;
        }

        /** The call that unregisters it. */
        public Builder g(RemoteCall unregister) {
            this.unregister = unregister;
            return this;
        }

        public Builder h(ListenerHolder holder) {
            this.holder = holder;
            return this;
        }

        public Builder f(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        public i_2 a() {
            if (register == null || unregister == null || holder == null) {
                throw new IllegalArgumentException("register, unregister and holder are required");
            }
            return new i_2(this);
        }
    }
}
