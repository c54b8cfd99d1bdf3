/*
 * Builds MainActivity and checks its category grid: seven cards with the expected titles in order,
 * the first card on the colorIconLike background, and a tap on the third card starting
 * StatusListActivity with that card's index in the "positions" extra.
 */
package com.welmelix.nokat.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelix.nokat.R;
import com.welmelix.nokat.TestSupport;
import com.welmelix.nokat.ui.main.textstatus.StatusListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheSevenCategoriesAndOpensTheTappedOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_athkar);
        // The holder lookups below need laid-out rows, because findViewHolderForAdapterPosition
        // gives null for a position that has no bound view.
        TestSupport.layOut(grid, 1000, 3000);

        String[] titles = {"حب", "حزن", "أعياد ميلاد", "حكمة", "نكت", "يوم الجمعة", "مناسبات"};
        assertEquals(titles.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_desc);
            assertEquals(titles[i], title.getText().toString());
        }
        CardView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_view);
        assertEquals(activity.getResources().getColor(R.color.colorIconLike), first.getCardBackgroundColor().getDefaultColor());

        // Index 2 is the third card, so the started intent must carry 2. The intent is read from
        // the activity's shadow rather than actually launched.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("positions", -1));
    }
}
