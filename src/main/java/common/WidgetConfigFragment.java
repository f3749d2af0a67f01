/*
 * Builds two single-choice lists, one of sound file names and one of colour names, and wires the
 * confirm button. The checked positions index straight into sounds and
 * SoundWidgetProvider.colorNames. confirm writes both values under keys suffixed with the widget
 * id, asks the provider to redraw that widget, and returns the id with RESULT_OK.
 */
package common;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.sweettangerine.communism.R;

import app.widget.SoundWidgetProvider;
import ringtone.maker.app.application.main.sound.SoundPlayer;

/**
 * The widget configuration screen's content: the widget's sound and colour. Confirming stores
 * them for the widget id under the keys SoundWidgetProvider reads, updates the widget and
 * finishes the activity with RESULT_OK.
 */
public class WidgetConfigFragment extends Fragment {
    /**
     * The sounds a widget can play.
     */
    static final String[] sounds = {SoundPlayer.MAIN_SOUND};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_config_content, container, false);
        String[] soundNames = new String[sounds.length];
        for (int i = 0; i < sounds.length; i++) {
            // Only the file name is shown: MAIN_SOUND gives "sound.ogg".
            soundNames[i] = Uri.parse(sounds[i]).getLastPathSegment();
        }
        ListView soundList = view.findViewById(R.id.widget_sound_list);
        soundList.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice, soundNames));
        // Item 0 starts checked, so confirming without a tap picks the first sound.
        soundList.setItemChecked(0, true);
        ListView colorList = view.findViewById(R.id.widget_color_list);
        colorList.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice, SoundWidgetProvider.colorNames));
        // The first colour is pre-selected for the same reason.
        colorList.setItemChecked(0, true);
        view.findViewById(R.id.widget_confirm).setOnClickListener(v ->
                confirm(sounds[soundList.getCheckedItemPosition()], SoundWidgetProvider.colorNames[colorList.getCheckedItemPosition()]));
        return view;
    }

    private void confirm(String sound, String color) {
        Activity activity = requireActivity();
        Context context = activity.getApplicationContext();
        // If the launching intent lacks the extra, INVALID_APPWIDGET_ID (0) goes into the keys,
        // for example "appwidget_sound_location_0".
        int appWidgetId = activity.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // apply updates the in-memory preferences at once and writes to disk later, so a read of
        // "prefs" in the same process right after sees these values.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putString("appwidget_sound_location_" + appWidgetId, sound)
                .putString("appwidget_sound_color_" + appWidgetId, color)
                .apply();
        SoundWidgetProvider.updateWidget(context, AppWidgetManager.getInstance(context), appWidgetId);
        // The widget host expects RESULT_OK carrying the same widget id. Finishing with any other
        // result counts as a cancelled configuration.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        activity.finish();
    }
}
