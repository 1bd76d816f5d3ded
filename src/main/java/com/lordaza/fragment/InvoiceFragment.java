/*
 * Shows a page in a dialog whose whole view is a WebView, created in code and pointed at the URL
 * given to the constructor.
 */
package com.lordaza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog that shows the invoice or receipt page at its URL.
 */
public class InvoiceFragment extends DialogFragment {
    public final String invoiceUrl;

    public InvoiceFragment(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        // Without a WebViewClient, navigations and redirects from the page would be handed to an
        // outside browser; a plain client keeps them in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(invoiceUrl);
        return webView;
    }
}
