/*
 * Thin static wrappers over framework calls that take the newer typed or dispatcher-based forms,
 * all introduced in API level 33. Arguments arrive as plain Object and are cast inside, so the
 * caller must only invoke these on devices that have those APIs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Helpers for OnBackInvokedDispatcher, PackageManager and Bundle APIs.
 */
public abstract class BackCompat {
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static PackageInfo getPackageInfo(PackageManager manager, Context context) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelable(Bundle bundle, String key) {
        // The typed overload returns null when the stored value is not an ActivityResultData.
        return bundle.getParcelable(key, ActivityResultData.class);
    }

    /**
     * A wrong argument type fails here with ClassCastException.
     */
    public static void registerBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, (OnBackInvokedCallback) callback);
    }

    /**
     * Only the very object that was registered is removed.
     */
    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
