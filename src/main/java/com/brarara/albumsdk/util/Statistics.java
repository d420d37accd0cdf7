package com.brarara.albumsdk.util;

/**
 * Usage statistics of the album SDK; nothing is recorded yet.
 */
public class Statistics {
}
