package com.brarara.makeup.gallery3d.makeup;

import com.brarara.library.app.BaseActivity;

/**
 * The base of the makeup screens: the library's base screen.
 */
public class MakeupBaseActivity extends BaseActivity {
}
