/*
 * The launch screen. The system's starting window shows the launch theme's background until the
 * activity's first frame; enable() moves the activity to its own theme before super.onCreate, and
 * attach() holds the first frame back, by a pre-draw listener on the window's content, while its
 * condition is true, then drops the listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import mg.shopi.app.R;

public class EdgeToEdgeImpl implements ViewTreeObserver.OnPreDrawListener {
    public final Activity activity;
    public ListPredicate condition;
    public View content;

    public EdgeToEdgeImpl(Activity activity) {
        this.activity = activity;
    }

    public void enable() {
        activity.setTheme(R.style.AppTheme);
    }

    public final void attach(ListPredicate condition) {
        this.condition = condition;
        content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public final boolean onPreDraw() {
        if (condition.test()) {
            return false;
        }
        content.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
