/*
 * MainActivity's back handler: the WebView goes back one page while it has history, else the
 * activity finishes.
 */
package unnamed;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import mg.shopi.app.MainActivity;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressedCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        WebView webView = activity.webView;
        if (webView == null) {
            Checks.throwUninitialized("webView");
            throw null;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
