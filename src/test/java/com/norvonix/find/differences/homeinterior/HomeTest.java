/*
 * Presses HomeActivity's buttons under Robolectric and checks what each one leads to: the Start
 * dialog's medium choice, the privacy screen, the rate-us store link, and the banners' pause and
 * resume. Each test gets a newly built HomeActivity from the field. Screens that a button starts
 * are read from the shadow activity's started intents. A screen is only run when the test builds
 * it itself.
 */
package com.norvonix.find.differences.homeinterior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts from a fresh, fully
     * set up home screen.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @Test
    public void startOpensTheLevelDialogAndMediumOpensItsGrid() {
        home.findViewById(R.id.bt_start).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_medium).performClick();

        // The medium button must dismiss its dialog as well as start the grid with section
        // "medium".
        assertFalse(dialog.isShowing());
        Intent grid = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectImageActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("medium", grid.getStringExtra("section"));
    }

    @Test
    public void privacyShowsThePolicy() {
        home.findViewById(R.id.bt_privacy).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());

        Activity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        ViewGroup content = (ViewGroup) privacy.findViewById(android.R.id.content);
        // This relies on the policy layout's root being a ScrollView whose first child is the
        // TextView that holds the privacy_policy string.
        TextView text = (TextView) ((ScrollView) content.getChildAt(0)).getChildAt(0);
        assertEquals(privacy.getString(R.string.privacy_policy), text.getText().toString());
    }

    @Test
    public void rateUsOpensTheStorePageOrElseItsWebAddress() {
        Application app = RuntimeEnvironment.getApplication();
        // With checks on, startActivity throws ActivityNotFoundException when nothing resolves the
        // intent. That exception is what sends JVRClass.RateApp to its web address.
        shadowOf(app).checkActivities(true);
        String pkg = app.getPackageName();
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + pkg);
        // At first only the web address has a handler, so the market intent fails and the https
        // URI is the one started.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, web), handler("browser"));

        home.findViewById(R.id.bt_rateus).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getData());

        // Once the market URI also resolves, the first attempt succeeds and the web fallback is
        // never reached.
        Uri market = Uri.parse("market://details?id=" + pkg);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, market), handler("store"));
        home.findViewById(R.id.bt_rateus).performClick();
        assertEquals(market, shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void bannersLoadAndPauseWithTheirScreens() {
        // Built through a controller rather than taken from the field, because the test needs
        // pause() and resume() on the screen.
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityController<SelectImageActivity> grid = Game.openGrid("easy");
        for (ActivityController<? extends Activity> screen : Arrays.asList(homeScreen, grid)) {
            AdView banner = (AdView) screen.get().findViewById(R.id.main_adView_bottom);
            // The banner shows "Ad" only while it is loaded and not paused. The three checks
            // therefore show that the screen loads it, pauses it on pause and resumes it on
            // resume.
            assertEquals("Ad", banner.getText().toString());
            screen.pause();
            assertEquals("", banner.getText().toString());
            screen.resume();
            assertEquals("Ad", banner.getText().toString());
        }
    }

    /**
     * A minimal match naming a made-up activity. The package manager only needs some ResolveInfo
     * registered for an intent so that the intent resolves.
     */
    private static ResolveInfo handler(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = name;
        info.activityInfo.name = name + ".Main";
        return info;
    }
}
