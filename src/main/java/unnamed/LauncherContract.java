/*
 * What a launcher starts and how its answer reads, by code. 0: runtime permissions, asked with a
 * String[] and answered as a Map from each permission to whether it was granted. 1: an activity
 * started for its result, asked with an Intent and answered as an ActivityResultData.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public final class LauncherContract {
    public static final String EXTRA_PERMISSIONS = "unnamed.extra.PERMISSIONS";
    public static final String EXTRA_GRANT_RESULTS = "unnamed.extra.GRANT_RESULTS";

    public final byte code;

    public LauncherContract(byte code) {
        this.code = code;
    }

    public final void launch(Activity activity, Object input, int requestCode) {
        switch (code) {
            case 0:
                activity.requestPermissions((String[]) input, requestCode);
                break;
            case 1:
                activity.startActivityForResult((Intent) input, requestCode);
                break;
        }
    }

    public final Object parseResult(int resultCode, Intent data) {
        switch (code) {
            case 0:
                String[] permissions = data.getStringArrayExtra(EXTRA_PERMISSIONS);
                int[] grantResults = data.getIntArrayExtra(EXTRA_GRANT_RESULTS);
                ArrayList pairs = new ArrayList();
                // A request cut short by the system comes back with empty arrays: an empty map.
                for (int i = 0; i < Math.min(permissions.length, grantResults.length); i++) {
                    pairs.add(new ValuePair(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
                }
                return MapUtils.toMap(pairs);
            case 1:
                return new ActivityResultData(resultCode, data);
            default:
                return null;
        }
    }
}
