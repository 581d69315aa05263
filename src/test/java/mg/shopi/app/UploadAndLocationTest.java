package mg.shopi.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** File upload and location prompts, through a started MainActivity's chrome client and launchers. */
@RunWith(RobolectricTestRunner.class)
public class UploadAndLocationTest {

    static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
    static final String COARSE = "android.permission.ACCESS_COARSE_LOCATION";

    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final WebView webView = activity.webView;
    final WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
    final ShadowActivity shadow = shadowOf(activity);
    /** What the page's callbacks received, in order; "null" for a cancel. */
    final List<String> answers = new ArrayList<>();

    /**
     * FileProvider keeps the roots it resolved in a static cache, which outlives the temporary
     * cache folder of an earlier test in the same sandbox.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static WebChromeClient.FileChooserParams params(int mode, String... acceptTypes) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return mode; }
            public String[] getAcceptTypes() { return acceptTypes; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    /** Opens a chooser as the page does and gives back the GET_CONTENT intent inside it. */
    Intent choose(WebChromeClient.FileChooserParams params) {
        assertTrue(chrome.onShowFileChooser(webView, uris -> answers.add(uris == null ? "null" : java.util.Arrays.toString(uris)), params));
        Intent chooser = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    void answerChooser(int resultCode, Intent data) {
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, resultCode, data);
    }

    @Test
    public void fileUploadGivesThePickedFilesOrThePhotoOrACancel() throws Exception {
        Intent content = choose(params(WebChromeClient.FileChooserParams.MODE_OPEN, "image/*"));
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertTrue(content.hasCategory(Intent.CATEGORY_OPENABLE));
        Uri picked = Uri.parse("content://media/1");
        answerChooser(Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("[content://media/1]", answers.get(0));
        assertNull(activity.filePathCallback);

        choose(params(WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE, "image/*"));
        ClipData clip = ClipData.newRawUri("", picked);
        clip.addItem(new ClipData.Item(Uri.parse("content://media/2")));
        Intent several = new Intent();
        several.setClipData(clip);
        answerChooser(Activity.RESULT_OK, several);
        assertEquals("[content://media/1, content://media/2]", answers.get(1));

        choose(params(WebChromeClient.FileChooserParams.MODE_OPEN, ""));
        Intent chooser = shadow.peekNextStartedActivityForResult().intent;
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        assertTrue(photo.toString(), photo.toString().startsWith("content://mg.shopi.app.fileprovider/camera/photo_"));
        try (FileOutputStream out = new FileOutputStream(activity.cacheFile)) {
            out.write(1);
        }
        answerChooser(Activity.RESULT_OK, null);
        assertEquals("[" + photo + "]", answers.get(2));

        choose(params(WebChromeClient.FileChooserParams.MODE_OPEN, "image/*"));
        choose(params(WebChromeClient.FileChooserParams.MODE_OPEN, "image/*"));
        assertEquals("a second chooser cancels the first", "null", answers.get(3));
        answerChooser(Activity.RESULT_CANCELED, null);
        assertEquals("null", answers.get(4));

        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse("no app takes the chooser", chrome.onShowFileChooser(webView, uris -> answers.add(String.valueOf(uris)),
            params(WebChromeClient.FileChooserParams.MODE_OPEN, "image/*")));
        assertEquals("null", answers.get(5));
        assertNull(activity.filePathCallback);
    }

    @Test
    public void acceptTypesBecomeTheChoosersMimeTypes() {
        Intent one = choose(params(WebChromeClient.FileChooserParams.MODE_OPEN, " application/pdf , .pdf,"));
        assertEquals("application/pdf", one.getType());
        assertFalse(one.hasExtra(Intent.EXTRA_MIME_TYPES));
        assertFalse(one.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        assertEquals("no camera without an image type", 0,
            shadow.peekNextStartedActivityForResult().intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);

        Intent several = choose(params(WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE, "image/png,image/jpeg", "text/csv"));
        assertEquals("*/*", several.getType());
        assertArrayEquals(new String[]{"image/png", "image/jpeg", "text/csv"}, several.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertTrue(several.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        assertEquals("only extensions", "*/*", choose(params(WebChromeClient.FileChooserParams.MODE_OPEN, ".jpg", ".png")).getType());
    }

    @Test
    public void locationIsAskedForAllowedHostsAndAnsweredWhenEitherIsGranted() {
        List<String> granted = new ArrayList<>();
        android.webkit.GeolocationPermissions.Callback callback =
            (origin, allow, retain) -> granted.add(origin + " " + allow + " " + retain);

        chrome.onGeolocationPermissionsShowPrompt("https://elsewhere.example", callback);
        assertEquals("https://elsewhere.example false false", granted.get(0));

        chrome.onGeolocationPermissionsShowPrompt("https://app.store.example", callback);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{FINE, COARSE}, asked.requestedPermissions);
        assertEquals(1, granted.size());
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("https://app.store.example true false", granted.get(1));
        assertNull(activity.geoCallback);

        chrome.onGeolocationPermissionsShowPrompt("https://app.store.example", callback);
        activity.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode, new String[]{FINE, COARSE},
            new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("https://app.store.example false false", granted.get(2));

        shadowOf(activity.getApplication()).grantPermissions(COARSE);
        chrome.onGeolocationPermissionsShowPrompt("https://x.supabase.co", callback);
        assertEquals("granted at once", "https://x.supabase.co true false", granted.get(3));
    }
}
