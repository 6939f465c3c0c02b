/*
 * Carries one advert's id and URL. Gson reads them from JSON under the keys named in the
 * SerializedName annotations. It is passed between Android components as a Parcelable, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.selvavo.gamecenter.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Advert implements Parcelable {

  @SerializedName("advertId")
  @Expose
  private String advertId;


  @SerializedName("advertUrl")
  @Expose
  private String advertUrl;

  public Advert() {
  }

  public Advert(String advertId, String advertUrl) {
    this.advertId = advertId;
    this.advertUrl = advertUrl;
  }

  public String getAdvertId() {
    return advertId;
  }

  public void setAdvertId(String advertId) {
    this.advertId = advertId;
  }

  public String getAdvertUrl() {
    return advertUrl;
  }

  public void setAdvertUrl(String advertUrl) {
    this.advertUrl = advertUrl;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Written in the same order the Parcel constructor reads them back; swapping the two lines
    // would swap the id and the URL on the receiving side.
    dest.writeString(this.advertId);
    dest.writeString(this.advertUrl);
  }

  protected Advert(Parcel in) {
    this.advertId = in.readString();
    this.advertUrl = in.readString();
  }

  public static final Creator<Advert> CREATOR = new Creator<Advert>() {
    @Override
    public Advert createFromParcel(Parcel source) {
      return new Advert(source);
    }

    @Override
    public Advert[] newArray(int size) {
      return new Advert[size];
    }
  };
}
