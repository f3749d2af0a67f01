/*
 * Puts a tappable sound button on home-screen widgets and turns a tap into sound playback.
 * updateWidget reads each widget's saved sound location and color from the "prefs" shared
 * preferences, keyed by widget id. It then builds RemoteViews whose click sends a "widget_start"
 * broadcast back to this provider, with the location as an extra. onReceive either starts the
 * SoundPlayer service or forwards the location to the running player as a local
 * "start_sound_sv_open" broadcast. onUpdate refreshes every widget id the system passes in.
 */
package app.widget;

import ringtone.maker.app.application.main.sound.SoundPlayer;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.sweettangerine.communism.R;

import java.io.InputStream;
import java.util.Arrays;

import app.ads.LocalBroadcastHelper;

public class SoundWidgetProvider extends AppWidgetProvider {
    /**
     * colorNames and colorIcons are parallel arrays. The position of a stored color name in
     * colorNames picks the drawable at the same position, so "green" at index 3 maps to
     * widget_color_green; both arrays must keep the same length and order.
     */
    public static final String[] colorNames = {"red", "orange", "yellow", "green", "blue", "purple", "pink","brown","white","black"};
    public static final int[] colorIcons = {R.drawable.widget_color_red, R.drawable.widget_color_orange,
            R.drawable.widget_color_yellow,R.drawable.widget_color_green,R.drawable.widget_color_blue,
            R.drawable.widget_color_purple, R.drawable.widget_color_pink,R.drawable.widget_color_brown,
            R.drawable.widget_color_white,R.drawable.widget_color_black};

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                             int appWidgetId) {

        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.sound_widget);

        // Keys end in the widget id, so widget 7 reads "appwidget_sound_location_7"; each widget
        // keeps its own sound.
        String soundLocation = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("appwidget_sound_location_"+appWidgetId, null);

        // A widget with no saved color falls back to colorNames[0], "red".
        String widgetColor = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("appwidget_sound_color_"+appWidgetId, colorNames[0]);
        int index = Arrays.asList(colorNames).indexOf(widgetColor);

        views.setImageViewResource(R.id.mainButton, colorIcons[index]);
        // Without a saved location the button still gets its color, but it gets no click action
        // and no picture, so a tap does nothing.
        if (soundLocation != null) {
            Intent startButtonIntent = new Intent(context, SoundWidgetProvider.class);
            startButtonIntent.putExtra("com.sweettangerine.communism.soundfile", soundLocation);
            startButtonIntent.setAction("widget_start");
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Using appWidgetId as the request code keeps each widget's PendingIntent
                // separate. Extras alone do not make intents distinct, so widgets would otherwise
                // share one sound. FLAG_UPDATE_CURRENT puts a newly configured sound into the
                // widget's existing intent.
                pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, startButtonIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                // Below M, FLAG_CANCEL_CURRENT drops any earlier intent with this request code, so
                // the click carries the newly configured sound.
                pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, startButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
            views.setOnClickPendingIntent(R.id.widgetView, pendingIntent);

            // try-with-resources closes the asset stream. A failed load is only printed, and the
            // widget is still updated without the picture.
            try (InputStream picture = context.getAssets().open("sound/app_files/img/btn_pic.png")) {
                views.setImageViewBitmap(R.id.btn_pic, BitmapFactory.decodeStream(picture));
            } catch (Exception ex){
                ex.printStackTrace();
            }
        } else {
            Log.e("HEREMAN", "Can not find soundLocation");
        }
        // Runs on both branches, so a widget without a sound still shows its color.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // super lets AppWidgetProvider turn standard widget broadcasts, such as updates, into
        // calls like onUpdate.
        super.onReceive(context, intent);

        if (intent.getAction().equals("widget_start"))
        {
            String soundLocation = intent.getExtras().getString("com.sweettangerine.communism.soundfile");
            if(soundLocation!=null){
                // A runningState of 0 starts the SoundPlayer service with action "app_start". Any
                // other value hands the location to the already running player instead.
                if(SoundPlayer.runningState == 0){
                    Intent startIntent = new Intent(context, SoundPlayer.class);
                    startIntent.setAction("app_start");
                    startIntent.putExtra("sound_location",soundLocation);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From O, a service started from a broadcast must use
                        // startForegroundService, and the service then has to call
                        // startForeground.
                        context.startForegroundService(startIntent);
                    } else {
                        context.startService(startIntent);
                    }
                }else{
                    Intent buttonClickIntent = new Intent("start_sound_sv_open");
                    buttonClickIntent.putExtra("sound_location", soundLocation);
                    LocalBroadcastHelper.getInstance(context).sendBroadcast(buttonClickIntent);
                }

            }

        }
    }
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

}
