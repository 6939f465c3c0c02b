/*
 * Gson target for a JSON object whose "adverts" array becomes a list of Advert, left null when the
 * key is absent.
 */
package com.selvavo.gamecenter.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper around the served small adverts.
 */
public class AdvertResponse {

  @SerializedName("adverts")
  @Expose
  private List<Advert> adverts;

  public List<Advert> getAdverts() {
    return adverts;
  }
}
