package com.adsmogo.interstitial.video.vast;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Starts VAST loads and passes the outcome to every listener added. responseXml holds the raw
 * reply of the latest parse, errorUrl its VAST Error url.
 */
public final class VastLoader
{
  Context context;
  String errorUrl;
  ArrayList listeners = new ArrayList();
  String responseXml;

  public VastLoader(Context paramContext)
  {
    this.context = paramContext;
  }

  public final void addListener(VastCallback paramVastCallback)
  {
    this.listeners.add(paramVastCallback);
  }

  /**
   * Runs asynchronously and delivers results through the listeners, so add them before calling.
   */
  public final void loadVast(String paramString)
  {
    new VastLoadTask(this, paramString).execute(new String[0]);
  }

  /**
   * Fetches and parses one document. If the parsed ad is skippable, it recurses on that ad's media
   * url. Returns null when the parser yields null, and the stream is closed on every path.
   */
  final VideoAd fetchVastAd(String paramString, VideoAd paramVideoAd)
    throws IOException, XmlPullParserException
  {
    InputStream localInputStream = null;
    VastParser localVastParser = new VastParser();
    VideoAd localVideoAd;
    try
    {
      HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL(paramString).openConnection();
      // Read and connect timeouts are 60 seconds each. A timeout surfaces as an IOException to the
      // caller.
      localHttpURLConnection.setReadTimeout(60000);
      localHttpURLConnection.setConnectTimeout(60000);
      localHttpURLConnection.setRequestMethod("GET");
      localHttpURLConnection.setDoInput(true);
      localHttpURLConnection.connect();
      localInputStream = localHttpURLConnection.getInputStream();
      localVideoAd = localVastParser.parse(localInputStream, paramVideoAd);
      this.responseXml = localVastParser.getResponseXml();
      this.errorUrl = localVastParser.getErrorUrl();
      if (localVideoAd != null)
      {
        if (localVideoAd.isWrapped())
          throw new XmlPullParserException("Not a valid wrapper response.");
        if (localVideoAd.isSkippable())
        {
          // Closed and nulled before recursing, so the finally block does not close it a second
          // time.
          localInputStream.close();
          localInputStream = null;
          // Substitute the current Unix time into the follow-up URL
          String str = String.format("%d", System.currentTimeMillis() / 1000L);
          localVideoAd = fetchVastAd(localVideoAd.getMediaUrl().replace("[timestamp]", str).replace("[TIMESTAMP]", str), localVideoAd);
        }
        // Checked after the recursion, so the check applies to the innermost ad returned, which is
        // null when that reply held no ad.
        if ((localVideoAd != null) && (!localVideoAd.hasValidUrl()))
          throw new XmlPullParserException("No valid Media URL present");
      }
    }
    finally
    {
      if (localInputStream != null)
        localInputStream.close();
    }
    return localVideoAd;
  }
}
