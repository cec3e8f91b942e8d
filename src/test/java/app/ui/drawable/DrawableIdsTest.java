/*
 * Checks under Robolectric that constants in DrawableIds resolve to drawable resources: two by
 * their exact entry names and one by its resource type.
 */
package app.ui.drawable;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableIdsTest {

    @Test
    public void eachConstantNamesItsOwnDrawable() {
        final Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("abc_vector_test", resources.getResourceEntryName(DrawableIds.abc_vector_test));
        assertEquals("design_password_eye", resources.getResourceEntryName(DrawableIds.design_password_eye));
        // Only the resource type is checked here, not the entry name.
        assertEquals("drawable", resources.getResourceTypeName(DrawableIds.tooltip_frame_light));
    }
}
