/*
 * Callback through which the game list reports which game model was tapped.
 */
package com.selvavo.gamecenter.ui.selectgame;

import com.selvavo.gamecenter.data.models.GameModel;

public interface GameItemClickListener {

    void onGameClicked(GameModel gameModel);
}
