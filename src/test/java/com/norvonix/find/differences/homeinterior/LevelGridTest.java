/*
 * Checks the level grid of the "hard" section, opened through Game.openGrid: it has 15 items, only
 * the first is unlocked, only an unlocked item opens a level, and the two-column layout's spacing
 * is as expected. The fields open a fresh grid for each test.
 */
package com.norvonix.find.differences.homeinterior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelGridTest {

    private final SelectImageActivity grid = Game.openGrid("hard").get();
    private final RecyclerView levels = (RecyclerView) grid.findViewById(R.id.rv_profile);

    @Test
    public void gridShowsLocksAndOpensOnlyUnlockedLevels() {
        assertEquals(15, levels.getAdapter().getItemCount());
        for (int i = 0; i < levels.getChildCount(); i++) {
            View item = levels.getChildAt(i);
            // On a freshly seeded database only position 0 hides its lock icon. Every other
            // visible item shows it.
            int lock = levels.getChildAdapterPosition(item) == 0 ? View.GONE : View.VISIBLE;
            assertEquals(lock, item.findViewById(R.id.img_lock).getVisibility());
        }

        Game.tap(levels.getChildAt(1));
        // Tapping a locked item must start nothing.
        assertNull(shadowOf(grid).getNextStartedActivity());

        Game.tap(levels.getChildAt(0));
        Intent level = shadowOf(grid).getNextStartedActivity();
        assertEquals(FindDifferenceActivity.class.getName(), level.getComponent().getClassName());
        // The level is opened with the tapped item's adapter position and the grid's section as
        // extras.
        assertEquals(0, level.getIntExtra("position", -1));
        assertEquals("hard", level.getStringExtra("section"));

        grid.onBackPressed();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void levelsAreSpacedInTwoColumnsWithoutOuterEdges() {
        View first = levels.getChildAt(0), second = levels.getChildAt(1), third = levels.getChildAt(2);
        assertEquals(0, first.getLeft());
        assertEquals(0, first.getTop());
        // These are the offsets GridSpacingItemDecoration gives for two columns, spacing 30 and no
        // outer edge. Column 0 gets left 0 and right 30-15=15, and column 1 gets left 15 and right
        // 0, so the gap between them is 30. Rows after the first get a top of 30.
        assertEquals(30, second.getLeft() - first.getRight());
        // The second column ends exactly at the list's right edge, so there is no outer margin.
        assertEquals(levels.getWidth(), second.getRight());
        assertEquals(0, second.getTop());
        assertEquals(first.getLeft(), third.getLeft());
        assertEquals(30, third.getTop() - first.getBottom());
        assertEquals(30, levels.getChildAt(3).getTop() - second.getBottom());
    }
}
