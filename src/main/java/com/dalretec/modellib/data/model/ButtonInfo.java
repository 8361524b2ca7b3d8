package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_dalretec_modellib_data_model_ButtonInfoRealmProxyInterface;

import java.io.Serializable;

/**
 * Description:按钮信息
 */
@SuppressWarnings("ALL")
public class ButtonInfo extends RealmObject implements com_dalretec_modellib_data_model_ButtonInfoRealmProxyInterface, Serializable {
    /**
     * Field names follow the server JSON keys given in SerializedName.
     */
    @SerializedName(value = "text")
    public String text;

    @SerializedName(value = "tag")
    public String tag;

    @SerializedName(value = "text_color")
    public String textColor;

    @SerializedName(value = "background_color")
    public String backgroundColor;

    /**
     * delay is the only numeric field. All the others, including clickclose, arrive as strings.
     */
    @SerializedName(value = "delay")
    public int delay;

    @SerializedName(value = "clickclose")
    public String clickClose;


    @Override
    public String a() {
        return text;
    }

    @Override
    public void a(String str) {
        this.text = str;
    }

    @Override
    public String b() {
        return tag;
    }

    @Override
    public void b(String str) {
        this.tag = str;
    }

    @Override
    public String c() {
        return textColor;
    }

    @Override
    public void c(String str) {
        this.textColor = str;
    }

    /**
     * This returns backgroundColor, and its setter is d.
     */
    @Override
    public String W_() {
        return backgroundColor;
    }

    @Override
    public void d(String str) {
        this.backgroundColor = str;
    }

    @Override
    public int e() {
        return delay;
    }

    @Override
    public void a(int i) {
        this.delay = i;
    }

    @Override
    public String f() {
        return clickClose;
    }

    @Override
    public void e(String str) {
        this.clickClose = str;
    }

}
