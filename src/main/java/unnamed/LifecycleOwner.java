/*
 * Base of MainActivity. registerLauncher gives each launcher its own request code, so launchers
 * can be made in field initializers before onCreate; onActivityResult and
 * onRequestPermissionsResult hand the answer, parsed by that launcher's contract, to its
 * ListPredicate. backDispatcherProvider makes the back dispatcher on first use, and back presses go
 * through it before the activity's default back. Its handlers follow the lifecycle that
 * ReportFragment reports to lifecycleRegistry.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

import java.util.ArrayList;

public abstract class LifecycleOwner extends Activity implements Initializer, androidx.lifecycle.LifecycleOwner {

    public final SafeLazy backDispatcherProvider = new SafeLazy(this);
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /** A launcher's request code is its index here. */
    public final ArrayList<ResultLauncher> launchers = new ArrayList<>();

    public final ResultLauncher registerLauncher(LauncherContract contract, ListPredicate callback) {
        ResultLauncher launcher = new ResultLauncher(this, launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public final Object create() {
        return new OnBackPressedDispatcher(() -> super.onBackPressed());
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public void onBackPressed() {
        ((OnBackPressedDispatcher) backDispatcherProvider.getValue()).onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dispatchResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        dispatchResult(requestCode, RESULT_OK, new Intent()
            .putExtra(LauncherContract.EXTRA_PERMISSIONS, permissions)
            .putExtra(LauncherContract.EXTRA_GRANT_RESULTS, grantResults));
    }

    /** A request code that no launcher gave out is left to the activity. */
    public final void dispatchResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 0 && requestCode < launchers.size()) {
            ResultLauncher launcher = launchers.get(requestCode);
            launcher.callback.onResult(launcher.contract.parseResult(resultCode, data));
        }
    }
}
