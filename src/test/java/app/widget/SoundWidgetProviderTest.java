/*
 * Robolectric tests of the home-screen sound widget. configure writes the sound and colour prefs
 * keyed by widget id, asks SoundWidgetProvider to redraw, and returns the view that the shadow
 * AppWidgetManager now holds. click performs the widget's click and idles the main looper so the
 * resulting delivery happens before assertions. Whether a click starts the SoundPlayer service or
 * broadcasts the sound to it depends on the static SoundPlayer.runningState, which stopPlayer
 * resets after each test.
 */
package app.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sweettangerine.communism.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.List;

import app.ads.LocalBroadcastHelper;
import ringtone.maker.app.application.main.sound.SoundPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundWidgetProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow creates widget ids and hands back the redrawn widget layout as a View tree.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @After
    public void stopPlayer() {
        // runningState is static, so a value set here would otherwise carry into the next test.
        SoundPlayer.runningState = 0;
    }

    private View configuredWidget() {
        return configure(widgets.createWidget(SoundWidgetProvider.class, R.layout.sound_widget), SoundPlayer.MAIN_SOUND);
    }

    private View configure(int id, String sound) {
        // The keys end in the widget id, so each widget keeps its own sound and colour. commit
        // writes synchronously, so updateWidget reads the new values.
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putString("appwidget_sound_location_" + id, sound)
                .putString("appwidget_sound_color_" + id, "blue").commit();
        SoundWidgetProvider.updateWidget(app, AppWidgetManager.getInstance(app), id);
        return widgets.getViewFor(id);
    }

    private static void click(View widget) {
        widget.findViewById(R.id.widgetView).performClick();
        // Idling runs the main-thread work queued by the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void configuredWidgetGetsItsColourAndPictureAndPlaysItsSound() {
        View widget = configuredWidget();
        ImageView icon = widget.findViewById(R.id.mainButton);
        // The colour "blue" selects the widget_color_blue drawable for the main button.
        assertEquals(R.drawable.widget_color_blue, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertNotNull(((ImageView) widget.findViewById(R.id.btn_pic)).getDrawable());
        click(widget);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(SoundPlayer.class.getName(), start.getComponent().getClassName());
        assertEquals("app_start", start.getAction());
        assertEquals(SoundPlayer.MAIN_SOUND, start.getStringExtra("sound_location"));

        View unconfigured = widgets.getViewFor(widgets.createWidget(SoundWidgetProvider.class, R.layout.sound_widget));
        // A widget with no saved prefs falls back to colorIcons[0].
        assertEquals(SoundWidgetProvider.colorIcons[0], shadowOf(((ImageView) unconfigured.findViewById(R.id.mainButton)).getDrawable()).getCreatedFromResId());
        int sent = shadowOf(app).getBroadcastIntents().size();
        click(unconfigured);
        // An unchanged broadcast count shows that clicking an unconfigured widget sends nothing.
        assertEquals(sent, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void reconfiguredWidgetPlaysItsNewSound() {
        int id = widgets.createWidget(SoundWidgetProvider.class, R.layout.sound_widget);
        configure(id, SoundPlayer.MAIN_SOUND);
        // The second configure overwrites the same id's prefs, and the click plays the new
        // location. The click target is therefore rebuilt on every update.
        click(configure(id, "sound/other.mp3"));
        assertEquals("sound/other.mp3", shadowOf(app).getNextStartedService().getStringExtra("sound_location"));
    }

    @Test
    public void clickWhilePlayerRunsHandsItTheSound() {
        List<String> handed = new ArrayList<>();
        LocalBroadcastHelper.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handed.add(intent.getStringExtra("sound_location"));
            }
        }, new IntentFilter("start_sound_sv_open"));
        // With runningState 1, the click reaches the running player as a local broadcast with
        // action start_sound_sv_open carrying the sound, and no service is started.
        SoundPlayer.runningState = 1;
        click(configuredWidget());
        assertEquals(List.of(SoundPlayer.MAIN_SOUND), handed);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
