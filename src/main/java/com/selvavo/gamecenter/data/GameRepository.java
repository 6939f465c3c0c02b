/*
 * Serves the data-source contract from a remote API and keeps an in-memory copy of each answer in
 * one process-wide instance. Every fetch method checks its cache first. A non-empty cached list is
 * emitted again as a new list. Otherwise the API call runs on the io scheduler, and its result is
 * stored as it passes through doOnNext. A cached empty list counts as missing, so it causes
 * another network call. destroyInstance drops the instance and, with it, every cache.
 */
package com.selvavo.gamecenter.data;

import android.support.annotation.Nullable;

import com.selvavo.gamecenter.data.models.Advert;
import com.selvavo.gamecenter.data.models.AdvertResponse;
import com.selvavo.gamecenter.data.models.Game;
import com.selvavo.gamecenter.data.models.GameResponse;
import com.selvavo.gamecenter.data.remote.GameCenterApi;
import com.selvavo.gamecenter.data.remote.GameCenterApiBuilder;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class GameRepository implements GameDataSource {
    @Nullable
    private static GameRepository INSTANCE;
    private List<Game> mTopFreeGames;
    private List<Game> mTopGrossingGames;
    private List<Game> mTopTrendingGames;
    private List<Game> mRecommendedGames;
    @Nullable
    private Map<String, List<Game>> mGamesByCategoryCache;
    private List<Advert> mCachedBigAdverts;
    private List<Advert> mCachedSmallAdverts;

    private GameCenterApi centerApi;

    /**
     * Private, so instances come only from getInstance. The API proxy is built once per repository
     * from the client returned by GameCenterApiBuilder.
     */
    private GameRepository() {
        centerApi = GameCenterApiBuilder.getClient().create(GameCenterApi.class);
    }

    /**
     * Returns the same repository until destroyInstance is called. The first call creates it.
     */
    public static GameRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GameRepository();
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public Observable<List<Game>> fetchTopFreeGames() {
        if (mTopFreeGames == null || mTopFreeGames.size() <= 0) {
            // The emitted list replaces the cache, so callers that fetch before the first answer
            // do not add their answers twice.
            // Only the network path switches to the io scheduler. The cached branch emits
            // synchronously on the subscriber's thread, as a new list built by toList().
            return centerApi.fetchTopFreeGames()
                    .subscribeOn(Schedulers.io())
                    .map(GameResponse::getGames)
                    .doOnNext(games -> mTopFreeGames = games);
        } else
            return Observable.fromIterable(mTopFreeGames).toList().toObservable();
    }

    @Override
    public Observable<List<Game>> fetchTopGrossingGames() {
        if (mTopGrossingGames == null || mTopGrossingGames.size() <= 0) {
            return centerApi.fetchTopGrossingGames()
                    .subscribeOn(Schedulers.io())
                    .map(GameResponse::getGames)
                    .doOnNext(games -> mTopGrossingGames = games);
        } else
            return Observable.fromIterable(mTopGrossingGames).toList().toObservable();

    }

    @Override
    public Observable<List<Game>> fetchTopTrendingGames() {
        if (mTopTrendingGames == null || mTopTrendingGames.size() <= 0) {
            return centerApi.fetchTopTrendingGames()
                    .subscribeOn(Schedulers.io())
                    .map(GameResponse::getGames)
                    .doOnNext(games -> mTopTrendingGames = games);
        } else
            return Observable.fromIterable(mTopTrendingGames).toList().toObservable();
    }

    @Override
    public Observable<List<Game>> fetchRecommendedGames() {
        if (mRecommendedGames == null || mRecommendedGames.size() <= 0) {
            return centerApi.fetchRecommendedGames()
                    .subscribeOn(Schedulers.io())
                    .map(GameResponse::getGames)
                    .doOnNext(games -> mRecommendedGames = games);
        } else
            return Observable.fromIterable(mRecommendedGames).toList().toObservable();
    }

    @Override
    public Observable<List<Game>> fetchGamesByCategory(String category) {
        // A miss is any state in which this category has no entry. For example, with a cache
        // holding only "action", a call for "puzzle" goes to the network, and its answer is stored
        // under "puzzle" while "action" stays cached.
        if (mGamesByCategoryCache == null || mGamesByCategoryCache.size() <= 0 || !mGamesByCategoryCache.containsKey(category)) {
            if (mGamesByCategoryCache == null)
                mGamesByCategoryCache = new HashMap<>();

            return centerApi.fetchGamesByCategory(category)
                    .subscribeOn(Schedulers.io())
                    .map(GameResponse::getGames)
                    .doOnNext(games -> mGamesByCategoryCache.put(category, games));
        } else
            return Observable.fromIterable(Objects.requireNonNull(mGamesByCategoryCache.get(category))).toList().toObservable();
    }

    @Override
    public Observable<List<Advert>> fetchBigAdverts() {
        // The test is written the other way round from the game methods but means the same: only a
        // non-null, non-empty list is served from memory.
        if (mCachedBigAdverts != null && mCachedBigAdverts.size() > 0)
            return Observable.fromIterable(mCachedBigAdverts).toList().toObservable();
        else {
            return centerApi.fetchBigAdverts()
                    .subscribeOn(Schedulers.io())
                    .doOnNext(adverts -> mCachedBigAdverts = adverts);
        }
    }

    @Override
    public Observable<List<Advert>> fetchSmallAdverts() {
        if (mCachedSmallAdverts != null && mCachedSmallAdverts.size() > 0)
            return Observable.fromIterable(mCachedSmallAdverts).toList().toObservable();
        else {
            // Unwraps the response to its advert list before caching, so the cache and the
            // subscribers both hold only the list.
            return centerApi.fetchSmallAdverts()
                    .subscribeOn(Schedulers.io())
                    .map(AdvertResponse::getAdverts)
                    .doOnNext(adverts -> mCachedSmallAdverts = adverts);
        }
    }
}
