/*
 * A Fragment base that returns its host activity.
 */
package app.ads;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * A Fragment that reaches its host activity.
 */
public class BaseFragment extends Fragment {

    public Activity getHostActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return requireActivity();
    }
}
