/*
 * Checks that the VAST model types survive a Parcel round trip under Robolectric. roundTrip writes
 * an object with writeParcelable, rewinds, and reads it back through the test class loader. Each
 * test therefore pits a CREATOR's read sequence against the matching writeToParcel, covering
 * nested companions, tracking maps, enums and an error.
 */
package com.adsmogo.interstitial.video.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class ParcelTest
{
  private static Object roundTrip(Parcelable paramParcelable)
  {
    Parcel localParcel = Parcel.obtain();
    localParcel.writeParcelable(paramParcelable, 0);
    // Rewinds to the start. Without this, the read would begin after the written data.
    localParcel.setDataPosition(0);
    // The class loader lets readParcelable resolve the CREATOR from the class name written before
    // the object.
    Object localObject = localParcel.readParcelable(ParcelTest.class.getClassLoader());
    localParcel.recycle();
    return localObject;
  }

  @Test
  public void videoAdKeepsCompanionsImpressionsAndDelivery()
  {
    CompanionAd localCompanionAd = new CompanionAd();
    localCompanionAd.id = "c1";
    localCompanionAd.bounds = new Rect(1, 2, 3, 4);
    localCompanionAd.trackingEvents.put("creativeView", "http://t/view");
    VideoAd localVideoAd = new VideoAd();
    localVideoAd.setAdTitle("title");
    localVideoAd.setMediaUrl("http://m/video.mp4");
    localVideoAd.setImpressions(new ArrayList(Arrays.asList("http://i/1", "http://i/2")));
    localVideoAd.setCompanions(new ArrayList(Arrays.asList(localCompanionAd)));
    localVideoAd.deliveryType = DeliveryType.STREAMING;
    VideoAd localVideoAd2 = (VideoAd)roundTrip(localVideoAd);
    // Besides whole-object equality, the key fields are checked one by one, down to the nested
    // companion's Rect and tracking map.
    assertEquals(localVideoAd, localVideoAd2);
    assertEquals("http://m/video.mp4", localVideoAd2.getMediaUrl());
    assertEquals(Arrays.asList("http://i/1", "http://i/2"), localVideoAd2.getImpressions());
    assertEquals(DeliveryType.STREAMING, localVideoAd2.deliveryType);
    CompanionAd localCompanionAd2 = (CompanionAd)localVideoAd2.getCompanions().get(0);
    assertEquals("c1", localCompanionAd2.id);
    assertEquals(new Rect(1, 2, 3, 4), localCompanionAd2.bounds);
    assertEquals("http://t/view", localCompanionAd2.trackingEvents.get("creativeView"));
  }

  @Test
  public void mediaFileKeepsSizeAndFlags()
  {
    MediaFile localMediaFile = new MediaFile();
    localMediaFile.setUrl("http://m/video.mp4");
    localMediaFile.setWidth(640);
    localMediaFile.setBitrate(500);
    localMediaFile.setScalable(true);
    MediaFile localMediaFile2 = (MediaFile)roundTrip(localMediaFile);
    assertEquals(localMediaFile, localMediaFile2);
    assertEquals(640, localMediaFile2.getWidth());
    assertEquals(500, localMediaFile2.getBitrate());
    // Height is left at its default, so the round trip also carries an unset field alongside the
    // set ones.
    assertTrue(localMediaFile2.scalable);
  }

  @Test
  public void loadResultKeepsItsError()
  {
    // Builds a result with a null first argument and a timeout error, and compares it whole after
    // the round trip.
    VastLoadResult localVastLoadResult = new VastLoadResult(null, new VastError(LoadStage.LOAD, VastErrorCode.VAST_LOAD_TIMEOUT, "timed out"));
    assertEquals(localVastLoadResult, roundTrip(localVastLoadResult));
  }
}
