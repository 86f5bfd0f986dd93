/*
 * Receives the outcome of a VAST load: the parsed response on success, or a wrapped error on
 * failure.
 */
package com.adsmogo.interstitial.video.vast;

public interface VastCallback
{
  void onVastError(VastLoadResult paramVastLoadResult);

  void onVastLoaded(VastResponse paramVastResponse);
}
