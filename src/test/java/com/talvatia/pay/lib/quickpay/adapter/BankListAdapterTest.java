/*
 * Checks BankListAdapter rows built from LmtQueryLocalModel entries: the icon comes from the
 * institution code, then the name, and the limit text appears only when it is non-empty. row()
 * flattens a row into "iconResId name limit", with "-" when the limit view is hidden.
 */
package com.talvatia.pay.lib.quickpay.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.http.model.LmtQueryLocalModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BankListAdapterTest {

    private static String row(BankListAdapter adapter, int position) {
        View row = adapter.getView(position, null, null);
        TextView limit = row.findViewById(R.id.desTv);
        return shadowOf(((ImageView) row.findViewById(R.id.picIv)).getDrawable()).getCreatedFromResId() + " "
                + ((TextView) row.findViewById(R.id.nameTv)).getText() + " "
                + (limit.getVisibility() == View.VISIBLE ? limit.getText() : "-");
    }

    @Test
    public void rowsShowIconAndNameByCodeAndTheLimitOnlyWhenGiven() {
        BankListAdapter adapter = new BankListAdapter(Robolectric.setupActivity(Activity.class));
        adapter.setItems(List.of(new LmtQueryLocalModel("0803080000", "招商银行", "5000/笔", "01"),
                new LmtQueryLocalModel("0899990000", "", "", "01")));
        assertEquals(R.drawable.talvatia_bank_zs + " 招商银行 5000/笔", row(adapter, 0));
        assertEquals(R.drawable.talvatia_icon_bank_zh + " 089999 -", row(adapter, 1));
    }
}
