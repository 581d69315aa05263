package mg.shopi.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Back navigation and the WebView's saved state, driven through MainActivity's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class BackAndStateTest {

    /** Robolectric's WebView keeps a history only of the pages it is told were visited. */
    static void visit(WebView webView, String... urls) {
        for (String url : urls) {
            shadowOf(webView).pushEntryToHistory(url);
        }
    }

    @Test
    public void backGoesBackThroughTheHistoryThenFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        visit(activity.webView, "https://app.store.example/", "https://app.store.example/cart");

        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertEquals("https://app.store.example/", activity.webView.getUrl());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webViewStateSurvivesRecreationAndFollowsTheLifecycle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        WebView webView = controller.get().webView;
        visit(webView, "https://app.store.example/", "https://app.store.example/cart");
        controller.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(webView).wasOnResumeCalled());

        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        assertEquals("https://app.store.example/cart", restored.webView.getUrl());
        assertEquals("the start page is not loaded over it",
            "https://app.store.example/cart", shadowOf(restored.webView).getLastLoadedUrl());
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        assertEquals("https://app.store.example/", shadowOf(fresh.webView).getLastLoadedUrl());

        List<Uri[]> answers = new ArrayList<>();
        answers.add(new Uri[0]);
        controller.get().filePathCallback = answers::add;
        controller.pause().stop().destroy();
        assertNull("a pending chooser is cancelled", answers.get(1));
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}
