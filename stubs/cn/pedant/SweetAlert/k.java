package cn.pedant.SweetAlert;

import android.content.Context;

/**
 * Stands for SweetAlertDialog: hands on to the real class of com.github.f0ris.sweetalert:library.
 */
public class k extends SweetAlertDialog {

    /** OnSweetClickListener. */
    public interface c_2 {
        void a(k dialog);
    }

    public k(final Context context, final int alertType) {
        super(context, alertType);
    }

    /** setTitleText. */
    public k u(final int text) {
        setTitleText(text);
        return this;
    }

    /** setContentText. */
    public k p(final String text) {
        setContentText(text);
        return this;
    }

    /** setConfirmText. */
    public k o(final String text) {
        setConfirmText(text);
        return this;
    }

    /** setCustomImage. */
    public k q(final int drawable) {
        setCustomImage(drawable);
        return this;
    }

    /** setConfirmClickListener. */
    public k n(final c_2 listener) {
        setConfirmClickListener(dialog -> listener.a(this));
        return this;
    }

    /** setCancelButton. */
    public k k(final String text, final c_2 listener) {
        setCancelButton(text, dialog -> listener.a(this));
        return this;
    }

    /** dismissWithAnimation. */
    public void g() {
        dismissWithAnimation();
    }
}
