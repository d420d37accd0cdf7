package com.brarara.camerasdk;

/**
 * The "jpeg-quality" camera parameter for the quality names normal, fine and superfine.
 */
final class JpegQuality {
	static String getValue(String quality) {
		return "superfine".equals(quality) ? "95" : "fine".equals(quality) ? "85" : "75";
	}
}
