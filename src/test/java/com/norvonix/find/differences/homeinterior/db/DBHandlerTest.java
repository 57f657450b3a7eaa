/*
 * Calls DBHandler directly on an empty database. Rows added to the medium table must come back in
 * the order they were added. Updating one row by its id must change only that row and only in its
 * own table.
 */
package com.norvonix.find.differences.homeinterior.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHandlerTest {

    @Test
    public void rowsComeBackInInsertionOrderAndUpdateByIdInTheirOwnTable() {
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        db.addMedium(new ItemValue(0, 1, new byte[] {1}));
        db.addMedium(new ItemValue(0, 0, new byte[] {2}));
        db.addMedium(new ItemValue(0, 0, new byte[] {3}));
        db.addHard(new ItemValue(0, 1, new byte[] {9}));

        List<ItemValue> medium = db.getMedium();
        assertEquals(3, medium.size());
        for (int i = 0; i < 3; i++) {
            // The one-byte images 1, 2 and 3 identify the rows, so they show that the returned
            // order matches the order in which the rows were added.
            assertArrayEquals(new byte[] {(byte) (i + 1)}, medium.get(i).getImage());
        }

        ItemValue second = medium.get(1);
        second.setWin(1);
        second.setLock(1);
        // updateMedium returns the number of rows it changed, which must be exactly one.
        assertEquals(1, db.updateMedium(second));

        medium = db.getMedium();
        assertEquals(1, medium.get(1).getWin());
        assertEquals(1, medium.get(1).getLock());
        // The third medium row keeps its lock, the easy table stays empty, and the hard row is
        // left untouched.
        assertEquals(0, medium.get(2).getLock());
        assertEquals(0, db.getEasy().size());
        assertEquals(1, db.getHard().size());
        assertEquals(0, db.getHard().get(0).getWin());
    }
}
