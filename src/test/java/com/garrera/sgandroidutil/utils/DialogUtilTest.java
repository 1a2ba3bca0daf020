/*
 * Robolectric tests for DialogUtil's builders and showTips overloads. They cover plain text and
 * string resource inputs, and check that the single button shows its label, closes the dialog and
 * calls the dismiss listener once. They also pin down how dialogBuilder treats null texts,
 * non-positive resource ids, an HTML message passed with a fourth int argument, and a custom view.
 */
package com.garrera.sgandroidutil.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.garrera.sgandroidutil.base.SGBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {
    private final SGBaseActivity activity = Robolectric.setupActivity(SGBaseActivity.class);
    /**
     * Counts dismiss-listener calls; each test instance starts at zero.
     */
    private int dismissed;

    private void clickPositive(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's listener call and the dismissal are posted to the main looper, so it is
        // drained before any check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showTipsWithTextsShowsThemAndButtonDismisses() {
        // The cast is needed because the declared return type of showTips is wider than
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) DialogUtil.showTips(activity, "Title", "Text", "OK",
                d -> dismissed++);
        assertTrue(dialog.isShowing());
        assertEquals("Title", shadowOf(dialog).getTitle().toString());
        assertEquals("Text", shadowOf(dialog).getMessage().toString());
        clickPositive(dialog);
        assertFalse(dialog.isShowing());
        // Exactly one call shows that the button's dismissal runs the listener once.
        assertEquals(1, dismissed);
    }

    @Test
    public void showTipsWithResourceIdsShowsTheirStrings() {
        AlertDialog dialog = (AlertDialog) DialogUtil.showTips(activity, android.R.string.dialog_alert_title,
                android.R.string.copy, android.R.string.ok, d -> dismissed++);
        // Expected strings come from the same activity resources, so the test holds under any
        // locale.
        assertEquals(activity.getString(android.R.string.dialog_alert_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(android.R.string.copy), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(android.R.string.ok),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        clickPositive(dialog);
        assertEquals(1, dismissed);

        // This two-id overload takes no button text or listener; only its message is checked,
        // through the latest dialog.
        DialogUtil.showTips(activity, android.R.string.dialog_alert_title, android.R.string.copy);
        assertEquals(activity.getString(android.R.string.copy),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void dialogBuilderLeavesOutNullTextsAndNonPositiveIds() {
        AlertDialog noTitle = DialogUtil.dialogBuilder(activity, null, "Text").show();
        // A null title leaves the title unset, and isEmpty accepts either an empty or a null value
        // from the shadow.
        assertTrue(TextUtils.isEmpty(shadowOf(noTitle).getTitle()));
        AlertDialog noText = DialogUtil.dialogBuilder(activity, "Title", null).show();
        assertTrue(TextUtils.isEmpty(shadowOf(noText).getMessage()));

        // Id 0 is not positive, so no title is set, while the positive message id is resolved to
        // its string.
        AlertDialog byIds = DialogUtil.dialogBuilder(activity, 0, android.R.string.copy).show();
        assertTrue(TextUtils.isEmpty(shadowOf(byIds).getTitle()));
        assertEquals(activity.getString(android.R.string.copy), shadowOf(byIds).getMessage().toString());

        AlertDialog html = DialogUtil.dialogBuilder(activity, "Title", "<b>Bold</b>", 0).show();
        // The tags are parsed as HTML, so only the visible text remains.
        assertEquals("Bold", shadowOf(html).getMessage().toString());

        TextView view = new TextView(activity);
        // Id -1 drops the title as well, and the given view must be the very same object, checked
        // by identity.
        AlertDialog custom = DialogUtil.dialogBuilder(activity, -1, view).show();
        assertSame(view, shadowOf(custom).getView());
        assertTrue(TextUtils.isEmpty(shadowOf(custom).getTitle()));
    }
}
