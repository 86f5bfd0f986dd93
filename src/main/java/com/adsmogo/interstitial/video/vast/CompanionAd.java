/*
 * Holds one companion creative from a VAST reply and flattens it into a Parcel. The parser fills
 * the package-private fields directly while it walks a Companion element. writeToParcel then
 * writes them in a fixed sequence, so the reading side must take them back in exactly that
 * sequence.
 */
package com.adsmogo.interstitial.video.vast;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One VAST companion ad. writeToParcel writes the fields in CompanionAdCreator's read order.
 */
public final class CompanionAd
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new CompanionAdCreator();
  String altText;
  /**
   * Starts as an empty Rect, so writeToParcel can read its four edges even when nothing set
   * bounds.
   */
  Rect bounds = new Rect();
  String clickThrough;
  String creativeType;
  String expandedUrl;
  int height;
  String htmlResource;
  String id;
  String iframeResource;
  String staticResource;
  /**
   * Maps an event name to its url. The parser keys it by the Tracking element's event attribute,
   * so a repeated event keeps only its last url.
   */
  HashMap trackingEvents = new HashMap();
  int width;

  public final int describeContents()
  {
    return 0;
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.id);
    paramParcel.writeInt(this.width);
    paramParcel.writeInt(this.height);
    paramParcel.writeInt(this.bounds.left);
    paramParcel.writeInt(this.bounds.top);
    paramParcel.writeInt(this.bounds.right);
    paramParcel.writeInt(this.bounds.bottom);
    paramParcel.writeString(this.staticResource);
    paramParcel.writeString(this.iframeResource);
    paramParcel.writeString(this.htmlResource);
    paramParcel.writeString(this.creativeType);
    paramParcel.writeString(this.clickThrough);
    paramParcel.writeString(this.altText);
    // The count goes first so the reader knows how many key/value string pairs follow. HashMap
    // iteration order is unspecified, so the pairs may come out in any order.
    paramParcel.writeInt(this.trackingEvents.size());
    Iterator localIterator = this.trackingEvents.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      paramParcel.writeString((String)localEntry.getKey());
      paramParcel.writeString((String)localEntry.getValue());
    }
    paramParcel.writeString(this.expandedUrl);
  }
}
