/*
 * Callback through which a top-games list reports the tapped Game.
 */
package com.selvavo.gamecenter.ui.main.adapters.Listeners;

import com.selvavo.gamecenter.data.models.Game;

public interface TopGameItemClickListener {
    void onItemClicked(Game game);
}
