package com.adsmogo.interstitial.video.vast;

/**
 * Each listener gets exactly one of these per load, called from onPostExecute on the main thread.
 */
public abstract interface VastCallback
{
  public abstract void onVastError(VastLoadResult paramVastLoadResult);

  public abstract void onVastLoaded(VastResponse paramVastResponse);
}
