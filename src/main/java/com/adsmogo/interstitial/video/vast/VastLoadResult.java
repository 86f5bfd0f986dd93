/*
 * Wraps a VastError so that a failed load can be handed to callbacks or sent through a Parcel.
 * VastLoadResultCreator rebuilds the result from what writeToParcel writes.
 */
package com.adsmogo.interstitial.video.vast;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public final class VastLoadResult
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new VastLoadResultCreator();

  private VastError error;

  public VastLoadResult(Context paramContext, VastError paramVastError)
  {
    this.error = paramVastError;
  }

  public final int describeContents()
  {
    return 0;
  }

  /**
   * Two results are equal when their errors are equal by VastError.equals, or when both errors are
   * null.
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
    VastLoadResult localVastLoadResult = (VastLoadResult)paramObject;
    if (this.error == null)
    {
      if (localVastLoadResult.error != null)
        return false;
    }
    else if (!this.error.equals(localVastLoadResult.error))
      return false;
    return true;
  }

  public final VastError getError()
  {
    return this.error;
  }

  /**
   * Kept in step with equals. A null error gives 31; otherwise the value is 31 plus the error's
   * hash.
   */
  @Override
  public final int hashCode()
  {
    return 31 + (this.error == null ? 0 : this.error.hashCode());
  }

  /**
   * writeParcelable stores the error's class name before its contents, so the reader can find the
   * right creator. A null error is written as null.
   */
  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeParcelable(this.error, paramInt);
  }
}
