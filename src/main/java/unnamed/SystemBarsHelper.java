/*
 * Sets or clears a single system-bar appearance bit on a WindowInsetsController. The second
 * argument is the mask, so other appearance bits keep their state.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class SystemBarsHelper {

    public static void setStatusBarsLight(WindowInsetsController controller) {
        // Appearance equal to the mask sets the bit, while appearance 0 with the same mask clears
        // it.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setStatusBarsDark(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setNavigationBarsLight(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setNavigationBarsDark(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
