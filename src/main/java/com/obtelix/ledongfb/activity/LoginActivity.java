/*
 * Signs a user in with a name and a password. initViews fills in the last stored user name, wires
 * navigation to the register and password-reset screens, and hands the three third-party icons to
 * their own listener classes. A tap on the login button reads the device's IPv4 address and sends
 * it, with the credentials and the platform string, in an asynchronous Retrofit call whose reply
 * goes to LoginCallback. The activity is pushed onto ActivityStack when it is created, and
 * ShareSDK is initialised on every start.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.LoginService;
import com.obtelix.ledongfb.bean.LoginResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivity extends Activity {

    private TextView titleView;
    EditText usernameInput;
    EditText passwordInput;
    private TextView registerText;
    private TextView forgotText;
    private Button loginButton;
    private ImageView thirdPartyIcon1;
    private ImageView thirdPartyIcon2;
    private ImageView thirdPartyIcon3;
    String cachedUser = "";
    String cachedPassword = "";
    String usid;
    String thirdAccountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ActivityStack.push(this);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ShareSDK.initSDK(this);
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

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        usernameInput = (EditText) findViewById(R.id.input_mail_or_phone_number);
        passwordInput = (EditText) findViewById(R.id.input_password);
        registerText = (TextView) findViewById(R.id.tv_register);
        forgotText = (TextView) findViewById(R.id.tv_forgot);
        loginButton = (Button) findViewById(R.id.btn_login);
        thirdPartyIcon1 = (ImageView) findViewById(R.id.iv_tp_1);
        thirdPartyIcon2 = (ImageView) findViewById(R.id.iv_tp_2);
        thirdPartyIcon3 = (ImageView) findViewById(R.id.iv_tp_3);
        // 读取配置文件中已登陆用户
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(this);
        String currentUser = prefs.getString("config", "loginUser");

        // The name is filled in only when one is stored; the password field always starts empty.
        if (!currentUser.equals("")) {
            usernameInput.setText(currentUser);
        }
        // 返回点击事件
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title view acts as the back control and only closes this screen.
                finish();
            }
        });
        // Register 点击事件
        registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });
        // Forgot password 点击事件
        forgotText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ForgetPassActivity.class);
                startActivity(intent);
            }
        });
        // Login 点击事件
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The IP is read on every tap, so it reflects the network at that moment; when no
                // address is found, the empty string is sent.
                String ip = getLocalIp();
                login(ip);

            }
        });
        // 第三方登录点击事件
        thirdPartyIcon1.setOnClickListener(new WechatLoginClickListener(this));
        thirdPartyIcon2.setOnClickListener(new QqLoginClickListener(this));
        thirdPartyIcon3.setOnClickListener(new SinaLoginClickListener(this));
    }

    /**
     * Reads both input fields at call time and sends them with "Android" and the ip. A new
     * Retrofit instance is built on each call.
     */
    final void login(String ip) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        LoginService service = retrofit.create(LoginService.class);
        Call<LoginResponse> self = service.login(
                usernameInput.getText().toString(),
                passwordInput.getText().toString(),
                "Android",
                ip);
        // Returns at once; success or failure is handled by LoginCallback, which holds this
        // activity.
        self.enqueue(new LoginCallback(LoginActivity.this));
    }

    /**
     * 获取当前手机ip地址
     */
    public static String getLocalIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "";
    }

}
