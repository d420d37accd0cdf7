/*
 * Rebuilds a UserEntry from a Parcel for Android's Parcelable machinery; UserEntry.CREATOR holds
 * the one instance used.
 */
package com.brarara.mycenter.entry;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a UserEntry back in the order writeToParcel wrote it. */
class UserEntryCreator implements Parcelable.Creator<UserEntry> {
	@Override
	public UserEntry createFromParcel(Parcel in) {
		UserEntry user = new UserEntry();
		user.id = in.readLong();
		user.userkey = in.readString();
		user.usertype = in.readString();
		user.nickname = in.readString();
		user.headUrl = in.readString();
		user.signature = in.readString();
		user.province = in.readString();
		user.city = in.readString();
		user.addTime = in.readString();
		user.lastUpdateTime = in.readString();
		// The ints come back as one array in the order gender, age, flowers, news, cosmetics; an
		// array shorter than five would throw here.
		int[] numbers = in.createIntArray();
		user.gender = numbers[0];
		user.age = numbers[1];
		user.flowers = numbers[2];
		user.news = numbers[3];
		user.cosmetics = numbers[4];
		return user;
	}

	@Override
	public UserEntry[] newArray(int size) {
		return new UserEntry[size];
	}
}
