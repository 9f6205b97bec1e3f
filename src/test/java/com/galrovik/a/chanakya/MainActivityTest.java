/*
 * Tests the chapter reader activity, each time started with an intent that carries a chapter label
 * under Main2Activity's key: the page it loads from the app assets, its ad banner, and the intents
 * that its store and share menu items start.
 */
package com.galrovik.a.chanakya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galrovik.a.bhagavadgita.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs the full startup lifecycle, so the WebView has loaded its page and the options
     * menu is built before a test inspects them.
     */
    private static MainActivity open(String chapter) {
        Intent intent = new Intent().putExtra(Main2Activity.chapterExtraKey, chapter);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void chapterPageLoadsFromTheAssetsWithTheBannerBelow() throws Exception {
        MainActivity activity = open("Chapter 12");
        WebView webView = activity.findViewById(R.id.webView);

        assertEquals("file:///android_asset/12.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(webView).getWebViewClient());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        // try-with-resources closes the asset stream, and the page's own heading confirms that
        // 12.html holds chapter 12.
        try (InputStream page = activity.getAssets().open("12.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Chapter 12</h1>"));
        }
    }

    @Test
    public void storeItemViewsTheStoreListing() {
        MainActivity activity = open("Chapter 1");
        // clickMenuItem sends the item with this id to the activity's options-item handling
        // without a visible menu.
        shadowOf(activity).clickMenuItem(R.id.action_settings);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.bhagavadgita&hl=en", intent.getDataString());
    }

    @Test
    public void shareItemOffersAChooserOverTheRecommendation() {
        MainActivity activity = open("Chapter 1");
        shadowOf(activity).clickMenuItem(R.id.share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the send intent under EXTRA_INTENT and keeps its title under
        // EXTRA_TITLE.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("My application name", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("I recommend you this Bhagavadgita app"));
    }
}
