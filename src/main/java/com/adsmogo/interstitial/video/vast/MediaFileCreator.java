/*
 * Rebuilds a MediaFile from a Parcel in the field order MediaFile.writeToParcel uses, and makes
 * MediaFile arrays.
 */
package com.adsmogo.interstitial.video.vast;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaFileCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    MediaFile localMediaFile = new MediaFile();
    localMediaFile.url = paramParcel.readString();
    localMediaFile.mimeType = paramParcel.readString();
    // Any int other than 1 reads back as false.
    localMediaFile.scalable = paramParcel.readInt() == 1;
    localMediaFile.apiFramework = paramParcel.readString();
    localMediaFile.width = paramParcel.readInt();
    localMediaFile.height = paramParcel.readInt();
    localMediaFile.bitrate = paramParcel.readInt();
    localMediaFile.maintainAspect = paramParcel.readInt() == 1;
    localMediaFile.interactive = paramParcel.readInt() == 1;
    localMediaFile.content = paramParcel.readString();
    return localMediaFile;
  }

  public final Object[] newArray(int paramInt)
  {
    return new MediaFile[paramInt];
  }
}
