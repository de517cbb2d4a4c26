/*
 * Records one slot's outcome in public fields that the accessors read and write directly. getData,
 * getAd and getRequest share the one data field, and isSuccess, isLoaded and isReady share
 * success, so a value set under one name reads back under the others.
 */
package app.ads;

/** The outcome of loading one network slot of a waterfall: the request, and whether it filled. */
public class SlotResult<T> {
    public T data;
    public boolean success;
    public int errorCode;
    public String errorMessage;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getAd() {
        return data;
    }

    public void setAd(T data) {
        this.data = data;
    }

    public T getRequest() {
        return data;
    }

    public void setRequest(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isLoaded() {
        return success;
    }

    public void setLoaded(boolean success) {
        this.success = success;
    }

    public boolean isReady() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        // A failed result with code 3, message "timeout" and no data reads "failed 3 timeout
        // null"; a filled one leaves out the code and message and reads "filled " plus the data.
        return (success ? "filled " : "failed " + errorCode + " " + errorMessage + " ") + data;
    }
}
