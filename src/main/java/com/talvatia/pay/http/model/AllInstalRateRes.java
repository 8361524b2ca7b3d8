/*
 * Each RateListBean is one instalment option. It builds display text from cent amount strings
 * through AmountUtils.formatYuan, and exposes its fee mode and check state as booleans.
 */
package com.talvatia.pay.http.model;

import android.text.TextUtils;

import com.talvatia.pay.lib.quickpay.bank.AmountUtils;

/**
 * 分期费率，金额单位为分
 */
public class AllInstalRateRes {

    public static class RateListBean {
        public String instal_num;
        public String instal_epay_amt;
        public String instal_epay_fee;
        public String instal_fpay_fee;
        /**
         * "1" 手续费首期一次性收取，其他为按期收取
         */
        public String instal_fee_mode;
        public String checkFlag;

        public boolean isOneTimeFeeMode() {
            // Putting the literal first means a null mode counts as per-period, not an error.
            return "1".equals(instal_fee_mode);
        }

        public String getAmountDesc() {
            // For instal_num "6" the text reads "￥" plus the formatted amount, then "×6期".
            return "￥" + AmountUtils.formatYuan(instal_epay_amt) + "×" + instal_num + "期";
        }

        /**
         * One-time mode shows the fee paid with the first period. Any other mode value, null
         * included, shows the per-period fee followed by "/期".
         */
        public String getFeeDesc() {
            return isOneTimeFeeMode() ? "手续费￥" + AmountUtils.formatYuan(instal_fpay_fee)
                    : "手续费￥" + AmountUtils.formatYuan(instal_epay_fee) + "/期";
        }

        public boolean isCheck() {
            // Only the exact string "1" counts as checked; null, empty or any other value reads as
            // unchecked.
            return !TextUtils.isEmpty(checkFlag) && "1".equals(checkFlag);
        }

        public void setCheckFlag(String checkFlag) {
            this.checkFlag = checkFlag;
        }
    }
}
