/*
 * Signs the user in through Weixin, QQ or Weibo and finishes with the resulting UserEntry in the
 * "data" extra. Provider listeners turn each reply into a profile and post message 2 to handler
 * with arg1 1 for Weibo, 3 for QQ or 4 for Weixin. onLoginResult takes the same numbers and
 * uploads the profile through UserBusiness. Every upload callback ends in onLoginResponse, which
 * posts message 6 with the user, or posts message 5 and shows the layout again. Weixin takes extra
 * steps: once authCode holds a code while weixinAuthPending is set, onResume's tryAutoLogin
 * exchanges it for a token and WeixinTokenListener then fetches the user info.
 */
package com.brarara.mycenter.app.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarara.library.app.ApplicationProvider;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.LayoutIds;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.app.BaseActivity;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.UserBusiness;
import com.brarara.mycenter.oauth.sina.weibo.LoginStore;
import com.brarara.mycenter.oauth.sina.weibo.PlatformProfile;
import com.brarara.mycenter.oauth.tencent.qq.QqLogin;
import com.brarara.mycenter.oauth.tencent.qq.SocialProfile;
import com.brarara.mycenter.oauth.tencent.weixin.UserProfile;
import com.brarara.mycenter.util.MyCenterToaster;
import com.brarara.mycenter.util.ViewUtil;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private View backButton;
	private View weixinButton;
	private View qqButton;
	private View sinaButton;
	private View hitView;
	private View contentLayout;
	private TextView agreementView;
	private UserBusiness loginManager;

	Activity activity;

	/**
	 * Static, so the registered Weixin API and the pending auth state outlive any single
	 * LoginActivity; this class only reads authCode and clears it.
	 */
	public static IWXAPI wxApi;
	public static String authCode;
	/**
	 * Set when a Weixin auth request is sent and cleared together with authCode once a code is
	 * used, so each code is exchanged at most once.
	 */
	public static boolean weixinAuthPending = false;

	private RequestListener weiboListener = new WeiboRequestListener(this);

	IUiListener qqListener = new QqUiListener(this);

	/**
	 * Login progress and results are passed to LoginHandler as message codes; the ones posted in
	 * this package are 2, 3, 4, 5 and 6.
	 */
	Handler handler = new LoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		loginManager = new UserBusiness(this);
		setContentView(LayoutIds.gymc_login);
		setCurrentTransitionAnim(ANIM_FADE);
		// The same app id from the application settings is used both to create and to register the
		// Weixin API.
		wxApi = WXAPIFactory.createWXAPI(this, ((ApplicationProvider) getApplication()).getAppSettings().getAppId(),
				true);
		wxApi.registerApp(((ApplicationProvider) getApplication()).getAppSettings().getAppId());

		// Both helpers are set up here, before the buttons that call loginWithSina and loginWithQq
		// get their listeners.
		LoginStore.init(this);
		QqLogin.init(this);

		backButton = findViewById(IdRes.gymc_login_back_btn);
		weixinButton = findViewById(IdRes.gymc_login_weixin_btn);
		qqButton = findViewById(IdRes.gymc_login_qq_btn);
		sinaButton = findViewById(IdRes.gymc_login_sina_btn);
		hitView = findViewById(IdRes.gymc_login_hit_textview);
		contentLayout = findViewById(IdRes.gymc_login_layout);
		agreementView = (TextView) findViewById(IdRes.gymc_login_agreement_textView);
		agreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		View right = null;
		ViewUtil.setOnClickListeners(this, new View[] { agreementView,
				backButton, weixinButton, qqButton, sinaButton, right });
	}

	/**
	 * Called from every onResume, so it runs on first display and again when the user comes back
	 * from the Weixin app.
	 */
	private void tryAutoLogin() {
		// 已登录的用户
		UserEntry user = loginManager.getCurrentUser();
		if (loginManager != null && user != null) {
			Message msg = handler.obtainMessage(6);
			msg.arg1 = RESULT_OK;
			msg.obj = user;
			handler.sendMessage(msg);
		} else {
			// 自动登录微信
			if (weixinAuthPending && !TextUtils.isEmpty(authCode)) {
				requestWeixinToken();
			}
		}
	}

	private void requestWeixinToken() {
		try {
			// Exchanges the auth code for an access token and openid, using the app credentials
			// from WeixinConfig and the authorization_code grant.
			String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
					+ WeixinConfig.getAppId()
					+ "&secret="
					+ WeixinConfig.getAppSecret()
					+ "&code="
					+ authCode
					+ "&grant_type=authorization_code";
			WeixinTokenRequest request = new WeixinTokenRequest(this, url, null,
					new WeixinTokenListener(this), new LoginErrorListener(this));

			// The reply goes to WeixinTokenListener and any error to LoginErrorListener, which
			// posts message 5.
			HeaderUtil.addRequest(activity, request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cleared even when building or queueing the request threw, so a stale code is never
		// retried on the next onResume.
		authCode = null;
		weixinAuthPending = false;
	}

	/**
	 * A null entry sets no result and leaves the activity open; any other entry must be a
	 * UserEntry or the cast throws.
	 */
	final void finishWithResult(int resultCode, Object entry) {
		if (entry != null) {
			Intent i = new Intent();
			i.putExtra("data", (UserEntry) entry);
			setResult(resultCode, i);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back is reported as RESULT_OK even without a login, the same as the back button in
		// onClick, so a caller can only recognise a login by the "data" extra.
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Message 3 is queued before tryAutoLogin runs, so it is handled before any message 6 or
		// network reply that tryAutoLogin triggers.
		handler.sendEmptyMessage(3);
		tryAutoLogin();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == IdRes.gymc_login_back_btn) {
			setResult(RESULT_OK);
			finish();
		} else if (id == IdRes.gymc_login_hit_textview) {
			// the hint text does nothing on click
		} else if (id == IdRes.gymc_login_weixin_btn) {
			loginWithWeixin();
		} else if (id == IdRes.gymc_login_qq_btn) {
			loginWithQq();
		} else if (id == IdRes.gymc_login_sina_btn) {
			loginWithSina();
		} else if (id == IdRes.gymc_login_agreement_textView) {
			openAgreement();
		}
	}

	private void openAgreement() {
		try {
			Intent intent = new Intent();
			// The agreement screen is started by class name, so if that class is missing the
			// failure only appears at runtime and is caught and logged here.
			intent.setClassName(this,
					"com.brarara.makeup.beautymakeup.MakeupTermActivity");
			// The left-right transition applies only to this launch; the fade used by the rest of
			// the screen is restored right after startActivity.
			setCurrentTransitionAnim(ANIM_LEFT_RIGHT);
			startActivity(intent);
			setCurrentTransitionAnim(ANIM_FADE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onLoginStarted() {
	}

	public void loginWithSina() {
		LoginStore.loginWeibo(this, weiboListener);
	}

	public void loginWithQq() {
		QqLogin.loginQq(this, qqListener);
	}

	public void loginWithWeixin() {
		if (wxApi != null && !wxApi.isWXAppInstalled()) {
			MyCenterToaster.getInstance().show(StringRes.gymc_oauth_weixin_not_installed, this);
		} else {
			// The flag is set before sendReq so that tryAutoLogin exchanges the code once this
			// activity resumes with one in authCode.
			weixinAuthPending = true;
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "com_brarara_mycenter";
			wxApi.sendReq(req);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with request code 11101 go to Tencent.onActivityResultData together with
		// qqListener, which then receives the QQ outcome.
		if (requestCode == 11101) {
			Tencent.onActivityResultData(requestCode, resultCode, data,
					qqListener);
		}
		super.onActivityResult(requestCode, resultCode, data);
		// The Weibo SSO handler, when present, receives every activity result whatever its request
		// code.
		if (LoginStore.getSsoHandler() != null) {
			LoginStore.getSsoHandler().authorizeCallBack(requestCode,
					resultCode, data);
		}
	}

	/**
	 * requestType follows the arg1 numbers the provider listeners put on message 2, and -1 logs in
	 * an existing UserEntry. A null loginManager, a null resultObj or any other type does nothing.
	 * resultObj must be of the class its branch casts to.
	 */
	final void onLoginResult(int requestType, Object resultObj) {
		if (loginManager != null && resultObj != null) {
			switch (requestType) {
			case -1:
				// Each branch posts message 4 and hides contentLayout before the upload;
				// onLoginResponse makes it visible again on failure.
				handler.sendEmptyMessage(4);
				if (contentLayout != null) {
					contentLayout.setVisibility(View.GONE);
				}
				loginManager.loginUser((UserEntry) resultObj,
						new EntryLoginCallback(this));
				break;
			case 1:
				handler.sendEmptyMessage(4);
				if (contentLayout != null) {
					contentLayout.setVisibility(View.GONE);
				}
				loginManager.uploadPlatformProfile((PlatformProfile) resultObj,
						new WeiboLoginCallback(this));
				break;
			case 3:
				handler.sendEmptyMessage(4);
				if (contentLayout != null) {
					contentLayout.setVisibility(View.GONE);
				}
				loginManager.uploadSocialProfile((SocialProfile) resultObj,
						new QqLoginCallback(this));
				break;
			case 4:
				handler.sendEmptyMessage(4);
				if (contentLayout != null) {
					contentLayout.setVisibility(View.GONE);
				}
				loginManager.uploadProfile((UserProfile) resultObj,
						new WeixinLoginCallback(this));
				break;
			}
		}
	}

	/**
	 * Success needs both a successful BaseResult and a stored user from getFirstUser; for example,
	 * isSuccess true with getFirstUser null still posts message 5 and shows the layout again.
	 */
	final void onLoginResponse(BaseResult baseResult) {
		if (baseResult != null && baseResult.isSuccess()) {
			UserEntry userEntry = loginManager.getFirstUser();
			if (userEntry != null) {
				// Message 3 is sent before message 6, so the handler processes it first.
				handler.sendEmptyMessage(3);
				Message msg = handler.obtainMessage(6);
				msg.arg1 = RESULT_OK;
				msg.obj = userEntry;
				handler.sendMessage(msg);
			} else {
				handler.sendEmptyMessage(5);
				if (contentLayout != null) {
					contentLayout.setVisibility(View.VISIBLE);
				}
			}
		} else {
			handler.sendEmptyMessage(5);
			if (contentLayout != null) {
				contentLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
