/*
 * Loads and parses a VAST document for a VastLoader off the main thread, then reports the outcome
 * to each of the loader's listeners on the main thread. The background step stores the parser's
 * raw reply and error URL on the loader. It follows a skippable ad to a second fetch through the
 * loader's fetchVastAd, and returns a VastResponse, null, or the exception it caught.
 * onPostExecute turns null or an exception into a VastError, sends a report to the loader's error
 * URL, and passes a VastLoadResult to every listener.
 */
package com.adsmogo.interstitial.video.vast;

import android.os.AsyncTask;

import com.adsmogo.util.L;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

final class VastLoadTask extends AsyncTask<Object, Void, Object>
{
  private VastLoader loader;
  private String url;

  VastLoadTask(VastLoader paramVastLoader, String paramString)
  {
    this.loader = paramVastLoader;
    this.url = paramString;
  }

  /**
   * Returns a VastResponse, or null when no ad was parsed, or the caught exception. No exception
   * escapes the background thread.
   */
  private Object loadVastInBackground()
  {
    try
    {
      L.d("AdsMOGO SDK", "开始加载Vast....");
      VastParser localVastParser = new VastParser();
      VideoAd localVideoAd = localVastParser.parse(this.url, null);
      // These fields are written here on the background thread and read back in onPostExecute.
      // There the null case uses the raw reply as its error message.
      this.loader.responseXml = localVastParser.getResponseXml();
      this.loader.errorUrl = localVastParser.getErrorUrl();
      if (localVideoAd != null)
      {
        if (localVideoAd.isWrapped())
          throw new XmlPullParserException("Not a valid wrapper response.");
        if (localVideoAd.isSkippable())
        {
          // This is Unix time in whole seconds. At 1000000 seconds, a media URL ending in
          // "t=[timestamp]" becomes "t=1000000". Both the lower-case and upper-case markers are
          // replaced.
          String str1 = String.format("%d", System.currentTimeMillis() / 1000L);
          String str2 = localVideoAd.getMediaUrl().replace("[timestamp]", str1).replace("[TIMESTAMP]", str1);
          localVideoAd = this.loader.fetchVastAd(str2, localVideoAd);
        }
        // This check runs after the follow-up fetch, so it applies to the ad that fetch returned.
        // A null result skips the check and later becomes a load error.
        if ((localVideoAd != null) && (!localVideoAd.hasValidUrl()))
          throw new XmlPullParserException("No valid Media URL present");
      }
      if (localVideoAd == null)
        return null;
      // The response is built from a map whose "videoAds" key holds a list with this one ad.
      HashMap localHashMap = new HashMap();
      ArrayList localArrayList = new ArrayList();
      localArrayList.add(localVideoAd);
      localHashMap.put("videoAds", localArrayList);
      VastResponse localVastResponse = new VastResponse(localHashMap);
      L.d("AdsMOGO SDK", "加载Vast成功....");
      return localVastResponse;
    }
    catch (IOException localIOException)
    {
      L.e("AdsMOGO SDK", "加载Vast失败....");
      return localIOException;
    }
    catch (XmlPullParserException localXmlPullParserException)
    {
      L.e("AdsMOGO SDK", "加载Vast失败....");
      return localXmlPullParserException;
    }
    catch (Exception localException)
    {
      L.e("AdsMOGO SDK", "加载Vast失败....");
      return localException;
    }
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadVastInBackground();
  }

  protected final void onPostExecute(Object paramObject)
  {
    // XmlPullParserException and IOException are tested before the general Exception branch, which
    // would otherwise claim them both.
    VastError localVastError = null;
    if ((paramObject instanceof VastResponse))
    {
      for (VastCallback localVastCallback : (ArrayList<VastCallback>)this.loader.listeners)
        localVastCallback.onVastLoaded((VastResponse)paramObject);
    }
    else if (paramObject == null)
    {
      // A null result means no ad was parsed. The raw reply stored by the background step becomes
      // the error message.
      localVastError = new VastError(LoadStage.LOAD, VastErrorCode.UNEXPECTED_LOADING_ERROR, this.loader.responseXml);
    }
    else if ((paramObject instanceof XmlPullParserException))
    {
      ((XmlPullParserException)paramObject).printStackTrace();
      // The exception's message becomes the error text. When the message is null, toString() is
      // used instead.
      String str2 = ((XmlPullParserException)paramObject).getMessage();
      if (str2 == null)
        str2 = ((XmlPullParserException)paramObject).toString();
      localVastError = new VastError(LoadStage.LOAD, VastErrorCode.UNEXPECTED_LOADING_ERROR, str2);
    }
    else if ((paramObject instanceof IOException))
    {
      ((IOException)paramObject).printStackTrace();
      String str1 = ((IOException)paramObject).getMessage();
      if (str1 == null)
        str1 = ((IOException)paramObject).toString();
      // Every IOException, not only a timeout, is reported with the VAST_LOAD_TIMEOUT code.
      localVastError = new VastError(LoadStage.LOAD, VastErrorCode.VAST_LOAD_TIMEOUT, str1);
    }
    else if ((paramObject instanceof Exception))
    {
      ((Exception)paramObject).printStackTrace();
      // The message here is fixed, so the details of the exception appear only in the stack trace
      // printed above.
      localVastError = new VastError(LoadStage.LOAD, VastErrorCode.UNKNOWN_ERROR, "Unknown error occurred.");
    }
    if (localVastError != null)
    {
      // Report the failure to the error tracking URL
      String str = this.loader.errorUrl;
      // When errorUrl is null, UrlFetchTask sends nothing and its listener is never called.
      UrlFetchTask localUrlFetchTask = new UrlFetchTask(str);
      localUrlFetchTask.setListener(new TrackingErrorListener(this.loader, str));
      localUrlFetchTask.execute(new Integer[0]);
      // The report runs on its own task, so it does not hold up the listeners below.
      VastLoadResult localVastLoadResult = new VastLoadResult(this.loader.context, localVastError);
      for (VastCallback localVastCallback : (ArrayList<VastCallback>)this.loader.listeners)
        localVastCallback.onVastError(localVastLoadResult);
    }
  }
}
