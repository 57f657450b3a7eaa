/*
 * Holds one puzzle row: its database id, its win and lock integers, and its image bytes.
 */
package com.norvonix.find.differences.homeinterior.db;

public class ItemValue {

    private int id, win, lock;

    private byte[] image;

    public ItemValue() {

    }

    /**
     * Leaves id at 0. The database assigns the real id on insert, and updates match on id, so
     * update with an object read back from the table.
     */
    public ItemValue(int win, int lock, byte[] image) {
        this.win = win;
        this.lock = lock;
        this.image = image;
    }

    public ItemValue(int id, int win, int lock, byte[] image) {
        this.id = id;
        this.win = win;
        this.lock = lock;
        this.image = image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public void setImage(byte[] bitmap) {
        this.image = bitmap;
    }

    public int getId() {
        return this.id;
    }

    public int getWin() {
        return this.win;
    }

    public int getLock() {
        return this.lock;
    }

    public byte[] getImage() {
        return this.image;
    }

}
