/*
 * Restores a LoadStage from the ordinal stored in a Parcel, so reordering the enum's constants
 * changes what stored parcels decode to.
 */
package com.adsmogo.interstitial.video.vast;

import android.os.Parcel;
import android.os.Parcelable;

final class StageCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    return LoadStage.values()[paramParcel.readInt()];
  }

  public final Object[] newArray(int paramInt)
  {
    return new LoadStage[paramInt];
  }
}
