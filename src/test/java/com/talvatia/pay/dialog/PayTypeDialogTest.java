/*
 * Tests PayTypeDialog, which lists saved bank cards, marks the tapped one, and reports either a
 * card choice or an add-card tap to its listener. card() fills the shared cards list before
 * show(), because the dialog receives that list when it is built. heard records listener calls in
 * order.
 */
package com.talvatia.pay.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.lib.bank.adapter.BankItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayTypeDialogTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<Object> heard = new ArrayList<>();
    private final List<BankItemInfo> cards = new ArrayList<>();

    private void card(String name, String cardNo) {
        BankItemInfo info = new BankItemInfo();
        info.bankName = name;
        info.cardNo = cardNo;
        cards.add(info);
    }

    private PayTypeDialog show() {
        PayTypeDialog dialog = new PayTypeDialog(activity, cards, new PayTypeDialog.OnPayTypeSelectedListener() {
            public void onBankSelected(BankItemInfo info) {
                heard.add(info);
            }

            public void onAddBankClick() {
                heard.add("add");
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Builds a fresh row view for the given position straight from the list adapter and reads its
     * first text line.
     */
    private String rowText(PayTypeDialog dialog, int position) {
        ListView list = dialog.findViewById(R.id.listView);
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv1)).getText().toString();
    }

    @Test
    public void rowsShowTheNameWithTheLastFourDigits() {
        card("工商银行", "6222021234567890");
        card("招商银行", "123");
        card("中国银行", "6222029876_123");
        card("建设银行", "62220211_");
        card("农业银行", "_123");
        card("交通银行", null);
        PayTypeDialog dialog = show();
        assertEquals("工商银行(7890)", rowText(dialog, 0));
        assertEquals("招商银行(123)", rowText(dialog, 1));
        assertEquals("中国银行(9876)", rowText(dialog, 2));
        assertEquals("建设银行(0211)", rowText(dialog, 3));
        assertEquals("农业银行", rowText(dialog, 4));
        assertEquals("交通银行", rowText(dialog, 5));
    }

    @Test
    public void tapMarksTheRowTellsTheListenerAndDismisses() {
        card("工商银行", "6222021234567890");
        card("招商银行", "6225881234");
        PayTypeDialog dialog = show();
        ListView list = dialog.findViewById(R.id.listView);
        // Clicks position 1 with id 1, passing a freshly built row as the clicked view.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(List.of(cards.get(1)), heard);
        // Only the tapped card ends up checked; the other card stays unchecked.
        assertTrue(cards.get(1).isChecked());
        assertFalse(cards.get(0).isChecked());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addBankTellsTheListenerAndCloseOnlyDismisses() {
        card("工商银行", "6222021234567890");
        PayTypeDialog dialog = show();
        dialog.findViewById(R.id.addBankRl).performClick();
        assertEquals(List.of("add"), heard);
        assertFalse(dialog.isShowing());
        // A second dialog uses the same cards and listener; close must not call the listener, so
        // heard still holds the single "add".
        dialog = show();
        dialog.findViewById(R.id.closeImageView).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, heard.size());
    }

    @Test
    public void withoutAListTheDialogShowsNoRows() {
        // A dialog built without a card list or listener still shows, with an adapter that has no
        // rows.
        PayTypeDialog dialog = new PayTypeDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(0, ((ListView) dialog.findViewById(R.id.listView)).getAdapter().getCount());
    }
}
