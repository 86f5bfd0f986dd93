package com.adsmogo.interstitial.video.vast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Stands in for the ad server in the tests: serves the text a test gives for a path on 127.0.0.1
 * and records every request it gets. As a test's rule it runs for each test.
 */
final class LocalServer extends ExternalResource
{
  final Map<String, String> bodies = Collections.synchronizedMap(new HashMap<String, String>());
  final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
  private HttpServer server;

  @Override
  protected void before()
    throws IOException
  {
    this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    this.server.createContext("/", paramHttpExchange -> {
      this.requests.add(paramHttpExchange.getRequestURI().toString());
      String localString = this.bodies.get(paramHttpExchange.getRequestURI().getPath());
      byte[] arrayOfByte = (localString == null ? "" : localString).getBytes(StandardCharsets.UTF_8);
      paramHttpExchange.sendResponseHeaders(200, arrayOfByte.length == 0 ? -1 : arrayOfByte.length);
      try (OutputStream localOutputStream = paramHttpExchange.getResponseBody())
      {
        localOutputStream.write(arrayOfByte);
      }
    });
    this.server.start();
  }

  String url(String paramString)
  {
    return "http://127.0.0.1:" + this.server.getAddress().getPort() + paramString;
  }

  @Override
  protected void after()
  {
    this.server.stop(0);
  }

  /**
   * A url on a port that nothing listens on.
   */
  static String closedUrl()
    throws IOException
  {
    try (ServerSocket localServerSocket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")))
    {
      return "http://127.0.0.1:" + localServerSocket.getLocalPort() + "/vast";
    }
  }

  /**
   * Runs the main looper until the condition holds, so that onPostExecute can come.
   */
  static void await(BooleanSupplier paramBooleanSupplier)
    throws InterruptedException
  {
    for (int i = 0; i < 1000; i++)
    {
      shadowOf(Looper.getMainLooper()).idle();
      if (paramBooleanSupplier.getAsBoolean())
        return;
      Thread.sleep(10);
    }
    fail("no callback within 10 s");
  }
}
