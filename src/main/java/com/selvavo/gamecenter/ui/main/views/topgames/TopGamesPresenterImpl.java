/*
 * Loads one of three game lists from the repository and pushes the result to a
 * TopGamesContract.View. Each load method shows the loading state, subscribes to the matching
 * fetch and adds that subscription to a shared CompositeDisposable. Results and errors arrive on
 * the Android main thread, where they hide the loading state and then show either the games or the
 * error message. destroy disposes every subscription and drops the view. The load methods call
 * mView first, so they must not run after destroy.
 */
package com.selvavo.gamecenter.ui.main.views.topgames;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.selvavo.gamecenter.data.GameDataSource;
import com.selvavo.gamecenter.data.GameRepository;
import com.selvavo.gamecenter.data.models.Game;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class TopGamesPresenterImpl implements TopGamesContract.Presenter {

    private static final String TAG = "TopGamesPresenterImpl";

    /**
     * Taken from the GameRepository singleton in the constructor. Each load method calls one of
     * its fetch methods.
     */
    private GameDataSource gameDataSource;

    /**
     * Holds the subscription of every load, so destroy can cancel them together.
     */
    private CompositeDisposable mDisposable;

    private TopGamesContract.View mView;

    /**
     * Calls setPresenter on the view, so the view holds this presenter as soon as the constructor
     * returns.
     */
    TopGamesPresenterImpl(TopGamesContract.View mView) {
        this.mView = mView;
        mDisposable = new CompositeDisposable();
        gameDataSource = GameRepository.getInstance();
        this.mView.setPresenter(this);
    }

    /**
     * Does nothing; loading starts when the view calls a load method.
     */
    @Override
    public void start(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void destroy() {
        // Cancels every load added so far, so their observers receive no further events. A
        // disposed CompositeDisposable also disposes anything added to it later.
        mDisposable.dispose();
        // Releasing the view means the presenter holds no reference to the fragment after its view
        // is gone.
        mView = null;
    }

    @Override
    public void loadTopFreeGames() {
        // The loading state is shown first and is hidden by whichever of onNext or onError
        // arrives.
        mView.showLoading();
        // observeOn moves the callbacks onto the main thread, where the view methods touch
        // widgets. This chain sets no subscribeOn, so the thread of the fetch itself is decided by
        // the data source.
        mDisposable.add(
                gameDataSource.fetchTopFreeGames()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<Game>>() {
                            @Override
                            public void onNext(List<Game> games) {
                                // Each emitted list hides the loading state and is handed to the
                                // view. If the source emits more than once, each list is passed on
                                // in turn.
                                mView.hideLoading();
                                mView.showGames(games);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error is logged and its message shown in place of the
                                // shimmer.
                                e.printStackTrace();
                                mView.hideLoading();
                                mView.showErrorMessage(e.getMessage());
                                Log.d(TAG, "onError: " + e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                // Completion only logs. A source that completes without emitting
                                // anything therefore leaves the loading state shown.
                                Log.d(TAG, "TopGames: Completed");
                            }
                        })
        );
    }

    @Override
    public void loadTopGrossingGames() {
        mView.showLoading();
        mDisposable.add(
                gameDataSource.fetchTopGrossingGames()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<Game>>() {
                            @Override
                            public void onNext(List<Game> games) {
                                mView.hideLoading();
                                mView.showGames(games);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mView.hideLoading();
                                mView.showErrorMessage(e.getMessage());
                                Log.d(TAG, "onError: " + e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                Log.d(TAG, "TopGames: Completed");
                            }
                        })
        );
    }

    @Override
    public void loadTopTrendingGames() {
        mView.showLoading();
        mDisposable.add(
                gameDataSource.fetchTopTrendingGames()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<Game>>() {
                            @Override
                            public void onNext(List<Game> games) {
                                mView.hideLoading();
                                mView.showGames(games);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mView.hideLoading();
                                mView.showErrorMessage(e.getMessage());
                                Log.d(TAG, "onError: " + e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                Log.d(TAG, "TopGames: Completed");
                            }
                        })
        );
    }
}
