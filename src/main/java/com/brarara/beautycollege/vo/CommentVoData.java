package com.brarara.beautycollege.vo;

import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * The data of a comment pull: the post's comments that changed, and the server's mark for the
 * next pull (kept as its JSON text).
 */
public class CommentVoData {
	public JsonObject mark;
	public ArrayList<CommentVo> data;
}
