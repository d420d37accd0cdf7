package com.brarara.mycenter.network;

import com.brarara.mycenter.vo.CollectionVo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The data type each collection listener reads: a list of CollectionVo for a pull, one
 * CollectionVo for a collect toggle.
 */
class CollectionTypeToken {
	final Type type;

	CollectionTypeToken(CollectionListener listener) {
		this.type = TypeToken.getParameterized(ArrayList.class, CollectionVo.class).getType();
	}

	CollectionTypeToken(CollectionResponseListener listener) {
		this.type = CollectionVo.class;
	}

	Type getType() {
		return type;
	}
}
