package app.ui.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every navigated URL inside the same WebView.
 */
public final class InAppWebViewClient extends WebViewClient {

    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads every URL, whatever its scheme, in this WebView; returning true stops default
        // handling.
        view.loadUrl(url);
        return true;
    }
}
