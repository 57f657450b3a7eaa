/*
 * Shows the images of one level in a two-column grid, and opens the chosen image in
 * FindDifferenceActivity, with an interstitial ad in between when one is ready. The level comes
 * from the "section" extra. On every resume, BindGrid reloads the matching list from DBHandler
 * into the static listImages, which both the adapter and the tap handler read. Tapping an image
 * whose lock value is 1 and pressing back both go through BackPressAd. IsBack and pos are set
 * before that call, and BackScreen reads them, either at once or when the ad closes, to decide
 * whether to finish or to open the image.
 */
package com.norvonix.find.differences.homeinterior;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norvonix.find.differences.homeinterior.adapter.ImageAdapter;
import com.norvonix.find.differences.homeinterior.db.DBHandler;
import com.norvonix.find.differences.homeinterior.db.ItemValue;
import com.norvonix.find.differences.homeinterior.util.GridSpacingItemDecoration;
import com.norvonix.find.differences.homeinterior.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectImageActivity extends Activity {

    boolean IsBack = false;
    AdView admob_banner_view_bottom;
    AdRequest banner_adRequest;
    AdRequest interstial_adRequest;
    InterstitialAd interstitialAd;
    int pos;
    RecyclerView rView;
    ImageAdapter profileAdapter;
    DBHandler dbHandler;
    String current_section;
    /**
     * Public and static, so it belongs to the class rather than to one activity, and it keeps the
     * last loaded level until BindGrid replaces it.
     */
    public static List<ItemValue> listImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        try {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_select_image);

            LoadAd();

            dbHandler = new DBHandler(this);
            current_section = getIntent().getStringExtra("section");

            rView = (RecyclerView) findViewById(R.id.rv_profile);
            // The decoration below is given the same column count of 2, so its spacing of 30 lines
            // up with this grid.
            GridLayoutManager lLayout = new GridLayoutManager(SelectImageActivity.this, 2);

            rView.setHasFixedSize(true);

            rView.setLayoutManager(lLayout);
            rView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));

            rView.addOnItemTouchListener(new RecyclerItemClickListener(SelectImageActivity.this, rView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // The position indexes listImages directly because the adapter was built from
                    // that same list in BindGrid.
                    ItemValue obj = listImages.get(position);

                    // Taps on items whose lock value is anything other than 1 do nothing.
                    if (obj.getLock() == 1) {

                        IsBack = false;
                        // IsBack and pos must be set before BackPressAd, since BackScreen may run
                        // right away or later from onAdClosed, and it reads both at that time.
                        pos = position;
                        BackPressAd();
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            }));

        } catch (Exception e) {
            e.toString();
        }

    }

    private void LoadAd() {

        admob_banner_view_bottom = (AdView) findViewById(R.id.main_adView_bottom);
        banner_adRequest = new AdRequest.Builder().build();
        admob_banner_view_bottom.loadAd(banner_adRequest);

        interstitialAd = new InterstitialAd(SelectImageActivity.this);
        interstitialAd.setAdUnitId(SelectImageActivity.this.getApplicationContext().getString(R.string.admob_interstial_ad_unit));
        // This is the only interstitial request this activity makes, so only an ad loaded from it
        // can be shown before navigating.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("Ad mob", "Ad loading...");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Ad mob", "Ad Failed to Load...");
            }

            @Override
            public void onAdClosed() {
                // Closing the ad completes whichever action was waiting, as recorded in IsBack and
                // pos.
                BackScreen();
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

    @Override
    public void onBackPressed() {
        IsBack = true;
        BackPressAd();
    }

    protected void BackPressAd() {

        // If the ad has not loaded yet or failed to load, navigation happens at once rather than
        // waiting for it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            BackScreen();
        }

    }

    public void BackScreen() {

        if (IsBack)
            finish();
        else {
            // Example: tapping the third image of the medium grid sends position 2 and section
            // "medium".
            Intent i = new Intent(SelectImageActivity.this, FindDifferenceActivity.class);
            i.putExtra("position", pos);
            i.putExtra("section", current_section);
            startActivity(i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is paused and resumed with the activity, as on the home screen.
        if (admob_banner_view_bottom != null)
            admob_banner_view_bottom.resume();
        // Rebinding on each resume picks up database changes made while another screen was on top,
        // and the new adapter replaces the old one.
        BindGrid();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (admob_banner_view_bottom != null)
            admob_banner_view_bottom.pause();
    }

    public void BindGrid() {

        // Matching ignores case. A section other than the three leaves listImages with its
        // previous contents, which the new adapter then shows.
        if (current_section.equalsIgnoreCase("easy")) {
            listImages = dbHandler.getEasy();
        } else if (current_section.equalsIgnoreCase("medium")) {
            listImages = dbHandler.getMedium();
        } else if (current_section.equalsIgnoreCase("hard")) {
            listImages = dbHandler.getHard();
        }

        profileAdapter = new ImageAdapter(SelectImageActivity.this, listImages);
        rView.setAdapter(profileAdapter);
    }

}
