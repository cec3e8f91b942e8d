package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stands for AlertDialog of appcompat; its Builder hands on to the real AlertDialog.Builder.
 */
public class b_2 {

    public static class a {
        private final AlertDialog.Builder builder;

        public a(final Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** setTitle. */
        public a o(final CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** setMessage. */
        public a h(final int message) {
            builder.setMessage(message);
            return this;
        }

        /** setPositiveButton. */
        public a l(final int text, final DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** setIcon. */
        public a f(final int icon) {
            builder.setIcon(icon);
            return this;
        }

        /** show: builds and shows the dialog, and returns it. */
        public AlertDialog p() {
            return builder.show();
        }
    }
}
