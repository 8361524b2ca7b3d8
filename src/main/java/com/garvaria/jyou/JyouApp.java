package com.garvaria.jyou;

import android.app.Application;

import com.dalretec.baselibs.utils.PropertiesUtil;
import com.dalretec.baselibs.utils.ToastHelper;
import com.dalretec.modellib.data.store.RealmManager;

/**
 * Opens the storage and gives the helpers the application context.
 */
public class JyouApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any screen is created, so every helper has the application context before
        // first use.
        RealmManager.init(this);
        ToastHelper.init(this);
        PropertiesUtil.init(this);
        // This must run before IntentRouter.openCustomerService is first called.
        IntentRouter.init(this);
    }
}
