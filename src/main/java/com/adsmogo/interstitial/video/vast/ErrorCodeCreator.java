/*
 * Restores a VastErrorCode from the ordinal stored in a Parcel, so reordering the enum's constants
 * changes what stored parcels decode to.
 */
package com.adsmogo.interstitial.video.vast;

import android.os.Parcel;
import android.os.Parcelable;

final class ErrorCodeCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    // An int outside the range of constants throws ArrayIndexOutOfBoundsException.
    return VastErrorCode.values()[paramParcel.readInt()];
  }

  public final Object[] newArray(int paramInt)
  {
    return new VastErrorCode[paramInt];
  }
}
