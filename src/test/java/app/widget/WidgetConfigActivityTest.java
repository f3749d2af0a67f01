/*
 * Robolectric tests of WidgetConfigActivity. The first launches it with a widget id, picks list
 * position 4 and confirms. It then checks the stored prefs, the redrawn widget, the OK result
 * carrying the id, and that the activity finishes. The second checks which theme the activity
 * opens with when the configuration carries no night-mode bits.
 */
package app.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ResourcesManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.ImageView;
import android.widget.ListView;

import com.sweettangerine.communism.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.ThemeHelper;
import ringtone.maker.app.application.main.sound.SoundPlayer;

@RunWith(RobolectricTestRunner.class)
public class WidgetConfigActivityTest {
    @Test
    public void storesSoundAndColourUpdatesTheWidgetAndReturnsOk() {
        var app = RuntimeEnvironment.getApplication();
        var widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(SoundWidgetProvider.class, R.layout.sound_widget);
        WidgetConfigActivity activity = Robolectric.buildActivity(WidgetConfigActivity.class,
                new Intent(app, WidgetConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        ((ListView) activity.findViewById(R.id.widget_color_list)).performItemClick(null, 4, 4);
        activity.findViewById(R.id.widget_confirm).performClick();

        var prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        assertEquals(SoundPlayer.MAIN_SOUND, prefs.getString("appwidget_sound_location_" + id, null));
        assertEquals("blue", prefs.getString("appwidget_sound_color_" + id, null));
        ImageView icon = widgets.getViewFor(id).findViewById(R.id.mainButton);
        assertEquals(R.drawable.widget_color_blue, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Returning RESULT_OK with EXTRA_APPWIDGET_ID is the app-widget configuration contract
        // that lets the launcher keep the widget. The -1 default would expose a missing extra.
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensInTheFirstThemeWhenNightModeIsUndefined() {
        // UI_MODE_TYPE_NORMAL alone leaves the night bits at zero, i.e. UI_MODE_NIGHT_UNDEFINED.
        // Both the process-wide ResourcesManager configuration and the application's configuration
        // are set, so either source reads undefined.
        ResourcesManager.getInstance().getConfiguration().uiMode = Configuration.UI_MODE_TYPE_NORMAL;
        RuntimeEnvironment.getApplication().getResources().getConfiguration().uiMode = Configuration.UI_MODE_TYPE_NORMAL;
        assertEquals(ThemeHelper.themes[0], Robolectric.buildActivity(WidgetConfigActivity.class).setup().get().getThemeResId());
    }
}
