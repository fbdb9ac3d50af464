/*
 * Lets the user bind a phone number using a verification code. A text watcher on the phone field
 * switches which buttons and icons are visible. bindPhone sends the phone number, the code and a
 * stored session token to the binding service. sendSmsCode asks the SMS service to send a code to
 * the typed number. Both calls run asynchronously through callback classes that receive this
 * activity, and startCountdown schedules a runnable on the activity's handler.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.PhoneBindService;
import com.obtelix.ledongfb.api.SmsCodeService;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BindPhoneActivity extends Activity implements TextWatcher {
    private EditText codeEditText;
    private ImageView emptyIcon;
    private ImageView clearButton;
    Button getCodeButton;
    Button bindButton;
    EditText phoneEditText;
    private BaseTitleBar titleBar;
    Handler handler = new Handler();
    /**
     * Starts at 60 and is public, so classes outside the activity, such as the countdown runnable
     * that receives it, can read or change it.
     */
    public int countdownSeconds = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);

        phoneEditText = (EditText) findViewById(R.id.bindphone_edit_phone);
        codeEditText = (EditText) findViewById(R.id.bindphone_edit_code);
        clearButton = (ImageView) findViewById(R.id.btn_bindphone_clear);
        getCodeButton = (Button) findViewById(R.id.button_getcode);
        bindButton = (Button) findViewById(R.id.button_bindphone);
        emptyIcon = (ImageView) findViewById(R.id.bindphone_empty_icon);
        titleBar = (BaseTitleBar) findViewById(R.id.bindphone_title_bar);

        titleBar.setCenterText("绑定手机号");
        titleBar.hideRight();
        titleBar.setLeftOnclick(new BindPhoneBackClickListener(this));

        // The watcher is attached before the number is pre-filled, so setText triggers
        // afterTextChanged and sets the first visibility state. An absent "telphone" extra leaves
        // the field empty and selects the empty-field layout.
        phoneEditText.addTextChangedListener(this);
        Intent intent = getIntent();
        String sessionTelPhone = intent.getStringExtra("telphone");
        phoneEditText.setText(sessionTelPhone);

        clearButton.setOnClickListener(new BindPhoneSendCodeClickListener(this));
        bindButton.setOnClickListener(new BindPhoneClickListener(this));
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
        this.finish();
    }

    /**
     * Builds a new Retrofit client with a Gson converter on each call. It sends the current texts
     * of the phone and code fields with the token stored under "config"/"sessionToken". The
     * response is handled by BindPhoneResponseCallback.
     */
    final void bindPhone() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/").addConverterFactory(GsonConverterFactory.create()).build();
        PhoneBindService service = retrofit.create(PhoneBindService.class);
        SharedPreferenceUtil spu = new SharedPreferenceUtil(this.getApplicationContext());
        String token = spu.getString("config", "sessionToken");
        service.updatePhone(phoneEditText.getText().toString(), codeEditText.getText().toString(), token).enqueue(new BindPhoneResponseCallback(this));
    }

    /**
     * Posts a single CountdownRunnable one second (1000 ms) later on the handler created with this
     * activity. Any repetition has to be scheduled by the runnable itself.
     */
    public void startCountdown() {
        CountdownRunnable runnable = new CountdownRunnable(this);
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Sends only the phone field's current text, and the result goes to BindPhoneValidateCallback;
     * an empty field is sent as an empty string.
     */
    final void sendSmsCode() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/").addConverterFactory(GsonConverterFactory.create()).build();
        SmsCodeService service = retrofit.create(SmsCodeService.class);
        service.sendSms(phoneEditText.getText().toString()).enqueue(new BindPhoneValidateCallback(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Ignores the Editable argument and rereads the phone field. Typing the first character, for
     * example "1", hides the get-code button and empty icon and shows the bind and clear buttons;
     * deleting back to "" reverses this.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (phoneEditText.getText().toString().equals("")) {
            bindButton.setVisibility(View.GONE);
            getCodeButton.setVisibility(View.VISIBLE);
            emptyIcon.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
        } else {
            getCodeButton.setVisibility(View.GONE);
            bindButton.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
            emptyIcon.setVisibility(View.GONE);
        }
    }
}
