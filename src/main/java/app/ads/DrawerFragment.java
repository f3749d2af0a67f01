/*
 * Shows the navigation drawer screen from a data-bound layout and keeps a lock flag in step with
 * the lifecycle. onCreateView inflates the binding, gives it the current language table, wires the
 * header buttons and sets isDrawerLocked. onStart unlocks the drawer layout and clears the flag.
 * onStop shows PendingScreen when one is pending.
 */
package app.ads;

import daltavia.application.main.MainActivity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.sweettangerine.communism.R;

public class DrawerFragment extends BaseFragment {

    /**
     * Static, so one value is shared by every instance: true once onCreateView finishes, false
     * once onStart has run.
     */
    public static boolean isDrawerLocked;


    @Override
    public void onStart() {
        ((DrawerLayout) getHostActivity().findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        isDrawerLocked = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Skipped while MainActivity.skipPendingShow is set, and pending then stays true for a
        // later stop; otherwise the flag is cleared after showing, so the screen appears once per
        // pending request.
        if (!MainActivity.skipPendingShow && PendingScreen.pending) {
            PendingScreen.show((BaseActivity) getHostActivity());
            PendingScreen.pending = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EncryptedStringTable strings = LanguageUtils.getCurrentLanguage();
        DrawerBinding binding = BindingFactory.inflate(getLayoutInflater(), R.layout.fragment_drawer, container, false);
        ((DrawerBindingImpl) binding).strings = strings;
        // The strings field is written directly, so the dirty bit, the change notice and the
        // rebind request are done by hand, with the bit set while holding the binding's monitor.
        synchronized (binding) {
            ((DrawerBindingImpl) binding).dirtyFlags |= 2L;
        }
        ((DrawerBindingImpl) binding).notifyPropertyChanged(3);
        ((DrawerBindingImpl) binding).requestRebind();

        ((BaseActivity) getHostActivity()).setToolbar(binding.toolbar);

        // getAppActionBar can return null, and the home button is then left as it was.
        AppActionBar actionBar = ((BaseActivity) getHostActivity()).getAppActionBar();
        if (actionBar != null)
            actionBar.setHomeEnabled(true);

        ImageView imageView = binding.header.logoImage;
        Drawable drawable = imageView.getDrawable();
        DrawableTinter.tint(drawable);
        imageView.setImageDrawable(drawable);

        Button proButton = binding.header.proButton;
        proButton.setOnClickListener(new ProButtonClickListener(this));

        binding.header.templatesButton.setOnClickListener(new TemplatesClickListener(this));

        TextView proButtonLabel = binding.header.proLabel;

        // With purchases disabled, the pro button and its label are removed from the layout and
        // the title shows the language table's stringValue116.
        if (PremiumManager.purchasesDisabled) {
            proButton.setVisibility(View.GONE);
            proButtonLabel.setVisibility(View.GONE);

            binding.header.titleText.setText(LanguageUtils.getCurrentLanguage().stringValue116);
        }

        ImageView lock = binding.header.lockIcon;
        if (!LockState.showLock)
            lock.setVisibility(View.GONE);

        isDrawerLocked = true;
        return binding.root;
    }
}
