/*
 * Edge to edge on API 29: as SystemBarsApi28, and the system puts no contrast scrim of its own
 * behind transparent bars.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class SystemBarsApi29 extends SystemBarsApi28 {

    @Override
    public void apply(LazyHolder statusStyle, LazyHolder navigationStyle, Window window, View decorView, boolean statusDark, boolean navigationDark) {
        super.apply(statusStyle, navigationStyle, window, decorView, statusDark, navigationDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
