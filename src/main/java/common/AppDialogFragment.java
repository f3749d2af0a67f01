/*
 * Two public flags that callers set and read; this class has no code that changes them, so both
 * start false.
 */
package common;

import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment whose shown and dismissed flags the code sets itself when it adds the fragment
 * through a transaction, as DialogFragment.show does.
 */
public class AppDialogFragment extends DialogFragment {
    public boolean dismissed;
    public boolean shownByMe;
}
