/*
 * Reads a VAST reply into a VideoAd in a single forward pull-parser pass. The stream overload
 * buffers the whole body as UTF-8 text, keeps it in responseXml, and then walks the start tags. An
 * Ad tag picks or creates the target ad, inline tags fill its fields, and MediaFile supplies the
 * media url. A Companion tag starts a CompanionAd that its child tags fill until the Companion end
 * tag. The Ad end tag stops the walk, so any later ads are ignored. The url overload downloads a
 * reply and delegates, so a caller can pass one VideoAd through a chain of wrappers.
 */
package com.adsmogo.interstitial.video.vast;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the first Ad of a VAST 2.0 or 3.0 reply into a VideoAd. A wrapper's VASTAdTagURI becomes
 * the ad's media url with the skippable flag set, so that the loader fetches it and parses the
 * follow-up into the same ad.
 */
final class VastParser
{
  /**
   * Holds the last Error url seen. A new parse that meets no Error tag leaves the earlier value in
   * place.
   */
  private String errorUrl;
  private String responseXml;

  /**
   * A missing attribute counts as 0. A present but non-numeric value throws NumberFormatException
   * out of parse.
   */
  private static int intAttribute(XmlPullParser paramXmlPullParser, String paramString)
  {
    String str = paramXmlPullParser.getAttributeValue(null, paramString);
    if (str == null)
      return 0;
    return Integer.parseInt(str.trim());
  }

  /**
   * HH:MM:SS or HH:MM:SS.mmm as seconds.
   */
  private static double parseDuration(String paramString)
  {
    // Example: "00:01:02.500" splits into 0, 1 and 2.500, giving 0*3600 + 1*60 + 2.5 = 62.5
    // seconds. A value with fewer than three parts throws ArrayIndexOutOfBoundsException.
    String[] arrayOfString = paramString.split(":");
    return Integer.parseInt(arrayOfString[0]) * 3600 + Integer.parseInt(arrayOfString[1]) * 60 + Double.parseDouble(arrayOfString[2]);
  }

  /**
   * VAST wraps urls in CDATA with white space around them.
   */
  private static String text(XmlPullParser paramXmlPullParser)
    throws IOException, XmlPullParserException
  {
    return paramXmlPullParser.nextText().trim();
  }

  final String getErrorUrl()
  {
    return this.errorUrl;
  }

  final String getResponseXml()
  {
    return this.responseXml;
  }

