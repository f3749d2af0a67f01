/*
 * Builds the rating AlertDialog and sets the prefs flag while doing so.
 */
package common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.sweettangerine.communism.R;

/**
 * "dialog_experience": asks for a rating once. Showing it stores "dont_show_rate", so launches
 * after it stop counting; rating opens the app's store page.
 */
public class RatingDialogFragment extends AppDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        // Written when the dialog is built, before any button is pressed, so dismissing it or
        // choosing later also counts; a rebuild after rotation just writes true again.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("dont_show_rate", true).apply();
        return new AlertDialog.Builder(context)
                .setTitle(R.string.rate_title)
                .setPositiveButton(R.string.rate_button, (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName()))))
                .setNegativeButton(R.string.rate_later, null)
                .create();
    }
}
