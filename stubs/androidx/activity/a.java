/*
 * Stand-in, not the library: no served package holds androidx.activity.a, the back dispatcher that
 * the app was built against. It keeps the back handlers registered with a(owner, callback) and
 * runs the newest one whose owner is still alive; with none, onBackPressed() returns false and the
 * activity takes its default back.
 */
package androidx.activity;

import android.app.Activity;

import java.util.ArrayList;

public final class a {
    public final ArrayList<Activity> owners = new ArrayList<>();
    public final ArrayList<Runnable> callbacks = new ArrayList<>();

    public final void a(Activity owner, Runnable callback) {
        owners.add(owner);
        callbacks.add(callback);
    }

    /** @return true when a registered handler took the back press */
    public final boolean onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (!owners.get(i).isDestroyed()) {
                callbacks.get(i).run();
                return true;
            }
        }
        return false;
    }
}
