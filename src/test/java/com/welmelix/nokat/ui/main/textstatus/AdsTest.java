/*
 * Opens the details screen for the sad texts at position 0 and checks that both ad containers are
 * GONE. It then checks that the back button finishes the screen, and that the system back finishes
 * a second, fresh screen.
 */
package com.welmelix.nokat.ui.main.textstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.welmelix.nokat.R;
import com.welmelix.nokat.TestSupport;
import com.welmelix.nokat.prefs.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad stand-ins never fill: the back paths close the screen without an ad, and the banner area
 * stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void backPathsCloseTheDetailsWithTheBannerHidden() {
        StatusDetailsActivity details = open();
        assertEquals(View.GONE, details.findViewById(R.id.cv_ads).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.native_banner_ad_container).getVisibility());
        TestSupport.click(details, R.id.ib_back);
        assertTrue(details.isFinishing());

        // A new screen is built because the first one is already finishing.
        details = open();
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }

    /**
     * The "sad" key is stored before the build, so it is already in place when setup() creates the
     * screen.
     */
    private static StatusDetailsActivity open() {
        PrefsUtils.getInstance().setStatusDetailes("sad");
        return Robolectric.buildActivity(StatusDetailsActivity.class, new Intent().putExtra("pos", 0)).setup().get();
    }
}
