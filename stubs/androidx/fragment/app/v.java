package androidx.fragment.app;

/**
 * Stands for FragmentPagerAdapter: hands on to the real class of the fragment library.
 */
public abstract class v extends FragmentPagerAdapter {

    public v(final n fm) {
        super(fm.fragmentManager);
    }

    /** getItem. */
    public abstract Fragment p(int position);

    /** getCount. */
    public abstract int c();

    /** getPageTitle. */
    public abstract CharSequence e(int position);

    @Override
    public Fragment getItem(final int position) {
        return p(position);
    }

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return e(position);
    }
}
