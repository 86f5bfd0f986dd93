/*
 * Rebuilds a VideoAd from a Parcel, reading in the same order as VideoAd.writeToParcel, and makes
 * VideoAd arrays.
 */
package com.adsmogo.interstitial.video.vast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class VideoAdCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    VideoAd localVideoAd = new VideoAd();
    // DeliveryType's class loader is used to find the enum's creator. A value written as null
    // reads back as null.
    localVideoAd.deliveryType = (DeliveryType)paramParcel.readParcelable(DeliveryType.class.getClassLoader());
    localVideoAd.adTitle = paramParcel.readString();
    localVideoAd.adSystem = paramParcel.readString();
    localVideoAd.width = paramParcel.readFloat();
    localVideoAd.height = paramParcel.readFloat();
    localVideoAd.skippable = paramParcel.readInt() == 1;
    localVideoAd.mediaUrl = paramParcel.readString();
    localVideoAd.bitrate = paramParcel.readInt();
    localVideoAd.clickThrough = paramParcel.readString();
    localVideoAd.clickTracking = paramParcel.readString();
    localVideoAd.impressionUrl = paramParcel.readString();
    localVideoAd.errorUrl = paramParcel.readString();
    localVideoAd.trackingUrl = paramParcel.readString();
    localVideoAd.pixelUrl = paramParcel.readString();
    localVideoAd.description = paramParcel.readString();
    // Both lists are created empty first because readList and readTypedList add their items to a
    // list that already exists. readList is given no class loader here.
    localVideoAd.impressions = new ArrayList();
    paramParcel.readList(localVideoAd.impressions, null);
    localVideoAd.companions = new ArrayList();
    paramParcel.readTypedList(localVideoAd.companions, CompanionAd.CREATOR);
    localVideoAd.duration = paramParcel.readDouble();
    // Only the int 1 reads back as true.
    localVideoAd.wrapped = paramParcel.readInt() == 1;
    return localVideoAd;
  }

  public final Object[] newArray(int paramInt)
  {
    return new VideoAd[paramInt];
  }
}
