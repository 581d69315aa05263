/*
 * An activity whose lifecycle events are reported: onCreate installs the LifecycleReportFragment.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public abstract class LifecycleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LifecycleHelper.initReportFragment(this);
    }
}
