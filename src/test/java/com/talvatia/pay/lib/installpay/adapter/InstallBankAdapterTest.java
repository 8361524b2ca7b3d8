/*
 * Covers the instalment bank list and its rate cells. InstallBankAdapter shows each bank name with
 * its card tail, and it opens the rate grid only for the position given to setSelectedPosition. A
 * rate tapped in that grid goes to the callback passed to the constructor. InstallRateAdapter
 * formats each rate's amount, period count and fee, picks the fee wording by instal_fee_mode, and
 * checks only its selected position.
 */
package com.talvatia.pay.lib.installpay.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.http.model.AllInstalListRes;
import com.talvatia.pay.http.model.AllInstalRateRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallBankAdapterTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Every rate has an amount of 10000 fen, a per-period fee of 100 fen and a one-time fee of
     * 1200 fen; only the period count and the fee mode vary.
     */
    private static AllInstalRateRes.RateListBean rate(String num, String feeMode) {
        AllInstalRateRes.RateListBean rate = new AllInstalRateRes.RateListBean();
        rate.instal_num = num;
        rate.instal_epay_amt = "10000";
        rate.instal_epay_fee = "100";
        rate.instal_fpay_fee = "1200";
        rate.instal_fee_mode = feeMode;
        return rate;
    }

    private static AllInstalListRes.BankListBean bank(String name, String cardNo) {
        AllInstalListRes.BankListBean bank = new AllInstalListRes.BankListBean();
        bank.card_nm = name;
        bank.card_no = cardNo;
        return bank;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource id that the ImageView was set from, read through its
     * Robolectric shadow.
     */
    private static int image(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void banksShowTheCardTailAndTheSelectedBankItsRateGrid() {
        List<AllInstalRateRes.RateListBean> picked = new ArrayList<>();
        InstallBankAdapter adapter = new InstallBankAdapter(activity, picked::add);
        // "6225881234567890_123" is cut at the underscore, giving the tail 7890; the other two
        // banks are expected to show the name only ("1234_") and the name with (5678).
        AllInstalListRes.BankListBean withRates = bank("招商银行", "6225881234567890_123");
        withRates.rate_list = List.of(rate("3", "0"), rate("6", "0"));
        adapter.setBanks(List.of(withRates, bank("工商银行", "1234_"), bank("中国银行", "5678")));
        assertEquals("工商银行", text(adapter.getView(1, null, null), R.id.tv1));
        assertEquals("中国银行(5678)", text(adapter.getView(2, null, null), R.id.tv1));

        View row = adapter.getView(0, null, null);
        assertEquals("招商银行(7890)", text(row, R.id.tv1));
        // Before any position is selected, the grid stays hidden.
        assertEquals(View.GONE, row.findViewById(R.id.installGridView).getVisibility());

        adapter.setSelectedPosition(0);
        row = adapter.getView(0, null, null);
        GridView grid = row.findViewById(R.id.installGridView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(R.drawable.talvatia_icon_bank_select, image(row, R.id.checkImg));
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.installLl).performClick();
        grid.getAdapter().getView(0, null, grid);
        assertEquals(List.of(withRates.rate_list.get(0)), picked);

        adapter.setSelectedPosition(1);
        // Selection moves to 1, and row 0's view is reused for position 1. That bank has no rate
        // list, so the grid's adapter is expected to be null instead of still holding bank 0's
        // rates.
        assertNull(((GridView) adapter.getView(1, row, null).findViewById(R.id.installGridView)).getAdapter());
    }

    @Test
    public void ratesShowAmountTimesPeriodsTheFeeByModeAndTheCheckOnTheSelectedOne() {
        InstallRateAdapter adapter = new InstallRateAdapter(activity);
        // Two 12-period rates that differ only in fee mode.
        adapter.setRates(List.of(rate("12", "0"), rate("12", "1")));
        adapter.setSelectedPosition(1);
        View perPeriod = adapter.getView(0, null, null);
        View oneTime = adapter.getView(1, null, null);
        // 10000 fen shows as ￥100.00 times 12 periods. Mode "0" turns the 100 fen fee into 1.00
        // per period; mode "1" uses instal_fpay_fee, so 1200 fen becomes 12.00 paid once with the
        // first period.
        assertEquals("￥100.00*12期", text(perPeriod, R.id.stagesTv));
        assertEquals("含手续费1.00元/期", text(perPeriod, R.id.rateTv));
        assertEquals("首期需一次性支付手续费12.00元", text(oneTime, R.id.rateTv));
        assertEquals(R.drawable.talvatia_install_cb_uncheck, image(perPeriod, R.id.checkIv));
        assertEquals(R.drawable.talvatia_install_cb_check, image(oneTime, R.id.checkIv));
    }
}
