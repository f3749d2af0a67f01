/*
 * Base activity that registers itself with AppExitHelper when created and exposes the support
 * fragment manager, toolbar and action bar through its own wrappers.
 */
package app.ads;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import daltavia.application.main.AppExitHelper;

/**
 * The app's activities: an AppCompatActivity with the fragment manager, toolbar and action bar
 * under the names the code uses.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass is tracked only if its onCreate calls super.onCreate.
        AppExitHelper.track(this);
    }

    public FragmentManagerCompat getFragmentManagerCompat() {
        // Returns a new wrapper on each call, always around the same support fragment manager.
        return new FragmentManagerCompat(getSupportFragmentManager());
    }

    public void setToolbar(Toolbar toolbar) {
        // Once the toolbar is the support action bar, getAppActionBar returns a wrapper instead of
        // null.
        setSupportActionBar(toolbar);
    }

    /**
     * Null while the activity has no action bar.
     */
    public AppActionBar getAppActionBar() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new AppActionBar(actionBar);
    }
}