  /**
   * Fills paramVideoAd, or a new VideoAd when it is null, from the reply's first Ad. Returns null
   * when the reply holds no Ad.
   */
  final VideoAd parse(InputStream paramInputStream, VideoAd paramVideoAd)
    throws IOException, XmlPullParserException
  {
    // The body is buffered in full so the raw text is kept as well as parsed. Because the parser
    // reads from a StringReader, any encoding declared in the XML prolog is ignored in favour of
    // UTF-8.
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    byte[] arrayOfByte = new byte[8192];
    for (int i = paramInputStream.read(arrayOfByte); i != -1; i = paramInputStream.read(arrayOfByte))
      localByteArrayOutputStream.write(arrayOfByte, 0, i);
    this.responseXml = localByteArrayOutputStream.toString("UTF-8");
    XmlPullParser localXmlPullParser = Xml.newPullParser();
    localXmlPullParser.setInput(new StringReader(this.responseXml));
    VideoAd localVideoAd = null;
    CompanionAd localCompanionAd = null;
    boolean isWrapper = false;
    boolean hasImpressionUrl = false;
    for (int j = localXmlPullParser.getEventType(); j != XmlPullParser.END_DOCUMENT; j = localXmlPullParser.next())
    {
      String str1 = localXmlPullParser.getName();
      // The Ad end tag ends parsing after the first ad. The Companion end tag detaches the current
      // companion, so later resource or tracking tags are not attached to it.
      if (j == XmlPullParser.END_TAG)
      {
        if ("Ad".equals(str1))
          break;
        if ("Companion".equals(str1))
          localCompanionAd = null;
      }
      if (j != XmlPullParser.START_TAG)
        continue;
      if ("Ad".equals(str1))
      {
        // Reusing the passed-in ad is how a wrapper's follow-up merges into one ad. Existing
        // impression and companion lists are kept and appended to, while scalar fields are
        // overwritten by whatever the new reply holds.
        localVideoAd = paramVideoAd == null ? new VideoAd() : paramVideoAd;
        // A wrapper's media url was only its VASTAdTagURI.
        localVideoAd.setSkippable(false);
        localVideoAd.setMediaUrl("");
        if (localVideoAd.getImpressions() == null)
          localVideoAd.setImpressions(new ArrayList());
        if (localVideoAd.getCompanions() == null)
          localVideoAd.setCompanions(new ArrayList());
      }
      // The ad's Error url, or the VAST root's in a reply that has no ad.
      else if ("Error".equals(str1))
      {
        // nextText consumes through the end tag. A root-level Error is still recorded in errorUrl
        // when no ad exists.
        this.errorUrl = text(localXmlPullParser);
        if (localVideoAd != null)
          localVideoAd.setErrorUrl(this.errorUrl);
      }
      else if (localVideoAd == null)
        continue;
      else if ("Wrapper".equals(str1))
        isWrapper = true;
      else if ("VASTAdTagURI".equals(str1))
      {
        localVideoAd.setMediaUrl(text(localXmlPullParser));
        localVideoAd.setSkippable(true);
      }
      else if ("AdSystem".equals(str1))
        localVideoAd.setAdSystem(text(localXmlPullParser));
      else if ("AdTitle".equals(str1))
        localVideoAd.setAdTitle(text(localXmlPullParser));
      else if ("Description".equals(str1))
        localVideoAd.setDescription(text(localXmlPullParser));
      else if ("Impression".equals(str1))
      {
        // Blank impressions are skipped. hasImpressionUrl is local to this call, so each parse
        // sets impressionUrl to its own first non-empty impression.
        String str2 = text(localXmlPullParser);
        if (str2.length() == 0)
          continue;
        localVideoAd.getImpressions().add(str2);
        if (!hasImpressionUrl)
          localVideoAd.setImpressionUrl(str2);
        hasImpressionUrl = true;
      }
      else if ("Duration".equals(str1))
        localVideoAd.setDuration(parseDuration(text(localXmlPullParser)));
      else if ("ClickThrough".equals(str1))
        localVideoAd.setClickThrough(text(localXmlPullParser));
      else if ("ClickTracking".equals(str1))
        localVideoAd.setClickTracking(text(localXmlPullParser));
      else if ("MediaFile".equals(str1))
      {
        MediaFile localMediaFile = new MediaFile();
        localMediaFile.setWidth(intAttribute(localXmlPullParser, "width"));
        localMediaFile.setHeight(intAttribute(localXmlPullParser, "height"));
        localMediaFile.setBitrate(intAttribute(localXmlPullParser, "bitrate"));
        // The attributes are read before text(), because nextText moves the parser past the start
        // tag, and after that its attributes can no longer be read.
        String str3 = localXmlPullParser.getAttributeValue(null, "delivery");
        localMediaFile.setUrl(text(localXmlPullParser));
        // The first http file gives the ad its media url, which was emptied at <Ad>.
        if ((localVideoAd.hasValidUrl()) || (!localMediaFile.getUrl().startsWith("http")))
          continue;
        // Example from the inline reply: the rtmp file fails the http test and is skipped. The
        // progressive file sets the url, 640x360 and bitrate 500, and "progressive" is upper-cased
        // to PROGRESSIVE. An unknown delivery value makes valueOf throw IllegalArgumentException.
        localVideoAd.setMediaUrl(localMediaFile.getUrl());
        localVideoAd.setWidth(localMediaFile.getWidth());
        localVideoAd.setHeight(localMediaFile.getHeight());
        localVideoAd.bitrate = localMediaFile.getBitrate();
        if (str3 != null)
          localVideoAd.deliveryType = DeliveryType.valueOf(str3.trim().toUpperCase(Locale.US));
      }
      else if ("Companion".equals(str1))
      {
        // The companion joins the ad's list at once. Its child tags then fill it in place until
        // the Companion end tag clears the reference.
        localCompanionAd = new CompanionAd();
        localCompanionAd.id = localXmlPullParser.getAttributeValue(null, "id");
        localCompanionAd.width = intAttribute(localXmlPullParser, "width");
        localCompanionAd.height = intAttribute(localXmlPullParser, "height");
        localVideoAd.getCompanions().add(localCompanionAd);
      }
      else if (localCompanionAd == null)
        continue;
      else if ("StaticResource".equals(str1))
      {
        // creativeType is read before text() for the same reason as the MediaFile attributes.
        localCompanionAd.creativeType = localXmlPullParser.getAttributeValue(null, "creativeType");
        localCompanionAd.staticResource = text(localXmlPullParser);
      }
      else if ("IFrameResource".equals(str1))
        localCompanionAd.iframeResource = text(localXmlPullParser);
      else if ("HTMLResource".equals(str1))
        localCompanionAd.htmlResource = text(localXmlPullParser);
      else if ("CompanionClickThrough".equals(str1))
        localCompanionAd.clickThrough = text(localXmlPullParser);
      else if ("AltText".equals(str1))
        localCompanionAd.altText = text(localXmlPullParser);
      else if ("Tracking".equals(str1))
        localCompanionAd.trackingEvents.put(localXmlPullParser.getAttributeValue(null, "event"), text(localXmlPullParser));
    }
    // A Wrapper that names no VASTAdTagURI leaves nothing to fetch.
    if ((isWrapper) && (!localVideoAd.isSkippable()))
      localVideoAd.setWrapped(true);
    // Returns null when no Ad start tag was seen, even if an ad was passed in. Otherwise it
    // returns the same ad, changed in place.
    return localVideoAd;
  }

  /**
   * GETs the url with 60 second timeouts and parses the reply.
   */
  final VideoAd parse(String paramString, VideoAd paramVideoAd)
    throws IOException, XmlPullParserException
  {
    // Each call opens a new connection. For an error status, getInputStream throws IOException,
    // and the finally block closes the stream even when parsing throws.
    HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL(paramString).openConnection();
    // Both the read timeout and the connect timeout are 60000 ms.
    localHttpURLConnection.setReadTimeout(60000);
    localHttpURLConnection.setConnectTimeout(60000);
    InputStream localInputStream = localHttpURLConnection.getInputStream();
    try
    {
      return parse(localInputStream, paramVideoAd);
    }
    finally
    {
      localInputStream.close();
    }
  }
}
