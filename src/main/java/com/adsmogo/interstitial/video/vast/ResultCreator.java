/*
 * Rebuilds a VastError from a Parcel by reading a LoadStage, then a VastErrorCode, then a message
 * string.
 */
package com.adsmogo.interstitial.video.vast;

import android.os.Parcel;
import android.os.Parcelable;

final class ResultCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    // Arguments evaluate left to right, which keeps the three reads in the order they were
    // written.
    return new VastError((LoadStage)paramParcel.readParcelable(LoadStage.class.getClassLoader()), (VastErrorCode)paramParcel.readParcelable(VastErrorCode.class.getClassLoader()), paramParcel.readString());
  }

  public final Object[] newArray(int paramInt)
  {
    return new VastError[paramInt];
  }
}
