/*
 * Shows a full-screen splash, fills the level tables on first run, and then moves on to
 * HomeActivity after an interstitial ad or a timeout. onCreate reads the three level lists from
 * DBHandler only to learn which tables are empty, and addData inserts bundled images into those.
 * The Ad_Show flag guards the move home. It is set once the ad is requested, and whichever path
 * acts first clears it so the others do nothing: showing a loaded ad, the 3000 ms delay after a
 * failed load, or the 15000 ms timer. HomeScreen then starts HomeActivity and finishes the splash.
 */
package com.norvonix.find.differences.homeinterior;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norvonix.find.differences.homeinterior.db.DBHandler;
import com.norvonix.find.differences.homeinterior.db.ItemValue;
import com.norvonix.find.differences.homeinterior.util.AppConstant;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Splash_Activity extends Activity {

    private InterstitialAd interstitialAd;
    boolean Ad_Show = false;

    DBHandler dbHandler;

    List<ItemValue> listEasy = new ArrayList<>();
    List<ItemValue> listMedium = new ArrayList<>();
    List<ItemValue> listHard = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title and fullscreen flags are applied before super.onCreate and setContentView,
        // since window features must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setView();

        dbHandler = new DBHandler(this);
        // These lists are read before addData and are not refreshed afterwards; they serve only as
        // the emptiness checks.
        listEasy = dbHandler.getEasy();
        listMedium = dbHandler.getMedium();
        listHard = dbHandler.getHard();

        // On first run this encodes and stores up to 45 images, 15 per empty level, so onCreate
        // returns only after all of that work is done.
        addData();
    }

    private void setView() {
        setContentView(R.layout.splash_activity);

        Handler handler = new Handler();
        // Fallback: if no ad has shown within 15000 ms, it goes home anyway. Ad_Show being false
        // means an ad is up, home was already opened or the splash was left.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Ad_Show)
                    HomeScreen();
            }
        }, 15000);

        LoadAd();
    }

    private void LoadAd() {
        // Preparing Ad..
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(this.getApplicationContext().getString(R.string.admob_interstial_ad_unit));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        Ad_Show = true;
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    // The flag check stops an ad that loads after the timeout, or after the splash
                    // has been left, from being shown.
                    if (Ad_Show) {
                        Ad_Show = false;
                        interstitialAd.show();
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure it waits 3000 ms rather than leaving at once, and the flag check
                // prevents a second start of HomeActivity if the 15000 ms timer has already gone
                // home.
                Handler hndl = new Handler();
                hndl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Ad_Show)
                            HomeScreen();
                    }
                }, 3000);
            }

            @Override
            public void onAdClosed() {
                // Closing the ad is the only path that goes home without checking the flag,
                // because showing the ad already cleared it.
                HomeScreen();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
    }

    // Fills empty level tables with the bundled images; only the first image of each level starts unlocked
    public void addData() {

        if (listEasy.size() == 0) {
            // Each level takes exactly 15 images, so AppConstant's easy, medium and hard arrays
            // need at least 15 entries each, or this throws ArrayIndexOutOfBoundsException.
            for (int j = 0; j < 15; j++) {
                Drawable dr = getResources().getDrawable(AppConstant.easyImage1[j]);
                // The cast requires each resource to be a bitmap drawable. The bitmap is then
                // stored as a JPEG at quality 100, and those bytes go into the ItemValue.
                Bitmap bitmap = ((BitmapDrawable) dr).getBitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                if (j == 0)
                    dbHandler.addEasy(new ItemValue(0, 1, stream.toByteArray()));
                else
                    dbHandler.addEasy(new ItemValue(0, 0, stream.toByteArray()));

            }
        }

        if (listMedium.size() == 0) {
            for (int j = 0; j < 15; j++) {
                Drawable dr = getResources().getDrawable(AppConstant.mediumImage1[j]);
                Bitmap bitmap = ((BitmapDrawable) dr).getBitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                if (j == 0)
                    dbHandler.addMedium(new ItemValue(0, 1, stream.toByteArray()));
                else
                    dbHandler.addMedium(new ItemValue(0, 0, stream.toByteArray()));
            }
        }

        if (listHard.size() == 0) {
            for (int j = 0; j < 15; j++) {
                Drawable dr = getResources().getDrawable(AppConstant.hardImage1[j]);
                Bitmap bitmap = ((BitmapDrawable) dr).getBitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                if (j == 0)
                    dbHandler.addHard(new ItemValue(0, 1, stream.toByteArray()));
                else
                    dbHandler.addHard(new ItemValue(0, 0, stream.toByteArray()));
            }
        }

    }

    private void HomeScreen() {
        // Clearing the flag first makes any timer or failure callback that fires later skip its
        // own call to this method.
        Ad_Show = false;
        Intent i = new Intent(Splash_Activity.this, HomeActivity.class);
        startActivity(i);
        Splash_Activity.this.finish();
    }

    @Override
    protected void onDestroy() {
        // Left before home opened (e.g. with back): no pending timer or ad opens it now.
        Ad_Show = false;
        super.onDestroy();
    }

}
