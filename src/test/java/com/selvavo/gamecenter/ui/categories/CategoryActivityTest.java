package com.selvavo.gamecenter.ui.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvavo.gamecenter.GameCenterTestSupport;
import com.selvavo.gamecenter.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest extends GameCenterTestSupport {

    @Test
    public void listsTheCategoryAndBackNextChangeIt() throws Exception {
        served.put("/v1/games/categoric-games?category=GAME_RACING", games("Kart", "Rally"));
        served.put("/v1/games/categoric-games?category=GAME_STRATEGY", games("Chess"));
        served.put("/v1/games/categoric-games?category=GAME_CASUAL", games());
        Intent intent = new Intent().putExtra("GAME_CATEGORY", "GAME_RACING");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        RecyclerView games = activity.findViewById(R.id.rvGamesByCategory);
        TextView title = activity.findViewById(R.id.tvCategory);
        ViewPager header = activity.findViewById(R.id.viewPagerCategoryHeader);

        waitUntil(() -> texts(games).contains("Rally"));
        assertEquals(Arrays.asList("Kart", "Arcade", "Rally", "Arcade"), texts(games));
        assertEquals("Racing Games", title.getText().toString());
        assertEquals(1, header.getCurrentItem());

        click(activity.findViewById(R.id.btnNext));
        waitUntil(() -> texts(games).contains("Chess"));
        assertEquals("Strategy Games", title.getText().toString());

        click(activity.findViewById(R.id.btnBack));
        click(activity.findViewById(R.id.btnBack));
        waitUntil(() -> texts(games).isEmpty() && title.getText().toString().equals("Casual Games"));
        assertEquals(View.GONE, activity.findViewById(R.id.btnBack).getVisibility());
        assertEquals(3, server.getRequestCount());

        click(activity.findViewById(R.id.btnNext));
        waitUntil(() -> texts(games).contains("Kart"));
        click(games.getChildAt(0));
        assertEquals("https://store.example/Kart", shadowOf(activity).getNextStartedActivity().getDataString());
        // A tap while the list is being replaced, before its next layout, is ignored.
        games.getAdapter().notifyDataSetChanged();
        games.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(3, server.getRequestCount());
    }
}
