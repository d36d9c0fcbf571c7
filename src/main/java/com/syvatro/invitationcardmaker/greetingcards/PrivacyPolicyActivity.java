/*
 * Shows the privacy policy page in a WebView, with JavaScript and automatic image loading turned
 * on.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PrivacyPolicyActivity extends Activity {
    WebView webViewTc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        webViewTc = findViewById(R.id.webView);
        webViewTc.setWebViewClient(new MyBrowser());
        webViewTc.getSettings().setLoadsImagesAutomatically(true);
        webViewTc.getSettings().setJavaScriptEnabled(true);
        webViewTc.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webViewTc.loadUrl("https://privacy.example/home");
    }

    /**
     * Each requested URL is loaded into the same WebView and the method returns true, so link
     * navigation stays on this screen instead of opening another app.
     */
    private class MyBrowser extends WebViewClient {
        private MyBrowser() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
    }
}
