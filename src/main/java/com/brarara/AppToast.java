package com.brarara;

/**
 * Second name of ToastUtil: AppToast.show(context, msg, durationMs).
 */
public class AppToast extends ToastUtil {
}
