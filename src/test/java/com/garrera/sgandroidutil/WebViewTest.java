/*
 * Robolectric tests that launch SGWebViewActivity through SGAndroidUtilAgent from a host activity
 * in landscape. The first checks the loaded page, the title and the locked orientation, then that
 * a recreation reports nothing while finishing and destroying reports FINISH_WEBVIEW exactly once.
 * The second checks that a later launch without a callback never reaches the callback passed to an
 * earlier launch.
 */
package com.garrera.sgandroidutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garrera.sgandroidutil.base.SGBaseActivity;
import com.garrera.sgandroidutil.constant.Constant;
import com.garrera.sgandroidutil.view.SGWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class WebViewTest {
    private final List<Integer> codes = new ArrayList<>();
    private final IAUCallBack callBack = codes::add;

    private ActivityController<SGWebViewActivity> open(Intent sent) {
        // setup runs create, start and resume, so onCreate has already built the WebView and
        // started loading before any assertion.
        return Robolectric.buildActivity(SGWebViewActivity.class, sent).setup();
    }

    @Test
    public void launchWithTitleAndCallbackShowsPageAndReportsCloseOnce() {
        SGBaseActivity host = Robolectric.setupActivity(SGBaseActivity.class);
        SGAndroidUtilAgent.launchWebView(host, "https://example.com/", "Help", callBack);
        Intent sent = shadowOf(host).getNextStartedActivity();
        ActivityController<SGWebViewActivity> page = open(sent);
        SGWebViewActivity activity = page.get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // onCreate sets the WebView itself as the content view, so it is the first child of the
        // content frame.
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals("https://example.com/", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Help", activity.getTitle().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Recreation destroys the activity without finishing it, so the callback must stay silent
        // here.
        page.recreate();
        assertEquals(0, codes.size());
        // Calling finish before destroy makes isFinishing true, the only case in which onDestroy
        // reports.
        page.get().finish();
        page.destroy();
        assertEquals(1, codes.size());
        assertEquals(Constant.FINISH_WEBVIEW, (int) codes.get(0));
    }

    @Test
    public void plainLaunchFiresNoEarlierCallback() {
        SGBaseActivity host = Robolectric.setupActivity(SGBaseActivity.class);
        SGAndroidUtilAgent.launchWebView(host, "https://example.com/a", callBack);
        // The intent from this callback-free launch is the one opened, so closing its page must
        // not reach the callback handed to the first launch.
        SGAndroidUtilAgent.launchWebView(host, "https://example.com/b");
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals("https://example.com/b", sent.getStringExtra("URL"));
        ActivityController<SGWebViewActivity> page = open(sent);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.get().getRequestedOrientation());
        page.get().finish();
        page.destroy();
        assertEquals(0, codes.size());
    }
}
