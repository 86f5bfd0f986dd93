/*
 * Runs UrlFetchTask against the local server and records which TrackingCallback method fires.
 * fetch starts one task, pumps the main looper until a callback arrives, and returns the first
 * outcome. Each assertion therefore covers exactly one request.
 */
package com.adsmogo.interstitial.video.vast;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class UrlFetchTaskTest
{
  @Rule
  public final LocalServer server = new LocalServer();

  private static String fetch(String paramString)
    throws InterruptedException
  {
    final List<String> localList = new ArrayList<String>();
    UrlFetchTask localUrlFetchTask = new UrlFetchTask(paramString);
    localUrlFetchTask.setListener(new TrackingCallback()
    {
      public void onTrackingFailure()
      {
        localList.add("failure");
      }

      public void onTrackingSuccess()
      {
        localList.add("success");
      }
    });
    // The callback only lands once the main looper is idled, which await does in a loop until the
    // list is non-empty.
    localUrlFetchTask.execute(new Object[0]);
    LocalServer.await(() -> !localList.isEmpty());
    return localList.get(0);
  }

  @Test
  public void errorBodyAndClosedPortFail()
    throws Exception
  {
    // A body holding an error key counts as a failure even though the server answers 200, just
    // like a port where nothing listens.
    this.server.bodies.put("/track", "{\"error\":\"bad\"}");
    assertEquals("failure", fetch(this.server.url("/track")));
    assertEquals("failure", fetch(LocalServer.closedUrl()));
  }

  @Test
  public void otherBodiesSucceed()
    throws Exception
  {
    // A JSON body without an error key and a plain-text body both count as success.
    this.server.bodies.put("/json", "{\"ok\":1}");
    this.server.bodies.put("/text", "pixel");
    assertEquals("success", fetch(this.server.url("/json")));
    assertEquals("success", fetch(this.server.url("/text")));
  }
}
