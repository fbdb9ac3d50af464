/*
 * Drives phone-number registration: the user enters a phone number, asks for an SMS code, sets a
 * password twice, accepts the agreement and submits. onCreate inflates the layout and binds the
 * widgets, and after that every tap arrives in onClick. onClick requests a code, toggles password
 * masking, opens the agreement page, or runs validateInput and then submitRegister. Each network
 * call builds its own Retrofit client against the same base URL and passes this activity to a
 * separate callback object. The countdown, handler, password flag and localIp all live on the
 * activity.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.LoginService;
import com.obtelix.ledongfb.api.RegisterService;
import com.obtelix.ledongfb.api.SendRsmsService;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.Tools;
import com.analytics.agent.PageTracker;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 用户注册页面
 */
public class RegisterActivity extends Activity {
    // 标题栏
    @Bind(R.id.register_title)
    BaseTitleBar mRegisterTitle;
    // 注册界面手机号码输入框
    @Bind(R.id.register_phone_et)
    EditText mRegisterPhoneEt;
    // 获取验证码按钮
    @Bind(R.id.register_get_code_btn)
    Button mRegisterGetCodeBtn;
    // 验证码输入框
    @Bind(R.id.register_code_et)
    EditText mRegisterCodeEt;
    // 输入密码可视点击
    @Bind(R.id.register_show_pass_img)
    ImageView mRegisterShowPassImg;
    // 密码输入框
    @Bind(R.id.register_pass_et)
    EditText mRegisterPassEt;
    // 再次输入密码可视点击
    @Bind(R.id.register_show_repass_img)
    ImageView mRegisterShowRepassImg;
    // 再次输入密码框
    @Bind(R.id.register_repass_et)
    EditText mRegisterRepassEt;
    // 乐动FB用户协议选择框
    @Bind(R.id.register_agree_cb)
    CheckBox mRegisterAgreeCb;
    // 乐动FB用户协议按钮
    @Bind(R.id.register_agree_tv)
    TextView mRegisterAgreeTv;
    // 确定注册按钮
    @Bind(R.id.register_register_btn)
    Button mRegisterRegisterBtn;

