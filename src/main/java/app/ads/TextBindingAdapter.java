/*
 * Holds a single static setter for bound text that leaves the view alone when the text has not
 * changed.
 */
package app.ads;

import android.widget.TextView;

/** Sets a bound text on a view. */
public class TextBindingAdapter {
    /** Sets text unless the view already shows the same characters, so an unchanged rebind keeps the view as it is. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // A null text counts as equal to an empty view. contentEquals compares only the
        // characters, so "abc" against a view showing "abc" returns early even if the spans
        // differ.
        if (text == null ? old.length() == 0 : text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
