/*
 * When a request goes through unwrap(), a server failure reaches onError(String) as the server's
 * msg text.
 */
package com.dalretec.modellib.net.callback;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Description:Single 请求的回调，失败时只给出错误信息
 */
public abstract class ApiCallback<T> extends DisposableSingleObserver<T> {

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public final void onError(Throwable e) {
        // getMessage() may be null, for example for an exception thrown without a message, so
        // onError(String) can receive null.
        onError(e.getMessage());
    }

    public abstract void onError(String msg);
}
