/*
 * Checks BankUtils lookups by institution code or bank name: names and icons by code prefix with
 * fallbacks, card backgrounds by name, the paired debit and credit limit lists, card type names,
 * card masking, agreement URLs and titles, and reading an asset into a single line.
 */
package com.talvatia.pay.lib.quickpay.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.http.model.LmtQueryLocalModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BankUtilsTest {

    @Test
    public void namesByCodePrefixWithWildcardFallbacks() {
        assertEquals("招商银行", BankUtils.getBankName("0803080000"));
        assertEquals("中国邮政储蓄银行", BankUtils.getBankName("0811000000"));
        assertEquals("中信银行", BankUtils.getBankName("0893020000"));
        assertEquals("华夏银行", BankUtils.getBankName("0853040000"));
        // An unknown full code falls back to its first six characters, a four-character code comes
        // back whole, and null comes back as the string "null".
        assertEquals("089999", BankUtils.getBankName("0899990000"));
        assertEquals("0803", BankUtils.getBankName("0803"));
        assertEquals("null", BankUtils.getBankName(null));
    }

    @Test
    public void iconsByCodeAndCardBackgroundsByName() {
        assertEquals(R.drawable.talvatia_bank_zx, BankUtils.getBankIconRes("0813020000"));
        assertEquals(R.drawable.talvatia_icon_bank_zh, BankUtils.getBankIconRes("0899990000"));
        assertEquals(R.drawable.pic_bg_jianshe, BankUtils.getBankBackgroundRes("建设银行"));
        assertEquals(R.drawable.pic_bg_youzheng, BankUtils.getBankBackgroundRes("邮储银行"));
        // The third name is expected to get the pic_bg_zhaoshang background.
        assertEquals(R.drawable.pic_bg_zhaoshang, BankUtils.getBankBackgroundRes("渤海银行"));
    }

    @Test
    public void debitAndCreditLimitLists() {
        List<LmtQueryLocalModel> debit = BankUtils.getDebitLimits();
        List<LmtQueryLocalModel> credit = BankUtils.getCreditLimits();
        // Both lists hold nineteen entries in the same institution order, with debit card type
        // "01" and credit card type "02". Each debit name must equal getBankName of its code, so
        // the lists and the name table have to change together.
        assertEquals(19, debit.size());
        assertEquals(19, credit.size());
        assertEquals("080102", debit.get(0).insCd);
        assertEquals("1万/笔，5万/日，10万/月", debit.get(0).lmtDes);
        // The fifth credit entry has an empty limit text.
        assertEquals("", credit.get(4).lmtDes);
        for (int i = 0; i < 19; i++) {
            assertEquals("01", debit.get(i).cardTp);
            assertEquals("02", credit.get(i).cardTp);
            assertEquals(debit.get(i).insCd, credit.get(i).insCd);
            assertEquals(BankUtils.getBankName(debit.get(i).insCd), debit.get(i).insNm);
        }
    }

    @Test
    public void cardTypesMaskingAndAgreements() {
        assertEquals("信用卡", BankUtils.getCardTypeName("02"));
        // "05" maps to the invalid-card text, an unmapped "09" comes back unchanged, and null
        // gives "".
        assertEquals("非法卡号", BankUtils.getCardTypeName("05"));
        assertEquals("09", BankUtils.getCardTypeName("09"));
        assertEquals("", BankUtils.getCardTypeName(null));
        // The spaces around the number are trimmed first; the first 4 and last 4 of the 16 digits
        // stay, and the middle eight show as four asterisks.
        assertEquals("6222****7890", BankUtils.maskCardNo(4, 4, " 6222021234567890 "));
        assertEquals("file:////android_asset/fyquickpay/cmb_agreement.html", BankUtils.getAgreementUrl("0803080000", false));
        assertEquals("", BankUtils.getAgreementUrl("0803170000", true));
        assertEquals("《信用卡快捷支付业务线上服务协议》", BankUtils.getAgreementTitle("0803020000", false, "信用卡"));
        // An unknown code gets an empty agreement title.
        assertEquals("", BankUtils.getAgreementTitle("0899990000", false, "借记卡"));
    }

    @Test
    public void readsATextAssetAsOneJoinedLine() {
        // The asset's lines are joined with no newline, and a missing asset gives "".
        String page = BankUtils.readAssetText(RuntimeEnvironment.getApplication(), "fyquickpay/payment.html");
        assertTrue(page.startsWith("<!DOCTYPE html><html><head>"));
        assertFalse(page.contains("\n"));
        assertEquals("", BankUtils.readAssetText(RuntimeEnvironment.getApplication(), "fyquickpay/none.html"));
    }
}
