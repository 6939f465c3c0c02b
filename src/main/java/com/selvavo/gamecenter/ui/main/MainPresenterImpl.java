/*
 * Presenter for the main screen: it loads adverts and recommended games from the shared
 * GameRepository and pushes the results to the view, and it reads device details for the system
 * information panel. Each load runs the repository call on the IO scheduler and delivers results
 * on the Android main thread, so the view is only touched on the UI thread. All subscriptions go
 * into one CompositeDisposable. destroy cancels that composite and drops the view, so it must be
 * the last call.
 */
package com.selvavo.gamecenter.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.selvavo.gamecenter.data.GameRepository;
import com.selvavo.gamecenter.data.models.Advert;
import com.selvavo.gamecenter.data.models.Game;
import com.selvavo.gamecenter.utils.SystemInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainPresenterImpl implements MainContract.Presenter {

    private static final String TAG = "MainPresenterImpl";


    /**
     * The view that receives results. It is set in the constructor and cleared by destroy.
     */
    private MainContract.View mView;
    /**
     * Holds every running load so destroy can cancel them together. Once disposed, RxJava disposes
     * anything added to it at once.
     */
    private CompositeDisposable mDisposable;
    private GameRepository gameRepository;



    /**
     * The constructor registers itself with the view, so the view holds a presenter reference as
     * soon as construction ends.
     */
    MainPresenterImpl(MainContract.View mView) {
        this.mView = mView;
        this.mDisposable = new CompositeDisposable();
        this.gameRepository = GameRepository.getInstance();
        mView.setPresenter(this);
    }


    /**
     * Nothing is restored from the bundle; loading happens only through the explicit load calls.
     */
    @Override
    public void start(@Nullable Bundle bundle) {
    }

    @Override
    public void loadBigAdverts() {
        // Each call starts a new subscription. Calling it again before the last one ends leaves
        // both running, and both deliver to the view.
        mDisposable.add(gameRepository.fetchBigAdverts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<Advert>>() {
                    @Override
                    public void onNext(List<Advert> adverts) {
                        // Called once per list the repository emits, so the view may be refreshed
                        // more than once.
                        mView.showBigAdverts(adverts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the view gets no callback and keeps whatever
                        // adverts it showed before.
                        e.printStackTrace();
                        Log.d(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "BigAd: Completed");
                    }
                }));
    }

    @Override
    public void loadSmallAdverts() {
        mDisposable.add(gameRepository.fetchSmallAdverts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<Advert>>() {
                    @Override
                    public void onNext(List<Advert> adverts) {
                        mView.showSmallAdverts(adverts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "SmallAd: Completed");
                    }
                }));
    }

    @Override
    public void loadRecommendedGames() {
        // The spinner is shown before subscribing, and one of onNext or onError must hide it.
        mView.showLoading();
        mDisposable.add(gameRepository.fetchRecommendedGames()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<Game>>() {
                    @Override
                    public void onNext(List<Game> games) {
                        // The spinner is hidden on the first emission. A stream that completes
                        // without emitting leaves it visible.
                        mView.hideLoading();
                        mView.showRecommendedGames(games);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The spinner is hidden on failure too, so it does not stay visible after
                        // an error.
                        mView.hideLoading();
                        Log.d(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "Recommended: Completed");
                    }
                }));
    }

    @Override
    public void loadSystemInfo() {
        // Runs synchronously on the calling thread, unlike the loads, because the four values come
        // straight from SystemInfoUtils and not from the repository.
        mView.showSystemInfo(SystemInfoUtils.fetchCpuName(),SystemInfoUtils.fetchSystemTotalRam(),
                SystemInfoUtils.getDeviceName(),SystemInfoUtils.fetchTotalSpace());
    }

    @Override
    public void destroy() {
        mDisposable.dispose();
        // The view is dropped so the presenter no longer keeps it in memory.
        mView = null;
    }
}
