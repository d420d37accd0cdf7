/*
 * A marker interface with no methods, so implementing it adds no behaviour.
 */
package com.brarara.beautycollege.app.newfragment;

public abstract interface PageEventListener
{
}
