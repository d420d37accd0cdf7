/*
 * Lets the signed-in user change their avatar, nickname, gender, age, signature and city, and then
 * save the profile. onCreate wires up the list rows and a set of wheel pickers, then either loads
 * the current user or opens a login screen whose result binds the user. Each bound user is cloned
 * into originalUser and editingUser, and the edit screens write into editingUser. Nickname and
 * signature open full-page editors that the finish button commits. Gender, age and city use wheels
 * that first snapshot editingUser into wheelStartUser. A new avatar goes from camera or gallery,
 * through crop, to a decoded bitmap that finish uploads before the profile is saved.
 */
package com.brarara.mycenter.app.account;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.library.util.ImageUtils;
import com.brarara.library.util.Toaster;
import com.brarara.library.util.UploadUtils;
import com.brarara.library.vo.UploadConfigNewVo;
import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.LayoutIds;
import com.brarara.mycenter.MycenterDrawableIds;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.app.BaseActivity;
import com.brarara.mycenter.cropimage.EditPhotoActivity;
import com.brarara.mycenter.util.DeviceIdUtils;
import com.brarara.mycenter.util.GenderMapper;
import com.brarara.mycenter.util.TimeFormatUtils;
import com.brarara.mycenter.util.ViewUtil;
import com.brarara.mycenter.entry.CityModel;
import com.brarara.mycenter.entry.DistrictModel;
import com.brarara.mycenter.entry.ProvinceModel;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.ProvinceXmlHandler;
import com.brarara.mycenter.ui.CircleImageView;
import com.brarara.mycenter.ui.wheel.WheelChangedListener;
import com.brarara.mycenter.ui.wheel.WheelView;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * A single click listener serves every row, button and overlay, and onClick branches on the view
 * id. Shared fields such as pendingEditId and editable decide which branch does what.
 */
public class EditAccountActivity extends BaseActivity implements View.OnClickListener {

	private View backButton, finishButton;

	private View headItem;
	private View headImageItem;
	private ImageView headImage;
	private View nicknameItem;
	private TextView nicknameValue;
	private View genderItem;
	TextView genderValue;
	private View signatureItem;
	private TextView signatureValue;
	private View ageItem;
	TextView ageValue;
	private View cityItem;
	private TextView cityValue;
	private View wheelEditLayout;
	private View wheelEditMask;
	private View cancelButton;
	private View okButton;
	private WheelView wheelEdit;
	private TextView title;
	private View contentListLayout;
	private EditText nicknameEdit, signatureEdit;
	private View nickContentLayout;
	private View signatureContentLayout;
	private View headerFromLayout;
	private static final int[] daysInMonth = { 31, 28, 31, 30, 31, 30, 31, 31,
			30, 31, 30, 31 };
	private static final String[] monthNames = { "1", "2", "3", "4", "5", "6",
			"7", "8", "9", "10", "11", "12" };
	/**
	 * originalUser is the baseline that hasChanges compares against, and editingUser collects the
	 * edits. bindUser re-clones both from the same user, so they start out equal.
	 */
	UserEntry originalUser;
	UserEntry editingUser;
	/** editingUser as it was when the open wheel was shown; cancel puts it back. */
	private UserEntry wheelStartUser;
	Activity activity;
	/**
	 * headerPath is set once a crop result arrives. A non-empty value alone makes hasChanges
	 * report a change, even if the file could not be decoded.
	 */
	String headerPath;
	private Bitmap headerBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(LayoutIds.gymc_personal_center_edit);
		activity = this;
		backButton = findViewById(IdRes.gymc_back_btn);
		finishButton = findViewById(IdRes.gymc_finish_btn);
		title = (TextView) findViewById(IdRes.gymc_title);
		contentListLayout = findViewById(IdRes.gymc_account_content_list_layout);
		headImageItem = findViewById(IdRes.gymc_account_edit_headimg);
		nicknameItem = findViewById(IdRes.gymc_account_edit_item_nickname);
		genderItem = findViewById(IdRes.gymc_account_edit_item_gender);
		signatureItem = findViewById(IdRes.gymc_account_edit_item_signature);
		ageItem = findViewById(IdRes.gymc_account_edit_item_age);
		cityItem = findViewById(IdRes.gymc_account_edit_item_city);

