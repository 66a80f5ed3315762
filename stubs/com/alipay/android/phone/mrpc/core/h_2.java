// Stand-in for the Alipay mobile RPC client's service factory (short name h_2): no RPC gateway exists here, so every service call fails.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Proxy;

public final class h_2 {
    private final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    /** A proxy of the service interface whose calls throw: the RPC gateway is not reachable from this build. */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service, ab_2 settings) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    default: return service.getName() + " (no RPC gateway)";
                }
            }
            throw new UnsupportedOperationException("no RPC gateway for " + settings.getGatewayUrl());
        });
    }
}
