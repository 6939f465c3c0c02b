/*
 * Callback through which the saved-games list reports the tapped GameModel.
 */
package com.selvavo.gamecenter.ui.main.adapters.Listeners;

import com.selvavo.gamecenter.data.models.GameModel;

public interface MyGameItemClickListener {
    void onItemClicked(GameModel game);
}
