/*
 * Declares an empty final class with no members beyond the implicit public constructor.
 */
package com.brarara.mycenter;

public final class MyCenterHelper {
}
