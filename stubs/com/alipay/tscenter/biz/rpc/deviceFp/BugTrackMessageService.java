// Stand-in for the Alipay security SDK's bug-track RPC service interface (no call of it is made by the app).
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
}
