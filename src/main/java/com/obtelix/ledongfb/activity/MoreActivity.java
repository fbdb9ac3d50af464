/*
 * Shows a settings-style screen whose rows open a support-call dialog, a help screen, a
 * cache-clearing dialog, an update check and an about page. Row clicks arrive through onClick,
 * which the view binder wires to five rows. The dialog rows first build a CustomSettingDialog into
 * the shared dialog field and only then show it, because the builders never call show themselves.
 * Each builder inflates the same dialog layout and overwrites phoneText, callButton, cancelButton
 * and dialog, and its button listeners dismiss whatever dialog that field holds at click time. The
 * update check is an asynchronous Retrofit call whose answer goes to VersionCallback.
 */
package com.obtelix.ledongfb.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.CheckVersionService;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.CustomSettingDialog;
import com.obtelix.ledongfb.widget.DataCleanManager;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MoreActivity extends Activity {

    /**
     * Shows the total cache size; set in onCreate and set again after a clear.
     */
    TextView cacheSizeText;
    ProgressDialog progressDialog;

    @Bind(R.id.more_title)
    BaseTitleBar mMoreTitle;

    @Bind(R.id.more_contact_layout)
    RelativeLayout mMoreContactLayout;

    @Bind(R.id.more_help_layout)
    RelativeLayout mMoreHelpLayout;

    @Bind(R.id.more_clear_layout)
    RelativeLayout mMoreClearLayout;

    @Bind(R.id.more_update_layout)
    RelativeLayout mMoreUpdateLayout;

    @Bind(R.id.more_about_layout)
    RelativeLayout mMoreAboutLayout;

    /**
     * Point at the views of the most recently built dialog; each builder reassigns all three.
     */
    private TextView phoneText;
    private TextView callButton;
    private TextView cancelButton;
    CustomSettingDialog dialog;

    String apkName = "";

    String downloadUrl = "";
    String updateMessage = "";
    String downloadPath = "";

    Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        // With indeterminate turned off, the horizontal bar shows set progress values rather than
        // a looping animation.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置进度条的样式
        progressDialog.setIndeterminate(false);
        apkName =  "bluewhale" + ".apk";
        handler = new Handler();

        cacheSizeText = (TextView)findViewById(R.id.more_cachesize_txt);
        mMoreTitle.setCenterText("更多");
        mMoreTitle.hideRight();
        mMoreTitle.setLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reading the cache size can throw; on failure the label keeps its layout text and the
        // screen still opens.
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(this);
            cacheSizeText.setText(cacheSize);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.PageTracker.onResume(this);

    }
    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.PageTracker.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.more_contact_layout, R.id.more_help_layout, R.id.more_clear_layout, R.id.more_update_layout, R.id.more_about_layout})
    public void onClick(View view) {
        // Created on every click, but only the about branch fills and starts it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.more_contact_layout: {
                // showCallDialog only builds the dialog and stores it in the field, so show has to
                // come after it on that same field.
                showCallDialog();
                dialog.show();
            }
            break;

            case R.id.more_help_layout: {
                startActivity(new Intent(this, UseHelpActivity.class));
            }
            break;

            case R.id.more_clear_layout: {
                showClearDialog();
                dialog.show();
            }
            break;

            case R.id.more_update_layout: {
                // Returns at once; the version answer arrives later through VersionCallback.
                checkUpdate();
            }
            break;

            case R.id.more_about_layout: {
                // WebActivity receives the page address and heading through the url and title
                // extras.
                intent.setClass(this, WebActivity.class);
                String address = "about_ld.html";
                String url = "http://h5.bluewhale.example/h5/" + address;
                intent.putExtra("title", "关于蓝鲸");
                intent.putExtra("url", url);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Builds the support-call dialog without showing it.
     */
    private void showCallDialog(){
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_dialog_phone, null);
        phoneText = (TextView)layout.findViewById(R.id.dialog_contact_txt);
        callButton = (TextView)layout.findViewById(R.id.dialog_call_btn);
        cancelButton = (TextView)layout.findViewById(R.id.dialog_cancel_btn);
        phoneText.setText("400-555-0100");
        callButton.setText("呼叫");
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CALL_PHONE, this tap only requests the permission and places no call.
                // The rationale branch adds a toast before making the same request.
                if (ContextCompat.checkSelfPermission(MoreActivity.this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MoreActivity.this,
                            Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(MoreActivity.this, "需要拨打电话权限才能呼叫客服", Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions(MoreActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                MainActivity.PERMISSION_REQUEST_CALL_PHONE);
                    } else {
                        ActivityCompat.requestPermissions(MoreActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                MainActivity.PERMISSION_REQUEST_CALL_PHONE);
                    }
                } else {
                    String telephone = "400-555-0100";
                    StringBuilder sb = new StringBuilder();
                    // Prefixing the tel: scheme makes the number a dialable URI; ACTION_CALL
                    // starts the call directly rather than opening a dialer.
                    sb.append("tel:").append(telephone);
                    Intent call = new Intent(Intent.ACTION_CALL, Uri.parse(sb.toString()));
                    startActivity(call);
                }
                // Dismissed on both paths, so the dialog closes whether a call started or a
                // permission was requested.
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new CustomSettingDialog(MoreActivity.this, R.style.customDialog, layout);
    }

    /**
     * Builds the cache confirmation dialog, reusing the phone dialog layout with different texts,
     * without showing it.
     */
    private void showClearDialog(){
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_dialog_phone, null);
        phoneText = (TextView)layout.findViewById(R.id.dialog_contact_txt);
        callButton = (TextView)layout.findViewById(R.id.dialog_call_btn);
        cancelButton = (TextView)layout.findViewById(R.id.dialog_cancel_btn);
        phoneText.setText("是否要清除所有的缓存数据？");
        callButton.setText("确定");
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears first, then reads the size again so the label shows what remains; if the
                // second read throws, the old size stays on screen.
                DataCleanManager.clearAllCache(MoreActivity.this);
                try {
                    String cacheSize = DataCleanManager.getTotalCacheSize(MoreActivity.this);
                    cacheSizeText.setText(cacheSize);
                }catch (Exception e){
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new CustomSettingDialog(MoreActivity.this, R.style.customDialog, layout);
    }

    private void checkUpdate() {

        // A new Retrofit client with Gson conversion is built for each check.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CheckVersionService service = retrofit.create(CheckVersionService.class);
        // Sends the installed version name; VersionCallback gets this activity so it can act on
        // the answer.
        service.checkVersion(getVersionName(this)).enqueue(new VersionCallback(this));
    }

    /**
     * Reads versionName from this app's own package info; on any exception it logs and returns the
     * initial value.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * Builds the update prompt without showing it, so the caller must call dialog.show()
     * afterwards. The update button is handled by a DownloadClickListener given this activity.
     */
    final void showUpdateDialog(String versionName){
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_dialog_phone, null);
        phoneText = (TextView)layout.findViewById(R.id.dialog_contact_txt);
        callButton = (TextView)layout.findViewById(R.id.dialog_call_btn);
        cancelButton = (TextView)layout.findViewById(R.id.dialog_cancel_btn);
        // For a versionName of 2.1, the first line reads 检测到最新版本2.1 and 是否更新？ follows on a second
        // line.
        phoneText.setText("检测到最新版本" + versionName + "\n" + "是否更新？");
        callButton.setText("更新");
        callButton.setOnClickListener(new DownloadClickListener(this));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new CustomSettingDialog(MoreActivity.this, R.style.customDialog, layout);
    }

    final void requestStoragePermissions() {
        String[] permissionsAll = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                "android.permission.DOWNLOAD_WITHOUT_NOTIFICATION",
                Manifest.permission.INSTALL_PACKAGES
        };


        // Runtime permission requests exist only from API 23 on; below that, nothing is requested
        // here. Results come back under request code 123.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissionsAll, 123);
        }

    }

}
