package com.brarara.library.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app's one Volley queue and the headers that every backend request carries. When the
 * system property "backend.url" is set (for example http://127.0.0.1:8765), every request to a
 * backend host under .example goes to that address instead, with the host kept as the first
 * path segment; without it the code's own URLs stay.
 */
public class HeaderUtil {
    private static RequestQueue requestQueue;

    public static Map<String, String> getHeaders() {
        return buildHeaders();
    }

    public static Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        headers.put("Accept-Charset", "utf-8");
        return headers;
    }

    public static void addRequest(Context context, Request<?> request) {
        addToRequestQueue(context, request);
    }

    public static synchronized void addToRequestQueue(Context context, Request<?> request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext(),
                    new HurlStack(new BackendUrlRewriter()));
        }
        // Every call is a POST with its own body: none is answered from, or held behind, another one to the URL.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Maps http(s)://host.example/path to the "backend.url" setting + /host.example/path; WeChat's
     * OAuth host api.weixin.qq.com goes there too (its sign-in stand-in is on that server).
     */
    public static String rewriteUrl(String url) {
        String backend = System.getProperty("backend.url");
        if (backend == null || url == null) {
            return url;
        }
        return url.replaceFirst("^https?://([^/]+\\.example|api\\.weixin\\.qq\\.com)(?=/|$)", backend + "/$1");
    }
}
