/*
 * Rebuilds a VastLoadResult from the VastError stored in the Parcel.
 */
package com.adsmogo.interstitial.video.vast;

import android.os.Parcel;
import android.os.Parcelable;

final class VastLoadResultCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    // No Context travels in a Parcel, so the restored result is built with null in its place.
    return new VastLoadResult(null, (VastError)paramParcel.readParcelable(VastError.class.getClassLoader()));
  }

  public final Object[] newArray(int paramInt)
  {
    return new VastLoadResult[paramInt];
  }
}
