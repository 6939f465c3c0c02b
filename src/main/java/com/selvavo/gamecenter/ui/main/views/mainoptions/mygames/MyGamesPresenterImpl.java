/*
 * Presenter that reads the saved games from the local database and hands each emitted list to the
 * view. The constructor registers itself with the view through setPresenter, so creating the
 * presenter is enough to wire both sides. loadSavedGames subscribes on an IO thread and delivers
 * results on the main thread, and destroy drops the view and cancels the subscription.
 */
package com.selvavo.gamecenter.ui.main.views.mainoptions.mygames;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.selvavo.gamecenter.data.local.GameCenterDB;
import com.selvavo.gamecenter.data.models.GameModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

public class MyGamesPresenterImpl implements MyGamesContract.Presenter{

    private CompositeDisposable mDisposable;
    private MyGamesContract.View mView;
    private GameCenterDB centerDB;
    private static final String TAG = "MyGamesPresenterImpl";

    MyGamesPresenterImpl(MyGamesContract.View view, Context context) {
        mView = view;
        centerDB = GameCenterDB.getInstance(context);
        mDisposable = new CompositeDisposable();
        // Registers with the view inside the constructor, so the caller never has to call
        // setPresenter itself.
        mView.setPresenter(this);
    }

    @Override
    public void start(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void loadSavedGames() {

        // The DAO returns a stream consumed by a DisposableSubscriber, so onNext may fire more
        // than once, and each list goes to the view in full.
        mDisposable.add(
                centerDB.gameCenterDao().getAllSavedGames()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<List<GameModel>>() {
                    @Override
                    public void onNext(List<GameModel> gameModels) {
                        mView.showSavedGames(gameModels);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are only printed; showErrorMessage is not called, so the screen
                        // keeps whatever it showed before.
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "SavedGames: Completed");
                    }
                })
        );

    }

    @Override
    public void destroy() {
        // After this, the subscriber must not run again, because onNext would dereference a null
        // mView; the dispose on the next line stops delivery.
        mView = null;
        mDisposable.dispose();
    }
}
