package com.selvavo.gamecenter.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper around every served list of games.
 */
public class GameResponse {

  @SerializedName("games")
  @Expose
  private List<Game> games;

  /**
   * Null when the served JSON has no games field.
   */
  public List<Game> getGames() {
    return games;
  }
}
