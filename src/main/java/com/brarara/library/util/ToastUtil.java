package com.brarara.library.util;

/**
 * Second name of Toaster: ToastUtil.getInstance().show(msg, context).
 */
public class ToastUtil extends Toaster {
}
