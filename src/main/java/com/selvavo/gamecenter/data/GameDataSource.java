/*
 * Declares the reactive read operations the data layer offers: three ranked game lists,
 * recommended games, games for one category and two advert lists, each delivered as an Observable
 * of a whole list.
 */
package com.selvavo.gamecenter.data;

import com.selvavo.gamecenter.data.models.Advert;
import com.selvavo.gamecenter.data.models.Game;

import io.reactivex.Observable;

import java.util.List;

public interface GameDataSource {
    Observable<List<Game>> fetchTopFreeGames();

    Observable<List<Game>> fetchTopGrossingGames();

    Observable<List<Game>> fetchTopTrendingGames();

    Observable<List<Game>> fetchRecommendedGames();

    Observable<List<Game>> fetchGamesByCategory(String category);

    Observable<List<Advert>> fetchBigAdverts();

    Observable<List<Advert>> fetchSmallAdverts();
}
