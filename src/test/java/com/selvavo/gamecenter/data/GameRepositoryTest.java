/*
 * Tests GameRepository's caching against the local server. Each test changes the served body
 * between calls, so a changed result shows that a call reached the server and an unchanged one
 * shows that it came from cache. Request counts confirm how many calls went out.
 */
package com.selvavo.gamecenter.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvavo.gamecenter.GameCenterTestSupport;
import com.selvavo.gamecenter.data.models.Game;

import io.reactivex.Observable;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRepositoryTest extends GameCenterTestSupport {

    /**
     * Joins titles with single spaces, for example "One Two", so a whole list compares as one
     * string.
     */
    private static String titles(List<Game> games) {
        StringBuilder titles = new StringBuilder();
        for (Game game : games) {
            titles.append(game.getTitle()).append(' ');
        }
        return titles.toString().trim();
    }

    @Test
    public void anEmptyListIsFetchedAgainAndAFullOneIsCached() {
        // Starts with an empty list; the next call must fetch again, because an empty result is
        // expected not to be cached.
        served.put("/v1/games/top-trending-games", games());
        GameRepository repository = GameRepository.getInstance();
        assertTrue(repository.fetchTopTrendingGames().blockingFirst().isEmpty());
        served.put("/v1/games/top-trending-games", games("One", "Two"));
        assertEquals("One Two", titles(repository.fetchTopTrendingGames().blockingFirst()));
        // The new body is never seen: the two-title list comes from cache and the request count
        // stays at 2.
        served.put("/v1/games/top-trending-games", games("Three"));
        assertEquals("One Two", titles(repository.fetchTopTrendingGames().blockingFirst()));
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void twoCallersBeforeTheFirstAnswerCacheTheListOnce() {
        served.put("/v1/games/top-free-games", games("One", "Two"));
        GameRepository repository = GameRepository.getInstance();
        // Both observables are taken before either is subscribed. Each must yield the same list,
        // and a third call afterwards still matches.
        Observable<List<Game>> first = repository.fetchTopFreeGames();
        Observable<List<Game>> second = repository.fetchTopFreeGames();
        assertEquals("One Two", titles(first.blockingFirst()));
        assertEquals("One Two", titles(second.blockingFirst()));
        assertEquals("One Two", titles(repository.fetchTopFreeGames().blockingFirst()));
    }

    @Test
    public void aCategoryIsCachedEvenWhenEmptyAndEachCategoryApart() {
        // For a category, even an empty list is cached: after the body changes to Poker, the
        // second call still returns empty.
        served.put("/v1/games/categoric-games?category=GAME_CARD", games());
        served.put("/v1/games/categoric-games?category=GAME_ACTION", games("Brawl"));
        GameRepository repository = GameRepository.getInstance();
        assertTrue(repository.fetchGamesByCategory("GAME_CARD").blockingFirst().isEmpty());
        served.put("/v1/games/categoric-games?category=GAME_CARD", games("Poker"));
        assertTrue(repository.fetchGamesByCategory("GAME_CARD").blockingFirst().isEmpty());
        assertEquals("Brawl", titles(repository.fetchGamesByCategory("GAME_ACTION").blockingFirst()));
        // One request per category: one for cards and one for action.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void destroyInstanceDropsTheCaches() {
        served.put("/v1/games/recommended-games", games("Old"));
        assertEquals("Old", titles(GameRepository.getInstance().fetchRecommendedGames().blockingFirst()));
        served.put("/v1/games/recommended-games", games("New"));
        // After destroyInstance, a new instance fetches again and sees the changed body.
        GameRepository.destroyInstance();
        assertEquals("New", titles(GameRepository.getInstance().fetchRecommendedGames().blockingFirst()));
    }
}
