package com.brarara.beautycollege.vo;

/**
 * A user's collection of a post as the server answers it; opernateStatus 3 means not collected.
 */
public class CollectionVo {
	public int opernateStatus;
}
