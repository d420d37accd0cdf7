/*
 * Holds a user's profile as public fields. convert copies them into a new UserEntry, renaming
 * headIcon to headUrl, sign to signature, sex to gender, prov to province and regdate to addTime.
 */
package com.brarara.mycenter.vo;

import com.brarara.mycenter.entry.UserEntry;

public class UserVo{
	public int age;
	public String regdate;
	public String lastUpdateTime;
	public String userkey;
	public String usertype;
	public String nickname;
	public String headIcon;
	public String sign;
	/**
	 * Starts at -1 and is copied unchanged into gender if never set.
	 */
	public int sex = -1;
	public int news;
	public String prov;
	public String city;
	public int flowers;
	public int cosmetics;
	public UserEntry convert(){
		UserEntry userEntry = new UserEntry();
		userEntry.userkey = this.userkey;
		userEntry.usertype = this.usertype;
		userEntry.nickname = this.nickname;
		userEntry.headUrl = this.headIcon;
		userEntry.signature = this.sign;
		userEntry.gender = this.sex;
		userEntry.age = this.age;
		userEntry.province = this.prov;
		userEntry.city = this.city;
		userEntry.addTime = this.regdate;
		userEntry.lastUpdateTime = this.lastUpdateTime;
		userEntry.flowers = this.flowers;
		userEntry.news = this.news;
		userEntry.cosmetics = this.cosmetics;
		return userEntry;
	}
}
