package com.brarara.makeup.gallery3d.makeup.starmakeup;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Sorts the photos newest first, so that the first is the one to keep.
 */
class PhotoFileSorter {
	static void sort(File[] files) {
		Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
	}
}
