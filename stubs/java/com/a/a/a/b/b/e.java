// Stand-in for the obfuscated exception type of an unknown cloud photo upload SDK.
package com.a.a.a.b.b;

public class e extends Exception {
	public e(String message) {
		super(message);
	}
}
