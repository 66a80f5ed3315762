/*
 * Builds two RPC service proxies, one for bug-track messages and one for data reports, sharing a
 * single RPC context set up from the given string.
 */
package rpc.services;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab_2;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class RpcServiceHolder {
    /**
     * Both statics are shared by every holder, and the constructor does not assign either one.
     */
    public static DataReportResult lastReportResult;

    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;

    public static RpcServiceHolder instance;

    /**
     * str is applied to rpcContext before either proxy is built, and both proxies come from the
     * same factory and context, so they share that setting.
     */
    public RpcServiceHolder(Context context, String str) {
        ab_2 rpcContext = new ab_2();
        rpcContext.a(str);
        h_2 factory = new h_2(context);
        this.bugTrackService = factory.a(BugTrackMessageService.class, rpcContext);
        this.dataReportService = factory.a(DataReportService.class, rpcContext);
    }
}
