package com.adsmogo.interstitial.video.vast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Travels in a parcel as its ordinal, which ErrorCodeCreator maps back.
 */
public enum VastErrorCode
  implements Parcelable
{
  UNEXPECTED_LOADING_ERROR, VAST_LOAD_TIMEOUT, UNKNOWN_ERROR;

  public static final Parcelable.Creator CREATOR = new ErrorCodeCreator();

  public final int describeContents()
  {
    return 0;
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeInt(ordinal());
  }
}
