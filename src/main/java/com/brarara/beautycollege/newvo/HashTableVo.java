package com.brarara.beautycollege.newvo;

import com.brarara.beautycollege.newentry.HashTableEntry;
import com.brarara.beautycollege.newentry.InformationNewEntry;

import java.util.ArrayList;

/**
 * Data of a hash-table reply: the column's article ids in order (request only) and the details
 * of the articles asked for.
 */
public class HashTableVo {
	public int columnId;
	public ArrayList<HashTableEntry> hashtable;
	public ArrayList<InformationNewEntry> list;
}