		headImage = (CircleImageView) findViewById(IdRes.gymc_account_edit_item_head_value);
		nicknameValue = (TextView) findViewById(IdRes.gymc_account_edit_item_nickname_value);
		genderValue = (TextView) findViewById(IdRes.gymc_account_edit_item_gender_value);
		signatureValue = (TextView) findViewById(IdRes.gymc_account_edit_item_signature_value);
		ageValue = (TextView) findViewById(IdRes.gymc_account_edit_item_age_value);
		cityValue = (TextView) findViewById(IdRes.gymc_account_edit_item_city_value);
		wheelEditLayout = findViewById(IdRes.gymc_account_wheel_edit_layout);
		wheelEditMask = findViewById(IdRes.gymc_account_wheel_edit_mask);
		cancelButton = findViewById(IdRes.gymc_account_edit_cancel);
		okButton = findViewById(IdRes.gymc_account_edit_ok);
		wheelEdit = (WheelView) findViewById(IdRes.gymc_account_wheel_edit);
		// Clicks on the wheel header and on the photo-source mask are routed to onClick. Neither
		// id has a branch there, so these clicks are absorbed without effect.
		findViewById(IdRes.gymc_account_wheel_edit_head).setOnClickListener(
				this);
		findViewById(IdRes.gymc_header_from_mask).setOnClickListener(this);
		ViewUtil.setOnClickListeners(
				this,
				new View[] {
				backButton,
				finishButton,
				headItem,
				headImageItem,
				nicknameItem,
				genderItem,
				signatureItem,
				ageItem,
				cityItem,
				wheelEditMask, cancelButton, okButton });
		dayWheel = (WheelView) findViewById(IdRes.gymc_account_wheel_edit_day);
		// One wheel is shared: cityWheel is the same view as wheelEdit and shows the gender, age
		// or city list, while provinceWheel, despite its year id, holds the provinces.
		cityWheel = wheelEdit;
		provinceWheel = (WheelView) findViewById(IdRes.gymc_account_wheel_edit_year);
		dayWheel.setVisibility(View.GONE);
		provinceWheel.setVisibility(View.GONE);
		dayWheel.setOnEndFlingListener(wheelListener);
		cityWheel.setOnEndFlingListener(wheelListener);
		provinceWheel.setOnEndFlingListener(wheelListener);
		dayWheel.setSoundEffectsEnabled(true);
		cityWheel.setSoundEffectsEnabled(true);
		provinceWheel.setSoundEffectsEnabled(true);
		// Each of the three wheels gets its own adapter instance. showWheelForItem swaps item
		// lists into these adapters, and cancel or OK clears them.
		dayWheel.setAdapter(new WheelItemAdapter(this, this));
		cityWheel.setAdapter(new WheelItemAdapter(this, this));
		provinceWheel.setAdapter(new WheelItemAdapter(this, this));
		// The enable state is applied before the user loads. editable starts true here, so every
		// row is clickable, and the row handlers still check hasUser.
		setLayoutEnable(editable);
		loadCurrentUser();
		signatureContentLayout = findViewById(IdRes.gymc_account_edit_item_signature_content_layout);
		nickContentLayout = findViewById(IdRes.gymc_account_edit_item_nick_content_layout);
		nicknameEdit = (EditText) findViewById(IdRes.gymc_account_edit_item_nick_content);
		signatureEdit = (EditText) findViewById(IdRes.gymc_account_edit_item_signature_content);
		headerFromLayout = findViewById(IdRes.gymc_header_from_layout);
		findViewById(IdRes.gymc_capturephoto).setOnClickListener(this);
		findViewById(IdRes.gymc_selectphoto).setOnClickListener(this);
		findViewById(IdRes.gymc_cancel).setOnClickListener(this);
		// The upload configuration is parsed and handed to UploadUtils here. This happens once per
		// activity, before any avatar upload can take place.
		uploadConfig = UploadConfigNewVo.parse();
		UploadUtils.init(getApplicationContext(), uploadConfig);
	}

	private void setLayoutEnable(boolean editable) {
		ViewUtil.setEnabled(editable, new View[] { headImageItem, nicknameItem,
				genderItem, signatureItem, ageItem, cityItem });
	}

	ArrayList<WheelItem> optionsA = new ArrayList<WheelItem>(), optionsB = new ArrayList<WheelItem>(), optionsC = new ArrayList<WheelItem>();

	/** 性别数据 */
	ArrayList<WheelItem> genderOptions = new ArrayList<WheelItem>();
	/** 年龄数据 */
	ArrayList<WheelItem> ageOptions = new ArrayList<WheelItem>();
	ArrayList<WheelItem> provinceOptions;
	ArrayList<WheelItem> cityOptions;
	String defaultProvince;
	String defaultCity;

	WheelView dayWheel = null, cityWheel = null, provinceWheel = null;
	int spareIndexA = 0, spareIndexB = 0, spareIndexC = 0;
	private boolean editable = true;
	/**
	 * pendingEditId holds the id of the row being edited. It is -1 before the first edit and 0
	 * after a text editor closes. The back key, finish and refreshDisplayedValues all branch on
	 * it.
	 */
	int pendingEditId = -1;
	int selectedPosition;
	String selectedProvince, selectedCity;
	int lastEditId = -1;
	private boolean hasUser = false;

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key closes the innermost open layer. An open wheel is dismissed first and
			// editingUser is rolled back to its snapshot. An open text editor is closed through
			// the back button's own click path, and the photo-source chooser is hidden. Only when
			// none of these is open does the key reach the superclass.
			if (wheelEditLayout != null && wheelEditLayout.isShown()) {
				editable = true;
				editingUser = wheelStartUser;
				refreshDisplayedValues();
				wheelEditLayout.setVisibility(View.GONE);
			} else if (pendingEditId == IdRes.gymc_account_edit_item_signature
					|| pendingEditId == IdRes.gymc_account_edit_item_nickname) {
				backButton.performClick();
			} else if (headerFromLayout != null && headerFromLayout.isShown()) {
				headerFromLayout.setVisibility(View.GONE);
			} else
				return super.onKeyUp(keyCode, event);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * The handler receives message 1 when a save begins, just before any upload or update request
	 * is sent.
	 */
	Handler handler = new EditAccountHandler(this);

	/**
	 * One listener instance serves all three wheels as their end-of-fling callback.
	 */
	private WheelChangedListener wheelListener = new CityWheelListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The bitmap stays shown in the header view and is uploaded at finish, so it is recycled
		// only when the screen goes away.
		if (headerBitmap != null) {
			headerBitmap.recycle();
			headerBitmap = null;
		}
		clearInputMethodReferences(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == IdRes.gymc_back_btn) {// 返回
			// Back from a text editor discards what was typed: editingUser is left as it was and
			// only the layouts and title are restored. Setting pendingEditId to 0 makes the next
			// back press finish the activity with RESULT_CANCELED.
			if (pendingEditId == IdRes.gymc_account_edit_item_signature
					|| pendingEditId == IdRes.gymc_account_edit_item_nickname) {
				nickContentLayout.setVisibility(View.GONE);
				signatureContentLayout.setVisibility(View.GONE);
				contentListLayout.setVisibility(View.VISIBLE);
				title.setText(StringRes.gymc_edit_info);
				if (pendingEditId == IdRes.gymc_account_edit_item_signature) {
					disableEditing(signatureEdit);
				} else {
					disableEditing(nicknameEdit);
				}
				pendingEditId = 0;
			} else {
				setResult(RESULT_CANCELED);
				finish();
			}
		} else if (id == IdRes.gymc_finish_btn) {// 完成
			if (pendingEditId == IdRes.gymc_account_edit_item_signature
					|| pendingEditId == IdRes.gymc_account_edit_item_nickname) {
				if (pendingEditId == IdRes.gymc_account_edit_item_nickname) {
					// A nickname that fails validation keeps the editor open, with the error shown
					// on the field, and nothing is written.
					if (!validateNickname())
						return;
					editingUser.nickname = nicknameEdit.getText().toString()
							.trim();
					nicknameValue.setText(editingUser.nickname);
					disableEditing(nicknameEdit);
				}
				if (pendingEditId == IdRes.gymc_account_edit_item_signature) {
					editingUser.signature = signatureEdit.getText().toString()
							.trim();
					signatureValue.setText(editingUser.signature);
					disableEditing(signatureEdit);
				}
				nickContentLayout.setVisibility(View.GONE);
				signatureContentLayout.setVisibility(View.GONE);
				contentListLayout.setVisibility(View.VISIBLE);
				title.setText(StringRes.gymc_edit_info);
				pendingEditId = 0;
			} else {// 保存数据
				// Saving requires the network check to pass and at least one difference. Without a
				// difference only a toast is shown and no request is made.
				if (editable) {
					if (!isNetworkOk())
						return;
					if (editingUser != null && hasChanges()) {
						handler.sendEmptyMessage(1);
						// When an avatar was picked, its bitmap is compressed to bytes. If the
						// bitmap is missing or recycled, or the conversion throws, data stays null
						// and the save continues without an upload.
						if (!TextUtils.isEmpty(headerPath)) {
							byte[] data = null;
							try {
								if (headerBitmap != null
										&& !headerBitmap.isRecycled()) {
									data = ImageUtils.bitmapToBytes(headerBitmap);
								}
							} catch (Exception e) {
							}
							if (data != null) {
								// The upload name is a folder made from today's date as
								// yyyy/MM/dd, followed by the device id and ".jpg".
								String fileName = TimeFormatUtils
										.format(System.currentTimeMillis(),
												"yyyy/MM/dd") + "/"
										+ DeviceIdUtils.getDeviceId() + ".jpg";
								UploadUtils.upload(fileName, data, "image/jpg",
										new AvatarUploadCallback(this));
								// This returns before saveUser, the wheel hiding and the
								// enable-state reset below. On this path the AvatarUploadCallback passed
								// as callback receives the upload result.
								return;
							}
						}
						saveUser();
					} else {
						Toaster.getInstance().show(StringRes.gymc_account_no_modify, this);
					}
					wheelEditLayout.setVisibility(View.GONE);
				} else {
					editable = true;
				}
				// After a save attempt the nickname error is cleared and every row is re-enabled
				// according to editable.
				nicknameValue.setError(null);
				nicknameValue.setEnabled(editable);
				nicknameValue.setFocusableInTouchMode(editable);
				setLayoutEnable(editable);
			}
		} else if (id == IdRes.gymc_account_edit_headimg) {// 修改头像
			if (editable && hasUser)
				headerFromLayout.setVisibility(View.VISIBLE);
		} else if (id == IdRes.gymc_capturephoto) {
			openCamera();
		} else if (id == IdRes.gymc_selectphoto) {
			openGallery();
		} else if (id == IdRes.gymc_cancel) {
			headerFromLayout.setVisibility(View.GONE);
		} else if (id == IdRes.gymc_account_edit_item_signature) {
			if (editable && hasUser) {
				pendingEditId = id;
				title.setText(StringRes.gymc_signature);
				contentListLayout.setVisibility(View.GONE);
				signatureContentLayout.setVisibility(View.VISIBLE);
				// A signature equal to the input hint, ignoring case, is the placeholder that
				// bindUser shows for an empty signature, so the editor opens blank instead of with
				// the hint text.
				if (!getString(StringRes.gymc_account_dialog_input_hint)
						.equalsIgnoreCase(editingUser.signature)) {
					signatureEdit.setText(editingUser.signature);
				} else {
					signatureEdit.setText("");
				}
				signatureEdit.setEnabled(true);
				signatureEdit.setFocusable(true);
				enableEditing(signatureEdit);
			}
		} else if (id == IdRes.gymc_account_edit_item_nickname) {
			if (editable && hasUser) {
				pendingEditId = id;
				title.setText(StringRes.gymc_nick);
				contentListLayout.setVisibility(View.GONE);
				nickContentLayout.setVisibility(View.VISIBLE);
				nicknameEdit.setText(editingUser.nickname);
				nicknameEdit.setEnabled(true);
				nicknameEdit.setFocusable(true);
				enableEditing(nicknameEdit);
			}
		} else if (id == IdRes.gymc_account_edit_item_gender) {
			if (editable && hasUser) {
				pendingEditId = id;
				showWheelForItem(id);
				// The row handler shows the wheel layout only after showWheelForItem has filled
				// the adapters and snapshotted the user. Gender and age show the single shared
				// wheel.
				wheelEditLayout.setVisibility(View.VISIBLE);
				dayWheel.setVisibility(View.GONE);
				provinceWheel.setVisibility(View.GONE);
			}
		} else if (id == IdRes.gymc_account_edit_item_age) {
			if (editable && hasUser) {
				pendingEditId = id;
				showWheelForItem(id);
				wheelEditLayout.setVisibility(View.VISIBLE);
				dayWheel.setVisibility(View.GONE);
				provinceWheel.setVisibility(View.GONE);
			}
		} else if (id == IdRes.gymc_account_edit_item_city) {
			if (editable && hasUser) {
				pendingEditId = id;
				showWheelForItem(id);
				wheelEditLayout.setVisibility(View.VISIBLE);
				dayWheel.setVisibility(View.GONE);
				// City is the only item that also shows the province wheel next to the shared
				// wheel.
				provinceWheel.setVisibility(View.VISIBLE);
			}
		} else if (id == IdRes.gymc_account_edit_cancel) {
			if (!hasUser)
				return;
			// Cancel hides the wheels and clears the shared adapter, and puts back the user as it
			// was when the wheel opened, so nothing the wheel listener wrote is saved.
			editingUser = wheelStartUser;
			refreshDisplayedValues();
			wheelEditLayout.setVisibility(View.GONE);
			dayWheel.setVisibility(View.GONE);
			provinceWheel.setVisibility(View.GONE);
			((WheelItemAdapter) cityWheel.getAdapter()).setItems(null);
		} else if (id == IdRes.gymc_account_edit_ok) {
			if (!hasUser)
				return;
			// OK keeps editingUser as the wheels left it. It only refreshes the edited row's text
			// and releases the shared adapter's list.
			refreshDisplayedValues();
			wheelEditLayout.setVisibility(View.GONE);
			dayWheel.setVisibility(View.GONE);
			provinceWheel.setVisibility(View.GONE);
			((WheelItemAdapter) cityWheel.getAdapter()).setItems(null);
		}
	}

	/**
	 * Reports a change when the two user copies are not equal by UserEntry.equals, or when an
	 * avatar path is pending. If either copy is null, only the avatar path counts. An exception
	 * from equals counts as no change.
	 */
	private boolean hasChanges() {
		try {
			if ((originalUser != null
					&& editingUser != null && !editingUser.equals(originalUser))
					|| !TextUtils.isEmpty(headerPath))
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Only the row named by pendingEditId is refreshed, so this must be called before
	 * pendingEditId is reset.
	 */
	private void refreshDisplayedValues() {
		if (editingUser == null)
			return;
		if (pendingEditId == IdRes.gymc_account_edit_item_gender) {
			genderValue.setText(GenderMapper.getGenderName(getBaseContext(),
					editingUser.gender));
		} else if (pendingEditId == IdRes.gymc_account_edit_item_age) {
			ageValue.setText(editingUser.age + "");
		} else if (pendingEditId == IdRes.gymc_account_edit_item_city) {
			cityValue.setText(editingUser.city);
		}
	}

	/**
	 * Checks the trimmed text in three steps: empty, then shorter than 2, then longer than 15 via
	 * textLength. For example, " a " trims to "a" and gets the minimum-length error, while a
	 * 16-character name gets the invalid error.
	 */
	private boolean validateNickname() {
		String nickname = nicknameEdit.getText().toString().trim();
		if (TextUtils.isEmpty(nickname)) {
			nicknameEdit
					.setError(getString(StringRes.gymc_community_error_field_required));
		} else if (nickname.length() < 2) {
			nicknameEdit
					.setError(getString(StringRes.gymc_community_error_min_invalid_field));
		} else if (15 < textLength(nickname)) {
			nicknameEdit
					.setError(getString(StringRes.gymc_community_error_invalid_field));
		} else
			return true;
		return false;
	}

	/**
	 * Counts UTF-16 chars, so each character in the basic plane counts as 1.
	 */
	public static int textLength(String text) {
		return text.length();
	}

	private void showWheelForItem(int item) {
		if (editingUser == null)
			return;
		// The snapshot is taken before any branch below changes editingUser. The city branch may
		// overwrite province and city, and cancel restores this copy.
		wheelStartUser = (UserEntry) editingUser.clone();
		if (item == IdRes.gymc_account_edit_item_gender) {
			int gender = editingUser.gender;
			((WheelItemAdapter) cityWheel.getAdapter())
					.setItems(genderOptions);
			// The wheel position is the gender (0 female, 1 male), as the age wheel below selects
			// the age value directly.
			cityWheel.setSelection(gender);
		} else if (item == IdRes.gymc_account_edit_item_age) {
			// ageOptions holds positions 0 to 199, and each item's value equals its position, so
			// the age itself is the wheel position.
			int age = editingUser.age;
			((WheelItemAdapter) cityWheel.getAdapter()).setItems(ageOptions);
			cityWheel.setSelection(age);
		} else if (item == IdRes.gymc_account_edit_item_city) {
			String city = editingUser.city;
			// The province is derived from the stored city rather than from the stored province.
			// If no city in the map matches, the stored province is resolved by findProvinceIndex,
			// which falls back to index 0. editingUser then takes that province's first city.
			String province = findProvinceOfCity(city);
			if (province == null) {
				editingUser.province = provinceOptions
						.get(findProvinceIndex(editingUser.province)).name;
				cityOptions = cityMap.get(editingUser.province);
				editingUser.city = cityOptions.get(0).name;
				((WheelItemAdapter) provinceWheel.getAdapter())
						.setItems(provinceOptions);
				((WheelItemAdapter) cityWheel.getAdapter()).setItems(cityOptions);
				// Both lookups return item.index. loadProvinceData sets each item's index to its
				// list position, so the value can be used directly as the wheel position.
				provinceWheel.setCurrentItem(findProvinceIndex(editingUser.province), true);
				cityWheel.setCurrentItem(0, true);
			} else {
				cityOptions = cityMap.get(province);
				((WheelItemAdapter) provinceWheel.getAdapter())
						.setItems(provinceOptions);
				((WheelItemAdapter) cityWheel.getAdapter()).setItems(cityOptions);
				provinceWheel.setCurrentItem(findProvinceIndex(province), true);
				cityWheel.setCurrentItem(findCityIndex(city), true);
			}
		}
	}

	private void loadCurrentUser() {
		// userBusiness comes from the base class. A null user leaves hasUser false, and the login
		// result (request 4) binds the user later.
		originalUser = userBusiness.getCurrentUser();
		if (originalUser == null) {
			hasUser = false;
			startLogin();
		} else {
			hasUser = true;
			// This clone is replaced right away by bindUser, which clones originalUser again. The
			// province data is loaded before binding so that the city wheel can resolve entries.
			editingUser = (UserEntry) originalUser.clone();
			loadProvinceData();
			bindUser(editingUser);
		}
	}

	/**
	 * A null user only clears hasUser. Otherwise both copies are re-cloned from it, so later change
	 * checks compare against this user, not the one loaded at onCreate.
	 */
	private void bindUser(UserEntry user) {
		if (user == null) {
			hasUser = false;
		} else {
			hasUser = true;
			originalUser = (UserEntry) user.clone();
			editingUser = (UserEntry) user.clone();
			// An empty head URL is passed to Picasso as null, so only the placeholder drawable is
			// shown.
			Picasso.with(this).load(TextUtils.isEmpty(originalUser.headUrl) ? null : originalUser.headUrl)
					.placeholder(MycenterDrawableIds.gymc_personal_center_header).into(headImage);
			nicknameValue.setText(user.nickname);
			genderValue.setText(GenderMapper
					.getGenderName(activity, user.gender));
			ageValue.setText(user.age + "");
			String signatureText = user.signature;
			if (TextUtils.isEmpty(signatureText)) {
				signatureText = getString(StringRes.gymc_account_dialog_input_hint);
			}
			signatureValue.setText(signatureText);
			cityValue.setText(user.city);

			// Both option lists are cleared before they are refilled, so binding again after a
			// login does not duplicate entries. Gender item 0 is female and item 1 is male,
			// matching the stored gender value.
			genderOptions.clear();
			WheelItem gender = new WheelItem(this, 0,
					getString(StringRes.gymc_constants_gender_female), false);
			genderOptions.add(gender);
			gender = new WheelItem(this, 1,
					getString(StringRes.gymc_constants_gender_male), false);
			genderOptions.add(gender);

			ageOptions.clear();
			for (int i = 0; i < 200; i++) {
				WheelItem age = new WheelItem(this, i, i + "", false);
				ageOptions.add(age);
			}
		}
	}

	private void startLogin() {
		Intent loginIntent = new Intent();
		loginIntent.setClass(this, LoginActivity.class);
		// The fade transition applies only to launching the login screen. Left-right is set again
		// right after.
		setCurrentTransitionAnim(ANIM_FADE);
		startActivityForResult(loginIntent, 4);
		setCurrentTransitionAnim(ANIM_LEFT_RIGHT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK is dropped and not passed to the superclass. Requests 1
		// (camera) and 2 (gallery) lead into crop, 3 returns the cropped file path, and 4 is the
		// login result.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				Uri uri = data.getData();
				startPhotoCrop(uri);
			} else if (requestCode == 2) {
				Uri uri = data.getData();
				startPhotoCrop(uri);
			} else if (requestCode == 3) {
				loadHeaderImage(data.getStringExtra("data"));
			} else if (requestCode == 4) {
				try {
					// Province data is parsed again here. cityMap.put replaces existing keys and
					// provinceOptions is rebuilt, so repeated loads do not pile up entries. If
					// binding throws, the screen finishes.
					loadProvinceData();
					bindUser(data
							.getParcelableExtra("data"));
				} catch (Exception e) {
					e.printStackTrace();
					finish();
				}
			} else {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	private void loadHeaderImage(String filePath) {
		try {
			if (TextUtils.isEmpty(filePath)) {
				Log.e("EditAccountActivity", "setHeader data is null");
			} else {
				// The path is kept even when decoding fails, so hasChanges still reports a change.
				// The bitmap replaces whatever the header view showed before.
				headerPath = filePath;
				try {
					headerBitmap = BitmapFactory.decodeFile(filePath);
					if (headerBitmap != null && !headerBitmap.isRecycled()) {
						headImage.setImageBitmap(headerBitmap);
					}
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void openCamera() {
		try {
			Intent camera = new Intent();
			// Both pickers are started by class name inside this package. If the activity is not
			// found, the exception is printed and nothing opens.
			camera.setClassName(this, "com.brarara.camerasdk.CameraActivity");
			camera.putExtra("showgallery", false);
			camera.putExtra("goto_path", "com.brarara.mycenter.app.account.EditAccountActivity");
			startActivityForResult(camera, 1);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void openGallery() {
		try {
			Intent gallery = new Intent();
			gallery.setClassName(this, "com.brarara.albumsdk.app.Gallery");
			gallery.putExtra("showcamera", false);
			startActivityForResult(gallery, 2);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void startPhotoCrop(Uri data) {
		// The source chooser is hidden before the crop screen starts, and the crop result returns
		// under request 3.
		headerFromLayout.setVisibility(View.GONE);
		Intent i = new Intent(this, EditPhotoActivity.class);
		i.setData(data);
		startActivityForResult(i, 3);
	}

	/**
	 * Searches every province's city list for a prefix match in either direction. For example,
	 * "Shen" matches "Shenzhen". Because cityMap is a HashMap, when a city matches in several
	 * provinces, the province returned depends on hash order. A null city never matches, and the
	 * method returns null.
	 */
	private String findProvinceOfCity(String city) {
		if (cityMap != null)
			for (Iterator<Map.Entry<String, ArrayList<WheelItem>>> iterator = cityMap
					.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry<String, ArrayList<WheelItem>> entry = iterator.next();
				for (Iterator<WheelItem> it = entry.getValue().iterator(); it
						.hasNext();) {
					WheelItem item = it.next();
					if (item != null && isPrefixMatch(item.name, city))
						return entry.getKey();
				}
			}
		return null;
	}

	/**
	 * Returns the matching item's stored index, or 0 when nothing matches or the list is not built
	 * yet. That 0 maps to the first province.
	 */
	private int findProvinceIndex(String province) {
		if (provinceOptions != null)
			for (Iterator<WheelItem> it = provinceOptions.iterator(); it
					.hasNext();) {
				WheelItem item = it.next();
				if (item != null && isPrefixMatch(item.name, province))
					return item.index;
			}
		return 0;
	}

	private int findCityIndex(String city) {
		if (cityOptions != null)
			for (Iterator<WheelItem> it = cityOptions.iterator(); it
					.hasNext();) {
				WheelItem item = it.next();
				if (item != null && isPrefixMatch(item.name, city))
					return item.index;
			}
		return 0;
	}

	/**
	 * cityMap maps each province name to the city items shown on the shared wheel for that
	 * province.
	 */
	Map<String, ArrayList<WheelItem>> cityMap = new HashMap<String, ArrayList<WheelItem>>();

	/** 当前区的名称 */
	protected String districtName = "";
	/** 当前区的邮政编码 */
	protected String zipCode = "";

	/**
	 * 解析省市区的XML数据
	 */
	protected void loadProvinceData() {
		AssetManager asset = getAssets();
		try {
			// The XML asset is parsed with SAX. The first province and its first city become the
			// defaults, and the WheelItem constructor marks them through its last argument.
			InputStream input = asset.open("province_data.xml");
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();
			ProvinceXmlHandler handler = new ProvinceXmlHandler();
			parser.parse(input, handler);
			input.close();
			List<ProvinceModel> provinceList = handler.getProvinces();
			if (provinceList != null && !provinceList.isEmpty()) {
				defaultProvince = provinceList.get(0).getName();
				List<CityModel> cityList = provinceList.get(0).getCityList();
				if (cityList != null && !cityList.isEmpty()) {
					defaultCity = cityList.get(0).getName();
					List<DistrictModel> districtList = cityList.get(0)
							.getDistrictList();
					districtName = districtList.get(0).getName();
					zipCode = districtList.get(0).getZipcode();
				}
			}
			provinceOptions = new ArrayList<WheelItem>();
			// Each province item's index equals its list position, and each city item's index
			// equals its position within its province. The lookup methods rely on these indexes.
			for (int i = 0; i < provinceList.size(); i++) {
				// 省, name
				{
					String provinceName = provinceList.get(i).getName();
					WheelItem province = new WheelItem(this, i, provinceName,
							isPrefixMatch(provinceName, defaultProvince));
					provinceOptions.add(province);
				}
				// 市, name
				{
					List<CityModel> cityList = provinceList.get(i).getCityList();
					ArrayList<WheelItem> cityOptions = new ArrayList<WheelItem>();
					for (int j = 0; j < cityList.size(); j++) {
						String cityName = cityList.get(j).getName();
						WheelItem city = new WheelItem(this, j, cityName,
								isPrefixMatch(cityName, defaultCity));
						cityOptions.add(city);
					}
					cityMap.put(provinceList.get(i).getName(), cityOptions);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void saveUser() {
		// The update result goes to EditAccountLoadCallback. The avatar path reaches this method
		// through the upload callback instead of through onClick.
		userBusiness.updateUser(editingUser,
				new EditAccountLoadCallback(this));
	}

	private boolean isPrefixMatch(String a, String b) {
		// Matches when either string starts with the other. For example, "Guang" and "Guangdong"
		// match both ways, and a null on either side gives false.
		return a != null && b != null && (a.startsWith(b) || b.startsWith(a));
	}

	/**
	 * Uses reflection to clear three private InputMethodManager fields whenever they point at a
	 * view of the given context, so the manager does not keep this activity's views after
	 * onDestroy. Each field is tried separately, and a lookup failure on one does not stop the
	 * others.
	 */
	public static void clearInputMethodReferences(Context ctx) {
		if (ctx != null) {
			InputMethodManager imm = (InputMethodManager) ctx
					.getSystemService(INPUT_METHOD_SERVICE);
			if (imm != null) {
				String refs[] = { "mCurRootView", "mServedView",
						"mNextServedView" };
				for (int i = 0; i < refs.length; i++) {
					String ref = refs[i];
					try {
						Field f = imm.getClass().getDeclaredField(ref);
						if (!f.isAccessible())
							f.setAccessible(true);
						Object obj = f.get(imm);
						if (obj != null && obj instanceof View) {
							View v = (View) obj;
							if (v.getContext() == ctx) {
								f.set(imm, null);
							}
						}
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}
			}
		}
	}

	private void enableEditing(EditText editing) {
		editing.setEnabled(true);
		editing.requestFocus();
		// The caret is placed at the end of the existing text. toggleSoftInput flips the keyboard
		// state, so it opens the keyboard only if the keyboard was hidden.
		editing.setSelection(editing.getText().length());
		InputMethodManager input = (InputMethodManager) editing.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		input.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	private void disableEditing(EditText editing) {
		editing.setEnabled(false);
		editing.clearFocus();
		// Focus is cleared first, and then HideKeyboardTask runs for the view after 10 ms on a new
		// Timer thread.
		TimerHideKeyboard(editing);
	}

	public static void TimerHideKeyboard(View view) {
		Timer timer = new Timer();
		timer.schedule(new HideKeyboardTask(view), 10);
	}

	/**
	 * Parsed in onCreate and passed to UploadUtils.init, before any avatar upload can run.
	 */
	UploadConfigNewVo uploadConfig;

}
