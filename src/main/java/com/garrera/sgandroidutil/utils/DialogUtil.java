/*
 * Builds AlertDialog.Builder instances in one consistent way and shows simple tip dialogs. The
 * dialogBuilder overloads set only the parts that are supplied, skipping null text or non-positive
 * resource ids. The showTips overloads resolve resource ids to strings and all end in the String
 * form, which builds, shows and wires the dialog.
 */
package com.garrera.sgandroidutil.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;

/**
 *
 * 对话框样式统一
 */
public class DialogUtil {
    /** 创建常规Builder，带title和text */
    public static AlertDialog.Builder dialogBuilder(Context context, String title, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (text != null) {
            builder.setMessage(text);
        }
        if (title != null) {
            builder.setTitle(title);
        }
        return builder;
    }
    /** 创建常规Builder，带title和text */
    public static AlertDialog.Builder dialogBuilder(Context context, String title, String text, int textAlign) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (text != null) {
            // Unlike the three-argument form, the text is parsed as HTML, so markup such as
            // <b>bold</b> is styled rather than shown literally.
            builder.setMessage(Html.fromHtml(text));
        }
        if (title != null) {
            builder.setTitle(title);
        }
        return builder;
    }

    /** 创建常规Builder，带title和自定义View */
    public static AlertDialog.Builder dialogBuilder(Context context,int titleRes, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (view != null) {
            builder.setView(view);
        }
        // Resource ids are positive, so 0 or any negative value means no title.
        if (titleRes > 0) {
            builder.setTitle(titleRes);
        }
        return builder;
    }

    public static AlertDialog.Builder dialogBuilder(Context context,int titleRes, int textRes) {
        // Non-positive ids become null, which the String overload treats as absent; e.g. (ctx, 0,
        // R.string.x) gives a builder with a message and no title.
        return dialogBuilder(context,
                titleRes > 0 ? context.getResources().getString(titleRes) : null,
                textRes > 0 ? context.getResources().getString(textRes) : null);
    }

    /** 显示提示框 */
    public static Dialog showTips(Context ctx, String title, String text) {
        return showTips(ctx, title, text, null, null);
    }

    /** 显示提示框 */
    public static Dialog showTips(Context ctx, int titleRes, int textRes) {
        // These resource forms resolve every id unconditionally, so each must name an existing
        // string, unlike dialogBuilder(int,int).
        return showTips(ctx,
                ctx.getString(titleRes),
                ctx.getString(textRes)
        );
    }

    /** 显示提示框 */
    public static Dialog showTips(Context ctx, int titleRes, int textRes,
                                  int btnPositiveRes, DialogInterface.OnDismissListener callback) {
        return showTips(ctx,
                ctx.getString(titleRes),
                ctx.getString(textRes),
                ctx.getString(btnPositiveRes),
                callback
        );
    }

    /** 显示提示框 */
    public static Dialog showTips(Context ctx, String title, String text, String btnPositive, DialogInterface.OnDismissListener callback) {
        AlertDialog.Builder builder = dialogBuilder(ctx, title, text);
        builder.setCancelable(true);
        // A null click listener still lets the button close the dialog, since AlertDialog buttons
        // dismiss by default.
        builder.setPositiveButton(btnPositive, null);
        Dialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(true);
        // Set after show, the listener fires however the dialog closes: the button, back, or a
        // touch outside.
        dialog.setOnDismissListener(callback);
        return dialog;
    }
}
