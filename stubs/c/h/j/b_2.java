package c.h.j;

import androidx.core.content.FileProvider;

/**
 * Stands for FileProvider of androidx core: the real class, under this name.
 */
public class b_2 extends FileProvider {
}
