/*
 * One launcher that LifecycleOwner.registerLauncher gave out: launch starts its contract under its
 * own request code, and the answer comes back to its callback.
 */
package unnamed;

import android.app.Activity;

public final class ResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final LauncherContract contract;
    public final ListPredicate callback;

    public ResultLauncher(Activity activity, int requestCode, LauncherContract contract, ListPredicate callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public final void launch(Object input) {
        contract.launch(activity, input, requestCode);
    }
}
