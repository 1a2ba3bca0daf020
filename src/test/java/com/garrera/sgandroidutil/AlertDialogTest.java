/*
 * Robolectric tests for the alert dialog shown through SGAndroidUtilAgent and through SGDialog.
 * They check that the title, message and button labels appear with HTML markup rendered away. They
 * also check that a click hands the listener the button text exactly as passed in, markup
 * included, and that the dialog then closes. The second test checks that empty or null button
 * texts hide those buttons and that SGDialog's showing flag follows its latest dialog.
 */
package com.garrera.sgandroidutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.garrera.sgandroidutil.base.SGBaseActivity;
import com.garrera.sgandroidutil.utils.SGDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh owner activity for its
     * dialogs.
     */
    private final SGBaseActivity activity = Robolectric.setupActivity(SGBaseActivity.class);
    /**
     * Collects the strings passed to the click listener, in click order.
     */
    private final List<String> clicks = new ArrayList<>();

    @Test
    public void agentShowsDialogAndHandsRawButtonText() {
        SGAndroidUtilAgent.showAlertDialog(activity, "<b>Title</b>", "Message", "<i>Yes</i>", "No", "Later",
                clicks::add);
        // The dialog is read from Robolectric's record of the most recently shown one.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Title", shadowOf(dialog).getTitle().toString());
        assertEquals("Message", shadowOf(dialog).getMessage().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Button clicks post the listener call and the dismissal to the main looper, so it is
        // drained before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        // The listener gets the raw text with its tags, while the button itself showed the
        // rendered word.
        assertEquals("<i>Yes</i>", clicks.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyButtonTextLeavesButtonOutAndShowingFollowsLatestDialog() {
        SGDialog sgDialog = new SGDialog();
        assertFalse(sgDialog.isAlertDialogShowing());
        // An empty positive text and a null negative text should both leave their buttons out,
        // which shows as GONE below.
        sgDialog.showAlertDialog(activity, "T", "M", "", null, "Later", clicks::add);
        AlertDialog dialog = sgDialog.mAlertDialog;
        assertTrue(sgDialog.isAlertDialogShowing());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Later", clicks.get(0));
        assertFalse(sgDialog.isAlertDialogShowing());
    }
}
