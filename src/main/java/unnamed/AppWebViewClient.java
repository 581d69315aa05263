/*
 * Keeps in-app navigation inside the WebView and drives the offline overlay and load flags on
 * MainActivity. Main-frame links whose scheme is not http or https, or whose host
 * MainActivity.isAllowedHost rejects, are handed to activity.openExternal. The three page
 * callbacks share activity.loadFailed: onPageStarted clears it, onReceivedError sets it for
 * main-frame failures, and onPageFinished reads it to decide whether offlineView stays shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

import mg.shopi.app.MainActivity;

public final class AppWebViewClient extends WebViewClient {

   public final MainActivity activity;

   public AppWebViewClient(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      view.getClass();

      request.getClass();
      // Subframe and iframe requests are never intercepted; they fall through to return false and
      // load normally inside the WebView.
      if (request.isForMainFrame()) {
         Uri uri = request.getUrl();
         String scheme = uri.getScheme();
         if (scheme != null) {
            // Lowercased with Locale.ROOT so "HTTPS" matches; a URI with no scheme keeps null and
            // is sent out.
            scheme = scheme.toLowerCase(Locale.ROOT);
         }

         // Only http(s) links to allowed hosts stay inside the WebView
         if (!Checks.areEqual(scheme, "http") && !Checks.areEqual(scheme, "https") || !MainActivity.isAllowedHost(uri.getHost())) {
            activity.openExternal(uri);
            // Returning true cancels the WebView's own load once the URI has been handed to an
            // external handler.
            return true;
         }
      }

      return false;
   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      view.getClass();

      activity.loadFailed = false;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      view.getClass();

      View offlineView = this.activity.offlineView;
      if (offlineView == null) {
         Checks.throwUninitialized("offlineView");
         throw null;
      }

      int visibility;
      // An error reported between onPageStarted and this call leaves loadFailed true, so the
      // overlay stays visible rather than gone.
      if (this.activity.loadFailed) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      offlineView.setVisibility(visibility);
      this.activity.pageLoaded = true;
      // Writes in-memory cookies to persistent storage after each finished load.
      CookieManager.getInstance().flush();
   }

   @Override
   public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      view.getClass();

      request.getClass();

      error.getClass();
      if (request.isForMainFrame()) {
         this.activity.loadFailed = true;
         View offlineView = this.activity.offlineView;
         if (offlineView == null) {
            Checks.throwUninitialized("offlineView");
            throw null;
         }

         offlineView.setVisibility(View.VISIBLE);
      }

   }
}
