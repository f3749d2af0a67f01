/*
 * An AlertDialog subclass plus a builder that gathers the dialog's settings in a Params and
 * applies them in create. Each setter returns the builder for chaining. create makes a fresh
 * dialog on every call, and show creates one and then shows it.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's dialogs: an AlertDialog built from PremiumDialogBuilder's params.
 */
public class PremiumDialog extends AlertDialog {

    public PremiumDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * What the built dialog shows.
     */
    public static class Params {
        public Drawable icon;
        public CharSequence title;
        public View view;
        public DialogInterface.OnCancelListener onCancelListener;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
    }

    public static class PremiumDialogBuilder {
        public final Context context;
        public final int themeResId;
        /**
         * There is one Params per builder, and create reads it, so setters called after create
         * affect only later dialogs.
         */
        public final Params params = new Params();

        public PremiumDialogBuilder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public PremiumDialogBuilder setView(View view) {
            params.view = view;
            return this;
        }

        public PremiumDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        /**
         * A button that only closes the dialog.
         */
        public PremiumDialogBuilder setButton(CharSequence text, DialogButtonType type) {
            // Only POSITIVE is handled; other types return the builder unchanged. The call
            // replaces any positive button set before.
            if (type == DialogButtonType.POSITIVE) {
                setPositiveButton(text, DialogListeners.DISMISS);
            }
            return this;
        }

        public PremiumDialog create() {
            PremiumDialog dialog = new PremiumDialog(context, themeResId);
            // Unset fields are skipped, so the dialog keeps its defaults for them; the positive
            // listener may still be null.
            if (params.icon != null) dialog.setIcon(params.icon);
            if (params.title != null) dialog.setTitle(params.title);
            if (params.view != null) dialog.setView(params.view);
            if (params.positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
            }
            // This is set unconditionally, so a null onCancelListener leaves the dialog without
            // one.
            dialog.setOnCancelListener(params.onCancelListener);
            return dialog;
        }

        public PremiumDialog show() {
            PremiumDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
