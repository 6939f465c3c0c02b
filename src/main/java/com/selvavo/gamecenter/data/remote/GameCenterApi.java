/*
 * Declares the Retrofit GET endpoints for adverts and game lists, each returning an RxJava
 * Observable that performs the request when subscribed. Relative paths resolve against the base
 * URL of the Retrofit instance that creates this interface.
 */
package com.selvavo.gamecenter.data.remote;

import com.selvavo.gamecenter.data.models.Advert;
import com.selvavo.gamecenter.data.models.AdvertResponse;
import com.selvavo.gamecenter.data.models.GameResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GameCenterApi {

    @GET("www.google.com")
    Observable<List<Advert>> fetchBigAdverts();

    @GET("v1/adverts/small-adverts")
    Observable<AdvertResponse> fetchSmallAdverts();

    @GET("v1/games/top-free-games")
    Observable<GameResponse> fetchTopFreeGames();

    @GET("v1/games/top-grossing-games")
    Observable<GameResponse> fetchTopGrossingGames();

    @GET("v1/games/top-trending-games")
    Observable<GameResponse> fetchTopTrendingGames();

    @GET("v1/games/recommended-games")
    Observable<GameResponse> fetchRecommendedGames();

    /**
     * Retrofit appends the argument as a query parameter, so "puzzle" requests
     * v1/games/categoric-games?category=puzzle.
     */
    @GET("v1/games/categoric-games")
    Observable<GameResponse> fetchGamesByCategory(@Query("category") String category);

}
