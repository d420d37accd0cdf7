package com.brarara.beautycollege.app;

/**
 * The beauty-college screens' base: the library's BaseActivity.
 */
public class BaseActivity extends com.brarara.library.app.BaseActivity {
}
