/*
 * Sends a nickname change through UserApi and registers the subscription with the presenter
 * through addSubscribe. Both callbacks only pass on to ApiObserver's own handling, so any result
 * reaches the view only through that base class.
 */
package com.dalretec.modellib.user;

import com.dalretec.baselibs.base.mvp.core.BasePresenter;
import com.dalretec.baselibs.base.mvp.core.BaseView;
import com.dalretec.modellib.api.UserApi;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.observer.ApiObserver;

/**
 * Description:修改用户信息的p
 */
public class UserUpdatePresenter extends BasePresenter<BaseView> {
    public void updateUser(String nickName) {
        addSubscribe(UserApi.updateUserInfo(nickName).toFlowable().subscribeWith(new ApiObserver<UserUpdateResp>() {
            @Override
            public void onNext(UserUpdateResp data) {
                super.onNext(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        }));
    }
}
