package mg.shopi.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** What the page does, through the clients that a started MainActivity attaches to its WebView. */
@RunWith(RobolectricTestRunner.class)
public class PageJobsTest {

    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity activity = controller.get();
    final WebView webView = activity.webView;
    final WebViewClient client = shadowOf(webView).getWebViewClient();

    static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    static final WebResourceError OFFLINE = new WebResourceError() {
        public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
        public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
    };

    @Test
    public void progressBarShowsBelowHundredAndGoesAtHundred() {
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, activity.progressBar.getProgress());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void offlineViewFollowsMainFrameErrorsAndRetryReloads() {
        String url = "https://app.store.example/";
        client.onReceivedError(webView, request(url + "logo.png", false), OFFLINE);
        assertEquals("a sub-resource error", View.GONE, activity.offlineView.getVisibility());

        client.onPageStarted(webView, url, null);
        client.onReceivedError(webView, request(url, true), OFFLINE);
        client.onPageFinished(webView, url);
        assertEquals("kept after the failed load finishes", View.VISIBLE, activity.offlineView.getVisibility());

        activity.findViewById(R.id.retry).performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        client.onPageStarted(webView, url, null);
        client.onPageFinished(webView, url);
        assertEquals(View.GONE, activity.offlineView.getVisibility());
    }

    @Test
    public void onlyWebLinksToAllowedHostsStayInTheWebView() {
        String[] inside = {"https://store.example/a", "HTTP://Shop.Store.Example/b", "https://xyz.supabase.co/auth"};
        for (String url : inside) {
            assertFalse(url, client.shouldOverrideUrlLoading(webView, request(url, true)));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        String[] outside = {"https://otherstore.example/", "https://supabase.co/", "ftp://store.example/f", "mailto:a@store.example"};
        for (String url : outside) {
            assertTrue(url, client.shouldOverrideUrlLoading(webView, request(url, true)));
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals(Uri.parse(url), sent.getData());
            assertTrue(sent.hasCategory(Intent.CATEGORY_BROWSABLE));
        }
        assertFalse("a sub-frame is never sent out",
            client.shouldOverrideUrlLoading(webView, request("https://ads.example/", false)));
    }

    @Test
    public void intentLinksOpenBrowsableWithoutComponentThenFallBackThenToast() {
        activity.openExternal(Uri.parse("intent://app.store.example/p#Intent;scheme=https;"
            + "component=other.app/.Main;SEL;action=x;end"));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://app.store.example/p"), sent.getData());
        assertTrue(sent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(sent.getComponent());
        assertNull(sent.getSelector());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.openExternal(Uri.parse("intent://scan#Intent;scheme=nobody;"
            + "S.browser_fallback_url=https%3A%2F%2Fapp.store.example%2Fhelp;end"));
        assertEquals(Uri.parse("https://app.store.example/help"), shadowOf(activity).getNextStartedActivity().getData());

        activity.openExternal(Uri.parse("nobody://x"));
        assertEquals(activity.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deepLinksToTheStoreReachTheRunningActivityAndLoad() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.store.example/p/1"))
            .addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> handlers = activity.getPackageManager().queryIntentActivities(link, 0);
        assertEquals(MainActivity.class.getName(), handlers.get(0).activityInfo.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, handlers.get(0).activityInfo.launchMode);

        controller.newIntent(link);
        assertEquals("https://shop.store.example/p/1", shadowOf(webView).getLastLoadedUrl());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/x")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("store:/no-host")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("javascript://app.store.example/%0Adocument.title")));
        assertEquals("https://shop.store.example/p/1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void downloadsAreEnqueuedWithCookiesAndUserAgent() {
        String url = "https://app.store.example/files/invoice";
        CookieManager.getInstance().setCookie(url, "session=abc");
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "UA/1", "attachment; filename=\"facture.pdf\"",
            "application/pdf", 1024);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(Uri.parse(url), request.getUri());
        assertEquals("application/pdf", request.getMimeType());
        assertEquals("facture.pdf", request.getTitle());
        assertTrue(request.getRequestHeaders().contains(Pair.create("Cookie", "session=abc")));
        assertTrue(request.getRequestHeaders().contains(Pair.create("User-Agent", "UA/1")));
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
        assertTrue(request.getDestination().getPath().endsWith("/Download/facture.pdf"));
    }
}
