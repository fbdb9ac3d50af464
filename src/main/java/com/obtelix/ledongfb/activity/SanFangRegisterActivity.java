/*
 * Drives an account-linking page where a phone number, an SMS code and a single password are
 * registered once the agreement is accepted. onCreate inflates and binds the layout. After that,
 * taps on the code button, the password icon, the agreement text and the register button arrive in
 * onClick. The code button checks the phone, disables itself and starts both the countdown and the
 * SMS request. The register button runs validateInput and, when it passes, submitRegister. Each
 * request builds its own Retrofit client and passes this activity to its callback.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.RegisterService;
import com.obtelix.ledongfb.api.SendRsmsService;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.Tools;
import com.analytics.agent.PageTracker;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 三方用户注册页
 */

public class SanFangRegisterActivity extends Activity {
    // 标题栏
    @Bind(R.id.cognate_title)
    BaseTitleBar mCognateTitle;
    // 已经有账号是否绑定
    @Bind(R.id.tv_yes_bind)
    TextView mTvYesBind;
    // 一
    @Bind(R.id.line)
    View mLine;
    // 手机号
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    // 手机号输入框
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    // 二
    @Bind(R.id.line1)
    View mLine1;

    // 验证码
    @Bind(R.id.tv_code)
    TextView mTvCode;
    // 获取验证码按钮
    @Bind(R.id.btn_get_code)
    Button mBtnGetCode;
    // 验证码输入框
    @Bind(R.id.et_code)
    EditText mEtCode;
    // 三
    @Bind(R.id.line2)
    View mLine2;

    // 立即登录
    @Bind(R.id.tv)
    TextView mTv;
    // 立即登录按钮
    @Bind(R.id.btn_login)
    Button mBtnLogin;
    // 四
    @Bind(R.id.line3)
    View mLine3;

    // 登录密码
    @Bind(R.id.register_pass_tv)
    TextView mRegisterPassTv;
    // 显示密码按钮
    @Bind(R.id.img_show_pass)
    ImageView mImgShowPass;
    // 密码输入框
    @Bind(R.id.et_pass)
    EditText mEtPass;
    // 密码框布局
    @Bind(R.id.rl_pass)
    RelativeLayout mRlPass;
    // 五
    @Bind(R.id.line4)
    View mLine4;
    // 协议部分
    @Bind(R.id.register_agree_cb)
    CheckBox mRegisterAgreeCb;
    @Bind(R.id.register_tv1)
    TextView mRegisterTv1;
    @Bind(R.id.register_agree_tv)
    TextView mRegisterAgreeTv;
    @Bind(R.id.rl_agree)
    RelativeLayout mRlAgree;
    // 注册按钮
    @Bind(R.id.btn_register)
    Button mBtnRegister;
    /**
     * Starts false and flips on each tap of the password icon. True means the field was last
     * switched to masked text.
     */
    private boolean passwordVisible = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sanfang_register);
        // Must follow setContentView, since the binder finds the views in the inflated layout. It
        // must also come before the title bar calls below.
        ButterKnife.bind(this);
        ActivityStack.push(this);
        mCognateTitle.setCenterText("关联账号");
        mCognateTitle.hideRight();
        mCognateTitle.setLeftOnclick(new SanFangRegisterBackClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.btn_get_code, R.id.img_show_pass, R.id.btn_register,R.id.register_agree_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                if (Tools.isMobilePhone(mEtPhone.getText().toString())) {
                    // Disabling the button first stops repeated taps from sending more codes.
                    // Nothing in this class enables it again.
                    mBtnGetCode.setEnabled(false);
                    // 60秒等待时间
                    startCountdown();
                    // 请求验证码发送
                    requestVerifyCode();
                } else {
                    Toast.makeText(this, "手机号输入错误，请重新输入", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_show_pass:
                // Toggle trace: from the initial false, a tap masks the password and shows
                // ic_password_hide. The next tap shows plain text with ic_password_show.
                if (passwordVisible) {
                    mImgShowPass.setImageResource(R.drawable.ic_password_show);
                    mEtPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = false;
                } else {
                    mImgShowPass.setImageResource(R.drawable.ic_password_hide);
                    mEtPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = true;
                }
                break;
            case R.id.register_agree_tv:
                // Opens WebActivity with the agreement title and a fixed address under the extra
                // keys "title" and "url".
                Intent registerAgreeIntent = new Intent(this, WebActivity.class);
                registerAgreeIntent.putExtra("title", "用户乐动协议");
                registerAgreeIntent.putExtra("url", "http://www.baidu.com");
                startActivity(registerAgreeIntent);
                break;
            case R.id.btn_register:
                validateInput();
                break;
        }
    }

    private void validateInput() {
        // There is no repeat-password field here. The chain checks phone, password rule and
        // agreement in that order and shows only the first failing message. The SMS code field is
        // not checked and is sent as typed.
        if (Tools.isMobilePhone(mEtPhone.getText().toString()) && Tools.isRightPw(mEtPass.getText().toString()) && mRegisterAgreeCb.isChecked()) {
            submitRegister();
        } else if (!Tools.isMobilePhone(mEtPhone.getText().toString())) {
            Toast.makeText(this, "手机号输入错误，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (!Tools.isRightPw(mEtPass.getText().toString())) {
            Toast.makeText(this, "登录密码设置错误，请重新设置", Toast.LENGTH_SHORT).show();
        } else if (!mRegisterAgreeCb.isChecked()) {
            Toast.makeText(this, "请先同意协议", Toast.LENGTH_SHORT).show();
        }
    }

    // 注册事件处理
    private void submitRegister() {
        // 用户名取得
        String username = mEtPhone.getText().toString();
        // 登录密码取得
        String pwd = mEtPass.getText().toString();
        // 验证码取得
        final String verifyCode = mEtCode.getText().toString();
        // Retrofit实例生成
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps/").addConverterFactory(GsonConverterFactory.create()).build();
        // 服务生成
        RegisterService service = retrofit.create(RegisterService.class);
        // 请求发送
        service.register(username, pwd, verifyCode).enqueue(new SanFangRegisterResponseCallback(this));
    }

    /**
     * Starts at 60 and is public; nothing in this class reads or changes it.
     */
    public int countdown = 60;

    /**
     * Created on the thread that constructs the activity, normally the main thread, so posted
     * tasks run there.
     */
    Handler handler = new Handler();

    /**
     * Only the first tick is posted here, one second after the tap. Later ticks depend on
     * SanFangCountdownTask.
     */
    public void startCountdown() {
        Runnable runnable = new SanFangCountdownTask(this);

        handler.postDelayed(runnable, 1000);
    }

    // 发送短信验证码
    private void requestVerifyCode() {
        // A fresh client is built for each call. The base URL ends in a slash, as Retrofit
        // requires for relative endpoint paths.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps/").addConverterFactory(GsonConverterFactory.create()).build();

        SendRsmsService service = retrofit.create(SendRsmsService.class);

        // Sends the request asynchronously with the phone text that onClick has just checked.
        // SanFangValidateCodeCallback receives the result.
        service.sendRSMS(mEtPhone.getText().toString()).enqueue(new SanFangValidateCodeCallback(this));
    }
}
