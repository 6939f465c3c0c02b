/*
 * Pairs the saved-games screen with its presenter: the presenter loads stored games and hands each
 * list to the view's showSavedGames.
 */
package com.selvavo.gamecenter.ui.main.views.mainoptions.mygames;

import com.selvavo.gamecenter.data.models.GameModel;
import com.selvavo.gamecenter.ui.base.BasePresenter;
import com.selvavo.gamecenter.ui.base.BaseView;

import java.util.List;

public interface MyGamesContract {

    interface View extends BaseView<Presenter> {
        void showSavedGames(List<GameModel> gamesList);
    }

    interface Presenter extends BasePresenter{
        void loadSavedGames();
    }

}
