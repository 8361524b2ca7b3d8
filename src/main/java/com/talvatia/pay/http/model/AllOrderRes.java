/*
 * Models for the order response. Each PaymodeListBean is one offered payment method: display
 * fields, an optional BankInfo card, and a checkFlag that isCheck reads as checked only for "1".
 */
package com.talvatia.pay.http.model;

import android.text.TextUtils;

import java.util.List;

/**
 * 下单应答中的支付方式
 */
public class AllOrderRes {

    public static class PaymodeListBean {
        public String paymodeCd;
        public String paymodeNm;
        public String paymodeLogo;
        public String paymodeDesc;
        public String discountsDesc;
        public String bankName;
        public String bankLogo;
        public BankInfo bankInfo;
        public String checkFlag;

        public boolean isCheck() {
            return !TextUtils.isEmpty(checkFlag) && "1".equals(checkFlag);
        }

        public void setCheckFlag(String checkFlag) {
            this.checkFlag = checkFlag;
        }
    }

    /**
     * The card number and the instalment rates for this method's card. It reuses RateListBean from
     * the rate response.
     */
    public static class BankInfo {
        public String card_no;
        public List<AllInstalRateRes.RateListBean> rate_list;
    }
}
