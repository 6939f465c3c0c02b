/*
 * Pairs the top games screen with its presenter: the presenter offers one load per list type, and
 * the view receives the resulting games through showGames.
 */
package com.selvavo.gamecenter.ui.main.views.topgames;

import com.selvavo.gamecenter.data.models.Game;
import com.selvavo.gamecenter.ui.base.BasePresenter;
import com.selvavo.gamecenter.ui.base.BaseView;

import java.util.List;

public interface TopGamesContract {

    interface View extends BaseView<Presenter> {

        void showGames(List<Game> gamesList);
    }

    interface Presenter extends BasePresenter {

        void loadTopFreeGames();

        void loadTopGrossingGames();

        void loadTopTrendingGames();
    }
}
