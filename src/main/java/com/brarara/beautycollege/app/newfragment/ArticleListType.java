/*
 * Gson type token for a list of article items, passed to the result so its data decodes into that
 * generic list type.
 */
package com.brarara.beautycollege.app.newfragment;

import com.brarara.beautycollege.newvo.BeautyCollegeArticleListVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ArticleListType extends TypeToken<ArrayList<BeautyCollegeArticleListVo>> {

    final ArticleListCallback owner;

    ArticleListType(ArticleListCallback articleListCallback) {
        owner = articleListCallback;
    }
}
