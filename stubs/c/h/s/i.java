package c.h.s;

import android.view.Menu;

import androidx.core.view.MenuCompat;

/**
 * Stands for MenuCompat of androidx core: hands on to the real class.
 */
public final class i {

    /** setGroupDividerEnabled. */
    public static void a(final Menu menu, final boolean enabled) {
        MenuCompat.setGroupDividerEnabled(menu, enabled);
    }
}
