package com.selvavo.gamecenter.ui.selectgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.selvavo.gamecenter.GameCenterTestSupport;
import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.data.models.GameModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectGameActivityTest extends GameCenterTestSupport {

    @Test
    public void listsUnsavedAppsAndSavesTheTappedOneAsAddedByUser() throws Exception {
        installApp("com.example.saved", 0);
        installApp("com.example.new", 0);
        saveGame("com.example.saved", false);
        SelectGameActivity activity = Robolectric.buildActivity(SelectGameActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvSelectGame);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("App com.example.new"), texts(list));

        click(list.getChildAt(0));
        waitUntil(() -> savedGames().size() == 2);
        GameModel added = savedGames().get(1);
        assertEquals("com.example.new", added.getPackageName());
        assertTrue(added.getAddedByUser());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWithAMessageWhenNoAppIsLeftToAdd() throws Exception {
        installApp("com.example.saved", 0);
        saveGame("com.example.saved", false);
        SelectGameActivity activity = Robolectric.buildActivity(SelectGameActivity.class).setup().get();
        waitUntil(activity::isFinishing);
        assertEquals("No games available to add", ShadowToast.getTextOfLatestToast());
    }
}
