/*
 * Reads the stored ordinal off the main thread. It then writes it back, publishes it and notifies
 * the listener, in that order, so the listener sees the static field already updated.
 */
package common;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Loads the consent status: the stored one, else UNKNOWN, as no consent server is reached here.
 * The status is stored in prefs "consent_status" and ConsentClient.consentStatus, then the listener
 * is told.
 */
public class ConsentLoader extends AsyncTask<Void, Void, ConsentStatus> {
    public final Context context;
    public final ConsentClient.ConsentListener listener;

    public ConsentLoader(Context context, ConsentClient.ConsentListener listener) {
        // The application context is kept, so the task holds no activity while it runs.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected ConsentStatus doInBackground(Void... voids) {
        int stored = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt("consent_status", -1);
        // -1 means nothing is stored; any other value is an ordinal, e.g. 2 gives PERSONALIZED,
        // and a value past the last constant throws.
        return stored == -1 ? ConsentStatus.UNKNOWN : ConsentStatus.values()[stored];
    }

    @Override
    protected void onPostExecute(ConsentStatus status) {
        // Even UNKNOWN is written back, as 0, so later loads read 0 rather than -1.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("consent_status", status.ordinal()).apply();
        ConsentClient.consentStatus = status;
        listener.onConsentLoaded(status);
    }
}
