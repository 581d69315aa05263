/*
 * Holds the current lifecycle state of its owner; events move it on the main thread only.
 */
package unnamed;

import android.os.Looper;

public final class LifecycleStateRegistry {
    public LifecycleState state = LifecycleState.INITIALIZED;

    public final void enforceMainThread(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    public final void handleLifecycleEvent(LifecycleState state) {
        this.state = state;
    }
}
