package com.brarara.library.util;

/**
 * Receives the parsed envelope of a backend reply, or BaseResult.generalErrorBaseResult() when
 * the request failed.
 */
public interface ResultCallback {
    void back(BaseResult result);
}
