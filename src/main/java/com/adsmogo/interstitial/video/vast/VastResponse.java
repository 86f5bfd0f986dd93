package com.adsmogo.interstitial.video.vast;

import java.util.HashMap;
import java.util.Map;

/**
 * What a listener gets for a loaded ad: a map whose "videoAds" key holds a one-element list.
 */
public final class VastResponse extends HashMap
{
  public VastResponse(Map paramMap)
  {
    super(paramMap);
  }
}
