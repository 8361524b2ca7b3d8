/*
 * Flowable counterpart of ApiCallback: onNext and onComplete do nothing unless overridden, and
 * errors reach only the abstract onError(String).
 */
package com.dalretec.modellib.net.callback;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Description:Flowable 请求的回调，每个结果走 onNext，失败时只给出错误信息
 */
public abstract class ObserverCallback<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public final void onError(Throwable e) {
        // Final, so every error is reduced to its message, which may be null.
        onError(e.getMessage());
    }

    public abstract void onError(String msg);

    @Override
    public void onComplete() {
    }
}
