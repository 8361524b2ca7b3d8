/*
 * Plain holder filled through the constructor. Arguments follow the field order, so swapping two
 * String arguments compiles but mislabels the data.
 */
package com.talvatia.pay.http.model;

/**
 * 本地的银行限额：机构号、银行名、限额描述、卡类型
 */
public class LmtQueryLocalModel {
    public String insCd;
    public String insNm;
    public String lmtDes;
    public String cardTp;

    public LmtQueryLocalModel(String insCd, String insNm, String lmtDes, String cardTp) {
        this.insCd = insCd;
        this.insNm = insNm;
        this.lmtDes = lmtDes;
        this.cardTp = cardTp;
    }
}
