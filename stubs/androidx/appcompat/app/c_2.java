package androidx.appcompat.app;

import androidx.fragment.app.n;

/**
 * Stands for AppCompatActivity: hands on to the real class of appcompat.
 */
public class c_2 extends AppCompatActivity {

    /** getSupportFragmentManager. */
    public n z() {
        return new n(getSupportFragmentManager());
    }

    /** getSupportActionBar. */
    public a I() {
        return new a(getSupportActionBar());
    }
}
