/*
 * Plain data for one bank row in a list, with a string flag that marks the row as chosen.
 */
package com.talvatia.pay.lib.bank.adapter;

import android.text.TextUtils;

public class BankItemInfo {
    public String bankCode;
    public String bankName;
    public String logoUrl;
    public String bankKind;
    public String cardNo;
    public String checkFlag;

    /**
     * True only when the flag is exactly "1"; null, empty or any other text counts as unchecked.
     */
    public boolean isChecked() {
        return !TextUtils.isEmpty(checkFlag) && "1".equals(checkFlag);
    }

    public String getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(String checkFlag) {
        this.checkFlag = checkFlag;
    }
}
