/*
 * Plain Gson holder for one entry of a served "games" array. Each field is filled from the JSON
 * key named in its annotation, and with only getters the values are set solely by parsing.
 */
package com.selvavo.gamecenter.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped game of a served list; score is the rating the adapters show.
 */
public class Game {

  @SerializedName("title")
  @Expose
  private String title;

  @SerializedName("genre")
  @Expose
  private String genre;

  /**
   * Boxed, so a missing score stays null rather than becoming 0.
   */
  @SerializedName("score")
  @Expose
  private Double score;

  @SerializedName("icon")
  @Expose
  private String icon;

  @SerializedName("playstoreUrl")
  @Expose
  private String playstoreUrl;

  public String getTitle() {
    return title;
  }

  public String getGenre() {
    return genre;
  }

  public Double getScore() {
    return score;
  }

  public String getIcon() {
    return icon;
  }

  public String getPlaystoreUrl() {
    return playstoreUrl;
  }
}
