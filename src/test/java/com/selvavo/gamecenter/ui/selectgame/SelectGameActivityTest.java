package com.selvavo.gamecenter.ui.selectgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvavo.gamecenter.GameCenterTestSupport;
import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.data.models.GameModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectGameActivityTest extends GameCenterTestSupport {

    @Test
    public void listsUnsavedAppsAndSavesTheTappedOneAsAddedByUser() throws Exception {
        installApp("com.example.saved", 0);
        saveGame("com.example.saved", false);
        for (int i = 10; i < 70; i++) {
            installApp("com.example.app" + i, 0);
        }
        ActivityController<SelectGameActivity> controller = Robolectric.buildActivity(SelectGameActivity.class).setup();
        SelectGameActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rvSelectGame);
        waitUntil(() -> list.getAdapter().getItemCount() == 60 && list.getChildCount() > 0);
        assertFalse(texts(list).contains("App com.example.saved"));

        // Cells bound after scrolling still save their own app.
        list.scrollToPosition(59);
        shadowOf(Looper.getMainLooper()).idle();
        View last = list.getChildAt(list.getChildCount() - 1);
        String shown = texts(last).get(0);
        click(last);
        // The screen closes once the game is saved, and its destruction cancels nothing.
        waitUntil(activity::isFinishing);
        controller.pause().stop().destroy();
        assertEquals(2, savedGames().size());
        GameModel added = savedGames().get(1);
        assertEquals(shown, "App " + added.getPackageName());
        assertTrue(added.getAddedByUser());
        assertEquals(added.getPackageName(), shadowOf(app).getNextStartedService().getStringExtra("package"));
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
