package com.norvonix.find.differences.homeinterior;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the privacy policy: what the game keeps on the device, and that it shows ads.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds the whole policy text; HomeTest expects a ScrollView with the TextView
        // as its first child.
        setContentView(R.layout.activity_privacy_policy);
    }

}
