/*
 * Checks that LoadingDialog closes on a touch by default and stays up after
 * setDismissOnTouch(false); the touch is passed straight to onTouchEvent instead of going through
 * the view tree.
 */
package com.talvatia.pay.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    private LoadingDialog showDialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoadingDialog dialog = new LoadingDialog(activity, 0);
        dialog.show();
        return dialog;
    }

    private static MotionEvent touch() {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1) whose down time and event time are both now; no ACTION_UP
        // follows, so the dismissal comes from the down event alone.
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
    }

    @Test
    public void showsAndATouchDismisses() {
        LoadingDialog dialog = showDialog();
        assertTrue(dialog.isShowing());
        dialog.onTouchEvent(touch());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void staysOnTouchWhenDismissOnTouchIsOff() {
        LoadingDialog dialog = showDialog();
        dialog.setDismissOnTouch(false);
        dialog.onTouchEvent(touch());
        assertTrue(dialog.isShowing());
    }
}
