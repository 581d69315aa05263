/*
 * Sets the listener that a view's window insets go to.
 */
package unnamed;

import android.view.View;

public abstract class ViewInsets {

    public static void applyInsets(View view, ContainerBase listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
