/*
 * Edge to edge from API 30 on: the window stops fitting the system windows, the bars take their
 * styles' scrims with no contrast scrim, their icons are set through the insets controller, and
 * the layout goes into display cutouts on every edge.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

public final class SystemBarsApi30 extends SystemBarsApi29 {

    @Override
    public void apply(LazyHolder statusStyle, LazyHolder navigationStyle, Window window, View decorView, boolean statusDark, boolean navigationDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusStyle.getScrim(statusDark));
        window.setNavigationBarColor(navigationStyle.getScrim(navigationDark));
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
        WindowInsetsController controller = window.getInsetsController();
        // A light bar gets dark icons.
        if (statusDark) {
            SystemBarsHelper.setStatusBarsDark(controller);
        } else {
            SystemBarsHelper.setStatusBarsLight(controller);
        }
        if (navigationDark) {
            SystemBarsHelper.setNavigationBarsDark(controller);
        } else {
            SystemBarsHelper.setNavigationBarsLight(controller);
        }
    }

    @Override
    public void configure(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(attributes);
    }
}
