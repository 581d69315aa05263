/*
 * Edge to edge on API 26 and 27: as SystemBarsBase, with dark icons on a light status or
 * navigation bar.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class SystemBarsApi26 extends SystemBarsBase {

    @Override
    public void apply(LazyHolder statusStyle, LazyHolder navigationStyle, Window window, View decorView, boolean statusDark, boolean navigationDark) {
        super.apply(statusStyle, navigationStyle, window, decorView, statusDark, navigationDark);
        int flags = decorView.getSystemUiVisibility();
        flags = statusDark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        flags = navigationDark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decorView.setSystemUiVisibility(flags);
    }
}
