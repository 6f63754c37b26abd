/*
 * Login screen: inflateBinding builds the binding from required child views, initView sets the
 * status bar color, wires the login button and makes the agreement hint clickable, and
 * initListeners opens a LoginDialog when the launching intent carries a shared http(s) link.
 * onNewIntent swaps in the new intent and reruns initListeners, so a link shared while the
 * activity already exists also brings up the dialog. sendWechatLoginRequest is static and sends a
 * WeChat SendAuth request through the application's IWXAPI when one is available.
 */
package zone.xinzhi.app.account;

import app.account.login.AgreementSpan;

import app.account.login.UserAgreementDialog;

import coroutine.context.AtomicHelper;

import app.ui.base.BaseActivity;

import binding.ActivityLoginBinding;

import androidx.viewbinding.ViewBinding;

import app.ui.grid.LoginDialog;

import app.callback.AppContextNotInitializedException;

import listener.ClickAdapter;

import androidx.core.content.ContextCompat;

import text.StringUtils;

import views.ViewFinder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import zone.xinzhi.app.NewledgeApplication;
import zone.xinzhi.app.R;

public final class LoginActivity extends BaseActivity {

	public static final int DEFAULT_FLAGS = 0;
	public UserAgreementDialog agreementDialogHelper;
	/**
	 * Created on first need in initListeners and then reused, so links arriving through later
	 * intents show the same dialog instead of stacking new ones.
	 */
	public LoginDialog loginDialog;

	@Override
	public ViewBinding inflateBinding(LayoutInflater inflater) {
		View view = inflater.inflate(2131427362, null, false);
		// id always holds the view being looked up, so when a lookup fails the exception below
		// names the first missing view.
		int id = 2131231236;
		AppCompatCheckBox agreementCheckBox = (AppCompatCheckBox) ViewFinder.findChildViewById(view, 2131231236);
		if (agreementCheckBox != null) {
			id = 2131231237;
			// Both image views must exist for inflation to succeed, but neither is kept in the
			// binding.
			if ((AppCompatImageView) ViewFinder.findChildViewById(view, 2131231237) != null) {
				id = 2131231238;
				if ((AppCompatImageView) ViewFinder.findChildViewById(view, 2131231238) != null) {
					id = 2131231239;
					AppCompatButton loginButton = (AppCompatButton) ViewFinder.findChildViewById(view, 2131231239);
					if (loginButton != null) {
						id = 2131231546;
						TextView agreementText = (TextView) ViewFinder.findChildViewById(view, 2131231546);
						if (agreementText != null) {
							return new ActivityLoginBinding((ConstraintLayout) view, agreementCheckBox, loginButton, agreementText);
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void initListeners() {
		// A missing or empty EXTRA_TEXT leaves the screen unchanged, as does text that starts with
		// neither scheme.
		String sharedText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
		if (sharedText != null && !sharedText.isEmpty()) {
			// 检查是否为链接
			if (StringUtils.startsWith(sharedText, "https://", false) || StringUtils.startsWith(sharedText, "http://", false)) {
				if (loginDialog == null) {
					loginDialog = new LoginDialog(this);
				}

				// The isShowing check keeps a second link from re-showing an open dialog and
				// resetting its content.
				if (loginDialog != null && !loginDialog.isShowing()) {
					loginDialog.show();
					// After showing, the dialog is reshaped for a shared link: the tool group is
					// hidden, the spacer shown, the animation view given a fixed drawable, and the
					// title and subtitle taken from the link_share_in and
					// please_login_to_import_knowledge_base strings.
					Group groupTool = loginDialog.getBinding().groupTool;
					groupTool.setVisibility(View.GONE);
					View space = loginDialog.getBinding().space;
					space.setVisibility(View.VISIBLE);
					LottieAnimationView animationView = loginDialog.getBinding().animationView;
					Context context = loginDialog.getContext();
					animationView.setImageDrawable(ContextCompat.getDrawable(context, 2131165512));
					loginDialog.getBinding().titleText.setText(loginDialog.getContext().getString(R.string.link_share_in));
					loginDialog.getBinding().subtitleText.setText(loginDialog.getContext().getString(R.string.please_login_to_import_knowledge_base));
				}
			}
		}
	}

	@Override
	public void initView() {
		AtomicHelper.setStatusBarColor(this, R.color.loginWindow);

		ActivityLoginBinding th = (ActivityLoginBinding) binding;
		th.loginButton.setOnClickListener(new ClickAdapter(this, 7));

		// LinkMovementMethod is what lets taps on the text view reach clickable spans in its text.
		th.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
		String text = getString(R.string.legal_agreement_hint);
		SpannableStringBuilder ssb = buildAgreementText(text);
		th.agreementText.setText(ssb);
		// A transparent highlight keeps a tapped span from being painted with a colored
		// background.
		th.agreementText.setHighlightColor(Color.TRANSPARENT);
	}

	/**
	 * Both bracketed titles must appear in text. Indices are found in text, which is also the
	 * builder's content, so they line up. For example, in 同意《用户协议》和《隐私政策》 the first title gets
	 * span 2 to 8 with AgreementSpan argument 0, and the second gets 9 to 15 with argument 1.
	 */
	public SpannableStringBuilder buildAgreementText(String text) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);

		// 处理用户协议
		String targetUserAgreement = "《用户协议》";
		int indexUser = StringUtils.indexOf(text, targetUserAgreement, 0, false);
		ssb.setSpan(new AgreementSpan(this, 0), indexUser, indexUser + targetUserAgreement.length(),
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// 处理隐私政策
		String targetPrivacy = "《隐私政策》";
		int indexPrivacy = StringUtils.indexOf(text, targetPrivacy, 0, false);
		ssb.setSpan(new AgreementSpan(this, 1), indexPrivacy, indexPrivacy + targetPrivacy.length(),
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return ssb;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finishAffinity also finishes the activities below this one in the task with the same
		// affinity, so backing out of login leaves none of them behind.
		finishAffinity();
	}

	/**
	 * Throws if the app context was never set. It does nothing if that context is not
	 * NewledgeApplication or wxApi is null.
	 */
	public static void sendWechatLoginRequest() {
		SendAuth.Req req = new SendAuth.Req();
		// snsapi_userinfo asks WeChat for authorization to read the user's profile, and the state
		// value is echoed back in the auth response.
		req.scope = "snsapi_userinfo";
		req.state = "wechat_sdk_demo_test";
		Context context = ViewFinder.appContext;
		if (context == null) {
			throw new AppContextNotInitializedException("AppContext must be initialized before accessing the context.");
		}
		NewledgeApplication application = (context instanceof NewledgeApplication) ? (NewledgeApplication) context : null;
		if (application != null) {
			IWXAPI api = application.wxApi;
			if (api != null) {
				api.sendReq(req);
			}
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent must come first, or getIntent in initListeners would still return the old
		// intent and read its stale extra.
		setIntent(intent);
		initListeners();
	}

}
