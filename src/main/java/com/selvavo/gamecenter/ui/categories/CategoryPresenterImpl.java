/*
 * Presenter for the category screen. The constructor registers itself with the view and takes the
 * shared repository instance. loadGamesByCategory shows the loader and fetches on a new thread,
 * and it delivers each list on the main thread, where the view hides the loader and shows the
 * games. Subscriptions are kept in one CompositeDisposable and disposed together in destroy, which
 * also drops the view reference.
 */
package com.selvavo.gamecenter.ui.categories;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.selvavo.gamecenter.data.GameRepository;
import com.selvavo.gamecenter.data.models.Game;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CategoryPresenterImpl implements CategoryContract.Presenter {
    private static final String TAG = "CategoryPresenterImpl";
    private CompositeDisposable mDisposable;
    private GameRepository gameRepository;
    private CategoryContract.View mView;

    CategoryPresenterImpl(CategoryContract.View mView) {
        this.mView = mView;
        // Holds every subscription made by loadGamesByCategory until destroy.
        mDisposable = new CompositeDisposable();
        gameRepository = GameRepository.getInstance();
        // Gives the view its presenter, so no caller has to keep the returned instance.
        mView.setPresenter(this);
    }

    @Override
    public void start(@Nullable Bundle bundle) {
    }

    @Override
    public void loadGamesByCategory(String category) {
        //Call the loader view
        if (mView != null)
            mView.showLoading();

        //Perform the fetching
        mDisposable.add(gameRepository.fetchGamesByCategory(category)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<Game>>() {
                    @Override
                    public void onNext(List<Game> gameList) {
                        // mView is null once destroy has run.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.showGames(gameList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideLoading();
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        Log.d(TAG, "GamesByCategory: Completed");
                    }
                })
        );
    }

    @Override
    public void destroy() {
        // A disposed CompositeDisposable also disposes any subscription added to it later.
        mDisposable.dispose();
        mView = null;
    }
}
