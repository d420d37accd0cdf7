/*
 * Drives the album picker Gallery under Robolectric with real JPEG files written to external
 * storage. The tests check which files the grid lists and in what order, and what a tap returns to
 * the caller. They also check how app-album mode opens an in-screen photo page that cancel closes
 * before it finishes the screen. A pick for a named goto screen is checked to start that screen
 * with the photo and the caller's extras. The static helpers open the activity with an explicit
 * component and write photos with a chosen modification time.
 */
package com.brarara.albumsdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brarara.albumsdk.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	@Test
	public void aPickedPhotoOfTheCameraFolderIsReturnedToTheCaller() throws Exception {
		// Two photos with times 1000 and 2000 and one text file are written. The grid is expected
		// to list only the two JPEGs, and position 0 is expected to hold the newer one.
		photo(cameraFolder(), "IMG_old.jpg", 1000);
		File newest = photo(cameraFolder(), "IMG_new.jpg", 2000);
		new File(cameraFolder(), "notes.txt").createNewFile();
		// With showcamera false the grid is expected to hold photos only, so the count equals the
		// two JPEGs.
		Gallery gallery = open(new Intent().putExtra("showcamera", false));
		GridView grid = (GridView) gallery.findViewById(IdRes.gyalbum_list);
		assertEquals(2, grid.getAdapter().getCount());

		shadowOf(grid).performItemClick(0);
		// A pick with no goto path returns the photo's file Uri with RESULT_OK and finishes the
		// gallery.
		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
		assertEquals(Uri.fromFile(newest), shadowOf(gallery).getResultIntent().getData());
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void theAppAlbumShowsAPhotoPageThatBackClosesAgain() throws Exception {
		File album = new File(Environment.getExternalStorageDirectory(), "美人妆");
		photo(album, "IMG_1.jpg", 1000);
		// The album folder lies directly under the external storage root and is passed as
		// time-ablum-path with to-all-ablum set. The extra keys must match the activity's spelling
		// exactly.
		Gallery gallery = open(new Intent().putExtra("to-all-ablum", true).putExtra("time-ablum-path", album.getPath())
				.putExtra("album-title", "美妆相册").putExtra("is_go_photopage", true)
				.putExtra("goto_path", "com.brarara.albumsdk.app.PhotoPage").putExtra("showcamera", false));
		assertEquals("美妆相册", ((TextView) gallery.findViewById(IdRes.gyalbum_titleText)).getText().toString());
		View page = gallery.findViewById(IdRes.gyalbum_gl_root_view);

		// With is_go_photopage set, a tap shows the page view inside the same activity, and no
		// activity is started.
		shadowOf((GridView) gallery.findViewById(IdRes.gyalbum_list)).performItemClick(0);
		assertEquals(View.VISIBLE, page.getVisibility());
		assertEquals(null, shadowOf(gallery).getNextStartedActivity());
		// The first cancel only hides the open page. The second, with no page showing, finishes
		// the gallery.
		gallery.findViewById(IdRes.gyalbum_cancel).performClick();
		assertEquals(View.GONE, page.getVisibility());
		assertFalse(gallery.isFinishing());
		gallery.findViewById(IdRes.gyalbum_cancel).performClick();
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void aPickForAGotoScreenStartsItWithThePhotoAndTheCallersExtras() throws Exception {
		File photo = photo(cameraFolder(), "IMG_1.jpg", 1000);
		String target = "com.brarara.makeupshow.makeup.MakeUpActivity";
		// goto_path and goto_packname name the screen to start. makeup_module is a caller extra
		// that is expected to be copied onto the started intent.
		Gallery gallery = open(new Intent().putExtra("goto_path", target).putExtra("goto_packname", "com.brarara.makeup")
				.putExtra("makeup_module", 2));
		shadowOf((GridView) gallery.findViewById(IdRes.gyalbum_list)).performItemClick(0);

		Intent started = shadowOf(gallery).getNextStartedActivity();
		assertEquals(target, started.getComponent().getClassName());
		assertEquals(Uri.fromFile(photo), started.getData());
		assertEquals(2, started.getIntExtra("makeup_module", 0));
		assertTrue(gallery.isFinishing());
	}

	static Gallery open(Intent intent) {
		return Robolectric.buildActivity(Gallery.class,
				intent.setClassName(RuntimeEnvironment.getApplication(), Gallery.class.getName())).setup().get();
	}

	static File cameraFolder() {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
	}

	static File photo(File dir, String name, long time) throws Exception {
		dir.mkdirs();
		File f = new File(dir, name);
		FileOutputStream out = new FileOutputStream(f);
		// An 8x6 bitmap compressed as JPEG gives a small but real image file.
		Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// The time is set after the stream is closed, because writing updates it. The time is what
		// orders the photos in the grid.
		f.setLastModified(time);
		return f;
	}
}
