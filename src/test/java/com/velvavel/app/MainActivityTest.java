/*
 * Robolectric tests that set the device UI mode type, launch MainActivity, and check the URL its
 * bridge's WebView loaded; only television mode should add the "#tv" fragment.
 */
package com.velvavel.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Sets the mode on the shadow UiModeManager before setupActivity creates the activity, so the
     * activity sees that mode during startup.
     */
    private String launch(int mode) {
        shadowOf((UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE))
                .setCurrentModeType(mode);
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120";
        // Registers a fake current WebView package, so any query for it during startup returns
        // this one.
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the main looper's pending tasks, so a load posted during startup has happened
        // before the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl();
    }

    @Test
    public void tvLoadsWebAppWithTvFragment() {
        assertEquals("https://webapp.example/#tv", launch(Configuration.UI_MODE_TYPE_TELEVISION));
    }

    @Test
    public void phoneLoadsWebApp() {
        assertEquals("https://webapp.example", launch(Configuration.UI_MODE_TYPE_NORMAL));
    }
}
