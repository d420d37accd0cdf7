package com.brarara.mycenter.vo;

import com.brarara.mycenter.entry.SystemMessageEntry;

/**
 * Server-side system message; convert() maps id to objId, and fields never set keep their
 * empty-string defaults in the entry.
 */
public class SystemMessageVo {
	public String id;
	public String title = "";
	public String content = "";
	public String imageUrl = "";
	public String headUrl = "";
	public String url = "";
	public String addTime = "";
	public String lastUpdateTime = "";
	public int opernateStatus = 1;

	public SystemMessageEntry convert() {
		SystemMessageEntry entry = new SystemMessageEntry();
		entry.objId = id;
		entry.title = title;
		entry.content = content;
		entry.imageUrl = imageUrl;
		entry.headUrl = headUrl;
		entry.url = url;
		entry.addTime = addTime;
		entry.lastUpdateTime = lastUpdateTime;
		entry.opernateStatus = opernateStatus;
		return entry;
	}
}
