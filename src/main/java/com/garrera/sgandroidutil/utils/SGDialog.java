/*
 * Builds and shows an alert dialog with up to three HTML-formatted buttons, each reporting its own
 * label to one IDialogCallBack and then dismissing. Buttons with null or empty labels are left
 * out. The instance keeps the last dialog it created so isAlertDialogShowing can report on it.
 */
package com.garrera.sgandroidutil.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;

import com.garrera.sgandroidutil.IDialogCallBack;

/**
 *  all dialog for util package
 */
public class SGDialog {
    public void showAlertDialog(Activity activity,
                                String title,
                                String message,
                                final String btnRight,
                                final String btnMiddle,
                                final String btnLeft,
                                final IDialogCallBack callBack){

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Title, message and labels pass through Html.fromHtml, so callers can send markup such as
        // <b> or &amp; entities.
        builder.setTitle(Html.fromHtml(title));
        builder.setMessage(Html.fromHtml(message));

        if (!TextUtils.isEmpty(btnMiddle)){
            // The middle label takes the negative slot, the left label the neutral slot and the
            // right label the positive slot; e.g. SGAndroidUtilAgent's btnNegative arrives here as
            // btnMiddle.
            builder.setNegativeButton(Html.fromHtml(btnMiddle),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The callback receives the raw label string, not the rendered HTML,
                            // so callers compare against what they passed in.
                            callBack.onDialogButtonClick(btnMiddle);
                            dialog.dismiss();
                        }
                    });
        }

        if (!TextUtils.isEmpty(btnLeft)){
            builder.setNeutralButton(Html.fromHtml(btnLeft),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callBack.onDialogButtonClick(btnLeft);
                            dialog.dismiss();
                        }
                    });
        }
        if (!TextUtils.isEmpty(btnRight)){
            builder.setPositiveButton(Html.fromHtml(btnRight),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callBack.onDialogButtonClick(btnRight);
                            dialog.dismiss();
                        }
                    });
        }

        mAlertDialog = builder.create();
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        mAlertDialog.show();
    }

    public AlertDialog mAlertDialog;
    /**
     * Returns false until this instance has shown a dialog; after that it reflects only the most
     * recent one.
     */
    public boolean isAlertDialogShowing(){
        if (mAlertDialog!=null){
            return mAlertDialog.isShowing();
        }
        return false;
    }
}
