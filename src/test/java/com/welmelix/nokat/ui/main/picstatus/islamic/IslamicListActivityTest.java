/*
 * Drives IslamicListActivity with the apiServer rule in place. open() builds the screen and
 * returns once the first page of 20 images is in the grid. The tests then work its thumbnail grid,
 * its ViewPager and its share, download, wallpaper and back buttons, and check that grid and pager
 * stay in step. One test takes the row adapter alone with hand-made data to check the new badge.
 */
package com.welmelix.nokat.ui.main.picstatus.islamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.welmelix.nokat.R;
import com.welmelix.nokat.TestSupport;
import com.welmelix.nokat.remote.model.Images;
import com.welmelix.nokat.ui.main.MainActivity;
import com.welmelix.nokat.utils.GsonUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class IslamicListActivityTest {
    @Rule
    public final ExternalResource apiServer = TestSupport.apiServer();
    /**
     * Set by open(). Every test except the badge test calls open() before using these three
     * fields.
     */
    private IslamicListActivity activity;
    private RecyclerView grid;
    private ViewPager pager;

    @Test
    public void opensFromMainActivityWithTheFirstPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Whatever intent the pictures button starts is fed to open(). The "Islamic" title and the
        // "1 / 20" counter are what that intent must yield.
        main.findViewById(R.id.btn_pictures).performClick();
        open(shadowOf(main).getNextStartedActivity());

        assertEquals("Islamic", TestSupport.text(activity, R.id.tv_title));
        assertEquals("1 / 20", TestSupport.text(activity, R.id.tv_title_number));
        assertEquals(20, pager.getAdapter().getCount());
    }

    @Test
    public void tappingAGridImageMovesThePagerAndShareSendsItsLink() throws Exception {
        open(new Intent());
        TestSupport.layOut(grid, 600, 3000);
        // Position 3 is the fourth image, so the pager moves to item 3 and the 1-based counter
        // reads "4 / 20".
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_image).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals("4 / 20", TestSupport.text(activity, R.id.tv_title_number));

        TestSupport.click(activity, R.id.fab_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The stub server's images of category 7 cycle through red, green and blue.
        assertEquals(activity.getString(R.string.api_base_url) + "images/red.png", share.getStringExtra(Intent.EXTRA_TEXT));

        TestSupport.click(activity, R.id.ib_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reachingTheLastPageAppendsTheNextUntilAnEmptyPage() throws Exception {
        open(new Intent());
        // Moving to item 19, the last of the first 20, is expected to fetch the next page. The
        // wait ends when the grid holds 30, the pager must hold 30 too, and the counter stays on
        // the 20th image.
        pager.setCurrentItem(19, false);
        TestSupport.await(() -> grid.getAdapter().getItemCount() == 30);
        assertEquals(30, pager.getAdapter().getCount());
        assertEquals("20 / 30", TestSupport.text(activity, R.id.tv_title_number));

        pager.setCurrentItem(29, false);
        // About a second of idling the main looper, with pauses between rounds, lets any load
        // started from item 29 finish. Afterwards the count must still be 30 and no toast may have
        // been shown.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(30, grid.getAdapter().getItemCount());
        assertNull(ShadowToast.getLatestToast());
        // Among the 30 rows, position 25 has the ad row type, while positions 24 and 0 are plain
        // image rows.
        assertEquals(R.layout.row_images_ads, grid.getAdapter().getItemViewType(25));
        assertEquals(R.layout.row_images, grid.getAdapter().getItemViewType(24));
        assertEquals(R.layout.row_images, grid.getAdapter().getItemViewType(0));
    }

    @Test
    public void onlyRecentImagesShowTheNewBadge() {
        MainActivity context = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Timestamps are in seconds, as the division shows. Image a is one minute old and image b
        // three hours old, so the badge cut-off must lie between the two.
        long now = System.currentTimeMillis() / 1000;
        List<Images> images = GsonUtil.getGson().fromJson(
                "[{\"path\":\"a.png\",\"created_at_timestamp\":" + (now - 60) + "},"
                        + "{\"path\":\"b.png\",\"created_at_timestamp\":" + (now - 3 * 3600) + "}]",
                new TypeToken<List<Images>>() {
                }.getType());
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new IslamicListRvAdapter(context, images, position -> {
        }));
        TestSupport.layOut(list, 600, 3000);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_new).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ic_new).getVisibility());
    }

    @Test
    public void downloadAndWallpaperActOnTheShownImage() throws Exception {
        open(new Intent());
        // In the server's red, green, blue cycle, item 1 is green.png, which names the file the
        // download must write under the app's external Pictures folder.
        pager.setCurrentItem(1, false);
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "green.png");

        TestSupport.click(activity, R.id.fab_download);
        TestSupport.await(saved::isFile);
        // An equal length with the file in the server folder shows the whole image was written.
        assertEquals(new File("stubs/apiserver/images/green.png").length(), saved.length());

        TestSupport.click(activity, R.id.fab_wallper_setter);
        WallpaperManager wallpaper = WallpaperManager.getInstance(activity);
        TestSupport.await(() -> shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(64, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    /**
     * Each call builds a fresh activity and replaces all three fields. It returns only after the
     * grid-holds-20 condition is met, so callers can use the pager straight away.
     */
    private void open(Intent intent) throws InterruptedException {
        activity = Robolectric.buildActivity(IslamicListActivity.class, intent).setup().get();
        grid = activity.findViewById(R.id.rv_images);
        pager = activity.findViewById(R.id.view_pager);
        TestSupport.await(() -> grid.getAdapter().getItemCount() == 20);
    }
}
