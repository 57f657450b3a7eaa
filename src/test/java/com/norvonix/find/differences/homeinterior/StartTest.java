/*
 * Runs the launcher twice and checks that it opens HomeActivity. The first run must fill the easy,
 * medium and hard tables with 15 rows each, only the first unlocked and none won, each with an
 * image that decodes to 160 pixels wide. The second run must add no rows.
 */
package com.norvonix.find.differences.homeinterior;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.BitmapFactory;

import com.norvonix.find.differences.homeinterior.db.DBHandler;
import com.norvonix.find.differences.homeinterior.db.ItemValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartSeedsTheLevelsOnceAndOpensHome() {
        Intent home = Game.start();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        for (List<ItemValue> levels : Arrays.asList(db.getEasy(), db.getMedium(), db.getHard())) {
            assertEquals(15, levels.size());
            for (int i = 0; i < 15; i++) {
                assertEquals(i == 0 ? 1 : 0, levels.get(i).getLock());
                assertEquals(0, levels.get(i).getWin());
                byte[] jpeg = levels.get(i).getImage();
                // Decoding the stored bytes proves that each row holds a readable image, and its
                // width must be 160 pixels.
                assertEquals(160, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
            }
        }

        // A second start must not seed the tables again, so each table still holds exactly 15
        // rows.
        Game.start();
        assertEquals(15, db.getEasy().size());
        assertEquals(15, db.getMedium().size());
        assertEquals(15, db.getHard().size());
    }
}
