// Stand-in for the Alipay security SDK's DataReportRequest: the type a device-data report service takes or gives (no report is sent here).
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
