/*
 * isSuccess() is true only for code 0; a reply without "code" also reads 0, because Gson leaves
 * the int field at its default.
 */
package com.dalretec.modellib.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Description:服务器应答的状态部分，code 为 0 表示成功，msg 为服务器给出的说明
 */
public class ApiResult {
    @SerializedName(value = "code")
    public int code;

    @SerializedName(value = "msg")
    public String msg;

    public boolean isSuccess() {
        return code == 0;
    }
}
