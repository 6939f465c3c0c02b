/*
 * Pairs the category screen's presenter, which loads games for a category key, with its view,
 * which receives the resulting list; both extend the shared base contracts.
 */
package com.selvavo.gamecenter.ui.categories;

import com.selvavo.gamecenter.data.models.Game;
import com.selvavo.gamecenter.ui.base.BasePresenter;
import com.selvavo.gamecenter.ui.base.BaseView;

import java.util.List;

public interface CategoryContract {
    interface Presenter extends BasePresenter {
        void loadGamesByCategory(String category);
    }

    interface View extends BaseView<Presenter> {
        void showGames(List<Game> gameList);
    }
}
