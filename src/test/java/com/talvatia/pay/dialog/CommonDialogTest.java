/*
 * Exercises CommonDialog inside a Robolectric activity: the default texts when none are set,
 * custom title and button texts, and how the submit, cancel and close views report to both the
 * button listener given to the constructor and the callback set later. Both hooks append to heard,
 * so its order shows that the listener fires before the callback on every click.
 */
package com.talvatia.pay.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.bank.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Holds the listener and callback events in arrival order; each test gets a new instance, so
     * the list starts empty.
     */
    private final List<String> heard = new ArrayList<>();

    private static String text(CommonDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private CommonDialog showWithTexts() {
        CommonDialog dialog = new CommonDialog(activity, R.style.Dialog, "确认支付？",
                (d, isPositive) -> heard.add("button " + isPositive));
        // The empty setSubmitText("") follows "确定", yet the submit test still expects "确定", so an
        // empty text does not overwrite an earlier one.
        dialog.setTitleText("支付").setSubmitText("确定").setSubmitText("").setCancelText("算了");
        dialog.setCallback(isPositive -> heard.add("result " + isPositive));
        dialog.show();
        return dialog;
    }

    @Test
    public void withoutTextsShowsTheDefaultTitleAndCancelAndNoSubmit() {
        CommonDialog dialog = new CommonDialog(activity, "内容");
        dialog.show();
        assertEquals("提示", text(dialog, R.id.title));
        assertEquals("取消", text(dialog, R.id.cancel));
        assertEquals("内容", text(dialog, R.id.content));
        // With no submit text, both the submit button and its divider line are expected to be
        // hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.submit).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.view_line).getVisibility());
    }

    @Test
    public void submitReportsTrueToListenerAndCallbackAndStaysOpen() {
        CommonDialog dialog = showWithTexts();
        assertEquals("支付", text(dialog, R.id.title));
        assertEquals("确定", text(dialog, R.id.submit));
        assertEquals("算了", text(dialog, R.id.cancel));
        dialog.findViewById(R.id.submit).performClick();
        assertEquals(List.of("button true", "result true"), heard);
        // Submit reports true but leaves the dialog showing, unlike cancel and close, which
        // dismiss it.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void cancelAndCloseReportFalseAndDismiss() {
        CommonDialog dialog = showWithTexts();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // A new dialog is needed because the first one was dismissed; heard keeps growing across
        // both dialogs, giving four entries.
        dialog = showWithTexts();
        dialog.findViewById(R.id.closeImageView).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("button false", "result false", "button false", "result false"), heard);
    }
}
