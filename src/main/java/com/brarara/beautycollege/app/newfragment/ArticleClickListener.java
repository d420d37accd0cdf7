/*
 * Opens an article's detail screen on click, taking the article object that was stored as the
 * clicked view's tag.
 */
package com.brarara.beautycollege.app.newfragment;

import android.view.View;

import com.brarara.beautycollege.newvo.BeautyCollegeArticleListVo;

class ArticleClickListener implements View.OnClickListener {

    final BeautyCollegeSelectionActivity activity;

    ArticleClickListener(BeautyCollegeSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold an article object; any other tag type fails this cast.
        BeautyCollegeArticleListVo article = (BeautyCollegeArticleListVo)view.getTag();
        activity.openArticleDetail(article);
    }
}
