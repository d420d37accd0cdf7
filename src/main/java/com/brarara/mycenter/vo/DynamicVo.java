/*
 * Holds one record and sorts newest first. compareTo parses both lastUpdateTime strings with the
 * yyyy-MM-dd HH:mm:ss pattern and flips the sign of their millisecond difference.
 */
package com.brarara.mycenter.vo;

import com.brarara.library.util.DateUtil;

public class DynamicVo implements Comparable{
	public int type;
	public String id;
	public String postID;
	public String addTime;
	public String lastUpdateTime;
	public String content;
	public String contentImageUrl;
	public int opernateStatus;
	public String userId;
	public String CommentatorId;
	public String commentsID;
	public String commentsContent;
	public String originalTitle;
	public String courseurl;
	public int source;
	public String nickname = "";
	public String headIcon = "";
	public String sign = "";
	public int sex = -1;
	public String bynickname = "";
	@Override
	public int compareTo(Object o) {
		int compare = 0;
		try{
			if(this == o || o ==null)
				return 0;
			if (o instanceof DynamicVo) {
				DynamicVo other = (DynamicVo)o;
				// If this record is 5000 ms later, time is 5000 and the result is -1, so this
				// record goes first. A parse error is caught below and leaves 0, as do null, the
				// same object and a non-DynamicVo argument.
				long time = DateUtil.parseMillis(this.lastUpdateTime,"yyyy-MM-dd HH:mm:ss") - DateUtil.parseMillis(other.lastUpdateTime,"yyyy-MM-dd HH:mm:ss");
				if(time >0){
					compare = -1;
				}else if(time == 0){
					compare = 0;
				}else{
					compare = 1;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return compare;
	};
}
