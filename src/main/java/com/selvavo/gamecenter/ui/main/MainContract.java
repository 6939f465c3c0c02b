/*
 * Declares the contract between the main screen and its presenter: MainActivity implements View,
 * and its loadData calls three of the four Presenter load methods.
 */
package com.selvavo.gamecenter.ui.main;

import com.selvavo.gamecenter.data.models.Advert;
import com.selvavo.gamecenter.data.models.Game;
import com.selvavo.gamecenter.ui.base.BasePresenter;
import com.selvavo.gamecenter.ui.base.BaseView;

import java.util.List;

public interface MainContract {
    interface View extends BaseView<Presenter> {
        void showSmallAdverts(List<Advert> advertList);
        void showBigAdverts(List<Advert> advertList);
        void showRecommendedGames(List<Game> games);
        /**
         * MainActivity shows the ram and storage strings after "Ram " and "Hdd " prefixes.
         */
        void showSystemInfo(String cpuConfig, String ramConfig,String deviceName,String hddConfig);
    }

    interface Presenter extends BasePresenter {
        void loadSmallAdverts();
        void loadBigAdverts();
        void loadRecommendedGames();
        void loadSystemInfo();
    }
}
