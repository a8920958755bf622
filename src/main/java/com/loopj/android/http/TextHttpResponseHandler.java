/*
 * Turns raw HTTP response bytes into text for subclasses. The byte-array success and failure
 * callbacks decode the body with the handler's charset and pass the result to abstract String
 * versions that subclasses implement. The charset is set at construction and defaults to UTF-8.
 */
package com.loopj.android.http;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

public abstract class TextHttpResponseHandler extends AsyncHttpResponseHandler {
  public TextHttpResponseHandler() {
    this("UTF-8");
  }

  public TextHttpResponseHandler(String encoding) {
    setCharset(encoding);
  }

  /**
   * A null body gives null, and an unsupported charset name also gives null after logging the
   * error. A decoded string that starts with U+FEFF loses that first character.
   */
  public static String getResponseString(byte[] stringBytes, String charset) {
    if (stringBytes == null)
      return null;
    try {
      String responseString = new String(stringBytes, charset);
      // strip a leading byte order mark
      if ((responseString != null) && (responseString.startsWith("\ufeff")))
        responseString = responseString.substring(1);
      return responseString;
    } catch (UnsupportedEncodingException e) {
      Log.e("TextHttpResponseHandler", "Encoding response into string failed", e);
      return null;
    }
  }

  public abstract void onSuccess(int statusCode, Header[] headers, String responseString);

  public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
    onSuccess(statusCode, headers, getResponseString(responseBytes, getCharset()));
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
    onFailure(statusCode, headers, getResponseString(responseBytes, getCharset()), throwable);
  }
}
