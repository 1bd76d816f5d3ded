/*
 * Builds a WebView in code as the whole screen and loads either a link or a string of HTML from
 * the intent extras.
 */
package com.lordaza.dailyNews;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows WEBURL as a page, or, when ISWEBSITE is false, as HTML; DOCNAME is the title.
 */
public class WebViewActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("DOCNAME"));
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed on the page open in this WebView rather than in
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        String webUrl = getIntent().getStringExtra("WEBURL");
        // An absent ISWEBSITE extra is null, not FALSE, so it loads as a link.
        if (Boolean.FALSE.equals(getIntent().getSerializableExtra("ISWEBSITE"))) {
            webView.loadData(webUrl, "text/html; charset=UTF-8", null);
        } else {
            webView.loadUrl(webUrl);
        }
    }
}
