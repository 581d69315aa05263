/*
 * Connects activities to a lifecycle state registry: dispatchLifecycleEvent converts an event to
 * its target state and applies it, and initReportFragment installs the LifecycleReportFragment
 * that reports an activity's transitions.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleHelper {

    /**
     * Forwards a lifecycle event to the activity's registry, if it has one.
     */
    public static void dispatchLifecycleEvent(Activity activity, LifecycleEvent lifecycleEvent) {
        lifecycleEvent.getClass();
        if (activity instanceof LifecycleActivity) {
            // An activity that is a LifecycleActivity but not a LifecycleComponentActivity fails
            // this cast with ClassCastException; a null registry silently drops the event.
            LifecycleStateRegistry registry = ((LifecycleComponentActivity) activity).lifecycleRegistry;
            if (registry != null) {
                registry.enforceMainThread("handleLifecycleEvent");
                registry.handleLifecycleEvent(lifecycleEvent.getTargetState());
            }
        }

    }

    public static void initReportFragment(LifecycleActivity activity) {
        // On API 29 and above, activity lifecycle callbacks are registered as well as the
        // fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LifecycleReportFragment.ActivityCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new LifecycleReportFragment.ActivityCallbacks());
        }

        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction()
                    .add(new LifecycleReportFragment(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the add immediately, so a repeated call finds the tag and never adds a second
            // fragment.
            fragmentManager.executePendingTransactions();
        }
    }
}
