/*
 * Binds GuestActivity's dynamicList to swipeable rows. Each row is a SlideItemView wrapping an
 * inflated item layout, and its four child views are kept in a DynamicViewHolder stored as the
 * view's tag. Count and items are read from guestActivity.dynamicList on every call, so the list
 * can be replaced or set to null and the next notify shows the change. Each bind colours the text
 * through HTML font tags, shows or hides the title and image, and loads the image with Picasso.
 * Tapping the image opens a dialog through DynamicImageClickListener.
 */
package com.brarara.mycenter.app.account;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.LayoutIds;
import com.brarara.mycenter.app.BaseActivity;
import com.brarara.mycenter.ui.SlideListView.SlideItemView;
import com.brarara.mycenter.util.TimeFormatUtils;
import com.brarara.mycenter.vo.DynamicVo;
import com.squareup.picasso.Picasso;

// 动态列表适配器
class DynamicListAdapter extends BaseAdapter {

    final GuestActivity  guestActivity;

    private final BaseActivity    context;
    /**
     * Holds only the holder of the row being bound; getView reassigns it on every call, so it
     * never stays tied to one row.
     */
    private DynamicViewHolder holder;

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException during
     * construction.
     */
    public DynamicListAdapter(GuestActivity guestActivity, Context context) {
        super();
        this.guestActivity = guestActivity;
        this.context = (BaseActivity) context;
    }

    @Override
    public int getCount() {
        return guestActivity.dynamicList == null ? 0 : guestActivity.dynamicList.size();
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than throwing when the list is null or the position is past its end.
        return guestActivity.dynamicList != null && position < guestActivity.dynamicList.size() ? guestActivity.dynamicList
                .get(position)
                : null;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled views are ones this adapter returned, so the cast to SlideItemView holds;
        // casting a null convertView is harmless because the null branch replaces it.
        SlideItemView itemView = (SlideItemView) convertView;
        if (convertView == null) {
            View item = LayoutInflater.from(context).inflate(LayoutIds.gymc_guest_dynamic_item, null);
            itemView = new SlideItemView(context);
            itemView.setContentView(item);
            itemView.setOnSlideListener(new DynamicSlideListener(this));
            holder = new DynamicViewHolder(this);
            holder.image = (ImageView) item.findViewById(IdRes.gymc_guest_dynamic_item_content_imageView);
            holder.time = (TextView) item.findViewById(IdRes.gymc_guest_dynamic_item_reply_time_textView);
            holder.content = (TextView) item.findViewById(IdRes.gymc_guest_dynamic_item_reply_content_textView);
            holder.title = (TextView) item.findViewById(IdRes.gymc_guest_dynamic_item_reply_title_textview);
            itemView.setTag(holder);
        } else {
            holder = (DynamicViewHolder) itemView.getTag();
        }
        // 复用的条目也要绑定当前位置
        holder.image.setOnClickListener(new DynamicImageClickListener(this, position));
        // Guards against a list that shrank or became null after getCount; such a row is returned
        // with its previous contents.
        if (guestActivity.dynamicList != null && position < guestActivity.dynamicList.size()) {
            itemView.reset();
            DynamicVo vo = guestActivity.dynamicList.get(position);
            String value = "";

            holder.time.setText("" + TimeFormatUtils.formatTime(vo.lastUpdateTime, context));
            if (TextUtils.isEmpty(vo.content)) {
                holder.content.setText("");
                holder.content.setVisibility(View.GONE);
            } else {
                // Example: content "hi", bynickname "Tom" and an empty commentsContent give "hi//"
                // in #333333 followed by "@Tom" in #018aff. With commentsContent "ok", the result
                // is "hi//", then "@Tom:" in blue, then "ok" in the same grey.
                if (!TextUtils.isEmpty(vo.bynickname)) {
                    if (TextUtils.isEmpty(vo.commentsContent)) {
                        value = "<font color=\"#333333\">" + vo.content
                                + "//</font><font color=\"#018aff\">@" + vo.bynickname + "</font>";
                    } else {
                        value = "<font color=\"#333333\">" + vo.content
                                + "//</font><font color=\"#018aff\">@" + vo.bynickname + ":"
                                + "</font><font color=\"#333333\">" + vo.commentsContent + "</font>";
                    }
                } else {
                    value = "<font color=\"#333333\">" + vo.content + "</font>";
                }
                holder.content.setText(Html.fromHtml(value));
                holder.content.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(vo.originalTitle)) {
                holder.title.setText("");
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setText(vo.originalTitle);
                holder.title.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(vo.contentImageUrl)) {
                // Picasso fills the recycled ImageView asynchronously, while the view is made
                // visible straight away.
                Picasso.with(context).load(vo.contentImageUrl).into(holder.image);
                holder.image.setVisibility(View.VISIBLE);
            } else {
                holder.image.setVisibility(View.GONE);
            }
            holder.content.setVisibility(TextUtils.isEmpty(vo.content) ? View.GONE : View.VISIBLE);
        }
        return itemView;
    }
}
