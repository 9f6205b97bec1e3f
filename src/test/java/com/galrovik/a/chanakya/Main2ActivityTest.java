/*
 * Checks the chapter list activity that the launch intent opens: its rows and look, the feedback
 * dialog on a fresh start, no dialog when started with saved state, the interstitial on each
 * chapter tap, and the reader intent a tap starts. Results are read through Robolectric's shadows,
 * as started intents, the latest AlertDialog and log entries.
 */
package com.galrovik.a.chanakya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.galrovik.a.bhagavadgita.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /**
     * Builds a fresh row view from the adapter and hands it to performItemClick with the position
     * as both position and id, which runs the list's item-click listener as a real tap would.
     */
    private static void tap(ListView listView, int position) {
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
    }

    @Test
    public void launcherOpensTheChapterList() throws Exception {
        Activity activity = Launcher.launch();
        ListView listView = activity.findViewById(R.id.list);

        assertTrue(activity instanceof Main2Activity);
        assertNotNull(((AppCompatActivity) activity).getSupportActionBar());
        assertEquals(18, listView.getCount());
        assertEquals("Chapter 1", listView.getItemAtPosition(0));
        assertEquals("Chapter 18", listView.getItemAtPosition(17));
        // The cast fails unless the list background is a plain ColorDrawable.
        assertEquals(0xFFDBE9F4, ((ColorDrawable) listView.getBackground()).getColor());
    }

    @Test
    public void freshStartAsksForFeedbackAndSendOpensMail() throws Exception {
        // Each test starts with empty SharedPreferences, so this launch is the first start the
        // feedback dialog counts.
        Activity activity = Launcher.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog button passes its click to the listener through a Handler message, so the
        // main looper must run that message before the mail intent has been started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
    }

    @Test
    public void recreatedListAsksForNoFeedback() {
        // Passing a non-null Bundle to create makes the activity start as if restored from saved
        // state, and no feedback dialog may appear then.
        Robolectric.buildActivity(Main2Activity.class).create(new Bundle()).start().resume();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void chapterTapsShowTheInterstitialEachTimeAsItReloads() throws Exception {
        Activity activity = Launcher.launch();
        ListView listView = activity.findViewById(R.id.list);
        tap(listView, 0);
        tap(listView, 1);

        // show() clears the loaded flag, so two "shown and closed" entries, each ending in the
        // interstitial ad unit id, mean the ad was loaded again between the two taps.
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            assertTrue(item.msg.endsWith(activity.getString(R.string.admob_interstitial_id)));
            shown++;
        }
        assertEquals(2, shown);
    }

    @Test
    public void chapterTapOpensTheReaderWithItsLabel() throws Exception {
        Activity activity = Launcher.launch();
        tap((ListView) activity.findViewById(R.id.list), 4);

        // Position 4 is the fifth row, so the reader must receive the label "Chapter 5" under the
        // key that Main2Activity defines.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Chapter 5", intent.getStringExtra(Main2Activity.chapterExtraKey));
    }
}