    /**
     * Set once in onCreate and sent with the login request in registerWithDevice. It is an empty
     * string when no address qualifies.
     */
    private String localIp;
    /**
     * A single flag shared by both password toggles in onClick. True means the last toggle
     * switched its field to masked text.
     */
    private boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView because the binder finds the views in the inflated
        // layout. It must also come before the title bar calls below, which use mRegisterTitle.
        ButterKnife.bind(this);
        ActivityStack.push(this);
        localIp = getLocalIpAddress();
        mRegisterTitle.setCenterText("注册");
        mRegisterTitle.hideRight();
        mRegisterTitle.setLeftOnclick(new RegisterBackClickListener(this));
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
        PageTracker.onPause(this);
    }

    @OnClick({R.id.register_get_code_btn, R.id.register_show_pass_img, R.id.register_show_repass_img, R.id.register_agree_cb, R.id.register_agree_tv, R.id.register_register_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_get_code_btn:
                if (Tools.isMobilePhone(mRegisterPhoneEt.getText().toString())) {
                    // The button is disabled before the countdown and the SMS request start, so
                    // further taps are ignored while a code is pending. Nothing in this class
                    // enables it again.
                    mRegisterGetCodeBtn.setEnabled(false);
                    startCountdown();
                    requestVerifyCode();
                } else {
                    Toast.makeText(this, "手机号输入错误，请重新输入", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.register_show_pass_img:
                // Trace from a fresh page: the first tap sees false, masks the password with
                // PasswordTransformationMethod, shows ic_password_hide and sets the flag true. The
                // next tap shows plain text and sets the flag false.
                if (passwordVisible) {
                    mRegisterShowPassImg.setImageResource(R.drawable.ic_password_show);
                    mRegisterPassEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = false;
                } else {
                    mRegisterShowPassImg.setImageResource(R.drawable.ic_password_hide);
                    mRegisterPassEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = true;
                }
                break;
            case R.id.register_show_repass_img:
                // This reads the same flag as the password toggle. After one tap on the password
                // icon (flag true), a tap here switches the repeated password to plain text
                // instead of masking it.
                if (passwordVisible) {
                    mRegisterShowRepassImg.setImageResource(R.drawable.ic_password_show);
                    mRegisterRepassEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = false;
                } else {
                    mRegisterShowRepassImg.setImageResource(R.drawable.ic_password_hide);
                    mRegisterRepassEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = true;
                }

                break;
            case R.id.register_agree_tv:
                // WebActivity receives its title and address under the extra keys "title" and
                // "url". The address is the base path with the page name appended.
                Intent registerAgreeIntent = new Intent(this, WebActivity.class);
                String registerAgreeIp = "http://h5.sportsapp.example/h5/";
                StringBuilder registerAgreeUrl = new StringBuilder(registerAgreeIp).append("user-agree.html");
                registerAgreeIntent.putExtra("title", "用户乐动协议");
                registerAgreeIntent.putExtra("url", registerAgreeUrl.toString());
                startActivity(registerAgreeIntent);
                break;
            case R.id.register_register_btn:
                validateInput();
                break;
            // register_agree_cb is also routed to this method but has no case, so its taps fall
            // through to here. Its checked state is read only when the register button runs
            // validateInput.
            default:
                break;
        }
    }

    private void validateInput() {
        // Every check must pass at once. When one fails, the else-if chain repeats the checks in
        // the same order, phone, password rule, match, agreement, and shows only the first failing
        // message. For example, a valid phone and password with a different repeat shows the
        // mismatch message. The SMS code is not checked and is sent as typed.
        if (Tools.isMobilePhone(mRegisterPhoneEt.getText().toString()) && Tools.isRightPw(mRegisterPassEt.getText().toString()) && mRegisterPassEt.getText().toString().equals(mRegisterRepassEt.getText().toString()) && mRegisterAgreeCb.isChecked()) {
            submitRegister();
        } else if (!Tools.isMobilePhone(mRegisterPhoneEt.getText().toString())) {
            Toast.makeText(this, "手机号输入错误，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (!Tools.isRightPw(mRegisterPassEt.getText().toString())) {
            Toast.makeText(this, "登录密码设置错误，请重新设置", Toast.LENGTH_SHORT).show();
        } else if (!mRegisterPassEt.getText().toString().equals(mRegisterRepassEt.getText().toString())) {
            Toast.makeText(this, "两次密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (!mRegisterAgreeCb.isChecked()) {
            Toast.makeText(this, "请先同意协议", Toast.LENGTH_SHORT).show();
        }
    }

    // 注册事件处理
    private void submitRegister() {
        // 用户名取得
        String username = mRegisterPhoneEt.getText().toString();
        // 登录密码取得
        String pwd = mRegisterPassEt.getText().toString();
        // 验证码取得
        final String verifyCode = mRegisterCodeEt.getText().toString();
        // Retrofit实例生成
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps/").addConverterFactory(GsonConverterFactory.create()).build();
        // 服务生成
        RegisterService service = retrofit.create(RegisterService.class);
        // 请求发送
        service.register(username, pwd, verifyCode).enqueue(new RegisterResponseCallback(this));
    }

    /**
     * Starts at 60 and is public; nothing in this class reads or changes it.
     */
    public int countdown = 60;

    Handler handler = new Handler();

    /**
     * Only the first tick is posted here, one second after the tap. Any later ticks depend on
     * RegisterCountdownTask.
     */
    public void startCountdown() {
        Runnable runnable = new RegisterCountdownTask(this);

        handler.postDelayed(runnable, 1000);
    }


    // 发送短信验证码
    private void requestVerifyCode() {
        // A new client is built for each request. The base URL ends in a slash, as Retrofit
        // requires for relative endpoint paths to resolve beneath it.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps/").addConverterFactory(GsonConverterFactory.create()).build();

        SendRsmsService service = retrofit.create(SendRsmsService.class);

        service.sendRSMS(mRegisterPhoneEt.getText().toString()).enqueue(new RegisterValidateCodeCallback(this));
    }

    // 用手机号和密码登录，附带本机IP
    final void registerWithDevice() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps/").addConverterFactory(GsonConverterFactory.create()).build();

        LoginService loginService = retrofit.create(LoginService.class);

        // Logs in with the typed phone and password, the fixed platform string "Android" and the
        // address captured in onCreate. The response goes to RegisterLoginCallback.
        loginService.login(mRegisterPhoneEt.getText().toString(), mRegisterPassEt.getText().toString(), "Android", localIp).enqueue(new RegisterLoginCallback(this));
    }

    // 取得本机局域网IP地址
    private String getLocalIpAddress() {
        StringBuilder sb = new StringBuilder();
        try {
            // Appends every address on every interface that is site-local, that is in a private
            // range, and is neither loopback nor link-local. Matches are joined with no separator,
            // so two qualifying addresses come back as one run-together string.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress() && inetAddress.isSiteLocalAddress()) {
                        sb.append(inetAddress.getHostAddress().toString());
                    }
                }
            }
        } catch (SocketException ex) {
        }
        // A SocketException ends the scan silently, and whatever was gathered so far is returned.
        return sb.toString();
    }
}
