/*
 * Runs the try-on screen from one activity; the package's handler, callbacks and listeners read
 * and write its fields directly. onCreate binds the views and stops unless at least 10 MiB is
 * free. It then loads the styles and calls retryLoad, which decodes the photo, builds the editor
 * and theme strip, and picks a look. retryLoad then either renders the look at detected key points
 * or asks whether to place the points by hand or choose another photo. Every render, save and
 * share is a MakeupTask on the photo bitmaps, whose results come back through listeners and
 * numbered handler messages. The points and params arrays are owned here and handed out by
 * reference, so changes made through the getters reach the next render.
 */
package com.brarara.makeupshow.makeup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarara.Logger;
import com.brarara.library.app.BaseActivity;
import com.brarara.library.detect.KeyPointDetector;
import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.ui.WaitingDialog;
import com.brarara.library.util.DialogResultListener;
import com.brarara.library.util.DialogUtil;
import com.brarara.library.util.ImageUtils;
import com.brarara.library.util.UploadUtils;
import com.brarara.library.vo.UploadConfigNewVo;
import com.brarara.makeup.MakeupController;
import com.brarara.makeup.MakeupResultListener;
import com.brarara.makeup.ScanCallback;
import com.brarara.makeupshow.LayoutResources;
import com.brarara.makeupshow.comment.CommentSender;
import com.brarara.makeupshow.makeup.control.StateController;
import com.brarara.makeupshow.makeup.image.ImageLoaderUtils;
import com.brarara.makeupshow.makeup.module.CommentMakeUpModule;
import com.brarara.makeupshow.makeup.style.MakeupStyles;
import com.brarara.makeupshow.makeup.task.MakeupTask;
import com.brarara.makeupshow.makeup.ui.MakeupContainer;
import com.brarara.mycenter.app.account.LoginActivity;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.UserBusiness;
import com.brarara.sourcecenter.vo.PathUtil;
import com.brarara.yuncamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The try-on screen of a course: the photo (intent data) made up with the course's look (extra
 * style_key, from the package DownloadTask unpacked), at the face's key points, found by the
 * detector or placed by hand. The looks of the style directory and the makeup config are themes; random, reset,
 * position adjust, compare, save and return, share, and the comment module that sends a comment
 * on the course (extra course_id) as the user (extra user_key, or the one logged in), with or
 * without the made-up photo.
 */
public class MakeUpActivity extends BaseActivity implements View.OnClickListener, ScanCallback, DialogResultListener {
    String logTag = "MakeUpActivity";
    /**
     * Receives the numbered messages sent throughout this class; what each number does is decided
     * in MakeUpHandler.
     */
    public Handler handler = new MakeUpHandler(this);
    View progressView, backgroundView, resetButton;
    Drawable backgroundDrawable;
    MakeupController makeupController;
    String sourcePath;
    /**
     * originalBitmap is the decoded photo. currentBitmap is what the editor shows; resetEditor and
     * applyPixels replace it with a new object.
     */
    Bitmap originalBitmap, currentBitmap;
    MakeupContainer photoView;
    public String shareText;
    public Uri imageUri;
    /**
     * Goes false whenever the shown bitmap changes (resetEditor, applyPixels).
     */
    public boolean shareReady;
    SharedPreferences settings;
    SharedPreferences.Editor prefs;
    ViewGroup themeContainer;
    /**
     * Starts as an empty array, so resetEditor's loop runs even before updateThemeList has filled
     * it.
     */
    View[] themeViews = new View[0];
    HorizontalScrollView themeScroll;
    String currentTheme = "";
    CombineParam currentStyle, defaultStyle;
    MakeupResultListener resultListener = new MakeupCallback(this);
    boolean discardPending, defaultStyleActive, styleChanged;
    /**
     * Each recordAction call pushes one "type:name" entry onto undoStack.
     */
    List<String> undoStack = new ArrayList<String>(), redoStack = new ArrayList<String>();
    public MakeupTask currentTask;
    View.OnClickListener themeClickListener = new ThemeClickListener(this);
    /**
     * Allocated once at 89 entries and handed out by reference through getMakeupParams.
     */
    final int[] params = new int[89];
    /**
     * Filled in place by KeyPointDetector.getKeyPoints and rewritten in place by onPointsAdjusted
     * and moveMakeup. It is never reallocated, because getKeyPoints hands out this same array.
     */
    final int[] points = new int[160];
    CommentMakeUpModule module;
    StateController stateController;
    WaitingDialog loadingDialog;
    /**
     * userKey starts from the user_key extra and is replaced by the logged-in user's key whenever
     * isLoggedIn finds one.
     */
    String userKey, courseId, commentText;

