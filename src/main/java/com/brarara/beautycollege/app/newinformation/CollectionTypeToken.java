/*
 * Gson type token for a single collection value object, created by a collection result callback
 * and linked to it through a field.
 */
package com.brarara.beautycollege.app.newinformation;

import com.brarara.beautycollege.vo.CollectionVo;
import com.google.gson.reflect.TypeToken;

class CollectionTypeToken extends TypeToken<CollectionVo> {

    final CollectionResultCallback owner;

    CollectionTypeToken(CollectionResultCallback callback) {
        owner = callback;
    }
}
