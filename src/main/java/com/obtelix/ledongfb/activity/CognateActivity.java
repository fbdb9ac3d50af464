/*
 * Screen that links an external account to a phone number. onCreate sets the layout, binds the
 * views, pushes the activity onto ActivityStack, caches the device's site-local IP and configures
 * the title bar. The get-code button checks the number, disables itself, schedules a countdown
 * task and requests an SMS code. The login button sends the phone, the code, two intent extras, a
 * platform string and the cached IP to the binding service. Both requests are asynchronous and
 * report to callback objects that receive this activity.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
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
import com.obtelix.ledongfb.api.BindingService;
import com.obtelix.ledongfb.api.Send3pSmsService;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.CustomSettingDialog;
import com.obtelix.ledongfb.widget.Tools;
import com.analytics.agent.PageTracker;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 关联账号界面。
 */
public class CognateActivity extends Activity {

    private BaseTitleBar titleBar;
    private boolean counting = false;
    /**
     * Created during field initialisation on the thread that constructs the activity, the main
     * thread, so runnables posted to it run on the UI thread.
     */
    Handler handler = new Handler();

    @Bind(R.id.tv_yes_bind)
    TextView mTvYesBind;
    @Bind(R.id.line)
    View mLine;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.line1)
    View mLine1;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.btn_get_code)
    Button mBtnGetCode;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.line2)
    View mLine2;
    @Bind(R.id.tv)
    TextView mTv;
    @Bind(R.id.btn_login)
    Button mBtnLogin;
    @Bind(R.id.line3)
    View mLine3;
    @Bind(R.id.register_pass_tv)
    TextView mRegisterPassTv;
    @Bind(R.id.img_show_pass)
    ImageView mImgShowPass;
    @Bind(R.id.et_pass)
    EditText mEtPass;
    @Bind(R.id.rl_pass)
    RelativeLayout mRlPass;
    @Bind(R.id.line4)
    View mLine4;
    @Bind(R.id.register_agree_cb)
    CheckBox mRegisterAgreeCb;
    @Bind(R.id.register_tv1)
    TextView mRegisterTv1;
    @Bind(R.id.register_agree_tv)
    TextView mRegisterAgreeTv;
    @Bind(R.id.rl_agree)
    RelativeLayout mRlAgree;
    @Bind(R.id.btn_register)
    Button mBtnRegister;
    /**
     * Captured once in onCreate and sent unchanged with every bind request.
     */
    private String localIp;

    /**
     * Stays null until showNotRegisteredDialog assigns it.
     */
    CustomSettingDialog settingDialog;
    private TextView notRegisteredTv;
    private TextView confirmTv;
    private TextView cancelTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cognate);
        // Must follow setContentView, because the lookups search the inflated layout; a missing id
        // throws here.
        ButterKnife.bind(this);
        ActivityStack.push(this);
        localIp=this.getLocalIpAddress();
        titleBar = (BaseTitleBar) findViewById(R.id.my_title_bar);
        titleBar.setCenterText("关联账号");
        titleBar.hideRight();
        // 设置点击标题栏左部按钮的代码。
        titleBar.setLeftOnclick(new CognateBackClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 开启验证码倒计时。
     */
    public void startCountdown() {
        // Each call posts a new runnable that runs about 1000 ms later. Disabling the get-code
        // button before calling this keeps repeated taps from starting overlapping countdowns.
        Runnable r = new CognateCountdownRunnable(this);
        handler.postDelayed(r, 1000);
    }

    /**
     * Builds a new Retrofit client on every call and reads the phone text at the time of the call.
     * enqueue returns immediately, and the result goes to ValidateCodeCallback.
     */
    private void requestVerifyCode() {
        new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(Send3pSmsService.class)
                .send3pSMS(mEtPhone.getText().toString())
                .enqueue(new ValidateCodeCallback(this));
    }

    /**
     * Starts at 60 and is public, so it can be read or changed from outside this class; nothing in
     * this class changes it.
     */
    public int countdownSeconds = 60;

    @OnClick({R.id.btn_get_code, R.id.btn_login,R.id.img_show_pass, R.id.register_agree_cb, R.id.register_agree_tv, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Only a number accepted by Tools.isMobilePhone starts the countdown and the
                // request. Otherwise a toast asks the user to re-enter it, and the button stays
                // enabled.
                if (Tools.isMobilePhone(mEtPhone.getText().toString())){
                    // Nothing in this class re-enables the button once it is disabled.
                    mBtnGetCode.setEnabled(false);
                    startCountdown();
                    requestVerifyCode();
                }else {
                    Toast.makeText(CognateActivity.this, "手机号输入错误，请重新输入", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.btn_login: //调用关联账号
                bindAccount();
                break;

            case R.id.img_show_pass:

            case R.id.register_agree_cb://是否同意协议或条例
                break;

            case R.id.register_agree_tv://协议或条例
                break;
        }
    }

    /**
     * getStringExtra returns null when the starting intent lacks "thirdAccountType" or "usid", and
     * such a null is passed to binding as is. The code field is sent without any local check.
     */
    private void bindAccount(){
        new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(BindingService.class)
                .binding(mEtPhone.getText().toString()//手机号码
                        , mEtCode.getText().toString()//验证码
                        , getIntent().getStringExtra("thirdAccountType")
                        , getIntent().getStringExtra("usid")
                        , "Android"
                        , localIp
                ).enqueue(new BindLoginCallback(this));

    }
    /**
     * Inflates with a null parent, so the root's layout parameters from XML are not applied. The
     * three text views are kept in fields, and the confirm and cancel listeners receive this
     * activity. The dialog is created here but not shown.
     */
    final void showNotRegisteredDialog() {
        View v = getLayoutInflater().inflate(R.layout.dialog_reminding, null);
        notRegisteredTv = (TextView) v.findViewById(R.id.dialog_tv);
        confirmTv = (TextView) v.findViewById(R.id.dialog_confirm);
        cancelTv = (TextView) v.findViewById(R.id.dialog_cancel);
        notRegisteredTv.setText("您还没有注册此手机号\n是否前去注册？");
        confirmTv.setText("确定");
        confirmTv.setOnClickListener(new OpenRegisterClickListener(this));
        cancelTv.setOnClickListener(new DismissDialogClickListener(this));

        settingDialog = new CustomSettingDialog(this, R.style.dialog, v);
    }

    /**
     * 获取实时的IP地址
     */
    private String getLocalIpAddress() {

        StringBuilder IFCONFIG = new StringBuilder();
        try {
            // Walks every interface and every address on it, in the order the enumerations return
            // them.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Keeps only site-local addresses that are neither loopback nor link-local.
                    // Matching addresses are appended with no separator, so two matches produce
                    // one concatenated string.
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress() && inetAddress.isSiteLocalAddress()) {
                        IFCONFIG.append(inetAddress.getHostAddress().toString());
                    }
                }
            }
        } catch (SocketException ex) {

        }
        // Returns an empty string when no address passes the filter.
        return IFCONFIG.toString();
    }

}
