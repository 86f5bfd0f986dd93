/*
 * Holds one media file's URL, MIME type, size, bitrate and display flags, and lets it travel
 * through a Parcel. MediaFileCreator reads back exactly what writeToParcel writes, field by field.
 * The setters are protected, so the package fills in the values, while the getters are public.
 * Identity rests on the URL alone.
 */
package com.adsmogo.interstitial.video.vast;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaFile
  implements Parcelable
{
  /**
   * Android looks this field up by name when it unparcels a MediaFile.
   */
  public static final Parcelable.Creator CREATOR = new MediaFileCreator();
  String apiFramework = null;
  int bitrate;
  String content = null;
  int height;
  boolean interactive;
  boolean maintainAspect;
  String mimeType = null;
  boolean scalable;
  String url = null;
  int width;

  public final int describeContents()
  {
    return 0;
  }

  /**
   * Equality compares url only. Two entries with the same URL but a different size or bitrate
   * compare equal, and two null URLs also match.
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
    MediaFile localMediaFile = (MediaFile)paramObject;
    if (this.url == null)
    {
      if (localMediaFile.url != null)
        return false;
    }
    else if (!this.url.equals(localMediaFile.url))
      return false;
    return true;
  }

  public final String getApiFramework()
  {
    return this.apiFramework;
  }

  public final int getBitrate()
  {
    return this.bitrate;
  }

  public final int getHeight()
  {
    return this.height;
  }

  public final String getUrl()
  {
    return this.url;
  }

  public final int getWidth()
  {
    return this.width;
  }

  /**
   * Kept in step with equals by hashing only url. A null url gives 31.
   */
  @Override
  public final int hashCode()
  {
    return 31 + (this.url == null ? 0 : this.url.hashCode());
  }

  protected final void setApiFramework(String paramString)
  {
    this.apiFramework = paramString;
  }

  protected final void setBitrate(int paramInt)
  {
    this.bitrate = paramInt;
  }

  protected final void setContent(String paramString)
  {
    this.content = paramString;
  }

  protected final void setHeight(int paramInt)
  {
    this.height = paramInt;
  }

  protected final void setMaintainAspect(boolean paramBoolean)
  {
    this.maintainAspect = paramBoolean;
  }

  protected final void setMimeType(String paramString)
  {
    this.mimeType = paramString;
  }

  protected final void setScalable(boolean paramBoolean)
  {
    this.scalable = paramBoolean;
  }

  protected final void setUrl(String paramString)
  {
    this.url = paramString;
  }

  protected final void setWidth(int paramInt)
  {
    this.width = paramInt;
  }

  /**
   * The field order here must match the reads in MediaFileCreator. Each boolean goes out as an
   * int, 1 or 0, and the reader treats only 1 as true.
   */
  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.url);
    paramParcel.writeString(this.mimeType);
    int i = 0;
    if (this.scalable)
      i = 1;
    paramParcel.writeInt(i);
    paramParcel.writeString(this.apiFramework);
    paramParcel.writeInt(this.width);
    paramParcel.writeInt(this.height);
    paramParcel.writeInt(this.bitrate);
    int j = 0;
    if (this.maintainAspect)
      j = 1;
    paramParcel.writeInt(j);
    int k = 0;
    if (this.interactive)
      k = 1;
    paramParcel.writeInt(k);
    paramParcel.writeString(this.content);
  }
}
