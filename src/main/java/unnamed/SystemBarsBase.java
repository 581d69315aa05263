/*
 * Draws the app edge to edge below API 26: the layout goes under the status and navigation bars,
 * which take their styles' scrims. The subclasses add what later API levels allow.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class SystemBarsBase {

    public void apply(LazyHolder statusStyle, LazyHolder navigationStyle, Window window, View decorView, boolean statusDark, boolean navigationDark) {
        // The flags that stop the decor view fitting the system windows.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.setStatusBarColor(statusStyle.getScrim(statusDark));
        window.setNavigationBarColor(navigationStyle.getScrim(navigationDark));
    }

    /** The display-cutout mode can only be set from API 28 on. */
    public void configure(Window window) {
    }
}
