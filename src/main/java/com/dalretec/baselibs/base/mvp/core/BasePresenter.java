/*
 * Generic over its view type. addSubscribe keeps each subscription in one CompositeDisposable
 * owned by the presenter.
 */
package com.dalretec.baselibs.base.mvp.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Description:MVP 中 Presenter 的基类，记下它发出的订阅
 */
public class BasePresenter<V extends BaseView> {
    protected final CompositeDisposable subscriptions = new CompositeDisposable();

    protected void addSubscribe(Disposable disposable) {
        // If the composite has already been disposed, RxJava disposes the added subscription at
        // once.
        subscriptions.add(disposable);
    }
}
