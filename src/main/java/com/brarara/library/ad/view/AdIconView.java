package com.brarara.library.ad.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.brarara.library.IdRes;
import com.brarara.library.LayoutRes;
import com.brarara.library.ad.AdBusiness;
import com.brarara.library.ad.vo.AdInfoEntry;
import com.squareup.picasso.Picasso;

/**
 * Shows one ad's image and opens the ad when tapped. A shown image counts as one show of the ad.
 * With a SplashAdListener the view is a splash: loadDone() once the image is shown, showDone(true)
 * SPLASH_TIME later, showDone(false) when the image cannot be loaded.
 */
public class AdIconView extends ImageView {
    public interface SplashAdListener {
        void loadDone();

        void showDone(boolean presented);
    }

    static final long SPLASH_TIME = 3000;

    AdInfoEntry adInfo;
    SplashAdListener splashAdListener;

    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.splashAdListener = listener;
    }

    public void setAdInfoVo(AdInfoEntry entry) {
        this.adInfo = entry;
        setOnClickListener(new AdClickListener(this));
    }

    public void setDataSource(AdInfoEntry entry) {
        setAdInfoVo(entry);
        setVisibility(View.VISIBLE);
        Picasso.with(getContext()).load(entry.imgurl).into(this, new AdImageCallback(this));
    }

    /** openmode "2" starts packname/activity (own package when packname is empty); else opens url. */
    static void open(Context context, AdInfoEntry entry) {
        Intent intent;
        if ("2".equals(entry.openmode) && !TextUtils.isEmpty(entry.activity)) {
            intent = new Intent().setClassName(TextUtils.isEmpty(entry.packname) ? context.getPackageName() : entry.packname, entry.activity);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entry.url));
        }
        context.startActivity(intent);
    }

    /** Shows the ad as a dialog: its image, cancel, and confirm which opens the ad. */
    public static void initPopup(Activity activity, AdInfoEntry entry) {
        if (activity == null || entry == null) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(LayoutRes.gy_ad_popup_layout, null);
        PopupClickListener listener = new PopupClickListener(dialog, entry);
        view.findViewById(IdRes.gy_ad_popup_cancel).setOnClickListener(listener);
        view.findViewById(IdRes.gy_ad_popup_comfirm).setOnClickListener(listener);
        Picasso.with(activity).load(entry.imgurl).into((ImageView) view.findViewById(IdRes.gy_ad_dialog_content));
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        AdBusiness.countAdShow(activity, entry);
    }
}
