/*
 * Holds one parsed video ad and lets it travel through a Parcel. It carries the ad's title,
 * system, size, media URL, click and tracking URLs, impressions, companions and duration. It also
 * carries skippable and wrapped flags, which the loaders check before they accept the ad. The
 * setters are protected, so the package fills in the values. VideoAdCreator must read back exactly
 * what writeToParcel writes, in the same order.
 */
package com.adsmogo.interstitial.video.vast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class VideoAd
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new VideoAdCreator();

  String adSystem;
  String adTitle;
  int bitrate = -1;
  ArrayList companions;
  String description;
  DeliveryType deliveryType;
  double duration = 0.0D;
  String errorUrl;
  float height;
  ArrayList impressions;
  String impressionUrl;
  /**
   * This starts as an empty string rather than null, so hasValidUrl returns false until a URL is
   * set.
   */
  String mediaUrl = "";
  String pixelUrl;
  String clickThrough;
  String clickTracking;
  /**
   * When this is true, the loaders fetch again from mediaUrl instead of using this ad directly.
   */
  boolean skippable = false;
  String trackingUrl;
  /**
   * When this is true, the loaders reject the ad with an XmlPullParserException.
   */
  boolean wrapped = false;
  float width;

  public final int describeContents()
  {
    return 0;
  }

  /**
   * Equality compares adTitle only. Two ads with the same title but different media compare equal,
   * and two null titles also match.
   */
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if (paramObject == null)
      return false;
    if (getClass() != paramObject.getClass())
      return false;
    VideoAd localVideoAd = (VideoAd)paramObject;
    if (this.adTitle == null)
    {
      if (localVideoAd.adTitle != null)
        return false;
    }
    else if (!this.adTitle.equals(localVideoAd.adTitle))
      return false;
    return true;
  }

  public final ArrayList getCompanions()
  {
    return this.companions;
  }

  public final String getDescription()
  {
    return this.description;
  }

  public final ArrayList getImpressions()
  {
    return this.impressions;
  }

  public final String getMediaUrl()
  {
    return this.mediaUrl;
  }

  /**
   * Kept in step with equals. A null title gives 31; otherwise the value is 31 plus the title's
   * hash.
   */
  @Override
  public final int hashCode()
  {
    return 31 + (this.adTitle == null ? 0 : this.adTitle.hashCode());
  }

  /**
   * A URL is accepted only if it starts with "http", which also covers "https". An empty or
   * relative URL fails the check.
   */
  public final boolean hasValidUrl()
  {
    return (this.mediaUrl != null) && (this.mediaUrl.length() > 0) && (this.mediaUrl.startsWith("http"));
  }

  public final boolean isSkippable()
  {
    return this.skippable;
  }

  public final boolean isWrapped()
  {
    return this.wrapped;
  }

  protected final void setAdSystem(String paramString)
  {
    this.adSystem = paramString;
  }

  protected final void setAdTitle(String paramString)
  {
    this.adTitle = paramString;
  }

  protected final void setClickThrough(String paramString)
  {
    this.clickThrough = paramString;
  }

  protected final void setClickTracking(String paramString)
  {
    this.clickTracking = paramString;
  }

  protected final void setCompanions(ArrayList paramArrayList)
  {
    this.companions = paramArrayList;
  }

  protected final void setDescription(String paramString)
  {
    this.description = paramString;
  }

  protected final void setDuration(double paramDouble)
  {
    this.duration = paramDouble;
  }

  protected final void setErrorUrl(String paramString)
  {
    this.errorUrl = paramString;
  }

  protected final void setHeight(float paramFloat)
  {
    this.height = paramFloat;
  }

  protected final void setImpressionUrl(String paramString)
  {
    this.impressionUrl = paramString;
  }

  protected final void setImpressions(ArrayList paramArrayList)
  {
    this.impressions = paramArrayList;
  }

  protected final void setMediaUrl(String paramString)
  {
    this.mediaUrl = paramString;
  }

  protected final void setPixelUrl(String paramString)
  {
    this.pixelUrl = paramString;
  }

  protected final void setSkippable(boolean paramBoolean)
  {
    this.skippable = paramBoolean;
  }

  protected final void setTrackingUrl(String paramString)
  {
    this.trackingUrl = paramString;
  }

  public final void setWrapped(boolean paramBoolean)
  {
    this.wrapped = true;
  }

  protected final void setWidth(float paramFloat)
  {
    this.width = paramFloat;
  }

  /**
   * The order here must match the reads in VideoAdCreator. Each boolean goes out as an int, 1 or
   * 0. deliveryType goes through writeParcelable, so a null value survives the round trip.
   */
  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeParcelable(this.deliveryType, paramInt);
    paramParcel.writeString(this.adTitle);
    paramParcel.writeString(this.adSystem);
    paramParcel.writeFloat(this.width);
    paramParcel.writeFloat(this.height);
    int i = 0;
    if (this.skippable)
      i = 1;
    paramParcel.writeInt(i);
    paramParcel.writeString(this.mediaUrl);
    paramParcel.writeInt(this.bitrate);
    paramParcel.writeString(this.clickThrough);
    paramParcel.writeString(this.clickTracking);
    paramParcel.writeString(this.impressionUrl);
    paramParcel.writeString(this.errorUrl);
    paramParcel.writeString(this.trackingUrl);
    paramParcel.writeString(this.pixelUrl);
    paramParcel.writeString(this.description);
    // impressions is written with writeList and companions with writeTypedList. writeTypedList
    // stores no class names, so the reader must pass CompanionAd.CREATOR.
    paramParcel.writeList(this.impressions);
    paramParcel.writeTypedList(this.companions);
    paramParcel.writeDouble(this.duration);
    int j = 0;
    if (this.wrapped)
      j = 1;
    paramParcel.writeInt(j);
  }
}
