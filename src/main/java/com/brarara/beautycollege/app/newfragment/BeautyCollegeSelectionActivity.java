/*
 * Shows a curated selection: a banner image with its description, then one row per article.
 * onCreate reads the banner URL, description and selection id from the intent, binds the views and
 * starts loading. A background thread asks SelectionArticleLoader for the selection's articles,
 * and ArticleSelectionHandler calls showArticles on the main thread to inflate the rows.
 * openArticleDetail starts the detail screen for one article.
 */
package com.brarara.beautycollege.app.newfragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarara.beautycollege.DrawableIds;
import com.brarara.beautycollege.LayoutIds;
import com.brarara.beautycollege.ViewIds;
import com.brarara.beautycollege.app.BaseActivity;
import com.brarara.beautycollege.app.newinformation.InformationDetailNewActivity;
import com.brarara.beautycollege.network.SelectionArticleLoader;
import com.brarara.beautycollege.newvo.BeautyCollegeArticleListVo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BeautyCollegeSelectionActivity extends BaseActivity {

	SelectionArticleLoader contentLoader;

	private ImageView bannerView;

	private TextView descView;

	private LinearLayout contentList;

	ArrayList<BeautyCollegeArticleListVo> articles;

	private ImageView backButton;

	private String imageUrl;

	private String imageDesc;

	/**
	 * The handler is created while the activity is constructed, so it is bound to the main
	 * thread's looper and runs showArticles there.
	 */
	Handler handler = new ArticleSelectionHandler(this);

	int selectionId;

	private View.OnClickListener itemClickListener = new ArticleClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTransparentStatusBar();
		setContentView(LayoutIds.gybc_beauty_college_selection);
		imageUrl = getIntent().getStringExtra("image_url");
		imageDesc = getIntent().getStringExtra("image_desic");
		// A missing selection id defaults to 0.
		selectionId = getIntent().getIntExtra("selection_id", 0);
		
		bindViews();
	}

	private void setTransparentStatusBar() {
		// Translucent status and navigation bars exist only from API 19 (KITKAT), so older devices
		// keep their default bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
	}

	private void bindViews() {
		bannerView = (ImageView) findViewById(ViewIds.gybc_selection_imageview);
		descView = (TextView) findViewById(ViewIds.gybc_selection_imageview_desic);
		contentList = (LinearLayout) findViewById(ViewIds.gybc_selection_content_list);
		backButton = (ImageView) findViewById(ViewIds.gybc_selection_detail_back_btn);
		backButton.setOnClickListener(new BackClickListener(this));
		
		// Loading starts only after the views are looked up, because loadContent writes to
		// bannerView and descView.
		loadContent();
	}

	private void loadContent() {
		if (!TextUtils.isEmpty(imageUrl)) {
			Picasso.with(this)
					.load(imageUrl).placeholder(DrawableIds.gybc_default_banner_selection)
					.into(bannerView);
		}
		
		descView.setText(imageDesc);
		contentLoader = new SelectionArticleLoader(this);
		// contentLoader is assigned before the thread starts because ListLoadTask reads it. The
		// request runs off the main thread, while view building stays with the handler.
		new Thread(new ListLoadTask(this)).start();
	}

	void showArticles(ArrayList<BeautyCollegeArticleListVo> articles) {
		// A null or empty list adds no rows, but the layout is still refreshed.
		if (articles != null && !articles.isEmpty()) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Rows get a 2-pixel top gap, and one params object is shared by every row.
			params.setMargins(0, 2, 0, 0);
			for (BeautyCollegeArticleListVo item : articles) {
				// Rows are appended after any existing children, and nothing here removes earlier
				// rows. Each row carries its article as its tag.
				View convertView = getLayoutInflater().inflate(LayoutIds.gybc_home_normal_push_item, null);
				convertView.setTag(item);
				TextView titleView = (TextView) convertView
						.findViewById(ViewIds.gybc_home_content_push_item_title_textview);
				ImageView imageView = (ImageView) convertView
						.findViewById(ViewIds.gybc_home_content_push_item_picture_imageview);
				TextView readCountView = (TextView) convertView
						.findViewById(ViewIds.gybc_home_content_push_item_readnumber_textview);
				TextView commentCountView = (TextView) convertView
						.findViewById(ViewIds.gybc_home_content_push_item_commentnumber_textview);

				titleView.setText(item.info.title);
				if (!TextUtils.isEmpty(item.info.pictureUrl)) {
					Picasso.with(this)
							.load(item.info.pictureUrl)
							.placeholder(DrawableIds.gybc_ic_home_normal_item_image_default)
							.into(imageView);
				}
				// The counts are joined with an empty string because setText with an int would be
				// read as a string resource id.
				readCountView.setText(item.stats.readCount + "");
				commentCountView.setText(item.stats.commenter + "");
				
				convertView.setOnClickListener(itemClickListener);
				contentList.addView(convertView, params);
			}
		}

		contentList.requestLayout();
	}

	/**
	 * A null article does nothing. Otherwise the id, column type and link URL go to
	 * InformationDetailNewActivity as extras.
	 */
	public void openArticleDetail(BeautyCollegeArticleListVo article) {
		if (article != null) {
			Intent i = new Intent(this, InformationDetailNewActivity.class);
			i.putExtra("key_information_id", article.id);
			i.putExtra("columnstype", article.columntype);
			i.putExtra("key_information_url", article.info.linkUrl);
			startActivity(i);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
