/*
 * Lets Volley's HurlStack pass each request URL through HeaderUtil.rewriteUrl.
 */
package com.brarara.library.util;

import com.android.volley.toolbox.HurlStack;

class BackendUrlRewriter implements HurlStack.UrlRewriter {
    @Override
    public String rewriteUrl(String originalUrl) {
        return HeaderUtil.rewriteUrl(originalUrl);
    }
}
