package com.selvavo.gamecenter.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvavo.gamecenter.GameCenterTestSupport;
import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.data.local.GameCenterDB;
import com.selvavo.gamecenter.data.models.Advert;
import com.selvavo.gamecenter.data.models.Game;
import com.selvavo.gamecenter.data.models.GameModel;
import com.selvavo.gamecenter.ui.categories.CategoryActivity;
import com.selvavo.gamecenter.ui.main.adapters.TopGamesViewPagerAdapter;
import com.selvavo.gamecenter.utils.SharedPreferenceHelper;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends GameCenterTestSupport {

    @Before
    public void serveCatalogue() {
        served.put("/v1/adverts/small-adverts", "{\"adverts\":[{\"advertId\":\"7\",\"advertUrl\":\"https://store.example/advert\"}]}");
        served.put("/v1/games/recommended-games", games("Alpha", "Beta"));
        served.put("/v1/games/top-free-games", games("Free1", "Free2", "Free3"));
        served.put("/v1/games/top-grossing-games", games("Gross1", "Gross2"));
        served.put("/v1/games/top-trending-games", games("Trend1"));
    }

    private MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recommended = activity.findViewById(R.id.rvRecommendedGames);
        waitUntil(() -> texts(recommended).contains("Beta"));
        return activity;
    }

    @Test
    public void startsWithHeaderAndSmallAdvertOpeningServedUrl() throws Exception {
        MainActivity activity = start();
        assertTrue(((TextView) activity.findViewById(R.id.tvDeviceName)).getText().length() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.tvCpu)).getText().length() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.tvRam)).getText().toString().matches("Ram \\d+\\.\\d\\d GB"));
        assertTrue(((TextView) activity.findViewById(R.id.tvStorage)).getText().toString().matches("Hdd [1-9]\\d*\\.\\d\\d GB"));
        ViewPager bigAds = activity.findViewById(R.id.viewPagerBigAd);
        assertEquals(3, bigAds.getAdapter().getCount());
        click(activity.findViewById(R.id.navigateNext));
        assertEquals(1, bigAds.getCurrentItem());
        click(activity.findViewById(R.id.navigateBack));
        assertEquals(0, bigAds.getCurrentItem());

        click(activity.findViewById(R.id.viewPagerSmallAd));
        assertEquals("https://store.example/advert", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void recommendedGameTapOpensItsStoreUrl() throws Exception {
        MainActivity activity = start();
        RecyclerView recommended = activity.findViewById(R.id.rvRecommendedGames);
        assertEquals(Arrays.asList("Alpha", "Arcade", "Beta", "Arcade"), texts(recommended));

        click(recommended.getChildAt(1));
        assertEquals("https://store.example/Beta", shadowOf(activity).getNextStartedActivity().getDataString());

        // A tap while the list is being refreshed, before its next layout, is ignored.
        recommended.getAdapter().notifyDataSetChanged();
        recommended.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachTopGamesTabListsItsServedListInOrder() throws Exception {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.viewPagerTopGames);
        TopGamesViewPagerAdapter adapter = (TopGamesViewPagerAdapter) pager.getAdapter();
        String[][] expected = {{"Free1", "Free2", "Free3"}, {"Gross1", "Gross2"}, {"Trend1"}};
        for (int tab = 0; tab < 3; tab++) {
            View page = adapter.getRegisteredFragment(tab).getView();
            List<String> titles = new ArrayList<>();
            for (int rank = 1; rank <= expected[tab].length; rank++) {
                titles.add(rank + " " + expected[tab][rank - 1]);
            }
            waitUntil(() -> !texts(page).isEmpty());
            List<String> shown = texts(page);
            List<String> rows = new ArrayList<>();
            for (int i = 0; i + 1 < shown.size(); i += 3) {
                rows.add(shown.get(i) + " " + shown.get(i + 1));
            }
            assertEquals(titles, rows);
        }
        RecyclerView free = adapter.getRegisteredFragment(0).getView().findViewById(R.id.rvTopGames);
        click(free.getChildAt(1));
        assertEquals("https://store.example/Free2", shadowOf(activity).getNextStartedActivity().getDataString());
        free.getAdapter().notifyDataSetChanged();
        free.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Top Grossing", ((TabLayout)
                activity.findViewById(R.id.tabBarTopGames)).getTabAt(1).getText());
    }

    @Test
    public void helpCenterAndPreMappedTabsShowTheirLayouts() throws Exception {
        MainActivity activity = start();
        ViewPager options = activity.findViewById(R.id.viewPagerMainOptions);
        options.setCurrentItem(2);
        waitUntil(() -> texts(options).contains(activity.getString(R.string.help_center)));
        options.setCurrentItem(3);
        waitUntil(() -> texts(options).contains(activity.getString(R.string.pre_mapped)));
    }

    @Test
    public void categoryTapOpensCategoryScreenOnlyOnline() throws Exception {
        MainActivity activity = start();
        click(activity.findViewById(R.id.ivRacing));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("GAME_RACING", intent.getStringExtra("GAME_CATEGORY"));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(activity.findViewById(R.id.ivCards));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Oops internet not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstLaunchSavesOnlyMultiwindowGamesAndClearsTheFlag() throws Exception {
        installApp("com.example.freeform", 0);
        installApp("com.example.other", 0);
        Settings.Secure.putInt(app.getContentResolver(), "com.example.freeform_multiwindow", 2);
        Settings.Secure.putInt(app.getContentResolver(), "com.example.other_multiwindow", 1);
        start();
        waitUntil(() -> !SharedPreferenceHelper.getSharedPreferenceBoolean("DoWeHaveAnyGame", true));
        List<GameModel> saved = savedGames();
        assertEquals(1, saved.size());
        assertEquals("com.example.freeform", saved.get(0).getPackageName());
        assertEquals("App com.example.freeform", saved.get(0).getName());

        // Once cleared, a later start scans no more.
        Settings.Secure.putInt(app.getContentResolver(), "com.example.other_multiwindow", 2);
        start();
        assertEquals(1, savedGames().size());
    }

    @Test
    public void myGamesStartsSelectedGameAndRemovesOnlyUserAddedOnes() throws Exception {
        installApp("com.example.found", 0);
        saveGame("com.example.found", false);
        saveGame("com.example.mine", true);
        SharedPreferenceHelper.setSharedPreferenceBoolean("DoWeHaveAnyGame", false);
        MainActivity activity = start();
        RecyclerView myGames = activity.findViewById(R.id.rvMyGames);
        waitUntil(() -> myGames.getChildCount() == 3);
        View remove = activity.findViewById(R.id.btnRemoveGame);

        click(activity.findViewById(R.id.btnStartGame));
        assertEquals("Oops nothing selected", ShadowToast.getTextOfLatestToast());

        // A second tap before the first one's refresh is laid out is ignored; an app that is no
        // longer installed does not start.
        myGames.getChildAt(2).performClick();
        myGames.getChildAt(1).performClick();
        click(activity.findViewById(R.id.btnStartGame));
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(myGames.getChildAt(1));
        assertEquals(View.GONE, remove.getVisibility());
        click(activity.findViewById(R.id.btnStartGame));
        assertEquals("com.example.found", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        click(myGames.getChildAt(2));
        assertEquals(View.VISIBLE, remove.getVisibility());
        click(remove);
        waitUntil(() -> savedGames().size() == 1 && remove.getVisibility() == View.GONE);
        assertEquals("com.example.found", savedGames().get(0).getPackageName());

        // The selected game leaves the list, as when it is uninstalled; the next tap still selects.
        saveGame("com.example.next", true);
        waitUntil(() -> myGames.getChildCount() == 3);
        click(myGames.getChildAt(2));
        Completable.fromAction(() -> GameCenterDB.getInstance(app).gameCenterDao().deleteGameFromDb("com.example.next"))
                .subscribeOn(Schedulers.io()).blockingAwait();
        waitUntil(() -> myGames.getChildCount() == 2);
        click(myGames.getChildAt(1));
        assertEquals(View.GONE, remove.getVisibility());

        click(myGames.getChildAt(0));
        assertEquals("com.selvavo.gamecenter.ui.selectgame.SelectGameActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadBigAdvertsDeliversTheBareListServedAtItsPath() throws Exception {
        served.put("/www.google.com", "[{\"advertId\":\"1\",\"advertUrl\":\"u1\"},{\"advertId\":\"2\",\"advertUrl\":\"u2\"}]");
        List<Advert> delivered = new ArrayList<>();
        MainContract.View view = new MainContract.View() {
            public void showSmallAdverts(List<Advert> advertList) { }
            public void showBigAdverts(List<Advert> advertList) { delivered.addAll(advertList); }
            public void showRecommendedGames(List<Game> games) { }
            public void showSystemInfo(String cpu, String ram, String device, String hdd) { }
            public void setPresenter(MainContract.Presenter presenter) { }
            public void showLoading() { }
            public void hideLoading() { }
            public void showErrorMessage(String errorMessage) { }
        };
        new MainPresenterImpl(view).loadBigAdverts();
        waitUntil(() -> delivered.size() == 2);
        assertEquals("u2", delivered.get(1).getAdvertUrl());
    }
}
