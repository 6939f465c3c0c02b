/*
 * Room entity for the Games table, one row per saved game. The package name is the primary key, so
 * it alone identifies a row; two flags record selection and whether the user added the game.
 */
package com.selvavo.gamecenter.data.models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A saved game, one row of the Games table keyed by packageName.
 */
@Entity(tableName = "Games")
public class GameModel {

  @PrimaryKey
  @NonNull
  private String packageName;

  private String name;

  /**
   * Both flags start false. The constructor sets only the name and key, so callers use the setters
   * afterwards.
   */
  private Boolean isSelected = false;

  private Boolean isAddedByUser = false;

  public GameModel(String name, @NonNull String packageName) {
    this.name = name;
    this.packageName = packageName;
  }

  @NonNull
  public String getPackageName() {
    return packageName;
  }

  public String getName() {
    return name;
  }

  public Boolean getSelected() {
    return isSelected;
  }

  public void setSelected(Boolean selected) {
    isSelected = selected;
  }

  public Boolean getAddedByUser() {
    return isAddedByUser;
  }

  public void setAddedByUser(Boolean addedByUser) {
    isAddedByUser = addedByUser;
  }
}
