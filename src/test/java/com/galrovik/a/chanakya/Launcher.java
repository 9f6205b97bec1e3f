/*
 * The launch helper is shared by the other test classes to reach the first screen, while start
 * only prints and asserts nothing, so it fails only if launching or finding the list throws.
 */
package com.galrovik.a.chanakya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.galrovik.a.bhagavadgita.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: Robolectric hosts the app, and this class starts it as the launcher would, through the
 * launch intent that the app's manifest gives, then prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Throws a NullPointerException if the manifest declares no launcher activity, because the
     * intent is then null, and a ClassCastException if the named class is not an Activity.
     */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // any dialog shown during startup already exists when this returns.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity activity = launch();
        System.out.println("Title: " + activity.getTitle());
        ListView listView = activity.findViewById(R.id.list);
        for (int position = 0; position < listView.getCount(); position++) {
            System.out.println("Row: " + listView.getItemAtPosition(position));
        }
        // Null when no AlertDialog has been shown during this test.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
        }
    }
}
