// Stand-in for the Alipay mobile RPC client's call settings (short name ab_2): a(url) sets the gateway URL.
package com.alipay.android.phone.mrpc.core;

public final class ab_2 {
    private String gatewayUrl;

    public void a(String url) {
        this.gatewayUrl = url;
    }

    public String getGatewayUrl() {
        return gatewayUrl;
    }
}
