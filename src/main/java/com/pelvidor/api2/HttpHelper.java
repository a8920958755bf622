/*
 * Thin static wrappers that send GET requests through one shared asynchronous client with a
 * 30-second timeout, optionally attaching one or two query parameters, and hand responses straight
 * to the supplied handler.
 */
package com.pelvidor.api2;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class HttpHelper {

    private static AsyncHttpClient httpClient = new AsyncHttpClient();

    static {
        httpClient.setTimeout(30 * 1000);
    }

    /**
     * No parameters are added, so any query string must already be part of url.
     */
    public static void get(String url, AsyncHttpResponseHandler responseHandler) {
        httpClient.get(url, responseHandler);
    }

    public static void getWithParam(String url, String paramName, String paramValue, AsyncHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.put(paramName, paramValue);
        httpClient.get(url, params, responseHandler);
    }

    /**
     * Only this variant requires a text handler; the others accept any response handler.
     */
    public static void getWithTwoParams(String url, String paramName1, String paramValue1, String paramName2, String paramValue2, TextHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.put(paramName1, paramValue1);
        params.put(paramName2, paramValue2);
        httpClient.get(url, params, responseHandler);
    }
}
