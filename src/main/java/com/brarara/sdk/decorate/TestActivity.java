/*
 * Test launcher that opens the system image picker from a gallery button and passes the chosen
 * image's Uri to DecorateActivity as its intent data.
 */
package com.brarara.sdk.decorate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.brarara.library.util.Toaster;

public class TestActivity extends Activity {
    /**
     * Links a picker result back to openGallery; onActivityResult checks this field, not its
     * parameter of the same name, so results with other codes are ignored.
     */
    private int requestCode = 9999;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceLayouts.de_test_activity);
        findViewById(ResourceIds.gallery).setOnClickListener(new GalleryClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is skipped here, so its null data is never read.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                openEditor(data.getData());
            }
        }
    }

    /**
     * Starts ACTION_PICK on external image media; if no app can handle it, shows a toast and logs
     * the stack trace instead of letting the exception escape.
     */
    final void openGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, requestCode);
            return;
        } catch (ActivityNotFoundException e) {
            Toaster.getInstance().show("未能从相册获取图片", 2000, this);
            e.printStackTrace();
        }
    }

    /**
     * The picked Uri travels as the intent's data, not as an extra.
     */
    private void openEditor(Uri imageUri) {
        Intent intent = new Intent(TestActivity.this, DecorateActivity.class);
        intent.setData(imageUri);
        startActivity(intent);
    }
}
