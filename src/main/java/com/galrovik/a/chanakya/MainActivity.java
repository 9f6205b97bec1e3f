package com.galrovik.a.chanakya;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galrovik.a.bhagavadgita.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the asset address chosen in onCreate; it stays null if the label matches none of the
     * branches.
     */
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);


        // getStringExtra returns null when the extra is absent, and the equals calls below would
        // then throw NullPointerException, so this activity must be started with the extra set.
        String selectedChapter = getIntent().getStringExtra(Main2Activity.chapterExtraKey);


        if (selectedChapter.equals("Chapter 1")) { //first chapter

            url = "file:///android_asset/1.html";

        } else if (selectedChapter.equals("Chapter 2")) {

            url = "file:///android_asset/2.html";


        } else if (selectedChapter.equals("Chapter 3")) {

            url = "file:///android_asset/3.html";

        } else if (selectedChapter.equals("Chapter 4")) {

            url = "file:///android_asset/4.html";


        } else if (selectedChapter.equals("Chapter 5")) {

            url = "file:///android_asset/5.html";


        } else if (selectedChapter.equals("Chapter 6")) {

            url = "file:///android_asset/6.html";

        } else if (selectedChapter.equals("Chapter 7")) {

            url = "file:///android_asset/7.html";


        } else if (selectedChapter.equals("Chapter 8")) {

            url = "file:///android_asset/8.html";


        } else if (selectedChapter.equals("Chapter 9")) {

            url = "file:///android_asset/9.html";


        } else if (selectedChapter.equals("Chapter 10")) {

            url = "file:///android_asset/10.html";

        } else if (selectedChapter.equals("Chapter 11")) {

            url = "file:///android_asset/11.html";


        } else if (selectedChapter.equals("Chapter 12")) {

            url = "file:///android_asset/12.html";

        } else if (selectedChapter.equals("Chapter 13")) {

            url = "file:///android_asset/13.html";


        } else if (selectedChapter.equals("Chapter 14")) {

            url = "file:///android_asset/14.html";


        } else if (selectedChapter.equals("Chapter 15")) {

            url = "file:///android_asset/15.html";

        } else if (selectedChapter.equals("Chapter 16")) {

            url = "file:///android_asset/16.html";


        } else if (selectedChapter.equals("Chapter 17")) {

            url = "file:///android_asset/17.html";

        } else if (selectedChapter.equals("Chapter 18")) {

            url = "file:///android_asset/18.html";
        }


        // R.id.webView in activity_main must be a WebView, and R.id.adView must be an AdView, or
        // the findViewById calls below throw ClassCastException.
        WebView webView = findViewById(R.id.webView);
        // Settings are applied before loadUrl, so the first page load already runs with JavaScript
        // enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        webView.setWebViewClient(new ChapterWebViewClient());
        
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The banner request is independent of the WebView and loads asynchronously.
        adView.loadAd(adRequest);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            // ACTION_VIEW with a web URL hands the page to whichever installed app handles that
            // address.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.bhagavadgita&hl=en")));
        } else if (id == R.id.share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "\nI recommend you this Bhagavadgita app which helps you learning the lessons about life.\n\n"
                    + "https://play.google.com/store/apps/details?id=com.example.bhagavadgita \n\n");
            // createChooser lists the apps that accept a plain-text send, under the given title.
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        }

        // Handled items still reach the superclass call, and its return value is returned for
        // every item.
        return super.onOptionsItemSelected(item);
    }

    // Keeps page navigation inside the WebView.
    private class ChapterWebViewClient extends WebViewClient {
    }


}
