/*
 * Resets PremiumManager.dialogOpen when the dialog is cancelled, for example by back or an outside
 * touch, so the flag stops reporting it open.
 */
package app.ads;

import android.content.DialogInterface;

/**
 * The premium dialog was cancelled: it is no longer open.
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final PremiumManager manager;

    public DialogCancelListener(PremiumManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        manager.dialogOpen = false;
    }
}
