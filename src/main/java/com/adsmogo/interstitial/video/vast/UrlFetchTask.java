/*
 * Sends a GET request to one URL off the main thread and reports the reply to an optional
 * TrackingCallback. The background step hands onPostExecute one of three results: the body as a
 * String, the Exception that was thrown, or null when no URL was given. onPostExecute maps these
 * to success, failure or no call at all. The listener is read only in onPostExecute, so it must be
 * set before that step runs.
 */
package com.adsmogo.interstitial.video.vast;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public final class UrlFetchTask extends AsyncTask<Object, Object, Object>
{
  private TrackingCallback listener;
  private String url;

  public UrlFetchTask(String paramString)
  {
    this.url = paramString;
  }

  /**
   * Returns null for a null URL, the whole body as a String, or any Exception thrown along the
   * way. It returns exceptions as values instead of throwing them.
   */
  private Object fetchContent()
  {
    if (this.url == null)
      return null;
    DefaultHttpClient localDefaultHttpClient = new DefaultHttpClient();
    try
    {
      HttpGet localHttpGet = new HttpGet(this.url);
      InputStream localInputStream = localDefaultHttpClient.execute(localHttpGet).getEntity().getContent();
      BufferedInputStream localBufferedInputStream = new BufferedInputStream(localInputStream, 8192);
      // Decoded once at the end, so a character split across two reads stays whole.
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      byte[] arrayOfByte = new byte[8192];
      while (true)
      {
        int i = localBufferedInputStream.read(arrayOfByte);
        if (i == -1)
          break;
        localByteArrayOutputStream.write(arrayOfByte, 0, i);
      }
      // ByteArrayOutputStream.toString() decodes the bytes with the platform's default charset.
      String str = localByteArrayOutputStream.toString();
      localBufferedInputStream.close();
      localInputStream.close();
      return str;
    }
    catch (Exception localException)
    {
      return localException;
    }
    finally
    {
      // Also closes the connection when the read fails part way.
      localDefaultHttpClient.getConnectionManager().shutdown();
    }
  }

  /**
   * Runs on a background thread. Any parameters passed to execute are ignored.
   */
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return fetchContent();
  }

  /**
   * Runs on the main thread. A String body means the request was delivered, and an Exception means
   * it failed.
   */
  protected final void onPostExecute(Object paramObject)
  {
    if (paramObject instanceof String)
    {
      try
      {
        JSONObject localJSONObject = new JSONObject((String)paramObject);
        // A JSON body with an "error" key counts as a failed report
        if (localJSONObject.has("error"))
        {
          if (this.listener != null)
          {
            this.listener.onTrackingFailure();
            return;
          }
          return;
        }
        if (this.listener == null)
          return;
        this.listener.onTrackingSuccess();
        return;
      }
      catch (JSONException localJSONException)
      {
        // A body that is not JSON still counts as delivered
        if (this.listener != null)
        {
          this.listener.onTrackingSuccess();
          return;
        }
        return;
      }
    }
    // A result that is neither a String nor an Exception can only be null, from a null URL, and it
    // reaches no callback.
    if ((paramObject instanceof Exception) && (this.listener != null))
      this.listener.onTrackingFailure();
  }

  public final void setListener(TrackingCallback paramTrackingCallback)
  {
    this.listener = paramTrackingCallback;
  }
}
