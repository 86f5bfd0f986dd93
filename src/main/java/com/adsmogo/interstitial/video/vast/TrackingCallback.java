package com.adsmogo.interstitial.video.vast;

/**
 * Told by UrlFetchTask whether one tracking request succeeded or failed.
 */
public interface TrackingCallback
{
  void onTrackingFailure();

  void onTrackingSuccess();
}
