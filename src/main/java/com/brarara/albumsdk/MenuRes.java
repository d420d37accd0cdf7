/*
 * Exposes the main, share, album photo and album pickup menu resources as public constants read
 * from R.menu.
 */
package com.brarara.albumsdk;

/**
 * 菜单
 *
 */
public final class MenuRes {
	public static final int menu_main = R.menu.menu_main;
	public static final int menu_share = R.menu.menu_share;
	public static final int gyalbum_menu_photo = R.menu.gyalbum_menu_photo;
	public static final int gyalbum_menu_pickup = R.menu.gyalbum_menu_pickup;
}
