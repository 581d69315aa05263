/*
 * A headless fragment that reports its activity's lifecycle events through
 * LifecycleHelper.dispatchLifecycleEvent. From API 29 on, ActivityCallbacks report them instead,
 * straight from the activity's own callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

/**
 * Reports each lifecycle event of the activity it is attached to, so the activity's lifecycle can
 * be followed from outside. Each fragment callback first lets the framework finish its own work,
 * then calls report with the matching event. report forwards the event to
 * LifecycleHelper.dispatchLifecycleEvent only below API 29, so on newer devices the fragment stays
 * silent. ActivityCallbacks maps the activity's own lifecycle callbacks to the same events on the
 * same helper.
 */
public final class LifecycleReportFragment extends Fragment {
    public final int flags;

    /** The framework makes the fragment again with this constructor when it restores it. */
    public LifecycleReportFragment() {
        this(0);
    }

    public LifecycleReportFragment(int flags) {
        this.flags = flags;
    }

    public final void report(LifecycleEvent event) {
        // On API 29 and above this returns without dispatching, so an event is not sent both here
        // and through ActivityCallbacks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            LifecycleHelper.dispatchLifecycleEvent(getActivity(), event);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ON_CREATE goes out here, once the activity's onCreate has returned, not when the
        // fragment itself is created.
        report(LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        report(LifecycleEvent.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        report(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        report(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        report(LifecycleEvent.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        report(LifecycleEvent.ON_DESTROY);
    }

    public static final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public static final Object Companion = new Object();

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LifecycleHelper.dispatchLifecycleEvent(activity, LifecycleEvent.ON_CREATE);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            LifecycleHelper.dispatchLifecycleEvent(activity, LifecycleEvent.ON_START);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            LifecycleHelper.dispatchLifecycleEvent(activity, LifecycleEvent.ON_RESUME);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            LifecycleHelper.dispatchLifecycleEvent(activity, LifecycleEvent.ON_PAUSE);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            LifecycleHelper.dispatchLifecycleEvent(activity, LifecycleEvent.ON_STOP);
        }

        /**
         * Saving instance state has no LifecycleEvent, so nothing is dispatched.
         */
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LifecycleHelper.dispatchLifecycleEvent(activity, LifecycleEvent.ON_DESTROY);
        }
    }
}
