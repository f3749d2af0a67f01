/*
 * Wires the main screen. The constructor builds a TimerHelper on the host's activity and hooks the
 * sound button's click and long press; onCreateContextMenu fills that menu when it is called. The
 * host must be attached first, as requireActivity throws otherwise.
 */
package common;

import android.content.Context;
import android.view.ContextMenu;
import android.view.View;

import com.sweettangerine.communism.R;

import app.ads.PremiumHost;
import ringtone.maker.app.application.main.sound.SoundPlayer;

/**
 * The main screen's content: the sound's button, which plays the sound on a click and opens the
 * sound's context menu on a long press, and the sleep timer.
 */
public class ContentHost {
    public final PremiumHost premiumHost;
    public final TimerHelper timerHelper;

    public ContentHost(PremiumHost premiumHost, View root) {
        this.premiumHost = premiumHost;
        this.timerHelper = new TimerHelper(premiumHost.requireActivity());
        View soundButton = root.findViewById(R.id.sound_button);
        soundButton.setOnClickListener(v -> SoundPlayer.play(v.getContext(), SoundPlayer.MAIN_SOUND));
        premiumHost.registerForContextMenu(soundButton);
    }

    public PremiumHost getPremiumHost() {
        return premiumHost;
    }

    public Context getContext() {
        return premiumHost.getContext();
    }

    public void onCreateContextMenu(ContextMenu menu, View sender, ContextMenu.ContextMenuInfo menuInfo) {
        // The context menu reuses toolbar_menu, so its items carry the same ids as the toolbar's.
        premiumHost.requireActivity().getMenuInflater().inflate(R.menu.toolbar_menu, menu);
    }
}
