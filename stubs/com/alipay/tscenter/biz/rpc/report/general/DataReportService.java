// Stand-in for the Alipay security SDK's data-report RPC service interface (no call of it is made by the app).
package com.alipay.tscenter.biz.rpc.report.general;

public interface DataReportService {
}
