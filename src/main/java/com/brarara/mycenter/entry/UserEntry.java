package com.brarara.mycenter.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarara.library.entry.BaseEntry;
import com.brarara.library.entry.EntrySchema;

import java.util.Arrays;

/**
 * The logged-in user, the one row of its table in gy_my_center.db. Passed between screens as the
 * "data" and "key_user" extras. Gender: 1 male, 0 female.
 */
public class UserEntry extends BaseEntry implements Parcelable, Cloneable {
	public static final EntrySchema SCHEMA = new EntrySchema(UserEntry.class);

	public String userkey;
	public String usertype;
	public String nickname;
	public String headUrl;
	public String signature;
	public String province;
	public String city;
	public String addTime;
	public String lastUpdateTime;
	public int gender;
	public int age;
	public int flowers;
	public int news;
	public int cosmetics;

	/**
	 * Parcelable needs this static CREATOR; the reading side lives in UserEntryCreator.
	 */
	public static final Parcelable.Creator<UserEntry> CREATOR = new UserEntryCreator();

	/**
	 * These are the fields compared by equals and hashCode. The id written to the parcel is not
	 * among them, so two users with the same profile but different ids are equal.
	 */
	private Object[] values() {
		return new Object[] { userkey, usertype, nickname, headUrl, signature, province, city,
				addTime, lastUpdateTime, gender, age, flowers, news, cosmetics };
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UserEntry && Arrays.equals(values(), ((UserEntry) o).values());
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(values());
	}

	/**
	 * Copies through super.clone, so the copy shares the same String objects; the class implements
	 * Cloneable, so the exception is rethrown unchecked.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes id, then the nine strings in the order listed, then the five ints as one array.
	 * UserEntryCreator reads back in exactly this order, so a new field must be added to both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		for (String s : new String[] { userkey, usertype, nickname, headUrl, signature, province,
				city, addTime, lastUpdateTime }) {
			dest.writeString(s);
		}
		dest.writeIntArray(new int[] { gender, age, flowers, news, cosmetics });
	}
}
