/*
 * MainActivity's conditions and result handlers, by code. 0: the launch screen stays while no page
 * has finished (test). 1: the file chooser's result goes to the page's file callback. 2: the
 * location permissions' result answers the parked geolocation prompt.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

import java.util.Map;

import mg.shopi.app.MainActivity;

public final class ListPredicate {
    public final MainActivity activity;
    public final byte code;

    public ListPredicate(MainActivity activity, byte code) {
        this.activity = activity;
        this.code = code;
    }

    public final boolean test() {
        return code == 0 && !activity.pageLoaded;
    }

    public final void onResult(Object result) {
        switch (code) {
            case 1:
                ValueCallback<Uri[]> callback = activity.filePathCallback;
                activity.filePathCallback = null;
                if (callback != null) {
                    callback.onReceiveValue(pickedUris((ActivityResultData) result));
                }
                break;
            case 2:
                Map granted = (Map) result;
                boolean allowed = Boolean.TRUE.equals(granted.get("android.permission.ACCESS_FINE_LOCATION"))
                    || Boolean.TRUE.equals(granted.get("android.permission.ACCESS_COARSE_LOCATION"));
                GeolocationPermissions.Callback geoCallback = activity.geoCallback;
                if (geoCallback != null) {
                    geoCallback.invoke(activity.pendingUrl, allowed, false);
                }
                activity.geoCallback = null;
                activity.pendingUrl = null;
                break;
        }
    }

    /**
     * @return every picked file of the clip data, else the data's one file, else the camera's photo
     * when it was written; null when the chooser was cancelled or gave nothing
     */
    public final Uri[] pickedUris(ActivityResultData result) {
        if (result.resultCode != Activity.RESULT_OK) {
            return null;
        }
        Intent data = result.data;
        ClipData clip = data != null ? data.getClipData() : null;
        if (clip != null && clip.getItemCount() > 0) {
            Uri[] uris = new Uri[clip.getItemCount()];
            for (int i = 0; i < uris.length; i++) {
                uris[i] = clip.getItemAt(i).getUri();
            }
            return uris;
        }
        if (data != null && data.getData() != null) {
            return new Uri[]{data.getData()};
        }
        if (activity.cameraUri != null && activity.cacheFile != null && activity.cacheFile.length() > 0) {
            return new Uri[]{activity.cameraUri};
        }
        return null;
    }
}
