/*
 * Opens one expert article in ContentWebViewActivity when its view is tapped. The article's name
 * is passed as the page title and its link as the URL.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import app.common2.ActivityUtils;

import com.os.soft.osssq.pojo.ExpertArticle;

class ArticleClickListener implements View.OnClickListener {

    final ContentSpecialInvitedExpertDetailActivity activity;
    final ExpertArticle article;

    ArticleClickListener(ContentSpecialInvitedExpertDetailActivity activity, ExpertArticle article) {
        this.activity = activity;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        // The keys displayTitle, title and url must match what ContentWebViewActivity reads. Name
        // and link are read at click time, not when the listener is built.
        Bundle bundleExtra = new Bundle();
        bundleExtra.putBoolean("displayTitle", true);
        bundleExtra.putString("title", article.getName());
        bundleExtra.putString("url", article.getLink());
        ActivityUtils.startActivity(activity, ContentWebViewActivity.class, bundleExtra);
    }
}
