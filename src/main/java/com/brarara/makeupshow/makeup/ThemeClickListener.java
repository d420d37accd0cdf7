/*
 * Handles taps on the makeup theme strip. Any pending drawing is committed first. Taps are ignored
 * while the photo is being touched or within 500 ms of the last tap. The random button applies
 * style 1 through a MakeupTask and clears every theme highlight. A theme tap may first open the
 * discard dialog, whose handler calls back into onClick. Otherwise it records the action, scrolls
 * the strip, highlights the tapped image and applies the theme; a tag ending in "Style0" restores
 * the original bitmap with the default style.
 */
package com.brarara.makeupshow.makeup;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.brarara.albumsdk.util.ClickUtil;
import com.brarara.library.util.GlobalSettings;
import com.brarara.makeupshow.makeup.style.MakeupStyles;
import com.brarara.makeupshow.makeup.task.MakeupTask;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

class ThemeClickListener implements View.OnClickListener {
    final MakeUpActivity activity;

    ThemeClickListener(MakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Commits before the touch and double-tap checks, so a pending drawing is saved even when
        // the tap is then ignored.
        if (activity.getEditorView().getNeedDrawProduce()) {
            activity.commitDrawing();
        }
        if (activity.photoView.getTouchView().isTouching()) {
            return;
        }
        if (ClickUtil.isFastDoubleClick(500L)) {
            return;
        }
        int randomId = activity.getResources().getIdentifier("makeup_random", "id", activity.getPackageName());
        if (v.getId() == randomId) {
            // The random button is disabled here; nothing in this listener enables it again.
            v.setClickable(false);
            activity.prefs.putBoolean("isShownRandomNew", true);
            activity.prefs.commit();
            activity.showBitmap(activity.currentBitmap);
            int count = activity.themeContainer.getChildCount();
            for (int idx = 0; idx < count; idx++) {
                View content = activity.themeContainer.getChildAt(idx);
                ImageView image = (ImageView) content.findViewById(activity.getResources().getIdentifier("imageview", "id", activity.getPackageName()));
                image.setImageBitmap(null);
            }
            // An empty theme means no theme is selected, so the next theme tap is not treated as a
            // repeat.
            activity.currentTheme = "";
            activity.currentStyle = MakeupStyles.getStyle(activity, 1);
            // Processes the current bitmap asynchronously with style 1; the result goes to the
            // activity's resultListener.
            MakeupTask task = new MakeupTask(activity, MakeupStyles.styleLibrary, activity.currentStyle,
                    activity.resultListener, null, true);
            task.execute(activity.getCurrentBitmap(), activity.currentBitmap);
            if (GlobalSettings.analyticsEnabled) {
                MobclickAgent.onEvent(activity, "makeup_random");
            }
        } else {
            activity.dismissPreview();
            // Each theme view carries its theme name as a String tag; a missing tag throws
            // NullPointerException.
            String tag = (String) v.getTag();
            // Tapping the selected theme again does nothing.
            if (tag.equalsIgnoreCase(activity.currentTheme))
                return;
            // Only the last character is used: a tag "…Style3" gives 3, so positions above 9
            // cannot be expressed.
            int pos = Integer.parseInt(tag.substring(tag.length() - 1));
            // The discard prompt appears only when a non-base style is active and discardPending
            // is set. discardPending is cleared and the preference is saved as false right after
            // showing, so it is shown once.
            if (activity.currentStyle != null && activity.discardPending && !activity.currentStyle.equals(MakeupStyles.baseStyle)) {
                activity.showDiscardDialog(v, activity.themeViews[pos]);
                activity.discardPending = false;
                activity.prefs.putBoolean("ShowDiscardDialog", false);
                activity.prefs.commit();
            } else {
                activity.currentTheme = tag;
                if (GlobalSettings.analyticsEnabled) {
                    MobclickAgent.onEvent(activity, "theme" + pos);
                }
                // A theme change starts a new history: undo and redo are cleared before the action
                // is recorded.
                activity.undoStack.clear();
                activity.redoStack.clear();
                activity.recordAction("one key makeup", "theme" + pos, true);
                int[] xy = new int[2];
                v.getLocationOnScreen(xy);
                // Aims to put the tapped view two fifths across the screen: width 1080 gives 432,
                // so a view at x=900 scrolls by 468.
                int scrollto = activity.getScreenSize().x * 2 / 5;
                activity.scrollThemesTo(xy[0] - scrollto, activity.themeScroll);
                int count = activity.themeContainer.getChildCount();
                int idx = 0;
                while (idx < count) {
                    View content = activity.themeContainer.getChildAt(idx);
                    ImageView image = (ImageView) content.findViewById(activity.getResources().getIdentifier("imageview", "id", activity.getPackageName()));
                    // The tagged view must be the child's image view itself for its ring to be
                    // drawn; every other child is cleared.
                    if (v == image) {
                        image.setImageResource(activity.getResources().getIdentifier("makeup_btn_select_white_circle", "drawable", activity.getPackageName()));
                    } else {
                        image.setImageBitmap(null);
                    }
                    idx++;
                }
                activity.showBitmap(activity.currentBitmap);
                if (activity.currentTheme.endsWith("Style0")) {
                    activity.photoView.getTouchView().setImageBitmap(activity.originalBitmap);
                    // Keeps a separate immutable ARGB_8888 copy, so later edits do not touch
                    // originalBitmap.
                    activity.currentBitmap = activity.originalBitmap.copy(Bitmap.Config.ARGB_8888, false);
                    activity.defaultStyle = MakeupStyles.getDefaultStyle();
                    // Replaces the short tag with the full Style0 path under the style directory.
                    activity.currentTheme = MakeUpActivity.getStyleDirectory(activity) + File.separator + "Style0";
                    activity.currentStyle = activity.defaultStyle;
                    activity.defaultStyleActive = true;
                    activity.saveCurrentStyle();
                } else {
                    activity.defaultStyleActive = false;
                    activity.styleChanged = false;
                }
            }
        }

    }
}
