/*
 * Lets a signed-in user change their password. onCreate binds the three password fields and reads
 * the phone number, session token and stored login password from the "config" preferences. It
 * hands the title-bar back, submit and icon clicks to separate listener classes. checkInput
 * validates the entries and calls submitPassword only when every check passes; submitPassword
 * sends the change through Retrofit without blocking and leaves the reply to ModifyPassCallback.
 * onResume and onPause report the page to PageTracker.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.UpdatePasswordService;
import com.obtelix.ledongfb.bean.ModifyPassResponse;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;
import com.obtelix.ledongfb.widget.Tools;
import com.analytics.agent.PageTracker;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 修改密码界面类
 */
public class ModifyPassActivity extends Activity {
    private BaseTitleBar titleBar;

    private Button submitButton; // 提交按钮
    private ImageView eyeIcon;

    private EditText oldPassEdit;     // 输入旧密码编辑框
    EditText newPassEdit;     // 输入新密码编辑框
    private EditText confirmPassEdit; // 确认新密码编辑框

    /**
     * The stored values are read once in onCreate and are not read again on resume, so they
     * reflect preferences at creation time.
     */
    private SharedPreferenceUtil preferences;
    private String telphone;
    private String sessionToken;
    /**
     * The old-password entry is checked against this locally saved value before any request is
     * sent.
     */
    private String loginPw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pass);
        submitButton = (Button) findViewById(R.id.submitButton);
        eyeIcon = (ImageView) findViewById(R.id.eyeIcon);
        oldPassEdit = (EditText) findViewById(R.id.oldPass);
        newPassEdit = (EditText) findViewById(R.id.newPass);
        confirmPassEdit = (EditText) findViewById(R.id.confirmPass);

        preferences = new SharedPreferenceUtil(getApplicationContext());
        telphone = preferences.getString("config", "telphone");
        sessionToken = preferences.getString("config", "sessionToken");
        loginPw = preferences.getString("config", "loginPw");

        titleBar = (BaseTitleBar) findViewById(R.id.titlebar_updatepass);
        titleBar.setCenterText("修改密码");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new ModifyPassBackClickListener(this));

        submitButton.setOnClickListener(new ModifyPassSubmitClickListener(this));

        eyeIcon.setOnClickListener(new ClearPasswordClickListener(this));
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

    /**
     * 检查用户的输入是否正确
     */
    final void checkInput() {
        // All three must hold: the new password passes Tools.isRightPw, it matches the
        // confirmation exactly, and Tools.isSamePw accepts the old entry against the stored
        // password.
        if (Tools.isRightPw(newPassEdit.getText().toString())
                && newPassEdit.getText().toString().equals(confirmPassEdit.getText().toString())
                && Tools.isSamePw(oldPassEdit.getText().toString(), loginPw)) {
            submitPassword();
        } else {
            // Only one message is shown, the first failing check in this order. For example, an
            // empty old password is reported only once the new password already passes
            // Tools.isRightPw.
            if (!Tools.isRightPw(newPassEdit.getText().toString())) {
                Toast.makeText(this, "新密码设置错误，请重新设置", Toast.LENGTH_SHORT).show();
            } else if (oldPassEdit.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "请输入旧密码", Toast.LENGTH_SHORT).show();
            } else if (newPassEdit.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "请输入新密码", Toast.LENGTH_SHORT).show();
            } else if (confirmPassEdit.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "请再次输入新密码", Toast.LENGTH_SHORT).show();
            } else if (!newPassEdit.getText().toString().
                    equals(confirmPassEdit.getText().toString())) {
                Toast.makeText(getApplicationContext(), "两次密码不一致", Toast.LENGTH_SHORT).show();
            } else {
                // This branch means the new password is valid, no field is empty and the two new
                // entries match, so only the old-password check can have failed.
                Toast.makeText(getApplicationContext(), "旧密码错误", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 提交密码到服务器
     */
    private void submitPassword() {

        // A new Retrofit client with a Gson converter is built on every submission.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/app-webapps/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        UpdatePasswordService service = retrofit.create(UpdatePasswordService.class);
        // The field texts are read again here, and the arguments go in the order phone, old
        // password, new password, token.
        Call<ModifyPassResponse> call =  service.updatePassword(telphone, oldPassEdit.getText().toString(),newPassEdit.getText().toString(),sessionToken);
        // enqueue runs the request in the background, and the callback receives this activity to
        // act on the result.
        call.enqueue(new ModifyPassCallback(this));

    }

}
