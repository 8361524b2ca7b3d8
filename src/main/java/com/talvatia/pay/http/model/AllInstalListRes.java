/*
 * Response model for bank cards that allow instalments. Each card holds its display fields and its
 * own list of instalment rate options.
 */
package com.talvatia.pay.http.model;

import java.util.List;

/**
 * 可分期的银行卡
 */
public class AllInstalListRes {

    public static class BankListBean {
        public String card_nm;
        public String card_no;
        public String card_logo;
        public String bank_desc;
        public List<AllInstalRateRes.RateListBean> rate_list;
    }
}
