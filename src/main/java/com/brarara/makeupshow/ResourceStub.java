/*
 * An empty final class whose only member is a no-op constructor.
 */
package com.brarara.makeupshow;

public final class ResourceStub {
	public ResourceStub() { }
}
