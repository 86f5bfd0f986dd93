/*
 * Logs the outcome of a report sent to a tracking URL. A failure is logged at error level and a
 * success at debug level, and each message names the URL the listener was given.
 */
package com.adsmogo.interstitial.video.vast;

import com.adsmogo.util.L;

final class TrackingErrorListener
  implements TrackingCallback
{
  private final String trackingUrl;

  TrackingErrorListener(VastLoader paramVastLoader, String paramString)
  {
    this.trackingUrl = paramString;
  }

  @Override
  public final void onTrackingFailure()
  {
    L.e("AdsMOGO SDK", "发送vast/error监播失败,监播地址:" + this.trackingUrl);
  }

  @Override
  public final void onTrackingSuccess()
  {
    L.d("AdsMOGO SDK", "发送vast/error监播成功,监播地址:" + this.trackingUrl);
  }
}
