/*
 * Drives VastLoader end to end against the local server. Each test stores reply bodies by path,
 * calls load, and waits on the main looper until the listener reports a response or an error.
 * loadAd asserts success and unwraps the single VideoAd from the "videoAds" entry. assertError
 * compares the whole VastError, using stage LOAD, against the one reported.
 */
package com.adsmogo.interstitial.video.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class VastLoaderTest
{
  /**
   * Exercises most parser branches: padded CDATA that must be trimmed, two impressions, a Duration
   * of 62.5 seconds, an rtmp file ahead of the http one, and one companion with a static resource
   * and a tracking event.
   */
  private static final String INLINE = "<VAST version=\"2.0\"><Ad id=\"1\"><InLine><AdSystem>sys</AdSystem><AdTitle>inline</AdTitle>"
    + "<Error><![CDATA[ http://e/inline ]]></Error><Impression><![CDATA[ http://i/1 ]]></Impression><Impression>http://i/2</Impression>"
    + "<Creatives><Creative><Linear><Duration>00:01:02.500</Duration><VideoClicks><ClickThrough>http://c/through</ClickThrough></VideoClicks>"
    + "<MediaFiles><MediaFile delivery=\"streaming\" type=\"video/mp4\" width=\"1\" height=\"1\">rtmp://m/stream</MediaFile>"
    + "<MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\" bitrate=\"500\"> http://m/video.mp4 </MediaFile>"
    + "</MediaFiles></Linear></Creative><Creative><CompanionAds><Companion id=\"c1\" width=\"300\" height=\"250\">"
    + "<StaticResource creativeType=\"image/png\">http://m/banner.png</StaticResource><TrackingEvents>"
    + "<Tracking event=\"creativeView\">http://t/view</Tracking></TrackingEvents></Companion></CompanionAds></Creative></Creatives>"
    + "</InLine></Ad></VAST>";

  @Rule
  public final LocalServer server = new LocalServer();
  private VastLoadResult error;
  private VastResponse response;

  private void load(String paramString)
    throws InterruptedException
  {
    // Clears both fields so a result from an earlier load in the same test cannot satisfy the
    // wait.
    this.error = null;
    this.response = null;
    // Builds a fresh loader and listener for each call, so listeners from earlier loads do not
    // pile up.
    VastLoader localVastLoader = new VastLoader(RuntimeEnvironment.getApplication());
    localVastLoader.addListener(new VastCallback()
    {
      public void onVastError(VastLoadResult paramVastLoadResult)
      {
        VastLoaderTest.this.error = paramVastLoadResult;
      }

      public void onVastLoaded(VastResponse paramVastResponse)
      {
        VastLoaderTest.this.response = paramVastResponse;
      }
    });
    localVastLoader.loadVast(paramString);
    LocalServer.await(() -> this.error != null || this.response != null);
  }

  private VideoAd loadAd(String paramString)
    throws InterruptedException
  {
    load(paramString);
    assertEquals(null, this.error);
    List localList = (List)this.response.get("videoAds");
    assertEquals(1, localList.size());
    return (VideoAd)localList.get(0);
  }

  private void assertError(VastErrorCode paramVastErrorCode, String paramString)
  {
    assertEquals(new VastError(LoadStage.LOAD, paramVastErrorCode, paramString), this.error.getError());
  }

  @Test
  public void loadsInlineAd()
    throws Exception
  {
    this.server.bodies.put("/vast", INLINE);
    VideoAd localVideoAd = loadAd(this.server.url("/vast"));
    assertEquals("http://m/video.mp4", localVideoAd.getMediaUrl());
    // The width is 640, from the second MediaFile. The first, rtmp file with width 1 is skipped.
    assertEquals(640.0F, localVideoAd.width, 0.0F);
    assertEquals(500, localVideoAd.bitrate);
    assertEquals(DeliveryType.PROGRESSIVE, localVideoAd.deliveryType);
    assertEquals("inline", localVideoAd.adTitle);
    assertEquals("http://c/through", localVideoAd.clickThrough);
    assertEquals("http://e/inline", localVideoAd.errorUrl);
    assertEquals(62.5D, localVideoAd.duration, 0.0D);
    assertEquals(Arrays.asList("http://i/1", "http://i/2"), localVideoAd.getImpressions());
    // The first of the two impressions also becomes impressionUrl.
    assertEquals("http://i/1", localVideoAd.impressionUrl);
    CompanionAd localCompanionAd = (CompanionAd)localVideoAd.getCompanions().get(0);
    assertEquals(1, localVideoAd.getCompanions().size());
    assertEquals("http://m/banner.png", localCompanionAd.staticResource);
    assertEquals("image/png", localCompanionAd.creativeType);
    assertEquals(300, localCompanionAd.width);
    assertEquals("http://t/view", localCompanionAd.trackingEvents.get("creativeView"));
  }

  @Test
  public void followsWrapper()
    throws Exception
  {
    this.server.bodies.put("/inline", INLINE);
    // The tag url sits in padded CDATA and carries a [timestamp] macro in its query.
    this.server.bodies.put("/wrapper", "<VAST version=\"3.0\"><Ad><Wrapper><AdSystem>w</AdSystem><VASTAdTagURI><![CDATA[ "
      + this.server.url("/inline?t=[timestamp]") + " ]]></VASTAdTagURI><Impression>http://i/wrapper</Impression></Wrapper></Ad></VAST>");
    VideoAd localVideoAd = loadAd(this.server.url("/wrapper"));
    // Request 1 is the follow-up fetch. It shows the loader replaced the macro with digits before
    // requesting the inline reply.
    assertTrue(this.server.requests.get(1), this.server.requests.get(1).matches("/inline\\?t=\\d+"));
    assertEquals("http://m/video.mp4", localVideoAd.getMediaUrl());
    // The wrapper's impression comes first, then the inline ones, because both parses append to
    // the same ad's list.
    assertEquals(Arrays.asList("http://i/wrapper", "http://i/1", "http://i/2"), localVideoAd.getImpressions());
  }

  @Test
  public void reportsFailures()
    throws Exception
  {
    String str = "<VAST version=\"2.0\"></VAST>";
    this.server.bodies.put("/empty", str);
    load(this.server.url("/empty"));
    // A reply with no Ad fails, with the raw reply text as the message.
    assertError(VastErrorCode.UNEXPECTED_LOADING_ERROR, str);
    // A wrapper chain whose last reply holds no ad fails as that reply, like a direct one.
    String str2 = "<VAST version=\"2.0\"><Ad><Wrapper><VASTAdTagURI>%s</VASTAdTagURI></Wrapper></Ad></VAST>";
    this.server.bodies.put("/second", String.format(str2, this.server.url("/empty")));
    this.server.bodies.put("/first", String.format(str2, this.server.url("/second")));
    load(this.server.url("/first"));
    assertError(VastErrorCode.UNEXPECTED_LOADING_ERROR, str);
    // This Wrapper names no VASTAdTagURI, so the parser marks the ad wrapped and the load fails
    // with this message.
    this.server.bodies.put("/wrapper", "<VAST version=\"2.0\"><Ad><Wrapper><AdSystem>w</AdSystem></Wrapper></Ad></VAST>");
    load(this.server.url("/wrapper"));
    assertError(VastErrorCode.UNEXPECTED_LOADING_ERROR, "Not a valid wrapper response.");
    // Swapping the only http file for rtmp leaves the ad with no usable media url.
    this.server.bodies.put("/nomedia", INLINE.replace("http://m/video.mp4", "rtmp://m/video.mp4"));
    load(this.server.url("/nomedia"));
    assertError(VastErrorCode.UNEXPECTED_LOADING_ERROR, "No valid Media URL present");
    // A refused connection is reported with the VAST_LOAD_TIMEOUT code.
    load(LocalServer.closedUrl());
    assertEquals(VastErrorCode.VAST_LOAD_TIMEOUT, this.error.getError().getCode());
  }

  @Test
  public void pingsErrorUrlOfFailedLoad()
    throws Exception
  {
    // The reply has only a root-level Error. The parser still records its url, and the loader is
    // expected to request it after failing.
    this.server.bodies.put("/noad", "<VAST version=\"3.0\"><Error><![CDATA[ " + this.server.url("/error?code=303") + " ]]></Error></VAST>");
    load(this.server.url("/noad"));
    assertEquals(VastErrorCode.UNEXPECTED_LOADING_ERROR, this.error.getError().getCode());
    // The ping can arrive after the error callback, so this waits separately for the server to log
    // it.
    LocalServer.await(() -> this.server.requests.contains("/error?code=303"));
  }
}
