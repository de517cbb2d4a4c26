// Stand-in for the QQ open SDK's IUiListener: the outcome of a QQ sign-in or user-info request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
