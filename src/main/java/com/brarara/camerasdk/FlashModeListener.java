/*
 * Callback receiving the new flash mode string.
 */
package com.brarara.camerasdk;

/**
 * 类描述:闪光灯模式变化监听
 */
public interface FlashModeListener {
	void onFlashModeChanged(String mode);
}
