/*
 * Static entry points that forward to the library's helpers. Alert dialogs go to a fresh SGDialog,
 * web pages open in SGWebViewActivity through an Intent started from the caller's activity, and
 * locale queries go to Utils. The two plain launchWebView overloads fill the Intent extras
 * themselves, while the callback overloads let SGWebViewActivity.createIntent build the Intent.
 */
package com.garrera.sgandroidutil;

import android.app.Activity;
import android.content.Intent;

import com.garrera.sgandroidutil.utils.SGDialog;
import com.garrera.sgandroidutil.utils.Utils;
import com.garrera.sgandroidutil.view.SGWebViewActivity;

public class SGAndroidUtilAgent {


    public static void showAlertDialog(Activity activity,
                                       String title,
                                       String message,
                                       String btnPositive,
                                       String btnNegative,
                                       String btnNeutral,
                                       IDialogCallBack callBack){
        // Positive, negative and neutral map onto SGDialog's right, middle and left buttons;
        // because a new SGDialog is created per call, no handle to the shown dialog is kept here.
        new SGDialog().showAlertDialog(activity,
                title,
                message,
                btnPositive,
                btnNegative,
                btnNeutral,
                callBack
        );
    }

    public static void launchWebView(Activity currentActivity,String url){
        // The caller's current orientation, a Configuration ORIENTATION_* value, travels under the
        // ORIENTATION extra.
        int oriLaunch = currentActivity.getResources().getConfiguration().orientation;
        Intent intent = new Intent(currentActivity,SGWebViewActivity.class);
        intent.putExtra("ORIENTATION", oriLaunch);
        intent.putExtra("URL",url);
        currentActivity.startActivity(intent);
    }
    public static void launchWebView(Activity currentActivity,String url,String title){
        int oriLaunch = currentActivity.getResources().getConfiguration().orientation;
        Intent intent = new Intent(currentActivity,SGWebViewActivity.class);
        intent.putExtra("ORIENTATION", oriLaunch);
        intent.putExtra("URL",url);
        // Same as the two-argument form, plus the page title under WEBTITLE.
        intent.putExtra("WEBTITLE",title);
        currentActivity.startActivity(intent);
    }
    public static void launchWebView(final Activity currentActivity, String url, final IAUCallBack callBack){
        Intent intent = SGWebViewActivity.createIntent(currentActivity,url,callBack);
        currentActivity.startActivity(intent);
    }
    public static void launchWebView(Activity currentActivity,String url,String title, final IAUCallBack callBack){
        Intent intent = SGWebViewActivity.createIntent(currentActivity,url,title,callBack);
        currentActivity.startActivity(intent);
    }

    public static String getCountry(){
       return Utils.getCountry();
    }

    public static String getLanguage(){
        return Utils.getLanguage();
    }
}
