/*
 * Runs the app as a single full-screen WebView and connects it to the platform. onCreate styles
 * the system bars, inflates the layout, and configures cookies and WebView settings. It then
 * attaches the page client, chrome client, download listener and back handler. Finally it either
 * restores the saved WebView state or loads the start page. The lifecycle callbacks forward pause,
 * resume, save and destroy to that same WebView. Deep links from onNewIntent and URIs passed to
 * openExternal are accepted by host check or handed to intent resolution.
 */
package mg.shopi.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;

import java.io.File;
import java.util.Locale;

import unnamed.Checks;
import unnamed.LazyHolder;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeImplApi31;
import unnamed.SystemBarsBase;
import unnamed.SystemBarsApi26;
import unnamed.SystemBarsApi28;
import unnamed.SystemBarsApi29;
import unnamed.SystemBarsApi30;
import unnamed.DelayedAction;
import unnamed.ViewInsets;
import unnamed.LauncherContract;
import unnamed.ContainerBase;
import unnamed.ResultLauncher;
import unnamed.ListPredicate;
import unnamed.LifecycleOwner;
import unnamed.RetryClickListener;
import unnamed.DownloadListenerImpl;
import unnamed.BackPressedCallback;
import unnamed.AppWebViewClient;
import unnamed.AppWebChromeClient;

public final class MainActivity extends LifecycleOwner {

// ======== Views ========
public WebView webView;
public ProgressBar progressBar;
public View offlineView;

// ======== States ========
public boolean pageLoaded = false;
/**
 * Pending file-chooser result; onDestroy answers it with null and clears it, so a chooser left
 * open at teardown is cancelled rather than left waiting.
 */
public ValueCallback<Uri[]> filePathCallback;
public Uri cameraUri;
public GeolocationPermissions.Callback geoCallback;
public String pendingUrl;
public File cacheFile;
public boolean loadFailed;

// ── Launchers ─────────────────────────────────────────────────────────────

public final ResultLauncher fileLauncher = registerLauncher(
    new LauncherContract((byte) 1),
    new ListPredicate(this, (byte) 1));

/**
 * Both launchers are built in field initializers, so they exist from construction, before onCreate
 * runs; they differ only in the byte codes given to the contract and to ListPredicate.
 */
public final ResultLauncher locationLauncher = registerLauncher(
    new LauncherContract((byte) 0),
    new ListPredicate(this, (byte) 2));

@Override
public final void onCreate(Bundle savedInstanceState) {
    // Initialisé avant super.onCreate(), condition attachée après
    EdgeToEdgeImpl launchScreen = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        ? new EdgeToEdgeImplApi31(this) : new EdgeToEdgeImpl(this);
    launchScreen.enable();
    super.onCreate(savedInstanceState);
    launchScreen.attach(new ListPredicate(this, (byte) 0));

    // Action différée de 5 s
    Handler timeoutHandler = new Handler(Looper.getMainLooper());
    // Posted to the main looper, so the DelayedAction runs once on the UI thread 5000 ms after
    // this point, with this activity passed to it.
    timeoutHandler.postDelayed(new DelayedAction(this, (byte) 2), 5000L);

    // Barres système : implémentation selon la version d'Android
    LazyHolder statusBarStyle = new LazyHolder();
    LazyHolder navigationBarStyle = new LazyHolder();
    View decorView = getWindow().getDecorView();
    SystemBarsBase sysBars;
    // The tests run from the newest level down and stop at the first the device meets; for example
    // a device on API 29 fails the first test and gets SystemBarsApi29, and anything below 26
    // falls to SystemBarsBase.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        sysBars = new SystemBarsApi30();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        sysBars = new SystemBarsApi29();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        sysBars = new SystemBarsApi28();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        sysBars = new SystemBarsApi26();
    } else {
        sysBars = new SystemBarsBase();
    }
    Window sysWindow = getWindow();
    // getClass() serves only to dereference the window, so a null window fails here with a
    // NullPointerException before apply is reached.
    sysWindow.getClass();
    sysBars.apply(statusBarStyle, navigationBarStyle, sysWindow, decorView, false, false);
    Window navWindow = getWindow();
    navWindow.getClass();
    sysBars.configure(navWindow);
    // The layout must be set before the findViewById calls below, which would otherwise return
    // null and fail at their getClass() checks.
    setContentView(R.layout.activity_main);

