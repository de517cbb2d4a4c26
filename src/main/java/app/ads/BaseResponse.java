package app.ads;

/**
 * The envelope every API answers with. Java, so that Kotlin callers read its getters as properties
 * (response.data, response.code).
 */
public abstract class BaseResponse<T> {
    public abstract int getCode();

    public abstract String getMsg();

    public abstract T getData();

    public abstract boolean isSuccess();
}
