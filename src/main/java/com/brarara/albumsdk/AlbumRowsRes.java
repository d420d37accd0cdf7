/*
 * Exposes the album and album-set row-count integer resources, for landscape and for portrait,
 * under public constants.
 */
package com.brarara.albumsdk;

/**
 * 专辑列表显示行数
 *
 */
public final class AlbumRowsRes {
	public static final int gyalbum_album_rows_land = R.integer.gyalbum_album_rows_land;
	public static final int gyalbum_album_rows_port = R.integer.gyalbum_album_rows_port;
	public static final int gyalbum_albumset_rows_land = R.integer.gyalbum_albumset_rows_land;
	public static final int gyalbum_albumset_rows_port = R.integer.gyalbum_albumset_rows_port;
}
