/*
 * Pads the view it listens on by the system bars (the types in InsetsConstants.value), so that an
 * edge-to-edge layout keeps its content clear of them; it keeps that view, whose children
 * MapIterable walks. unsupported throws for the operations that a container refuses.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class ContainerBase implements View.OnApplyWindowInsetsListener {
    public View view;

    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        this.view = view;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Insets bars = insets.getInsets(InsetsConstants.value);
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        } else {
            view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        return insets;
    }
}
