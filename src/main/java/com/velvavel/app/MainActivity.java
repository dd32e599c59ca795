/*
 * Starts the Capacitor bridge activity and, on a television-mode device, loads the app's TV
 * fragment in the bridge's WebView.
 */
package com.velvavel.app;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

// Minimal main activity.
public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first so the superclass can set up the bridge that the check below reads.
        super.onCreate(savedInstanceState);
        // Android TV: load the same web app with the "#tv" fragment.
        UiModeManager ui = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        if (ui != null && ui.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION
                && bridge != null) {
            // Posting defers the load to the WebView's message queue, after setup finishes.
            bridge.getWebView().post(() ->
                bridge.getWebView().loadUrl("https://webapp.example/#tv"));
        }
    }
}
