package com.adsmogo.interstitial.video.vast;

/**
 * Told by UrlFetchTask whether one tracking request succeeded or failed.
 */
public abstract interface TrackingCallback
{
  public abstract void onTrackingFailure();

  public abstract void onTrackingSuccess();
}