    final View root = findViewById(R.id.root);
    View wv = findViewById(R.id.webview);
    wv.getClass();
    webView = (WebView) wv;
    View pb = findViewById(R.id.progress);
    pb.getClass();
    progressBar = (ProgressBar) pb;
    View ov = findViewById(R.id.offline);
    ov.getClass();
    offlineView = ov;
    ViewInsets.applyInsets(root, new ContainerBase());
    Button retryBtn = findViewById(R.id.retry);
    retryBtn.setOnClickListener(new RetryClickListener(this));

    // Débogage WebView désactivé
    WebView.setWebContentsDebuggingEnabled(false);

    CookieManager cm = CookieManager.getInstance();
    cm.setAcceptCookie(true);
    // Third-party cookie acceptance is set per WebView, which is why this call needs the instance
    // while setAcceptCookie above is global.
    cm.setAcceptThirdPartyCookies(webView, true);
    WebSettings s = webView.getSettings();
    s.setJavaScriptEnabled(true);
    s.setDomStorageEnabled(true);
    s.setGeolocationEnabled(true);
    s.setCacheMode(WebSettings.LOAD_DEFAULT);
    // With MIXED_CONTENT_NEVER_ALLOW an HTTPS page cannot load HTTP subresources.
    s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

    // Sécurité WebView
    s.setAllowFileAccess(false);
    // file: URLs are refused, while content: URLs stay readable by the WebView.
    s.setAllowContentAccess(true);
    // With multiple windows off, a link or script asking for a new window loads in this same
    // WebView instead.
    s.setSupportMultipleWindows(false);
    s.setMediaPlaybackRequiresUserGesture(true);

    // User-Agent : suffixe identifiant l'application
    s.setUserAgentString(s.getUserAgentString() + " StoreApp/1.0.0");

    webView.setWebViewClient(new AppWebViewClient(this));

    webView.setWebChromeClient(new AppWebChromeClient(this));

    // ── Téléchargements ──────────────────────────────────────────────────
    webView.setDownloadListener(new DownloadListenerImpl(this));

    // ── Navigation retour ────────────────────────────────────────────────
    OnBackPressedDispatcher backDispatcher = (OnBackPressedDispatcher) backDispatcherProvider.getValue();
    // Registers the BackPressedCallback through the object returned by backDispatcherProvider,
    // with this activity passed as the first argument.
    backDispatcher.addCallback(this, new BackPressedCallback(this));

    // ── Restauration de l'état WebView ───────────────────────────────────
    if (savedInstanceState != null) {
        // restoreState returns null when the bundle holds no usable WebView state; only a
        // successful restore skips the load below, so a first launch or a failed restore still
        // loads the start page.
        if (webView.restoreState(savedInstanceState) != null) {
            return;
        }
    }

    webView.loadUrl("https://app.store.example/");
}

// ── Cycle de vie ──────────────────────────────────────────────────────────

@Override
public final void onDestroy() {
    ValueCallback<Uri[]> fcb = filePathCallback;
    // Passing null tells the page that file selection was cancelled; this happens before the
    // WebView is destroyed.
    if (fcb != null) fcb.onReceiveValue(null);
    filePathCallback = null;
    WebView wv = this.webView;
    if (wv != null) {
        // The WebView is destroyed before super.onDestroy, and the method relies on onCreate
        // having set the field.
        wv.destroy();
        super.onDestroy();
        return;
    }
    Checks.throwUninitialized("webView");
    throw null;
}

