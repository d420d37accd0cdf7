package com.brarara.beautycollege.newvo;

/**
 * One article column; hashvalue names the version of its hash table.
 */
public class InformationTypeFullNewVo {
	public int id;
	public String hashvalue = "";
}
