/*
 * Drives the pay library under Robolectric in one sequence on a plain host activity. FUPayManager
 * gets the order, and HttpManager gets the local PayServerStub's URL. PayTypeDialog is shown with
 * two cards, captured as a screenshot, and its second card is clicked. A PaymodeAdapter fills a
 * ListView, its instalment row is opened and one rate is picked. Last, PayStatusPoller runs until
 * the server has answered three unpaid queries. Then the order is marked paid, and the test waits
 * for the listener. settle moves the main looper, and step moves real time and Robolectric's
 * clock.
 */
package com.talvatia.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.dialog.PayTypeDialog;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.PayServerStub;
import com.talvatia.pay.http.model.AllInstalRateRes;
import com.talvatia.pay.http.model.AllOrderRes;
import com.talvatia.pay.http.model.AllQueryRes;
import com.talvatia.pay.lib.bank.adapter.BankItemInfo;
import com.talvatia.pay.lib.bank.adapter.PaymodeAdapter;
import com.talvatia.pay.lib.quickpay.query.PayStatusPoller;
import com.talvatia.pay.sdk.FUPayManager;
import com.talvatia.pay.sdk.FUPayParamModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * A host app's part: starts the pay library, lets the user pick a card and a payment mode, and
 * polls its order against the local payment-server stand-in until the order is paid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayExample {
    /**
     * Shared by the pay model, the server's query count and markPaid, so all three name the same
     * order.
     */
    private static final String ORDER_ID = "EX202405200001";

    @Test
    public void run() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        PayServerStub server = new PayServerStub();
        // Done before the library is set up or any request starts, so every call goes to the local
        // server.
        HttpManager.getInstance().setBaseUrl(server.getBaseUrl());

        FUPayManager pay = FUPayManager.getInstance();
        pay.setContext(host);
        pay.setPayEnvType(FUPayManager.PayEnvType.UAT);
        // 12800 is also the total that paymodes() divides into instalment amounts.
        pay.setPayModel(new FUPayParamModel(ORDER_ID, 12800, "0002900F0096235"));
        System.out.println("library started: env " + pay.getPayEnvType() + ", order " + ORDER_ID
                + ", payment server " + HttpManager.getInstance().getBaseUrl());

        List<BankItemInfo> cards = new ArrayList<>();
        // The first card has checkFlag "1" and the second has an empty flag, so the dialog gets
        // both states of the flag.
        cards.add(card(host, "招商银行", "6225881234567890", R.drawable.talvatia_bank_zs, "1"));
        cards.add(card(host, "中国工商银行", "6222020200112233_123", R.drawable.talvatia_bank_zggsyh, ""));
        PayTypeDialog dialog = new PayTypeDialog(host, cards, new PayTypeDialog.OnPayTypeSelectedListener() {
            @Override
            public void onBankSelected(BankItemInfo info) {
                System.out.println("PayTypeDialog -> onBankSelected: " + info.bankName + " " + info.cardNo);
            }

            @Override
            public void onAddBankClick() {
                System.out.println("PayTypeDialog -> onAddBankClick");
            }
        });
        dialog.show();
        // Layout and image loads have to run first. If the decor view still had a width or height
        // of 0, Bitmap.createBitmap in screenshot would throw IllegalArgumentException.
        settle();
        File shot = screenshot(dialog.getWindow().getDecorView(), "pay-type-dialog.png");
        System.out.println("screenshot of the dialog: " + shot);
        ListView cardList = dialog.findViewById(R.id.listView);
        // Clicks position 1, the second card, using the laid-out child at that index. The next
        // line then shows whether picking a card closes the dialog.
        cardList.performItemClick(cardList.getChildAt(1), 1, 1);
        System.out.println("dialog showing after the pick: " + dialog.isShowing());

        PaymodeAdapter modes = new PaymodeAdapter(host, new PaymodeAdapter.OnPaymodeSelectListener() {
            @Override
            public void onPaymodeSelected(AllOrderRes.PaymodeListBean bean) {
                System.out.println("PaymodeAdapter -> onPaymodeSelected: " + bean.paymodeCd + " " + bean.bankName);
            }

            @Override
            public void onRateSelected(AllInstalRateRes.RateListBean rate) {
                System.out.println("PaymodeAdapter -> onRateSelected: " + rate.getAmountDesc() + ", " + rate.getFeeDesc());
            }
        });
        ListView modeList = new ListView(host);
        modeList.setAdapter(modes);
        // The list is made the activity's content so it gets laid out and has children.
        // replaceItems fills it only after the adapter is attached.
        host.setContentView(modeList);
        modes.replaceItems(paymodes());
        settle();
        // Child 1 is the instalment mode. Clicking its row is what should reveal the rate grid
        // checked on the next lines.
        modeList.getChildAt(1).findViewById(R.id.listLl).performClick();
        settle();
        GridView rateGrid = modeList.getChildAt(1).findViewById(R.id.installGridView);
        System.out.println("instalment grid shown: " + (rateGrid.getVisibility() == View.VISIBLE));
        // Grid child 1 is the 6-instalment rate, since the rates are added in the order 3, 6, 12.
        rateGrid.getChildAt(1).findViewById(R.id.installLl).performClick();
        settle();

        // Counted down once, by onQueryResult. That callback and the second wait loop below share
        // only this latch.
        CountDownLatch done = new CountDownLatch(1);
        PayStatusPoller poller = PayStatusPoller.getInstance();
        poller.setListener(new PayStatusPoller.QueryListener() {
            @Override
            public void onQueryResult(boolean success, String code, String message, AllQueryRes res) {
                System.out.println("PayStatusPoller -> onQueryResult: success=" + success + " code=" + code
                        + " message=" + message + " order_id=" + res.order_id + " order_st=" + res.order_st);
                done.countDown();
            }

            @Override
            public void progress(int time) {
                System.out.println("PayStatusPoller -> progress: " + time);
            }
        });
        // Started with a count of 50. Only the step loops below move it forward.
        poller.startWithMaxCount(50);
        // Each step lets 20 ms pass. After three queries the order is still unpaid on the server,
        // so the poller has not reported yet.
        while (server.getQueryCount(ORDER_ID) < 3) {
            step();
        }
        System.out.println("queries so far: " + server.getQueryCount(ORDER_ID) + " (unpaid); the customer pays now");
        // Only queries after this point can see the order as paid, and one of them leads to
        // onQueryResult releasing the latch.
        server.markPaid(ORDER_ID);
        while (done.getCount() > 0) {
            step();
        }
        System.out.println("queries in all: " + server.getQueryCount(ORDER_ID));
        server.stop();
    }

    private static BankItemInfo card(Activity host, String name, String cardNo, int logo, String checkFlag) {
        BankItemInfo info = new BankItemInfo();
        info.bankName = name;
        info.cardNo = cardNo;
        // The logo is given as an android.resource URL with the drawable's id, so it loads through
        // the same URL path as a remote logo.
        info.logoUrl = "android.resource://" + host.getPackageName() + "/" + logo;
        info.checkFlag = checkFlag;
        return info;
    }

    /**
     * Three modes in adapter order. The first is a quick-pay card with a discount text, the second
     * an instalment card with three rates, and the third has only its code set.
     */
    private static List<AllOrderRes.PaymodeListBean> paymodes() {
        AllOrderRes.PaymodeListBean quick = new AllOrderRes.PaymodeListBean();
        quick.paymodeCd = "AppQuickPay";
        quick.bankName = "招商银行";
        quick.bankInfo = new AllOrderRes.BankInfo();
        quick.bankInfo.card_no = "6225881234567890";
        quick.discountsDesc = "立减2元";
        AllOrderRes.PaymodeListBean instal = new AllOrderRes.PaymodeListBean();
        instal.paymodeCd = "InstalPay";
        instal.bankName = "中国建设银行";
        instal.bankInfo = new AllOrderRes.BankInfo();
        instal.bankInfo.card_no = "6227001234";
        instal.bankInfo.rate_list = new ArrayList<>();
        for (String num : new String[]{"3", "6", "12"}) {
            AllInstalRateRes.RateListBean rate = new AllInstalRateRes.RateListBean();
            rate.instal_num = num;
            // Integer division drops the remainder: 12800/3 gives 4266, 12800/6 gives 2133 and
            // 12800/12 gives 1066. The fee is "50" for every rate.
            rate.instal_epay_amt = String.valueOf(12800 / Integer.parseInt(num));
            rate.instal_epay_fee = "50";
            instal.bankInfo.rate_list.add(rate);
        }
        instal.discountsDesc = "";
        AllOrderRes.PaymodeListBean other = new AllOrderRes.PaymodeListBean();
        other.paymodeCd = "OTHTERBANK";
        List<AllOrderRes.PaymodeListBean> modes = new ArrayList<>();
        modes.add(quick);
        modes.add(instal);
        modes.add(other);
        return modes;
    }

    /** Lets the main looper run its posted work (layout, Glide's finished loads) for a moment. */
    private static void settle() throws InterruptedException {
        // 20 rounds advance the looper clock by 400 ms in all, and each round also sleeps 20 ms of
        // real time so background loads can post their results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Lets time pass: real time for the network and countdown, Robolectric's clock for the poller. */
    private static void step() throws InterruptedException {
        // Both clocks move by the same 20 ms in each call.
        Thread.sleep(20);
        ShadowSystemClock.advanceBy(Duration.ofMillis(20));
    }

    private static File screenshot(View view, String name) throws Exception {
        // The view has to be laid out, or createBitmap throws for a zero size. The target
        // directory also has to exist.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
