package com.adsmogo.interstitial.video.vast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Travels in a parcel as its ordinal, which DeliveryTypeCreator maps back.
 */
public enum DeliveryType
  implements Parcelable
{
  PROGRESSIVE, STREAMING;

  public static final Parcelable.Creator CREATOR = new DeliveryTypeCreator();

  public final int describeContents()
  {
    return 0;
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeInt(ordinal());
  }
}
