/*
 * Receives the result of a list load task, stores the decoded article list on the task's activity
 * and tells that activity's handler the articles have loaded.
 */
package com.brarara.beautycollege.app.newfragment;

import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import java.util.ArrayList;

class ArticleListCallback implements ResultCallback {

    final ListLoadTask task;

    ArticleListCallback(ListLoadTask listLoadTask) {
        task = listLoadTask;
    }

    @Override
    public void back(BaseResult result) {
        // A null or failed result is ignored, so the activity keeps its previous list and no
        // message is sent.
        if(result != null && result.isSuccess()) {
            task.activity.articles = (ArrayList)result.getData(new ArticleListType(this).getType());
            Logger.log("BeautyCollegeSelectionActivity", task.activity.articles.toString());
            task.activity.handler.sendEmptyMessage(ArticleSelectionHandler.MSG_ARTICLES_LOADED);
        }
    }
}
