/*
 * Default subscriber that ignores each item and the completion and only logs a failure's message
 * under the tag ApiObserver; subclasses override the parts they need.
 */
package com.dalretec.modellib.net.observer;

import android.util.Log;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Description:可取消的订阅者，Presenter 用 addSubscribe 记下它
 */
public class ApiObserver<T> extends DisposableSubscriber<T> {
    private static final String TAG = "ApiObserver";

    @Override
    public void onNext(T data) {
    }

    @Override
    public void onError(Throwable t) {
        Log.e(TAG, "request failed: " + t.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
