package com.adsmogo.interstitial.video.vast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Travels in a parcel as its ordinal, which StageCreator maps back.
 */
public enum LoadStage
  implements Parcelable
{
  LOAD;

  public static final Parcelable.Creator CREATOR = new StageCreator();

  public final int describeContents()
  {
    return 0;
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeInt(ordinal());
  }
}
