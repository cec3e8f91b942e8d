package androidx.appcompat.app;

/**
 * Stands for ActionBar: hands on to the real action bar of appcompat.
 */
public class a {
    private final ActionBar actionBar;

    public a(final ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setElevation. */
    public void t(final float elevation) {
        actionBar.setElevation(elevation);
    }

    /** setDisplayOptions. */
    public void s(final int options) {
        actionBar.setDisplayOptions(options);
    }

    /** setCustomView. */
    public void q(final int layout) {
        actionBar.setCustomView(layout);
    }
}
