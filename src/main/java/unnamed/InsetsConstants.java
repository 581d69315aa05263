/*
 * The inset types that MainActivity's root view is padded by: the status and navigation bars.
 * Inset types exist from API 30 on; below it ContainerBase reads the system-window insets.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;

public abstract class InsetsConstants {
    public static final int value = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        ? WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars() : 0;
}
