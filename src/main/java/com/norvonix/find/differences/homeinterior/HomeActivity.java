/*
 * Shows the main menu with a bottom banner ad and three image buttons. Start opens a level dialog,
 * and the picked level is passed as the "section" extra to SelectImageActivity, which uses it to
 * choose which list to load. Privacy opens PrivacyPolicyActivity, and rate-us hands this activity
 * to JVRClass.RateApp.
 */
package com.norvonix.find.differences.homeinterior;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HomeActivity extends Activity {

    ImageView bt_start, bt_privacy, bt_rateus;

    AdView admob_banner_view_bottom;
    AdRequest banner_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // LoadAd must come after setContentView because it looks up the banner in the inflated
        // layout; before that, findViewById would return null and loadAd would throw.
        LoadAd();

        bt_start = (ImageView) findViewById(R.id.bt_start);
        bt_privacy = (ImageView) findViewById(R.id.bt_privacy);
        bt_rateus = (ImageView) findViewById(R.id.bt_rateus);

        bt_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLevelDialog();
            }
        });

        bt_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(HomeActivity.this, PrivacyPolicyActivity.class);
                startActivity(i);

            }
        });

        bt_rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JVRClass.RateApp(HomeActivity.this);

            }
        });

    }

    private void LoadAd() {

        admob_banner_view_bottom = (AdView) findViewById(R.id.main_adView_bottom);
        banner_adRequest = new AdRequest.Builder().build();
        admob_banner_view_bottom.loadAd(banner_adRequest);

    }

    /**
     * onResume and onPause forward the activity lifecycle to the banner, so its ad refresh is
     * paused while this screen is hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (admob_banner_view_bottom != null)
            admob_banner_view_bottom.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (admob_banner_view_bottom != null)
            admob_banner_view_bottom.pause();
    }


    private void showLevelDialog() {
        // FEATURE_NO_TITLE is requested before the dialog's setContentView, because window
        // features cannot be requested once content has been set.
        final Dialog dialog = new Dialog(HomeActivity.this, R.style.TransparentBackground);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_select_level);

        View bt_easy = dialog.findViewById(R.id.bt_easy);
        bt_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing before starting the next activity keeps the dialog from still showing
                // when the player comes back to this screen.
                dialog.dismiss();

                Intent i = new Intent(HomeActivity.this, SelectImageActivity.class);
                // The value must be "easy", "medium" or "hard", because
                // SelectImageActivity.BindGrid compares the extra, ignoring case, against these
                // three words to pick the table.
                i.putExtra("section", "easy");
                startActivity(i);

            }
        });

        View bt_medium = dialog.findViewById(R.id.bt_medium);
        bt_medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent i = new Intent(HomeActivity.this, SelectImageActivity.class);
                i.putExtra("section", "medium");
                startActivity(i);

            }
        });

        View bt_hard = dialog.findViewById(R.id.bt_hard);
        bt_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent i = new Intent(HomeActivity.this, SelectImageActivity.class);
                i.putExtra("section", "hard");
                startActivity(i);

            }
        });

        dialog.show();
    }

}
