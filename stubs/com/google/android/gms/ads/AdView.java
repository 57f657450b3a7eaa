// Stand-in for the AdMob SDK (an ad service, not rebuilt here): a banner that, once loaded, shows
// a filled strip with the word "Ad" while it is not paused.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView here; the real AdView is a ViewGroup.
 */
public class AdView extends TextView {

    private boolean loaded;
    private boolean paused;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
        showAd();
    }

    public void pause() {
        paused = true;
        showAd();
    }

    public void resume() {
        paused = false;
        showAd();
    }

    private void showAd() {
        setText(loaded && !paused ? "Ad" : "");
    }
}
