/*
 * The style of one system bar: the scrim drawn behind it when the app is light and when it is
 * dark. A new LazyHolder is transparent both ways, so the page shows through the bar.
 */
package unnamed;

import android.graphics.Color;

public final class LazyHolder {
    public final int lightScrim;
    public final int darkScrim;

    public LazyHolder() {
        this.lightScrim = Color.TRANSPARENT;
        this.darkScrim = Color.TRANSPARENT;
    }

    public final int getScrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
