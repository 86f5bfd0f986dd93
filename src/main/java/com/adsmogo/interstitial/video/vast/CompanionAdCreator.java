/*
 * Rebuilds a CompanionAd from a Parcel by reading its fields back one at a time, and makes
 * CompanionAd arrays for Parcel's array and list reads.
 */
package com.adsmogo.interstitial.video.vast;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

final class CompanionAdCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    CompanionAd localCompanionAd = new CompanionAd();
    // Parcel reads are positional, so these reads must follow the exact order in which
    // CompanionAd's writeToParcel wrote the fields; a swapped pair would put values in the wrong
    // fields without any error.
    localCompanionAd.id = paramParcel.readString();
    localCompanionAd.width = paramParcel.readInt();
    localCompanionAd.height = paramParcel.readInt();
    // Java evaluates arguments left to right, so the four ints fill left, top, right and bottom in
    // that order.
    localCompanionAd.bounds = new Rect(paramParcel.readInt(), paramParcel.readInt(), paramParcel.readInt(), paramParcel.readInt());
    localCompanionAd.staticResource = paramParcel.readString();
    localCompanionAd.iframeResource = paramParcel.readString();
    localCompanionAd.htmlResource = paramParcel.readString();
    localCompanionAd.creativeType = paramParcel.readString();
    localCompanionAd.clickThrough = paramParcel.readString();
    localCompanionAd.altText = paramParcel.readString();
    localCompanionAd.trackingEvents = new HashMap();
    // The tracking map arrives as a count followed by that many key and value pairs; a count of
    // zero leaves the map empty.
    int i = paramParcel.readInt();
    for (int j = 0; j < i; j++) {
      String str1 = paramParcel.readString();
      String str2 = paramParcel.readString();
      localCompanionAd.trackingEvents.put(str1, str2);
    }
    localCompanionAd.expandedUrl = paramParcel.readString();
    return localCompanionAd;
  }

  public final Object[] newArray(int paramInt)
  {
    return new CompanionAd[paramInt];
  }
}
