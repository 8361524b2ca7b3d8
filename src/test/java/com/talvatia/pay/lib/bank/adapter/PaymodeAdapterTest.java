/*
 * Drives PaymodeAdapter rows built from payment-mode beans. Some mode codes turn a row into a
 * switch entry. Bank rows show the name with the card tail and the bank logo. A tap on listLl
 * selects exactly one row. Only a checked instalment row enables its rate grid. The last test
 * covers PickBankAdapter, whose rows open AddBankActivity. heard collects selected modes and
 * selected rates from the listener in order.
 */
package com.talvatia.pay.lib.bank.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.http.model.AllInstalRateRes;
import com.talvatia.pay.http.model.AllOrderRes;
import com.talvatia.pay.lib.bank.activity.AddBankActivity;
import com.talvatia.pay.sdk.FUPayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymodeAdapterTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<Object> heard = new ArrayList<>();
    private final PaymodeAdapter adapter = new PaymodeAdapter(activity, new PaymodeAdapter.OnPaymodeSelectListener() {
        public void onPaymodeSelected(AllOrderRes.PaymodeListBean bean) {
            heard.add(bean);
        }

        public void onRateSelected(AllInstalRateRes.RateListBean rateBean) {
            heard.add(rateBean);
        }
    });

    /**
     * The name and logo are derived from cd. When cardNo is given, the bean also gets bank info
     * with two rates: the first is empty, and the second is 6 periods of 10000 with a fee of 100,
     * so index 1 is the filled rate.
     */
    private static AllOrderRes.PaymodeListBean mode(String cd, String bankName, String cardNo) {
        AllOrderRes.PaymodeListBean bean = new AllOrderRes.PaymodeListBean();
        bean.paymodeCd = cd;
        bean.paymodeNm = cd + " name";
        bean.paymodeLogo = "logo://" + cd;
        bean.bankLogo = "logo://bank";
        bean.bankName = bankName;
        if (cardNo != null) {
            bean.bankInfo = new AllOrderRes.BankInfo();
            bean.bankInfo.card_no = cardNo;
            AllInstalRateRes.RateListBean rate = new AllInstalRateRes.RateListBean();
            rate.instal_num = "6";
            rate.instal_epay_amt = "10000";
            rate.instal_epay_fee = "100";
            bean.bankInfo.rate_list = List.of(new AllInstalRateRes.RateListBean(), rate);
        }
        return bean;
    }

    private View row(int position) {
        return adapter.getView(position, null, null);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Uses reflection on SingleRequest's private model field to read the Glide request stored on
     * the row's image view, which yields the logo string the adapter asked Glide to load.
     */
    private static Object logo(View row) throws Exception {
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(new DrawableImageViewTarget((ImageView) row.findViewById(R.id.img)).getRequest());
    }

    @Test
    public void specialRowsShowOnlyTheSwitchEntry() {
        // The first three codes become switch entries; "moreebankpay" in all lowercase does not,
        // while "MoreEbankPay" does, so the match depends on letter case.
        adapter.replaceItems(List.of(mode("OTHTERBANK", null, null), mode("MOREINSTALL", null, null),
                mode("MoreEbankPay", null, null), mode("moreebankpay", null, null)));
        String[] texts = {"切换其他银行卡支付", "更多分期银行", "更多银行"};
        // Rows 0 to 2 show the switch view with their own text and hide the normal listLl content.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, row(i).findViewById(R.id.changeOtherType).getVisibility());
            assertEquals(View.GONE, row(i).findViewById(R.id.listLl).getVisibility());
            assertEquals(texts[i], text(row(i), R.id.descTv));
        }
        assertEquals(View.GONE, row(3).findViewById(R.id.changeOtherType).getVisibility());
        assertEquals("moreebankpay name", text(row(3), R.id.tv1));
    }

    @Test
    public void bankRowsShowTheCardTailAndTheBankLogo() throws Exception {
        // Rows with a bank name show it with the last four digits (7890), or the whole number when
        // it is shorter (123), and load bankLogo. An EbankPay row without a bank name hides tv1.
        // WxPay ignores its bank fields and uses paymodeNm and paymodeLogo.
        adapter.replaceItems(List.of(mode("AppQuickPay", "招商银行", "6225881234567890"),
                mode("EbankPay", "工商银行", "123"), mode("EbankPay", null, null), mode("WxPay", "x", "1")));
        assertEquals("招商银行(7890)", text(row(0), R.id.tv1));
        assertEquals("logo://bank", logo(row(0)));
        assertEquals("工商银行(123)", text(row(1), R.id.tv1));
        assertEquals(View.GONE, row(2).findViewById(R.id.tv1).getVisibility());
        assertEquals("WxPay name", text(row(3), R.id.tv1));
        assertEquals("logo://WxPay", logo(row(3)));
        // Row 3 is the last of four rows and hides its divider line.
        assertEquals(View.GONE, row(3).findViewById(R.id.lineTv).getVisibility());
    }

    @Test
    public void tapSelectsOneRowAndTellsTheListener() {
        List<AllOrderRes.PaymodeListBean> modes = List.of(mode("AppQuickPay", "招商银行", "1234"), mode("WxPay", null, null));
        // Row 0 starts checked; tapping row 1 moves the check there and clears row 0.
        modes.get(0).setCheckFlag("1");
        adapter.replaceItems(modes);
        row(1).findViewById(R.id.listLl).performClick();
        assertEquals(List.of(modes.get(1)), heard);
        assertFalse(modes.get(0).isCheck());
        assertTrue(modes.get(1).isCheck());
    }

    @Test
    public void onlyACheckedInstalmentRowShowsItsRateGridWhereARateChoiceReachesTheListener() {
        FUPayManager.getInstance().setContext(activity);
        AllOrderRes.PaymodeListBean instal = mode("InstalPay", "建设银行", "6227001234");
        instal.setCheckFlag("1");
        adapter.replaceItems(List.of(instal, mode("InstalPay", "建设银行", "6227005678")));
        GridView grid = row(0).findViewById(R.id.installGridView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Tapping rate cell 1, the filled rate, reports that rate; the cell is then built again
        // from the same grid adapter so its text can be read.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.installLl).performClick();
        View redrawn = grid.getAdapter().getView(1, null, grid);
        assertEquals(List.of(instal.bankInfo.rate_list.get(1)), heard);
        // The amount of 10000 fen shows as ￥100.00, times 6 periods, and the fee of 100 fen shows
        // as ￥1.00 per period.
        assertEquals("￥100.00×6期 手续费￥1.00/期 分期收取", text(redrawn, R.id.nameTv) + " "
                + text(redrawn, R.id.feeTv) + " " + text(redrawn, R.id.typeTv));

        // The second instalment row is unchecked, so its grid is hidden; a tap on one of its cells
        // only shows a toast asking the user to pick that bank first, and heard keeps its single
        // entry.
        GridView disabled = row(1).findViewById(R.id.installGridView);
        assertEquals(View.GONE, disabled.getVisibility());
        disabled.getAdapter().getView(1, null, disabled).findViewById(R.id.installLl).performClick();
        assertEquals("请先勾选对应的分期银行", ShadowToast.getTextOfLatestToast());
        assertEquals(1, heard.size());

        // An unchecked instalment row with no card number has no bank info and no rates, and its
        // grid is hidden as well.
        adapter.replaceItems(List.of(mode("InstalPay", "建设银行", null)));
        assertEquals(View.GONE, row(0).findViewById(R.id.installGridView).getVisibility());
    }

    @Test
    public void pickBankRowsOpenAddBank() {
        // In PickBankAdapter rows, tv2 is hidden, tv3 shows discountsDesc, the last row hides its
        // divider, and tapping listLl starts AddBankActivity.
        PickBankAdapter pickAdapter = new PickBankAdapter(activity);
        AllOrderRes.PaymodeListBean bean = mode("AppQuickPay", null, null);
        bean.discountsDesc = "立减5元";
        pickAdapter.setPaymodes(List.of(bean, mode("EbankPay", null, null)));
        View row = pickAdapter.getView(0, null, null);
        assertEquals("AppQuickPay name", text(row, R.id.tv1));
        assertEquals(View.GONE, row.findViewById(R.id.tv2).getVisibility());
        assertEquals("立减5元", text(row, R.id.tv3));
        assertEquals(View.GONE, pickAdapter.getView(1, null, null).findViewById(R.id.lineTv).getVisibility());
        row.findViewById(R.id.listLl).performClick();
        assertEquals(AddBankActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Reusing row 0's view for position 1, whose bean has no discount text, clears tv3 to
        // empty instead of leaving the old discount text.
        assertEquals("", text(pickAdapter.getView(1, row, null), R.id.tv3));
    }
}
