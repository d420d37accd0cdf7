// Stands in for com.github.lzyzsd:jsbridge (JitPack only, not on Maven Central): receives the
// answer to a message.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
	void onCallBack(String data);
}
