/*
 * Callback told when fullscreen is entered (true) or left (false).
 */
package com.brarara.makeupshow.app.newfragment;

public interface FullscreenListener {
    void onFullscreenChanged(boolean show);
}
