/*
 * Pairs an integer error code with a message; both fields are public and mutable, and the getters
 * return them unchanged.
 */
package app.ads;

public class ErrorInfo {
    public int code;
    public String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
