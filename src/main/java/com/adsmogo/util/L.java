package com.adsmogo.util;

import android.util.Log;

/**
 * The SDK's log helper, writing through android.util.Log.
 */
public final class L
{
  public static void d(String paramString1, String paramString2)
  {
    Log.d(paramString1, paramString2);
  }

  public static void e(String paramString1, String paramString2)
  {
    Log.e(paramString1, paramString2);
  }
}