    public static String getStorageDir(Context context) {
        // Lives under the app's private files directory, as filesDir/makeup.
        return new File(context.getFilesDir(), "makeup").getPath();
    }

    public static String getStyleDirectory(Context context) {
        // For example filesDir/makeup/styles.
        return getStorageDir(context) + File.separator + "styles";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.makeup_show_activity);
        // Mode 0 is MODE_PRIVATE.
        settings = getSharedPreferences("makeup", 0);
        prefs = settings.edit();
        userKey = getIntent().getStringExtra("user_key");
        courseId = getIntent().getStringExtra("course_id");
        progressView = findViewById(R.id.makeup_progress);
        backgroundView = findViewById(R.id.makeup_photo_area);
        resetButton = findViewById(R.id.makeup_reset_btn);
        themeScroll = (HorizontalScrollView) findViewById(R.id.makeup_theme_scroll);
        themeContainer = (ViewGroup) findViewById(R.id.makeup_theme_container);
        resetButton.setOnClickListener(this);
        findViewById(R.id.makeup_back_btn).setOnClickListener(this);
        findViewById(R.id.makeup_save_btn).setOnClickListener(this);
        findViewById(R.id.makeup_random).setOnClickListener(themeClickListener);
        UploadUtils.init(this, UploadConfigNewVo.parse());
        File storage = new File(getStorageDir(this));
        // The directory must exist before the check, because File.getUsableSpace returns 0 for a
        // path that does not exist.
        storage.mkdirs();
        // 10L << 20 is 10 MiB (10,485,760 bytes). With less free space, message 28 is sent and
        // nothing else is built, so originalBitmap and photoView stay null.
        if (storage.getUsableSpace() < 10L << 20) {
            handler.sendEmptyMessage(28);
            return;
        }
        MakeupStyles.load(getStyleDirectory(this), PathUtil.getMakeupConfigPath(this));
        retryLoad();
    }

    void retryLoad() {
        originalBitmap = ImageLoaderUtils.loadScaledBitmap(getIntent().getData(), this);
        // A photo that cannot be decoded sends message 20 and builds nothing.
        if (originalBitmap == null) {
            handler.sendEmptyMessage(20);
            return;
        }
        sourcePath = ImageLoaderUtils.getPathFromUri(getIntent().getData(), this);
        // An immutable ARGB_8888 copy, so the editor never shows the original bitmap object
        // itself.
        currentBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, false);
        photoView = new MakeupContainer(this, currentBitmap);
        ((ViewGroup) backgroundView).addView(photoView);
        // The background is a 1/16-size copy: a 1080x1920 photo gives 68x121 (1080/16 = 67, plus
        // 1). The +1 keeps each side at least 1 px for photos under 16 px, which
        // createScaledBitmap requires.
        backgroundDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(originalBitmap,
                originalBitmap.getWidth() / 16 + 1, originalBitmap.getHeight() / 16 + 1, true));
        handler.sendEmptyMessage(7);
        updateThemeList();
        // The module must exist before refresh, which calls module.refresh.
        module = new CommentMakeUpModule(this);
        refresh();
        defaultStyle = MakeupStyles.getDefaultStyle();
        String key = getIntent().getStringExtra("style_key");
        // The style_key extra wins over the name saved under "style". When getStyle returns null,
        // the default look is used.
        currentStyle = MakeupStyles.getStyle(key != null ? key : settings.getString("style", ""));
        if (currentStyle == null) {
            currentStyle = defaultStyle;
        }
        // Points are copied and the look rendered only when detect reports a face. Otherwise the
        // dialog's answer comes back through onResult.
        if (KeyPointDetector.detect(originalBitmap)) {
            KeyPointDetector.getKeyPoints(points);
            applyStyle(currentStyle);
        } else {
            DialogUtil.showChoiceDialog(this, getString(R.string.gy_manual_locate_dialog_message),
                    getString(R.string.gy_manual_locate), getString(R.string.gy_manual_picture), false, this);
        }
    }

    void applyStyle(CombineParam look) {
        // Each call starts a new task from originalBitmap and currentBitmap; the rendered result
        // comes back through resultListener.
        new MakeupTask(this, MakeupStyles.styleLibrary, look, resultListener, null, true).execute(originalBitmap, currentBitmap);
    }

    /** Manual locate chosen (1) or a new photo (0). */
    @Override
    public void onResult(int which) {
        new PhotoSourceCallback(this).onSelected(which);
    }

    /** Maps the detector's points so that its eyes and mouth land on the placed ones. */
    @Override
    public void onPointsAdjusted(int[] placed) {
        makeupController.dismiss();
        // Detecting again restarts from the detector's own points, not from ones moved or mapped
        // earlier.
        KeyPointDetector.detect(originalBitmap);
        KeyPointDetector.getKeyPoints(points);
        int[] f = MakeupController.seeds(points);
        // f holds three seed points (x0,y0, x1,y1, x2,y2), and d is the determinant of their
        // triangle. Each point's l0, l1 and l2 are its barycentric weights in that triangle,
        // reapplied to the three placed points. This is the affine map that carries the seeds
        // exactly onto the placed points.
        float d = (f[3] - f[5]) * (f[0] - f[4]) + (f[4] - f[2]) * (f[1] - f[5]);
        for (int i = 0; i < points.length; i += 2) {
            // For example, seeds (0,0), (10,0), (0,10) give d = 100. The point (5,5) then gets l0
            // = 0, l1 = 0.5, l2 = 0.5. With placed points (100,100), (120,100), (100,120), it
            // moves to (110,110).
            float l0 = ((f[3] - f[5]) * (points[i] - f[4]) + (f[4] - f[2]) * (points[i + 1] - f[5])) / d;
            float l1 = ((f[5] - f[1]) * (points[i] - f[4]) + (f[0] - f[4]) * (points[i + 1] - f[5])) / d;
            float l2 = 1 - l0 - l1;
            points[i] = Math.round(l0 * placed[0] + l1 * placed[2] + l2 * placed[4]);
            points[i + 1] = Math.round(l0 * placed[1] + l1 * placed[3] + l2 * placed[5]);
        }
        // Shows the current bitmap before the new render starts.
        commitDrawing();
        applyStyle(currentStyle);
    }

    @Override
    public void onCancel() {
        // Cancelling the dialog closes the screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        // The reset button is matched by reference and save by id; any other view using this
        // listener, such as the back button, asks to exit.
        if (v == resetButton) {
            showDiscardDialog(v, v);
        } else if (v.getId() == R.id.makeup_save_btn) {
            handler.sendEmptyMessage(18);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation: the positive button goes to ExitDialogClickListener, and
        // cancel only closes the dialog.
        new AlertDialog.Builder(this).setMessage(R.string.makeup_exit_message)
                .setPositiveButton(R.string.makeup_dialog_confirm, new ExitDialogClickListener(this))
                .setNegativeButton(R.string.makeup_dialog_cancel, null).show();
    }

    void refresh() {
        module.refresh();
    }

    void updateThemeList() {
        themeContainer.removeAllViews();
        List<CombineParam> looks = MakeupStyles.styleLibrary;
        // At most 10 themes are shown: 14 looks give 10 items, and 3 looks give 3.
        themeViews = new View[Math.min(10, looks.size())];
        for (int i = 0; i < themeViews.length; i++) {
            View item = getLayoutInflater().inflate(R.layout.makeup_theme_item, themeContainer, false);
            ImageView image = (ImageView) item.findViewById(R.id.imageview);
            // The tag is the theme's file path, for example filesDir/makeup/styles/Style3.
            image.setTag(getStyleDirectory(this) + File.separator + "Style" + i);
            // The swatch colour is the first three values of the first material's pArray, read as
            // red, green and blue. A look with no materials gets grey 200,200,200.
            int[] a = looks.get(i).cParams.isEmpty() ? new int[] { 200, 200, 200 } : looks.get(i).cParams.get(0).pArray;
            image.setBackgroundColor(Color.rgb(a[0], a[1], a[2]));
            image.setOnClickListener(themeClickListener);
            ((TextView) item.findViewById(R.id.text)).setText(i == 0 ? getString(R.string.makeup_original) : looks.get(i).cName);
            themeViews[i] = image;
            themeContainer.addView(item);
        }
    }

    void resetStyles() {
        // The theme list is rebuilt after reloading, because its items index into styleLibrary.
        MakeupStyles.load(getStyleDirectory(this), PathUtil.getMakeupConfigPath(this));
        updateThemeList();
    }

    /** Applies theme n ("theme<n>") when apply is set; the base look leaves the photo as it is. */
    void recordAction(String type, String name, boolean apply) {
        undoStack.add(type + ":" + name);
        // The index is the name after its first five characters: "theme12".substring(5) is "12". A
        // name that is not a number there, or an index beyond styleLibrary, throws.
        CombineParam look = MakeupStyles.styleLibrary.get(Integer.parseInt(name.substring(5)));
        // The base look is matched with equals. It is recorded but not rendered, and currentStyle
        // keeps its value.
        if (apply && !look.equals(MakeupStyles.baseStyle)) {
            currentStyle = look;
            applyStyle(look);
        }
    }

    void saveCurrentStyle() {
        // Stores the look by its name, which retryLoad reads back when no style_key extra is
        // given.
        prefs.putString("style", currentStyle == null || currentStyle.cName == null ? "" : currentStyle.cName);
        // commit writes synchronously before returning, unlike apply.
        prefs.commit();
    }

    void showDiscardDialog(View clicked, View themeView) {
        new AlertDialog.Builder(this).setMessage(R.string.makeup_discard_message)
                .setPositiveButton(R.string.makeup_dialog_confirm, new ThemeDialogClickListener(this, clicked))
                .setNegativeButton(R.string.makeup_dialog_cancel, null).show();
    }

    void resetEditor() {
        currentStyle = defaultStyle;
        currentTheme = "";
        styleChanged = false;
        // A fresh copy of the original drops every rendered change.
        currentBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, false);
        showBitmap(currentBitmap);
        shareReady = false;
        // themeViews holds the ImageViews stored at 617, so each theme's image is cleared.
        for (View v : themeViews) {
            ((ImageView) v).setImageBitmap(null);
        }
    }

    void applyPixels(int[] pixels) {
        // pixels must hold width times height of the original photo, row by row; a shorter array
        // makes createBitmap throw. The new bitmap replaces the shown one.
        currentBitmap = Bitmap.createBitmap(pixels, originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        showBitmap(currentBitmap);
        shareReady = false;
        handler.sendEmptyMessage(30);
    }

    /** Moves the makeup by dx, dy pixels of the photo and renders it again. */
    public void moveMakeup(int dx, int dy) {
        for (int i = 0; i < points.length; i++) {
            // Even indices are x and odd are y: dx = 5, dy = -3 moves (100,200) to (105,197).
            points[i] += i % 2 == 0 ? dx : dy;
        }
        styleChanged = true;
        // The ShowDiscardDialog preference defaults to true.
        discardPending = settings.getBoolean("ShowDiscardDialog", true);
        applyStyle(currentStyle);
    }

    com.brarara.makeupshow.makeup.ui.MakeupImageView getEditorView() {
        return photoView.getTouchView();
    }

    void commitDrawing() {
        showBitmap(currentBitmap);
    }

    void showBitmap(Bitmap bitmap) {
        photoView.getTouchView().setImageBitmap(bitmap);
    }

    /** Closes the manual locate over the photo, if open. */
    void dismissPreview() {
        if (makeupController != null) {
            makeupController.dismiss();
        }
    }

    Point getScreenSize() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    void scrollThemesTo(int dx, HorizontalScrollView scrollView) {
        // Posting runs the scroll on a later turn of the main thread instead of inside the current
        // call.
        handler.post(new SmoothScrollRunnable(this, dx, scrollView));
    }

    void showProcessing(String message) {
        ((TextView) progressView.findViewById(R.id.makeup_progress_text)).setText(message);
        progressView.setVisibility(View.VISIBLE);
    }

    void cancelProcessing() {
        progressView.setVisibility(View.GONE);
    }

    void dismissProgress() {
        cancelProcessing();
        // The waiting dialog exists only after showLoading has run once.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    void showShareError() {
        dismissProgress();
        Toast.makeText(this, R.string.makeup_save_failed, Toast.LENGTH_SHORT).show();
    }

    void onSaveStart() {
        // Saving passes no look and no result listener; the outcome arrives through
        // SaveResultCallback.
        new MakeupTask(this, MakeupStyles.styleLibrary, null, null, new SaveResultCallback(this), true).execute(currentBitmap);
    }

    public void prepareShare() {
        showLoading();
        // The loading dialog shown first is closed by dismissProgress, for example from
        // showShareError.
        new MakeupTask(this, MakeupStyles.styleLibrary, null, null, new ShareResultListener(this), false).execute(currentBitmap);
    }

    /** The scene settings (80-88: filter, blur, lip, eye, cheek, brow, nose, face, skin index); Context.getParams is another member. */
    public int[] getMakeupParams() {
        return params;
    }

    /** The face's 80 key points in the photo (x, y pairs) where the makeup goes. */
    public int[] getKeyPoints() {
        return points;
    }

    public StateController getStateController() {
        // Created on first use and then reused.
        if (stateController == null) {
            stateController = new StateController(this);
        }
        return stateController;
    }

    public boolean isLoggedIn() {
        // Also switches userKey to the logged-in user, so later comments post as that user.
        UserEntry user = new UserBusiness(this).getCurrentUser();
        if (user != null) {
            userKey = user.userkey;
        }
        return user != null;
    }

    public void login() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void showLoading() {
        // The dialog is created once and shown again on later calls.
        if (loadingDialog == null) {
            loadingDialog = new WaitingDialog(this, false);
        }
        loadingDialog.show();
    }

    /** Uploads the made-up photo, then sends the comment with its address. */
    public void sendCommentWithPhoto(String content) {
        // Kept in a field because the upload callback returns only the upload result; onUploaded
        // reads the text back.
        commentText = content;
        // The file name is "makeup_" followed by the current time in milliseconds.
        UploadUtils.upload("makeup_" + System.currentTimeMillis() + ".jpg", ImageUtils.bitmapToBytes(currentBitmap),
                "image/jpg", new UploadCallback(this, sourcePath));
    }

    void onUploaded(String result, String photoPath) {
        Logger.log(logTag, "uploaded the made-up " + photoPath + " as " + result);
        // The upload result is passed on as the comment's image URL.
        sendComment(result, commentText);
    }

    public void sendComment(String imgUrl, String content) {
        // Posts with userKey and courseId, read from the intent extras or, for userKey, from the
        // logged-in user.
        CommentSender.postComment(new CommentResultCallback(this), this, userKey, courseId, imgUrl, content);
    }

    public ImageView getImageView() {
        // Returns the same view as getEditorView.
        return photoView.getTouchView();
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }
}
