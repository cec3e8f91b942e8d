package androidx.fragment.app;

/**
 * Stands for FragmentManager: holds the real one of the fragment library.
 */
public class n {
    final FragmentManager fragmentManager;

    public n(final FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
