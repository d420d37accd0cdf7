/*
 * An empty final class: no fields, no methods, only the default constructor.
 */
package com.brarara.mycenter;

public final class MyCenterPlaceholder {
}
