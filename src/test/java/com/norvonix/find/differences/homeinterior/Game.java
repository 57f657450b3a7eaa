package com.norvonix.find.differences.homeinterior;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Plays the phone's part for the tests: starts screens as the app asks, and taps. */
final class Game {

    private Game() {
    }

    /**
     * Runs every main-looper task already due, without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the clock on by millis and runs every post that falls due on the way.
     */
    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the launcher screen until it opens the next one, and returns what it started. */
    static Intent start() {
        Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        idle();
        // Null if the splash has started nothing by the time the looper is idle.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Starts the app, then the level grid of a section as Home's level dialog does. */
    static ActivityController<SelectImageActivity> openGrid(String section) {
        // Running the start first seeds the level tables before the grid reads them.
        start();
        Intent intent = new Intent().putExtra("section", section);
        ActivityController<SelectImageActivity> grid =
                Robolectric.buildActivity(SelectImageActivity.class, intent).setup();
        idle();
        return grid;
    }

    /** Opens a level with its position and section, as the grid and the level's dialogs do. */
    static FindDifferenceActivity openLevel(String section, int position) {
        return open(new Intent().putExtra("position", position).putExtra("section", section));
    }

    static FindDifferenceActivity open(Intent intent) {
        FindDifferenceActivity level =
                Robolectric.buildActivity(FindDifferenceActivity.class, intent).setup().get();
        idle();
        return level;
    }

    static void tap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger down and up at (x, y) of the view, delivered through its window. */
    static void tap(View view, float x, float y) {
        int[] at = new int[2];
        // x and y are relative to the view; this turns them into window coordinates.
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        // Sent through the root so the touch takes the real dispatch path, including
        // RecyclerView's item touch listeners.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        // The up comes 50 ms after the down, well inside the long-press timeout, so this counts as
        // a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        idle();
    }

    static Class<?> startedBy(Activity activity) throws ClassNotFoundException {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        // Null when nothing was started; peek leaves the intent queued for later checks.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }
}
