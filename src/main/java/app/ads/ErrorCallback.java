package app.ads;

/**
 * 错误回调接口
 * 用于通知广告操作中发生的错误
 */
public interface ErrorCallback {
    /**
     * 通知错误信息
     *
     * @param errorCode 错误代码
     * @param message   错误描述信息
     */
    void notifyError(int errorCode, String message);
}
