package com.brarara.beautycollege.util;

/**
 * The library's DensityUtil under the name this namespace's importers use.
 */
public class DensityUtil extends com.brarara.library.util.DensityUtil {
}
