package com.brarara.library.util;

import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

/** Sends the app's Picasso loads of backend URLs where HeaderUtil.rewriteUrl maps them. */
public class BackendRequestTransformer implements Picasso.RequestTransformer {
    @Override
    public Request transformRequest(Request request) {
        // Resource loads have no URI.
        return request.uri == null ? request
                : request.buildUpon().setUri(Uri.parse(HeaderUtil.rewriteUrl(request.uri.toString()))).build();
    }
}
