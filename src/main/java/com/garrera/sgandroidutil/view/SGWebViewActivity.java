/*
 * Opens a URL full-screen in a WebView activity and, once that activity is finishing, reports
 * Constant.FINISH_WEBVIEW to a callback kept in a static field. createIntent records the caller's
 * current orientation, the URL and an optional title as extras and stores the callback. onCreate
 * reads those extras back to lock the orientation, set the title and load the page. onDestroy
 * hands the callback its code and clears it, so only the callback from the latest createIntent
 * call can ever be reached.
 */
package com.garrera.sgandroidutil.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrera.sgandroidutil.IAUCallBack;
import com.garrera.sgandroidutil.base.SGBaseActivity;
import com.garrera.sgandroidutil.constant.Constant;

/**
 * Shows the "URL" extra in a WebView, titled by "WEBTITLE" and in the caller's "ORIENTATION".
 */
public class SGWebViewActivity extends SGBaseActivity {

    /**
     * An intent cannot carry the callback, so createIntent keeps it here; only intents made by
     * createIntent (marked with the "CALLBACK" extra) report to it.
     */
    private static IAUCallBack sCallBack;

    public static Intent createIntent(Activity activity, String url, IAUCallBack callBack) {
        // Passes a null title, so onCreate leaves the activity's default title in place.
        return createIntent(activity, url, null, callBack);
    }

    public static Intent createIntent(Activity activity, String url, String title, IAUCallBack callBack) {
        Intent intent = new Intent(activity, SGWebViewActivity.class);
        // Stores a Configuration orientation constant, not an ActivityInfo one; onCreate maps it
        // to the matching screen orientation.
        intent.putExtra("ORIENTATION", activity.getResources().getConfiguration().orientation);
        intent.putExtra("URL", url);
        intent.putExtra("WEBTITLE", title);
        intent.putExtra("CALLBACK", true);
        // Overwrites any callback from an earlier createIntent call, even if that earlier page has
        // not closed yet.
        sCallBack = callBack;
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Intents without the extra default to undefined, so neither branch runs and the system
        // chooses the orientation; a caller in landscape gives ORIENTATION_LANDSCAPE and locks
        // this screen to landscape.
        int orientation = intent.getIntExtra("ORIENTATION", Configuration.ORIENTATION_UNDEFINED);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        String title = intent.getStringExtra("WEBTITLE");
        if (title != null) {
            setTitle(title);
        }
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps followed links inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(intent.getStringExtra("URL"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is destroyed only to be recreated, such as on
        // rotation, so the callback fires only on a real close; the CALLBACK extra keeps intents
        // built elsewhere from firing a callback stored for another launch.
        if (isFinishing() && getIntent().getBooleanExtra("CALLBACK", false) && sCallBack != null) {
            IAUCallBack callBack = sCallBack;
            // Cleared before calling out, so a second destroy cannot report again, and a callback
            // that itself calls createIntent keeps the new value instead of having it wiped
            // afterwards.
            sCallBack = null;
            callBack.onCallBack(Constant.FINISH_WEBVIEW);
        }
    }
}
