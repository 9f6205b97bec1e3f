/*
 * Shows a list of eighteen chapter labels and opens MainActivity for the tapped one, passing the
 * label as an intent extra under the static key chapterExtraKey, which MainActivity reads back
 * through the same field. onCreate shows a feedback dialog on a fresh launch, starts loading an
 * interstitial ad, fills the ListView through an ArrayAdapter and installs the click listener.
 * Each tap first shows the interstitial if one has finished loading, then launches the chapter
 * screen. The ad listener requests a new ad whenever one is closed, so the same InterstitialAd
 * object serves every tap.
 */
package com.galrovik.a.chanakya;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.feedback.dialog.FeedbackDialog;
import com.galrovik.a.bhagavadgita.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The activity keeps only the list view and the ad in fields, so recreating it rebuilds everything
 * in onCreate.
 */
public class Main2Activity extends AppCompatActivity {
    /**
     * Assigned in onCreate and read by the click listener to turn a position back into its label;
     * it is null until setContentView and findViewById have run.
     */
    ListView listView;
    /**
     * One interstitial for the activity's lifetime: loaded in onCreate, shown on item taps, and
     * reloaded by its own listener after each close.
     */
    private InterstitialAd interstitialAd;

    /**
     * Extra key shared with MainActivity, which passes this same field to getStringExtra. Because
     * both sides read the field rather than a copied value, the put and get keys match as long as
     * the field is not reassigned between the two calls.
     */
    public static String chapterExtraKey;

    /**
     * Builds the whole screen; super.onCreate runs first so the activity is initialised before the
     * dialog, layout and view calls below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is non-null only when the system recreates the activity, for example after a
        // rotation, so the feedback dialog is built only on a fresh launch and not on every
        // recreation.
        if (savedInstanceState == null) {
            FeedbackDialog feedbackDialog = new FeedbackDialog();
            feedbackDialog.setCount(1);
            feedbackDialog.setEmail("feedback@mail.example");
            feedbackDialog.build(this).show(this);
        }

        // This must come before the findViewById call further down, which would otherwise find no
        // view and return null.
        setContentView(R.layout.activity_main2);
        this.interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, so it can differ per build without any
        // change to this class.
        this.interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: isLoaded in the click listener stays false until this request
        // completes, so taps made before then open the chapter with no ad.
        this.interstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd, but only onAdClosed is overridden, and a close
        // can only follow a show, which happens later in the click handler.
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Request a new interstitial ad
                AdRequest adRequest = new AdRequest.Builder().build();
                // Requesting again on the same object lets isLoaded become true again, so a later
                // tap can show another ad.
                interstitialAd.loadAd(adRequest);
            }
        });

        // R.id.list in activity_main2 must be a ListView, or this line throws ClassCastException.
        listView = findViewById(R.id.list);
        // The order of these labels fixes the position mapping: position n holds "Chapter n+1", so
        // position 0 is "Chapter 1" and position 17 is "Chapter 18". MainActivity compares this
        // exact text with equals, so changing an entry here means changing its match there too.
        final String[] chapters = {
                "Chapter 1",
                "Chapter 2",
                "Chapter 3",
                "Chapter 4",
                "Chapter 5",
                "Chapter 6",
                "Chapter 7",
                "Chapter 8",
                "Chapter 9",
                "Chapter 10",
                "Chapter 11",
                "Chapter 12",
                "Chapter 13",
                "Chapter 14",
                "Chapter 15",
                "Chapter 16",
                "Chapter 17",
                "Chapter 18"

        };

        // Alpha 255 makes the background fully opaque; the other three arguments are red, green
        // and blue on a 0 to 255 scale.
        listView.setBackgroundColor(Color.argb(255, 219, 233, 244));
        // simple_list_item_1 is a platform row layout, and text1 is the TextView inside it that
        // receives each string's toString().
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1,
                chapters);

        listView.setAdapter(adapter);
        // Runs on the main thread for each tap. It shows an ad if one is ready, then starts
        // MainActivity for any of the 18 rows.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isLoaded guards show, so a tap made before the first load completes, or while a
                // reload after a close is pending, skips the ad.
                if (Main2Activity.this.interstitialAd.isLoaded()) {
                    // The chapter is launched straight after this call without waiting for
                    // onAdClosed.
                    Main2Activity.this.interstitialAd.show();
                }

                // getItemAtPosition returns the adapter's String, so the cast holds. For example,
                // tapping the third row gives position 2 and "Chapter 3".
                String selectedChapter = (String) listView.getItemAtPosition(position);
                // Every branch of this chain builds the same intent, so the chapter shown is
                // chosen by the label in the extra, not by which branch runs.
                if (position == 0) {
                    // view.getContext() is the row's context, which the adapter inflated from this
                    // activity, so the explicit intent targets MainActivity in this app.
                    Intent intent = new Intent(view.getContext(), MainActivity.class);
                    intent.putExtra(chapterExtraKey, selectedChapter);

                    // Every branch passes request code 0, so the code carries no chapter
                    // information; the chapter travels only in the extra.
                    startActivityForResult(intent, 0);

                } else if (position == 1) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);
                } else if (position == 2) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);
                } else if (position == 3) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 4) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    // Position 4 carries "Chapter 5", which MainActivity maps to the asset 5.html.
                    startActivityForResult(userintent, 0);

                } else if (position == 5) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 6) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 7) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 8) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 9) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    // Position 9 carries "Chapter 10"; MainActivity matches the whole string, so
                    // "Chapter 10" never matches the "Chapter 1" branch there.
                    startActivityForResult(userintent, 0);

                } else if (position == 10) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 11) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 12) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 13) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);
                } else if (position == 14) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 15) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 16) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 17) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    // Position 17 is the last row; it carries "Chapter 18", the last label
                    // MainActivity matches, and loads 18.html.
                    startActivityForResult(userintent, 0);

                } else if (position == 18) {
                    // Higher positions repeat the same launch. The label passed is whatever
                    // getItemAtPosition returns, and the array holds entries only at positions 0
                    // through 17.
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 19) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 20) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 21) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 22) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 23) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 24) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 25) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 26) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 27) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 28) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 29) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 30) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 31) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 32) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 33) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 34) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 35) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 36) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 37) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 38) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 39) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 40) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 41) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 42) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 42) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 43) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 44) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 45) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 46) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 47) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 48) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 48) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 49) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 50) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 51) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 52) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 53) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 54) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 55) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 56) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 57) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 58) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 59) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 60) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 61) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 62) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 63) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 64) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    startActivityForResult(userintent, 0);

                } else if (position == 65) {
                    Intent userintent = new Intent(view.getContext(), MainActivity.class);
                    userintent.putExtra(chapterExtraKey, selectedChapter);
                    // A position matched by no branch falls through with no launch, even though
                    // the ad may already have been shown above.
                    startActivityForResult(userintent, 0);

                }


            }


        });


    }


}
