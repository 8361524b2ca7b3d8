/*
 * Describes a server-defined button: its label, a tag, text and background colours as strings, a
 * delay, and a click-close setting. Gson fills the public fields by their JSON keys. Realm
 * persists them through the realmGet$/realmSet$ accessor pairs, and each pair reads and writes one
 * of those fields.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_dalretec_modellib_data_model_ButtonInfoRealmProxyInterface;

import java.io.Serializable;

/**
 * Description:按钮信息
 */
public class ButtonInfo extends RealmObject
        implements com_dalretec_modellib_data_model_ButtonInfoRealmProxyInterface, Serializable {
    @SerializedName(value = "text")
    public String text;

    @SerializedName(value = "tag")
    public String tag;

    /**
     * Colours are kept as the raw strings from JSON. Nothing here parses them, so a bad value only
     * shows up where a caller turns it into a colour.
     */
    @SerializedName(value = "text_color")
    public String textColor;

    @SerializedName(value = "background_color")
    public String backgroundColor;

    /**
     * An int that stays 0 when the "delay" key is missing. This class does not fix its unit.
     */
    @SerializedName(value = "delay")
    public int delay;

    /**
     * Kept as the raw text of the "clickclose" key. Nothing here turns it into a boolean, so
     * callers compare the string themselves.
     */
    @SerializedName(value = "clickclose")
    public String clickClose;


    /**
     * These accessors implement the Realm proxy interface. Realm's generated subclass overrides
     * them for managed objects so they go to the stored row, while an unmanaged or copied object
     * reads these fields.
     */
    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String value) {
        this.text = value;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public void realmSet$tag(String value) {
        this.tag = value;
    }

    @Override
    public String realmGet$textColor() {
        return textColor;
    }

    @Override
    public void realmSet$textColor(String value) {
        this.textColor = value;
    }

    /**
     * This returns backgroundColor, and its setter is realmSet$backgroundColor.
     */
    @Override
    public String realmGet$backgroundColor() {
        return backgroundColor;
    }

    @Override
    public void realmSet$backgroundColor(String value) {
        this.backgroundColor = value;
    }

    @Override
    public int realmGet$delay() {
        return delay;
    }

    @Override
    public void realmSet$delay(int value) {
        this.delay = value;
    }

    @Override
    public String realmGet$clickClose() {
        return clickClose;
    }

    @Override
    public void realmSet$clickClose(String value) {
        this.clickClose = value;
    }

}
