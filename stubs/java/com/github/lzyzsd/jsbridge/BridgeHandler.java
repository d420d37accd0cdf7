// Stands in for com.github.lzyzsd:jsbridge (JitPack only, not on Maven Central): a handler that
// answers the page's messages of one name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
	void handler(String data, CallBackFunction function);
}
