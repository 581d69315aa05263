/*
 * The launch screen from API 31 on: the platform draws the splash screen itself from the launch
 * theme and keeps it up until the activity's first frame, so the hold that EdgeToEdgeImpl puts on
 * that frame is all it takes.
 */
package unnamed;

import android.app.Activity;

public final class EdgeToEdgeImplApi31 extends EdgeToEdgeImpl {

    public EdgeToEdgeImplApi31(Activity activity) {
        super(activity);
    }
}
