/*
 * The offline view's Retry button: reloads the WebView, whose page callbacks then hide the offline
 * view or show it again.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import mg.shopi.app.MainActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebView webView = activity.webView;
        if (webView == null) {
            Checks.throwUninitialized("webView");
            throw null;
        }
        webView.reload();
    }
}
