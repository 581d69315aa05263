/*
 * Holds a back dispatcher and passes 1 to the CallbackBase constructor.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public final class ActivityBackCallback extends CallbackBase implements BackCallbackListener {
    public final OnBackPressedDispatcher dispatcher;

    public ActivityBackCallback(OnBackPressedDispatcher dispatcher) {
        super(1);
        this.dispatcher = dispatcher;
    }
}
