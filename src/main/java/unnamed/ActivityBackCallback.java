/*
 * Holds an androidx activity reference and passes 1 to the CallbackBase constructor.
 */
package unnamed;

public final class ActivityBackCallback extends CallbackBase implements BackCallbackListener {
    public final androidx.activity.a activity;

    public ActivityBackCallback(androidx.activity.a activity) {
        super(1);
        this.activity = activity;
    }
}
