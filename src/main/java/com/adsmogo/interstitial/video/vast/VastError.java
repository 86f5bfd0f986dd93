/*
 * Describes a failed load as a stage, an error code and a message, and gives it value semantics
 * and parceling. equals and hashCode compare all three fields. That lets tests compare an expected
 * error with one that came back through a callback or a parcel round trip.
 */
package com.adsmogo.interstitial.video.vast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why a load failed: the stage, the code and a message. writeToParcel writes them in
 * ResultCreator's read order.
 */
public final class VastError
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new ResultCreator();
  private VastErrorCode code;
  private String message;
  private LoadStage stage;

  public VastError(LoadStage paramLoadStage, VastErrorCode paramVastErrorCode, String paramString)
  {
    this.stage = paramLoadStage;
    this.code = paramVastErrorCode;
    this.message = paramString;
  }

  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
      return false;
    VastError localVastError = (VastError)paramObject;
    // The enums compare by identity, and the message check is null-safe, so two errors with no
    // message are equal.
    return (this.stage == localVastError.stage) && (this.code == localVastError.code) && (this.message == null ? localVastError.message == null : this.message.equals(localVastError.message));
  }

  public final VastErrorCode getCode()
  {
    return this.code;
  }

  public final String getMessage()
  {
    return this.message;
  }

  @Override
  public final int hashCode()
  {
    // Combines the same three fields that equals uses, with a multiplier of 31 and null counting
    // as 0, so equal errors hash alike.
    int i = 31 + (this.stage == null ? 0 : this.stage.hashCode());
    i = 31 * i + (this.code == null ? 0 : this.code.hashCode());
    return 31 * i + (this.message == null ? 0 : this.message.hashCode());
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // writeParcelable records each enum's class name before its own data, so the reader can find
    // the matching CREATOR.
    paramParcel.writeParcelable(this.stage, paramInt);
    paramParcel.writeParcelable(this.code, paramInt);
    paramParcel.writeString(this.message);
  }
}