@Override
public final void onPause() {
    WebView wv = this.webView;
    if (wv != null) {
        wv.onPause();
        // flush() writes in-memory cookies to persistent storage, so they survive if the process
        // is killed while paused.
        CookieManager.getInstance().flush();
        super.onPause();
        return;
    }
    Checks.throwUninitialized("webView");
    throw null;
}

@Override
public final void onResume() {
    // Order mirrors onPause: here the activity resumes before the WebView, whereas onPause stops
    // the WebView before the activity.
    super.onResume();
    WebView wv = this.webView;
    if (wv != null) {
        wv.onResume();
        return;
    }
    Checks.throwUninitialized("webView");
    throw null;
}

@Override
public final void onSaveInstanceState(Bundle outState) {
    outState.getClass();
    super.onSaveInstanceState(outState);
    WebView wv = this.webView;
    if (wv != null) {
        // History goes into the same bundle that onCreate later passes to restoreState.
        wv.saveState(outState);
    } else {
        Checks.throwUninitialized("webView");
        throw null;
    }
}

@Override
public final void onNewIntent(Intent intent) {
    intent.getClass();
    super.onNewIntent(intent);
    Uri deepLink = intent.getData();
    if (deepLink != null) {
        // Only an http(s) link whose host passes isAppHost is loaded; another scheme, a link to
        // another host, or one with no host, is dropped without any message.
        String scheme = deepLink.getScheme();
        boolean web = "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
        Uri safeDeepLink = web && isAppHost(deepLink.getHost()) ? deepLink : null;
        if (safeDeepLink != null) {
            WebView wv = this.webView;
            if (wv != null) {
                wv.loadUrl(safeDeepLink.toString());
                return;
            } else {
                Checks.throwUninitialized("webView");
                throw null;
            }
        }
    }
}

/** Vérifie si un hôte appartient au domaine de l'application. */
private static boolean isAppHost(String host) {
    if (host == null) return false;
    // Locale.ROOT keeps the lower-casing independent of the device language; for example
    // SHOP.Store.Example becomes shop.store.example and passes the endsWith test, while
    // otherstore.example fails both tests because the suffix needs its leading dot.
    String lower = host.toLowerCase(Locale.ROOT);
    return lower.equals("store.example") || lower.endsWith(".store.example");
}

/** Vérifie si un hôte appartient aux domaines autorisés. */
public static boolean isAllowedHost(String host) {
    if (host == null) return false;
    String lower = host.toLowerCase(Locale.ROOT);
    // Same rule as isAppHost plus one extra suffix, which matches only subdomains of that domain
    // and never the bare domain itself.
    return lower.equals("store.example") || lower.endsWith(".store.example") || lower.endsWith(".supabase.co");
}

/**
 * Ouvre une URI externe via intent.
 * Gère les URI intent:// avec repli sur browser_fallback_url.
 */
public final void openExternal(Uri uri) {
    Intent intent;
    // An intent: URI is parsed into a full Intent; BROWSABLE is added and component and selector
    // are cleared, so it can resolve only to activities that accept browsable intents, never to a
    // named component.
    if (Checks.areEqual(uri.getScheme(), "intent")) {
        try {
            intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
        } catch (Exception e) {
            // A URI that cannot be parsed is dropped with no message.
            return;
        }
    } else {
        // Any other scheme becomes a plain VIEW intent with no extras, so its fallback lookup
        // below always yields null.
        intent = new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE);
    }
    try {
        startActivity(intent);
    } catch (ActivityNotFoundException e) {
        // The fallback is opened by calling this method again, so an intent: fallback is parsed
        // the same way and can fall back once more.
        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
        if (fallbackUrl != null) {
            openExternal(Uri.parse(fallbackUrl));
            return;
        }
        // Reached when nothing handles the intent and it carries no fallback URL.
        Toast.makeText(this, R.string.no_app_found, Toast.LENGTH_SHORT).show();
    }
}
}
