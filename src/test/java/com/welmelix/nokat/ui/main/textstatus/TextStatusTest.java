/*
 * Walks the text-status flow: MainActivity's grid opens StatusListActivity, whose titles open
 * StatusDetailsActivity, a ViewPager over one category's texts. The category reaches the list as
 * the "positions" extra, and the list stores a key in PrefsUtils that decides which texts the
 * details screen shows. The details screen opens on the "pos" extra. openLove sets the key
 * directly for the tests on paging, text size and sharing, and the last test checks the back-press
 * count kept in PrefsUtils.
 */
package com.welmelix.nokat.ui.main.textstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.welmelix.nokat.TestSupport.click;
import static com.welmelix.nokat.TestSupport.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welmelix.nokat.R;
import com.welmelix.nokat.TestSupport;
import com.welmelix.nokat.prefs.PrefsUtils;
import com.welmelix.nokat.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextStatusTest {
    /**
     * The expected titles and texts come from the app's own string arrays. The love lists hold
     * three entries, as the "3/3" and "2 / 3" counters below show.
     */
    private final Resources res = RuntimeEnvironment.getApplication().getResources();
    private final String[] loveTitles = res.getStringArray(R.array.photo_names_love);
    private final String[] loveTexts = res.getStringArray(R.array.status_love);

    @Test
    public void cardThenTitleThenPagerFromMainActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rv_athkar);
        TestSupport.layOut(grid, 1000, 3000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        StatusListActivity list = Robolectric.buildActivity(StatusListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView titles = list.findViewById(R.id.rv_list);
        // Row 2 is the third title, so the details screen must open on the third love text and
        // title.
        titles.performItemClick(null, 2, 2);

        StatusDetailsActivity details = Robolectric.buildActivity(StatusDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(loveTexts[2], shownText(details));
        assertEquals(loveTitles[2], text(details, R.id.tv_title));
        // Right after opening, the counter is asserted without spaces as "3/3". After paging, the
        // arrows test asserts the spaced form "2 / 3".
        assertEquals("3/3", text(details, R.id.tv_detail_number));
    }

    /**
     * Each card's list shows its category's titles and stores a key under which the details pager
     * finds the texts of the same category.
     */
    @Test
    public void everyCategoryListsItsTitlesAndOpensItsTexts() {
        // Each row pairs a card's title array with its text array, in card order 0 to 6 as passed
        // in "positions". keys holds the preference key each list must store.
        int[][] arrays = {
                {R.array.photo_names_love, R.array.status_love},
                {R.array.photo_names_sad, R.array.status_sad},
                {R.array.photo_names_aed, R.array.status_aed},
                {R.array.photoebber, R.array.ebber},
                {R.array.photo_joke, R.array.status_joke},
                {R.array.photo_names_friday, R.array.status_friday},
                {R.array.photo_monasbat, R.array.status_monasbat}};
        String[] keys = {"love", "sad", "birth", "hekam", "joke", "friday", "monasabat"};
        for (int category = 0; category < arrays.length; category++) {
            String[] titles = res.getStringArray(arrays[category][0]);
            String[] texts = res.getStringArray(arrays[category][1]);
            StatusListActivity list = Robolectric.buildActivity(StatusListActivity.class,
                    new Intent().putExtra("positions", category)).setup().get();
            ListView listView = list.findViewById(R.id.rv_list);
            assertEquals(titles.length, listView.getAdapter().getCount());
            assertEquals(titles[1], listView.getAdapter().getItem(1));
            assertFalse(text(list, R.id.tv_title).isEmpty());
            // Building the list is what stores the key, and the details screen built next depends
            // on it to pick the text array.
            assertEquals(keys[category], PrefsUtils.getInstance().getStatusDetailes());

            listView.performItemClick(null, 1, 1);
            StatusDetailsActivity details = Robolectric.buildActivity(StatusDetailsActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();
            assertEquals(texts[1], shownText(details));
            assertEquals(titles[1], text(details, R.id.tv_title));
        }
    }

    @Test
    public void arrowsAndSwipesMoveThePageAndHideTheArrowsAtTheEnds() {
        // Love has three texts, so two forward taps from page 0 reach the last page, index 2.
        StatusDetailsActivity details = openLove(0);
        ViewPager pager = details.findViewById(R.id.vp_athkar_details);

        click(details, R.id.iv_after);
        assertEquals(loveTexts[1], shownText(details));
        assertEquals("2 / 3", text(details, R.id.tv_detail_number));
        assertEquals(loveTitles[1], text(details, R.id.tv_title));
        click(details, R.id.iv_after);
        // At either end, the arrow toward that edge is INVISIBLE (it keeps its space) and the
        // other arrow stays VISIBLE.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.iv_after).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_before).getVisibility());

        pager.setCurrentItem(0);
        assertEquals("1 / 3", text(details, R.id.tv_detail_number));
        assertEquals(View.INVISIBLE, details.findViewById(R.id.iv_before).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_after).getVisibility());
        // At page 0 the back arrow is hidden, yet the test still taps it and expects the pager to
        // stay on page 0.
        click(details, R.id.iv_before);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void textSizeButtonsMoveTheStoredSizeAndRebuildThePage() {
        // Worked numbers: the stored size starts at 3, one ib_download tap gives 10, and two
        // ib_zoomout_text taps give 10-7-7 = -4. Each tap therefore moves the stored value by 7
        // and may take it below zero. The shown pixel size moves by the same 7 per tap relative to
        // the size at 3.
        PrefsUtils.getInstance().setTextSize(3);
        StatusDetailsActivity details = openLove(1);
        float size = shownPage(details).getTextSize();

        click(details, R.id.ib_download);
        assertEquals(10, PrefsUtils.getInstance().getTextSize());
        assertEquals(size + 7, shownPage(details).getTextSize(), 0.01);
        click(details, R.id.ib_zoomout_text);
        click(details, R.id.ib_zoomout_text);
        assertEquals(-4, PrefsUtils.getInstance().getTextSize());
        assertEquals(size - 7, shownPage(details).getTextSize(), 0.01);
    }

    @Test
    public void shareSendsTheShownTextToWhatsappOrSaysItIsMissing() {
        StatusDetailsActivity details = openLove(0);
        click(details, R.id.iv_after);
        click(details, R.id.fab_share);

        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(loveTexts[1], share.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, Robolectric makes startActivity throw when nothing resolves
        // the intent, which is how a missing WhatsApp is met here. The screen must answer with the
        // whatsapp_missing toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(details, R.id.fab_share);
        assertEquals(details.getString(R.string.whatsapp_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backPressesAreCountedUpToTheInterstitialTry() {
        // Worked numbers: a back press raises a stored count of 0 to 1, but leaves a stored 4 at
        // 4. The screen finishes both times.
        PrefsUtils.getInstance().setShowAds(0);
        StatusListActivity list = Robolectric.buildActivity(StatusListActivity.class).setup().get();
        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertEquals(1, PrefsUtils.getInstance().getShowAds());

        PrefsUtils.getInstance().setShowAds(4);
        list = Robolectric.buildActivity(StatusListActivity.class).setup().get();
        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertEquals(4, PrefsUtils.getInstance().getShowAds());
    }

    private StatusDetailsActivity openLove(int position) {
        PrefsUtils.getInstance().setStatusDetailes("love");
        return Robolectric.buildActivity(StatusDetailsActivity.class,
                new Intent().putExtra("pos", position)).setup().get();
    }

    /**
     * ViewPager also keeps neighbouring pages as children, so a child index is not the page index.
     * The shown page is instead found by matching its text to the adapter's statusList entry for
     * the current item. If two pages had equal text, the first match would be returned.
     */
    private static TextView shownPage(StatusDetailsActivity details) {
        ViewPager pager = details.findViewById(R.id.vp_athkar_details);
        String shown = ((StatusVPAdapter) pager.getAdapter()).statusList[pager.getCurrentItem()];
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView page = ((ViewGroup) pager.getChildAt(i)).findViewById(R.id.tv_desc);
            if (page.getText().toString().equals(shown)) return page;
        }
        // Reached when no child page holds the current text, for example before the pager has
        // built that page.
        throw new AssertionError("page not shown");
    }

    private static String shownText(StatusDetailsActivity details) {
        return shownPage(details).getText().toString();
    }
}
