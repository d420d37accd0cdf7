/*
 * Gson type token for a list of full information-type value objects, letting the information type
 * business decode result data into that generic list.
 */
package com.brarara.beautycollege.network;

import com.brarara.beautycollege.newvo.InformationTypeFullNewVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class InformationTypeToken extends
		TypeToken<ArrayList<InformationTypeFullNewVo>> {

	final InformationTypeBusiness owner;

	InformationTypeToken(InformationTypeBusiness business) {
		owner = business;
	}
}
