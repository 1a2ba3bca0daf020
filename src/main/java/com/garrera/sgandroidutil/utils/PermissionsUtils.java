/*
 * Process-wide singleton for runtime permissions. checkPermissions stores the caller's listener
 * and either reports success at once or asks the system. The host activity must forward its
 * onRequestPermissionsResult here so the same listener hears pass or forbid.
 * showSystemPermissionsSettingDialog offers the app's settings page and reports forbid on cancel,
 * relying on the listener stored by an earlier checkPermissions call.
 */
package com.garrera.sgandroidutil.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * android 6.0 permission request
 */
public class PermissionsUtils {

    private static PermissionsUtils permissionsUtils;

    private PermissionsUtils() {
        // Fixed request code 100; responses carrying any other code are ignored.
        mRequestCode = 100;
    }
    /**
     * Lazily creates the shared instance on first call; later calls return the same object and its
     * stored listener.
     */
    public static PermissionsUtils getInstance(){
        if (permissionsUtils == null){
            permissionsUtils = new PermissionsUtils();
        }
        return permissionsUtils;
    }

    //权限请求结果接口类
    public interface IPermissionsResult{
        /**
         * Called when every requested permission is granted or none needed asking.
         */
        void passPermissons();

        void forbitPermissons();
    }
    //权限请求
    private final int mRequestCode;
    /**
     * Replaced on each checkPermissions call, so overlapping requests report only to the latest
     * listener.
     */
    private IPermissionsResult mPermissionsResult;

    public void checkPermissions( Activity activity,  String[] permissions,IPermissionsResult permissionsResult ) {
        //Android 6.0以下版本的检测和申请
        this.mPermissionsResult = permissionsResult;
        // Before Android 6.0 permissions are granted at install, so success is reported without
        // checking.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mPermissionsResult.passPermissons();
        } else {
            //Android 6.0及以上的检测和申请
            // Marshmallow+
            List<String> permissionsList = new ArrayList<String>();
            for(int i = 0; i<permissions.length; i++) {
                if(ContextCompat.checkSelfPermission(activity, permissions[i]) !=
                        PackageManager.PERMISSION_GRANTED) {
                    //该权限没有被授予的情况下，需要申请
                    permissionsList.add(permissions[i]);
                }

            }
            if (permissionsList.size() > 0) {
                // The whole input array is requested, not only the missing entries; the filtered
                // list only decides whether a request is needed.
                ActivityCompat.requestPermissions(activity,permissions,mRequestCode);
            } else {
                mPermissionsResult.passPermissons();
            }
        }
    }


    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if(mRequestCode == requestCode) {
            //判断权限是否已经授予
            // An empty grantResults array, as after an interrupted request, counts as forbidden.
            boolean hasPermissionDismiss = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                // A single denial is enough to forbid: results {GRANTED, DENIED} call
                // forbitPermissons.
                if(grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
            if(hasPermissionDismiss) {
                //如果有权限没有被允许
                mPermissionsResult.forbitPermissons();
            } else {
                mPermissionsResult.passPermissons();
            }
        }
    }
    AlertDialog mPermissionDialog;

    /**
     * all permission
     * @param context context
     */
    public void showSystemPermissionsSettingDialog(final Activity context) {
        // Captured for the settings URI; e.g. package:com.example.app opens that app's details
        // page.
        final String packageName = context.getPackageName();
        // The dialog is reused while it is open and dropped once it is dismissed in any way, so the
        // next call builds it again against the current activity.
        if (mPermissionDialog==null){
            mPermissionDialog = new AlertDialog.Builder(context)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();

                            Uri packageURI = Uri.parse("package:" + packageName);
                             Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);

                        }
                    })
                    .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();

                            // Cancelling counts as forbidden and goes to the listener from the
                            // last checkPermissions call.
                            mPermissionsResult.forbitPermissons();

                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Cancel nulls the field before this runs, and a new dialog may exist
                            // by then, so only the matching dialog is cleared.
                            if (mPermissionDialog == dialog) {
                                mPermissionDialog = null;
                            }
                        }
                    })
                    .create();
        }

        mPermissionDialog.show();
    }



    public static boolean showSystemSetting = true;

    private void cancelPermissionDialog(){
        if (mPermissionDialog!=null){
            // cancel also triggers the dismiss listener; nulling here lets an immediate next call
            // rebuild the dialog.
            mPermissionDialog.cancel();
            mPermissionDialog = null;
        }
    }

}
