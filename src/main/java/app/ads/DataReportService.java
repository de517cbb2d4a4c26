package app.ads;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * 数据上报服务接口
 */
    public interface DataReportService {
        /**
         * 执行数据上报操作
         *
         * @param report 包含报告数据的DataReportRequest对象
         * @return DataReportResult 数据上报结果
         * @throws InterruptedException 当上报操作被中断时抛出的异常
         */
        DataReportResult reportData(DataReportRequest report) throws InterruptedException;

        /**
         * 记录日志
         * @param log 日志内容
         * @return 是否记录成功
         * @throws JSONException 日志内容解析失败时抛出
         */
        boolean logCollect(String log) throws JSONException;
    }
