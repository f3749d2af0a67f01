package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
    private static final String SOUND = "asset:///sound/app_files/sound.ogg";

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    private final ShadowAppWidgetManager widgets = shadowOf(manager);

    @After
    public void stopPlayer() {
        SoundPlayer.runningState = 0;
    }

    private View configuredWidget(String color) {
        int id = widgets.createWidget(SoundWidgetProvider.class, R.layout.sxyjzywcmvfpotjnodwiymsjbunv);
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putString("appwidget_sound_location_" + id, SOUND)
                .putString("appwidget_sound_color_" + id, color).commit();
        SoundWidgetProvider.updateWidget(app, manager, id);
        return widgets.getViewFor(id);
    }

    private static int iconOf(View widget) {
        return shadowOf(((ImageView) widget.findViewById(R.id.mainButton)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void configuredWidgetGetsItsColourAndPlaysItsSoundUnconfiguredGetsNoClick() {
        View widget = configuredWidget("blue");
        assertEquals(R.drawable.ppedfulguffmggdttnthppqsoeugtj, iconOf(widget));
        assertTrue(((ImageView) widget.findViewById(R.id.btn_pic)).getDrawable() != null);

        widget.findViewById(R.id.widgetView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(SoundPlayer.class.getName(), start.getComponent().getClassName());
        assertEquals("app_start", start.getAction());
        assertEquals(SOUND, start.getStringExtra("sound_location"));

        // Unconfigured: the first colour's icon and no click action.
        View plain = widgets.getViewFor(widgets.createWidget(SoundWidgetProvider.class, R.layout.sxyjzywcmvfpotjnodwiymsjbunv));
        assertEquals(SoundWidgetProvider.colorIcons[0], iconOf(plain));
        int sent = shadowOf(app).getBroadcastIntents().size();
        plain.findViewById(R.id.widgetView).performClick();
        assertEquals(sent, shadowOf(app).getBroadcastIntents().size());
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
        View widget = configuredWidget("black");
        assertEquals(R.drawable.dgzihqrwddwqkqqklryfjgfqecnvb, iconOf(widget));

        SoundPlayer.runningState = 1;
        widget.findViewById(R.id.widgetView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(SOUND), handed);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
