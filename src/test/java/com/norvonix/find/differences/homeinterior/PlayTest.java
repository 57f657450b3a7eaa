/*
 * Plays FindDifferenceActivity levels by tapping spots and dialog buttons, then checks the
 * outcome. It covers rings and the found count, crosses and lives on a miss, the retry, home, next
 * and levels choices, stored wins and unlocks, and rewarded hints. Each test opens a section's
 * grid first, which also runs the launcher, and then opens a level by position. Levels started by
 * a dialog are read from the shadow activity. A test builds such a level itself only when it plays
 * on.
 */
package com.norvonix.find.differences.homeinterior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvonix.find.differences.homeinterior.db.DBHandler;
import com.norvonix.find.differences.homeinterior.db.ItemValue;
import com.norvonix.find.differences.homeinterior.util.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Before
    public void freshProcess() {
        // next_count is a static field and keeps its value from one test to the next in the same
        // JVM. Without this reset, the every-second-Next path would fire on the wrong press.
        AppConstant.next_count = 0;
    }

    @Test
    public void aFoundPairRingsBothTwinsAndCountsOnce() {
        Game.openGrid("easy");
        FindDifferenceActivity level = Game.openLevel("easy", 0);
        ViewGroup content = (ViewGroup) level.findViewById(android.R.id.content);

        Game.tap(level.img_1);
        // Tapping one twin of a pair rings both pictures' spots and counts one find out of five.
        assertEquals(R.drawable.ring, drawableOf(level.img_1));
        assertEquals(R.drawable.ring, drawableOf(level.img_diff_1));
        assertEquals("1/5", level.txt_total_find.getText().toString());
        assertTrue(shadowOf(level.sp).wasResourcePlayed(R.raw.magic));
        // A find briefly adds two views to the content frame. The test expects three children at
        // once and one child after a second has passed.
        assertEquals(3, content.getChildCount());
        Game.wait(1000);
        assertEquals(1, content.getChildCount());

        Game.tap(level.img_diff_2);
        assertEquals(R.drawable.ring, drawableOf(level.img_2));
        assertEquals("2/5", level.txt_total_find.getText().toString());

        // Tapping the twin of a pair already found changes neither the count nor the three lives.
        Game.tap(level.img_diff_1);
        assertEquals("2/5", level.txt_total_find.getText().toString());
        assertEquals(3, level.life_count);
    }

    @Test
    public void missesCrossBothPicturesCostLivesAndLoseOffersRetryOrHome() throws Exception {
        Game.openGrid("easy");
        FindDifferenceActivity level = Game.openLevel("easy", 0);

        miss(level.frameLayout1);
        // A miss on either picture adds a cross to both frames, so each frame holds two children
        // until 1.5 seconds pass. The lives are taken from the third icon downward.
        assertEquals(2, level.frameLayout1.getChildCount());
        assertEquals(2, level.frameLayout2.getChildCount());
        assertEquals(R.drawable.cancel, drawableOf(level.error2));
        assertEquals(R.drawable.life_remove, drawableOf(level.life_3));
        assertTrue(shadowOf(level.sp).wasResourcePlayed(R.raw.error));
        Game.wait(1500);
        assertEquals(1, level.frameLayout1.getChildCount());
        assertEquals(1, level.frameLayout2.getChildCount());

        miss(level.frameLayout2);
        assertEquals(R.drawable.life_remove, drawableOf(level.life_2));
        miss(level.frameLayout1);
        // The third miss uses up the lives and shows the lose dialog. Retry finishes this level
        // and starts the same position and section again.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_retry).performClick();
        assertTrue(level.isFinishing());
        Intent retry = shadowOf(level).getNextStartedActivity();
        assertEquals(0, retry.getIntExtra("position", -1));
        assertEquals("easy", retry.getStringExtra("section"));

        // The retry intent is opened unchanged, so the replayed level gets the same extras.
        FindDifferenceActivity again = Game.open(retry);
        for (int i = 0; i < 3; i++) {
            miss(again.frameLayout2);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_home).performClick();
        assertEquals(HomeActivity.class, Game.startedBy(again));
    }

    @Test
    public void winStoresTheLevelUnlocksTheNextAndNextOpensIt() {
        ActivityController<SelectImageActivity> grid = Game.openGrid("medium");
        FindDifferenceActivity level = Game.openLevel("medium", 0);
        Dialog won = findAll(level);

        assertEquals("5/5", level.txt_total_find.getText().toString());
        List<ItemValue> rows = new DBHandler(level).getMedium();
        // Level 0 is stored as won and stays unlocked, level 1 becomes unlocked but not won, and
        // level 2 stays locked.
        assertEquals(1, rows.get(0).getWin());
        assertEquals(1, rows.get(0).getLock());
        assertEquals(0, rows.get(1).getWin());
        assertEquals(1, rows.get(1).getLock());
        assertEquals(0, rows.get(2).getLock());

        // The grid is paused and resumed after the win, and then it shows item 1 without its lock.
        grid.pause().resume();
        Game.idle();
        RecyclerView levels = (RecyclerView) grid.get().findViewById(R.id.rv_profile);
        assertEquals(View.GONE, levels.getChildAt(1).findViewById(R.id.img_lock).getVisibility());

        won.findViewById(R.id.bt_next).performClick();
        assertTrue(level.isFinishing());
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("medium", next.getStringExtra("section"));
        // The first Next after a fresh start raises the count from 0 to 1 and opens position 1.
        assertEquals(1, AppConstant.next_count);
    }

    @Test
    public void theSecondNextInARowGoesThroughTheAdAndResetsTheCount() {
        Game.openGrid("hard");
        FindDifferenceActivity first = Game.openLevel("hard", 0);
        findAll(first).findViewById(R.id.bt_next).performClick();

        FindDifferenceActivity second = Game.open(shadowOf(first).getNextStartedActivity());
        findAll(second).findViewById(R.id.bt_next).performClick();
        // The second Next in a row takes the test's ad path and leaves the count at 0, but it
        // still finishes the level and opens position 2.
        assertEquals(0, AppConstant.next_count);
        assertTrue(second.isFinishing());
        assertEquals(2, shadowOf(second).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void theLastLevelHasNoNextAndLevelsGoesBackToTheGrid() {
        Game.openGrid("easy");
        FindDifferenceActivity last = Game.openLevel("easy", 14);
        Dialog won = findAll(last);
        // Position 14 is the last of 15 levels, so its win dialog hides Next. Levels finishes the
        // level and starts nothing new.
        assertEquals(View.GONE, won.findViewById(R.id.bt_next).getVisibility());

        won.findViewById(R.id.bt_level).performClick();
        assertTrue(last.isFinishing());
        assertNull(shadowOf(last).getNextStartedActivity());
    }

    @Test
    public void aWonLevelOpensWithTheCompletedDialog() {
        DBHandler db = new DBHandler(Game.openGrid("easy").get());
        ItemValue first = db.getEasy().get(0);
        // Marks level 0 as won directly in the easy table before the level is opened.
        first.setWin(1);
        db.updateEasy(first);
        Game.openGrid("easy");

        FindDifferenceActivity replay = Game.openLevel("easy", 0);
        Dialog completed = ShadowDialog.getLatestDialog();
        // A level already won opens with a completed dialog. Play Again only dismisses it, while
        // Cancel finishes the level.
        assertTrue(completed.isShowing());
        completed.findViewById(R.id.bt_playagain).performClick();
        assertFalse(completed.isShowing());
        assertFalse(replay.isFinishing());

        FindDifferenceActivity leave = Game.openLevel("easy", 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        assertTrue(leave.isFinishing());
    }

    @Test
    public void aRewardedHintRingsTheFirstDifferenceNotFound() {
        Game.openGrid("medium");
        FindDifferenceActivity level = Game.openLevel("medium", 0);

        hint(level);
        // The first hint rings the first pair not yet found on both pictures, animates the ring
        // and switches the hint icon to hint_2. The ring is cleared after two seconds.
        assertEquals(R.drawable.hint_ring, drawableOf(level.img_1));
        assertEquals(R.drawable.hint_ring, drawableOf(level.img_diff_1));
        assertNotNull(level.img_1.getAnimation());
        assertEquals(R.drawable.hint_2, drawableOf(level.bt_hint));
        Game.wait(2000);
        assertNull(level.img_1.getDrawable());

        Game.tap(level.img_1);
        hint(level);
        // After pair 1 is found, the next hint moves on to pair 2 and the icon goes to hint_1. The
        // third hint disables the button.
        assertEquals(R.drawable.hint_ring, drawableOf(level.img_2));
        assertEquals(R.drawable.hint_1, drawableOf(level.bt_hint));
        assertTrue(level.bt_hint.isEnabled());

        hint(level);
        assertFalse(level.bt_hint.isEnabled());
    }

    @Test
    public void backLeavesTheLevel() {
        Game.openGrid("easy");
        FindDifferenceActivity level = Game.openLevel("easy", 0);
        level.onBackPressed();
        assertTrue(level.isFinishing());
    }

    private static void miss(View picture) {
        // Taps 4 pixels in from the picture's bottom-right corner, a spot the test treats as
        // holding no difference.
        Game.tap(picture, picture.getWidth() - 4, picture.getHeight() - 4);
    }

    private static Dialog findAll(FindDifferenceActivity level) {
        // Finds all five pairs by tapping the first picture's spots in order, then expects the win
        // dialog to be showing.
        for (ImageView spot : new ImageView[] {level.img_1, level.img_2, level.img_3, level.img_4, level.img_5}) {
            Game.tap(spot);
        }
        Dialog won = ShadowDialog.getLatestDialog();
        assertTrue(won.isShowing());
        return won;
    }

    private static void hint(FindDifferenceActivity level) {
        Game.tap(level.bt_hint);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        // Runs the main-thread work queued by the hint, such as the rewarded ad's load that was
        // posted to the looper.
        Game.idle();
    }

    private static int drawableOf(ImageView view) {
        // Returns the drawable's source resource id, so the checks can compare it with R.drawable
        // ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
