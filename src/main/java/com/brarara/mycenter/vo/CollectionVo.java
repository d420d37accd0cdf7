/*
 * Holds a collection record as public fields. convert copies them into a new CollectionEntry and
 * renames id to collectionId. String fields other than id and userId start empty, and
 * opernateStatus starts at 1.
 */
package com.brarara.mycenter.vo;

import com.brarara.mycenter.entry.CollectionEntry;

public class CollectionVo{
	public String id;
	public String userId;
	public String addTime="";
	public String lastUpdateTime ="";
	public int opernateStatus = 1;
	public String collectionTime = "";
	public String title="";
	public long commentCount;
	public int type;
	public CollectionEntry convert(){
		CollectionEntry collectionEntry = new CollectionEntry();
		collectionEntry.collectionId= this.id;
		collectionEntry.addTime = this.addTime;
		collectionEntry.lastUpdateTime = this.lastUpdateTime;
		collectionEntry.opernateStatus = this.opernateStatus;
		collectionEntry.userId = this.userId;
		collectionEntry.collectionTime = this.collectionTime;
		collectionEntry.title = this.title;
		collectionEntry.commentCount = this.commentCount;
		collectionEntry.type = this.type;
		return collectionEntry;
	}
}
