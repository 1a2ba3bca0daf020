/*
 * Robolectric tests for the PermissionsUtils singleton, using the camera permission. They check
 * that a missing permission is requested and that results report pass or forbit only under the
 * matching request code, and that an already granted permission passes at once without a request.
 * They also cover the settings dialog: its positive button opens the app details screen and its
 * negative one reports forbit. The last test checks that a dialog closed with back is not reused
 * for a later activity.
 */
package com.garrera.sgandroidutil.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.garrera.sgandroidutil.base.SGBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionsUtilsTest {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA};
    private final SGBaseActivity activity = Robolectric.setupActivity(SGBaseActivity.class);
    /**
     * The instance is shared between tests; each test calls checkPermissions first, and the
     * listener given there is the one later results and dialog clicks report to.
     */
    private final PermissionsUtils utils = PermissionsUtils.getInstance();
    /**
     * Records listener calls as words in call order, so one string shows both the order and the
     * count.
     */
    private final StringBuilder results = new StringBuilder();
    private final PermissionsUtils.IPermissionsResult listener = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            results.append("pass ");
        }

        @Override
        public void forbitPermissons() {
            results.append("forbit ");
        }
    };

    @Test
    public void missingPermissionIsRequestedAndResultReported() {
        utils.checkPermissions(activity, PERMISSIONS, listener);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The utility's own request code; results arriving under any other code are expected to be
        // ignored.
        assertEquals(100, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Nothing is reported while the request is still pending.
        assertEquals("", results.toString());

        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED, giving forbit then pass; the call
        // with code 7 must add nothing.
        utils.onRequestPermissionsResult(activity, 100, PERMISSIONS, new int[]{-1});
        utils.onRequestPermissionsResult(activity, 100, PERMISSIONS, new int[]{0});
        utils.onRequestPermissionsResult(activity, 7, PERMISSIONS, new int[]{0});
        assertEquals("forbit pass ", results.toString());
    }

    @Test
    public void grantedPermissionPassesWithoutRequest() {
        // Granting on the application's shadow makes the permission check succeed, so the listener
        // passes right away.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        utils.checkPermissions(activity, PERMISSIONS, listener);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("pass ", results.toString());
    }

    @Test
    public void settingsDialogOpensAppDetailsOrReportsForbit() {
        utils.checkPermissions(activity, PERMISSIONS, listener);
        utils.showSystemPermissionsSettingDialog(activity);
        click(DialogInterface.BUTTON_POSITIVE, "设置");
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI names the app's own package, so the settings screen opens on this app's
        // details.
        assertEquals("package:com.sg.zenbedex", settings.getDataString());

        utils.showSystemPermissionsSettingDialog(activity);
        click(DialogInterface.BUTTON_NEGATIVE, "取消");
        assertEquals("forbit ", results.toString());
    }

    @Test
    public void dialogClosedWithBackIsRebuiltForTheNextActivity() {
        utils.checkPermissions(activity, PERMISSIONS, listener);
        utils.showSystemPermissionsSettingDialog(activity);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // Back cancels the dialog without clicking a button; the looper is drained so the
        // dismissal completes.
        first.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // With the first activity finished, a dialog tied to it must not be shown again for the
        // next one.
        activity.finish();

        SGBaseActivity next = Robolectric.setupActivity(SGBaseActivity.class);
        utils.showSystemPermissionsSettingDialog(next);
        // A new dialog must be built for the new activity instead of the closed one being shown
        // again.
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        // Clicking here also checks that the rebuilt dialog still carries its negative button and
        // label.
        click(DialogInterface.BUTTON_NEGATIVE, "取消");
    }

    private void click(int which, String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The label is checked before clicking, so swapped buttons show up as a text mismatch.
        assertEquals(text, dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
