package com.loopj.android.http;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

public abstract class TextHttpResponseHandler extends AsyncHttpResponseHandler {
  public TextHttpResponseHandler() {
    this("UTF-8");
  }

  public TextHttpResponseHandler(String paramString) {
    setCharset(paramString);
  }

  /**
   * Null bytes give null. An unknown charset name is logged and also gives null, so callers get
   * null instead of an exception.
   */
  public static String getResponseString(byte[] paramArrayOfByte, String paramString) {
    String str = null;
    if (paramArrayOfByte == null)
      return str;
    try {
      String str1 = new String(paramArrayOfByte, paramString);
      // strip a leading byte order mark
      if ((str1 != null) && (str1.startsWith("\ufeff")))
        str1 = str1.substring(1);
      return str1;
    } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
      Log.e("TextHttpResponseHandler", "Encoding response into string failed", localUnsupportedEncodingException);
      return str;
    }
  }

  public abstract void onSuccess(int paramInt, Header[] paramArrayOfHeader, String paramString);

  public abstract void onFailure(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable);

  @Override
  public void onSuccess(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte) {
    // The body is decoded before onSuccess runs, so onSuccess may get null for a missing or
    // undecodable body.
    onSuccess(paramInt, paramArrayOfHeader, getResponseString(paramArrayOfByte, getCharset()));
  }

  @Override
  public void onFailure(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte, Throwable paramThrowable) {
    onFailure(paramInt, paramArrayOfHeader, getResponseString(paramArrayOfByte, getCharset()), paramThrowable);
  }
}
