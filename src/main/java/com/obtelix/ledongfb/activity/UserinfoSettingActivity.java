/*
 * Shows and edits the signed-in user's profile: avatar, nickname, real name, ID number, sex, age,
 * height, weight, position and phone. Text edits go to other activities through
 * startActivityForResult, and their results come back in onActivityResult. Sex, age, height,
 * weight and position are picked in dialogs that are filled from the shared options list. The
 * avatar goes camera or gallery, then crop, then upload, passing through request codes 200, 202
 * and 201 with file names held in fields between steps. The title bar's save action leads to
 * saveUserInfo, which turns the displayed texts back into request values. Profile loading, saving,
 * upload and logout are all asynchronous Retrofit calls handled by separate callback classes.
 */
package com.obtelix.ledongfb.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bibi.mark.takepicture.CropPhotoUtil;
import com.bibi.mark.takepicture.ImageUtils;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.ImageUploadService;
import com.obtelix.ledongfb.api.LogoutService;
import com.obtelix.ledongfb.api.SelectPersonInfoService;
import com.obtelix.ledongfb.api.UpdateUserInfoService;
import com.obtelix.ledongfb.bean.PersonInfoResponse;
import com.obtelix.ledongfb.bean.UserInfo;
import com.obtelix.ledongfb.widget.AvartaDialog;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.BindDialog;
import com.obtelix.ledongfb.widget.CustomSettingDialog;
import com.obtelix.ledongfb.widget.HeightBindDialog;
import com.obtelix.ledongfb.widget.Loading;
import com.obtelix.ledongfb.widget.PositionBindDialog;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;
import com.obtelix.ledongfb.widget.WeightDialog;
import com.analytics.agent.PageTracker;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 个人信息设置
 */
public class UserinfoSettingActivity extends Activity {

    //头像、昵称等条目
    @Bind(R.id.rl_1) RelativeLayout mRlIcon;//修改头像
    @Bind(R.id.rl_2) RelativeLayout mRlNickname;//昵称
    @Bind(R.id.rl_3) RelativeLayout mRlName;//真实姓名
    @Bind(R.id.rl_4) RelativeLayout mRlIDNumber;//身份证号码
    @Bind(R.id.rl_5) RelativeLayout mRlSex;//性别
    @Bind(R.id.rl_6) RelativeLayout mRlAge;//年龄
    @Bind(R.id.rl_7) RelativeLayout mRlHeight;//身高
    @Bind(R.id.rl_8) RelativeLayout mRlWeight;//体重
    @Bind(R.id.rl_9) RelativeLayout mRlPosition;//擅长位置
    @Bind(R.id.rl_10) RelativeLayout mRlModifyPw;//修改密码
    @Bind(R.id.rl_11) RelativeLayout mRlBind;//绑定手机号
    //退出登录
    @Bind(R.id.btn_1) Button mBtnUnlogin;
    //加载动画
    @Bind(R.id.loading) Loading mLoading;
    //用户信息
    @Bind(R.id.iv_1) ImageView mIvIcon;
    @Bind(R.id.tv_1) TextView mTvNickname;//昵称
    @Bind(R.id.tv_2) TextView  mTvName;//真实姓名
    @Bind(R.id.tv_3) TextView mTvIDNumber;//身份证号码
    @Bind(R.id.tv_4) TextView mTvSex;//性别
    @Bind(R.id.tv_5) TextView  mTvAge;//年龄
    @Bind(R.id.tv_6) TextView  mTvHeight;//身高
    @Bind(R.id.tv_7) TextView mTvWeight;//体重
    @Bind(R.id.tv_8) TextView mTvPosition;//擅长位置
    @Bind(R.id.tv_9) TextView  mTvPhone;//手机号

    //标题栏
    BaseTitleBar titleBar;
    /**
     * Reassigned in loadPersonInfo with the application context, while loadUserInfo and
     * saveUserInfo each create their own local instance.
     */
    SharedPreferenceUtil sharedPreferenceUtil;
    /**
     * Reused by every branch of onClick. Each branch builds a new Intent before starting it.
     */
    private Intent intent;
    /**
     * Read from the "info" parcelable extra of the launching intent.
     */
    private UserInfo userInfo;
    private String phone;

    //对话框组件
    AvartaDialog avatarDialog;//头像
    BindDialog bindDialog;//年龄和性别
    HeightBindDialog heightDialog;//身高
    WeightDialog weightDialog;//体重
    PositionBindDialog positionDialog;//位置
    /**
     * Created fresh by showExitDialog on each logout tap.
     */
    CustomSettingDialog exitDialog;//退出登录

    private TextView exitMessageText;
    private TextView confirmText;
    private TextView cancelText;

    //请求数据所需
    PersonInfoResponse.RetContentBean personInfo;
    /**
     * Shared by all picker dialogs. It is cleared and refilled before each dialog is built, so it
     * holds the values of the picker opened most recently.
     */
    ArrayList<String> options = new ArrayList<>();
    /**
     * Starts empty and is passed to updateCustomer next to the stored userId.
     */
    String userId = "";

    /**
     * setContentView must run before ButterKnife.bind, and bind must run before mTvPhone is used
     * below, or the lookups fail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_setting);

        userInfo = getIntent().getParcelableExtra("info");

        ButterKnife.bind(this);
        //初始化对象
        personInfo=new PersonInfoResponse.RetContentBean();
        sharedPreferenceUtil=new SharedPreferenceUtil(this);
        // The stored number is masked by keeping the first three characters and everything from
        // index 7 on. For example, 12345678901 becomes 123****8901. This needs a string of at
        // least seven characters.
        phone=sharedPreferenceUtil.getString("config","telphone");
        String firThrNum=phone.substring(0,3);
        String lastTwoNum=phone.substring(7,phone.length());
        String maskedPhone=firThrNum+"****"+lastTwoNum;
        mTvPhone.setText(maskedPhone);
        mTvPhone.getPaint().setFakeBoldText(true);               //加粗

        //标题栏设置监听器
        titleBar = (BaseTitleBar) findViewById(R.id.activity_UserinfoSetting_titleBar);
        titleBar.setRightText("保存");
        titleBar.setCenterText("个人信息");
        titleBar.setLeftOnclick(new UserinfoSettingBackClickListener(this));

        //加载用户信息
        loadUserInfo();

        titleBar.setRightTextOnclick(new UserinfoSettingButtonListener(this));
    }

    /**
     * PageTracker is called in onResume and onPause so the analytics agent can time how long this
     * page is visible.
     */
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


    /**
     * Clicks come through the generated binder's debouncing listeners and are dispatched by view
     * ID. Request codes 100, 101, 102 and 1 are matched in onActivityResult.
     */
    @OnClick({R.id.rl_1, R.id.rl_2,R.id.rl_3,
              R.id.rl_4, R.id.rl_5, R.id.rl_6, R.id.rl_7,
              R.id.rl_8, R.id.rl_9,R.id.rl_10,
              R.id.rl_11,R.id.btn_1})
    public void onClick(View view) {
        switch (view.getId()) {

            //退出登录
            case R.id.btn_1:
                // showExitDialog must run first, because it creates the exitDialog shown on the
                // next line.
                showExitDialog();
                exitDialog.show();
                break;

            //修改头像
            case R.id.rl_1:
                //请求摄像头权限
                requestCameraPermissions();
                //显示对话框
                showAvatarDialog();
                break;

            //昵称
            case R.id.rl_2:
                // The same NameActivity handles nickname, real name and ID number. The "title"
                // extra picks the mode, and the request code says which text view gets the result.
                intent = new Intent(UserinfoSettingActivity.this, NameActivity.class);//包括修改昵称和修改真实姓名，姓名管理
                intent.putExtra("title", "昵称");
                intent.putExtra("msg" , personInfo.getUserName());
                startActivityForResult(intent, 100);
                break;

            //真实姓名
            case R.id.rl_3:
                intent = new Intent(UserinfoSettingActivity.this, NameActivity.class);//包括修改昵称和修改真实姓名，姓名管理
                intent.putExtra("title", "真实姓名");
                // When the real name is the 未设置 placeholder, no "msg" extra is sent, so
                // NameActivity opens without a preset value. The ID-number branch does the same.
                if(!"未设置".equals(personInfo.getRealName()))
                intent.putExtra("msg" , personInfo.getRealName());
                startActivityForResult(intent, 101);
                break;

            //身份证号码
            case R.id.rl_4:
                intent = new Intent(UserinfoSettingActivity.this, NameActivity.class);
                intent.putExtra("title", "身份证号");
                if(!"未设置".equals(personInfo.getCertCode()))
                intent.putExtra("msg" , personInfo.getCertCode());
                startActivityForResult(intent, 102);
                break;

            //性别
            case R.id.rl_5:
                showSexDialog();
                break;

            //年龄
            case R.id.rl_6:
                showAgeDialog();
                break;

            //身高
            case R.id.rl_7:
                showHeightDialog();
                break;

            //体重
            case R.id.rl_8:
                showWeightDialog();
                break;

            //位置
            case R.id.rl_9:
                showPositionDialog();
                break;

            //修改密码
            case R.id.rl_10:
                // Started without a result because nothing on this screen depends on the password
                // change.
                intent = new Intent(UserinfoSettingActivity.this, ModifyPassActivity.class);
                startActivity(intent);
                break;

            //绑定手机号
            case R.id.rl_11:
                // Passes the unmasked stored number. The new number comes back under request code
                // 1.
                intent = new Intent(UserinfoSettingActivity.this, BindPhoneActivity.class);
                intent.putExtra("telphone",phone);
                startActivityForResult(intent,1);
                break;

                default:
                    break;
        }
    }

    //位置
    private void showPositionDialog() {
        // The order of this list matches the position codes 0 to 6 that saveUserInfo sends for the
        // same labels.
        options.clear();
        options.add("前卫");
        options.add("中锋");
        options.add("守门员");
        options.add("中卫");
        options.add("中场");
        options.add("后卫");
        options.add("前锋");

        positionDialog = new PositionBindDialog(UserinfoSettingActivity.this, R.style.my_dialog, options);
        positionDialog.show();

        positionDialog.setEnsureOnclick(new PositionPickerConfirmListener(this));
    }

    /**
     * Inflates a new confirm view with message, confirm and cancel texts and wraps it in a
     * CustomSettingDialog. Confirming is handled by ClearAndDismissListener and cancelling by
     * DialogDismissListener.
     */
    private void showExitDialog() {

        View view=getLayoutInflater().inflate(R.layout.clearcash_dialogview,null);
        exitMessageText = (TextView) view.findViewById(R.id.message);
        confirmText = (TextView) view.findViewById(R.id.confirm_text);
        cancelText = (TextView) view.findViewById(R.id.cancel_text);
        exitMessageText.setText("是否确定退出？");
        confirmText.setText("确定");

        confirmText.setOnClickListener(new ClearAndDismissListener(this));
        cancelText.setOnClickListener(new DialogDismissListener(this));

        exitDialog = new CustomSettingDialog(UserinfoSettingActivity.this, R.style.clear_mycache_dialog, view);

    }

    /**
     * Despite its name, this builds a client for the wwwp base URL and calls the logout endpoint
     * with the stored session token. The response is handled by UnLoginCallback.
     */
    final void loadPersonInfo() {
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();


        LogoutService exitService =
                retrofit.create(LogoutService.class);

        sharedPreferenceUtil=new SharedPreferenceUtil(getApplicationContext());
        exitService.logout(sharedPreferenceUtil.getString("config","sessionToken"))
                .enqueue(new UnLoginCallback(this));
    }

    //体重
    private void showWeightDialog() {
        // Weights from 40 to 120 inclusive (81 entries) as strings. saveUserInfo later parses the
        // chosen one back into an int.
        options.clear();
        for (int i = 40; i < 121; i++) {
            options.add(i + "");
        }

        weightDialog = new WeightDialog(UserinfoSettingActivity.this, R.style.my_dialog, options);
        weightDialog.show();

        weightDialog.setEnsureOnclick(new WeightPickerConfirmListener(this));

    }

    //身高
    private void showHeightDialog() {
        // Heights from 110 to 200 inclusive (91 entries).
        options.clear();
        for (int i = 110; i < 201; i++) {
            options.add(i + "");
        }

        heightDialog = new HeightBindDialog(UserinfoSettingActivity.this, R.style.my_dialog, options);
        heightDialog.show();

        heightDialog.setEnsureOnclick(new HeightPickerConfirmListener(this));

    }

    //年龄
    private void showAgeDialog() {
        // Ages from 5 to 90 inclusive (86 entries). The sex picker reuses the same BindDialog
        // class and field.
        options.clear();
        for (int i = 5; i < 91; i++) {
            options.add(i + "");
        }

        bindDialog = new BindDialog(this, R.style.my_dialog, options);
        bindDialog.show();

        bindDialog.setEnsureOnclick(new AgePickerConfirmListener(this));

    }

    //性别
    private void showSexDialog() {
        // Only these two labels map to gender codes in saveUserInfo ("1" and "2").
        options.clear();
        options.add("男");
        options.add("女");

        bindDialog = new BindDialog(UserinfoSettingActivity.this, R.style.my_dialog, options);
        bindDialog.show();

        bindDialog.setEnsureOnclick(new UserinfoSettingSexConfirmListener(this));

    }

    //修改头像
    private void showAvatarDialog() {

        // The camera and gallery choices are wired to separate listener classes. openImageSource
        // below takes 1 for camera and 2 for gallery.
        avatarDialog = new AvartaDialog(this, R.style.my_dialog);
        avatarDialog.show();

        avatarDialog.setCameraOnclick(new UserinfoSettingChoiceOneListener(this));
        avatarDialog.setGalleryOnclick(new UserinfoSettingChoiceTwoListener(this));

    }

    //输出
    private String photoFileName;
    /**
     * Set by the camera or gallery step and read again when the crop result arrives, so both steps
     * must happen in the same activity instance.
     */
    private String croppedFileName;
    //照相和选择图片各自的结果码
    private final static int Code_select_picture = 202;
    private final static int Code_take_picture = 200;
    //剪切后的头像
    private final static int Code_crop_picture = 201;
    //打开照相或照片
    void openImageSource(int object) {
        // 1 starts the camera and 2 starts a gallery picker. Any other value does nothing.
        switch (object) {

            //调用照相机
            case 1:
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The name is the current time in milliseconds plus ".jpg". The camera writes to
                // that file in the external storage root, and onActivityResult rebuilds the same
                // path.
                photoFileName = System.currentTimeMillis() + ".jpg";
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), photoFileName)));
                startActivityForResult(takePhotoIntent, Code_take_picture);
                break;

            //或者选择照片
            case 2:
                Intent picture = new Intent();
                picture.setType("image/*");
                picture.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(picture, Code_select_picture);
                break;

                default:
                    break;
        }
    }


    /**
     * 返回操作
     * **/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two independent if-chains run on every result: the first handles avatar request codes,
        // and the second handles text edits and the phone number.
        super.onActivityResult(requestCode, resultCode, data);

        //修改头像
        if (requestCode == Code_take_picture) {
            if (resultCode == RESULT_OK) {
                File temp = new File(Environment.getExternalStorageDirectory(), photoFileName);
                // The crop output gets a "pz_" prefix, so 123.jpg is cropped into pz_123.jpg next
                // to it.
                croppedFileName = "pz_" + photoFileName;
                String cropPhotoPath = Environment.getExternalStorageDirectory() + File.separator + croppedFileName;
                // Asks for a 200×200 crop. The crop result comes back under Code_crop_picture.
                CropPhotoUtil.cropRawPhoto(this, Uri.fromFile(temp), Code_crop_picture, cropPhotoPath, 200, 200);
            }

        } else if (requestCode == Code_crop_picture) {
            if (resultCode == RESULT_OK) {
                // Rebuilds the crop output path from croppedFileName. It is then shown as a
                // circular avatar and uploaded.
                String cropPhotoPath = Environment.getExternalStorageDirectory() + File.separator + croppedFileName;
                ImageUtils.getInstance(this).setHeadViewFile(mIvIcon, cropPhotoPath, ImageUtils.ImageType.IMAGE_TYPE_CRICLE);
                uploadAvatar(cropPhotoPath);
            }

        } else if (requestCode == Code_select_picture) {
            if (resultCode == RESULT_OK) {
                //如果data等于null,可能会出现闪退
                if (data == null) {
                    return;
                }
                // A gallery pick gets a fresh timestamp name for its crop output, with no prefix.
                croppedFileName = System.currentTimeMillis() + ".jpg";
                String cropPhotoPath = Environment.getExternalStorageDirectory() + File.separator + croppedFileName;
                CropPhotoUtil.cropRawPhoto(this, data.getData(), Code_crop_picture, cropPhotoPath, 200, 200);
            }
        }

        // data is checked for null because the called activity may end without sending a result
        // intent.
        if (requestCode == 100 && data != null) {//返回的是昵称的结果码
            String nickName = data.getStringExtra("nickName");
            mTvNickname.setText(nickName);
        }else if (requestCode == 101 && data != null) {//返回的是真实姓名的结果码
            String name = data.getStringExtra("name");
            // If NameActivity returns the 未设置 placeholder, the field is shown empty instead.
            if (!name.equals("未设置")) {
                mTvName.setText(name);
            }else{
                mTvName.setText("");
            }
        }else if (requestCode == 102 && data != null) {//返回的是证件号码的结果码
            String ID = data.getStringExtra("ID");
            if (!ID.equals("未设置")) {
                mTvIDNumber.setText(ID);
            }else{
                mTvIDNumber.setText("");
            }
        }
        // Masks the returned number the same way onCreate does and saves it as the new "telphone"
        // value in the config preferences.
        if(requestCode==1&&data!=null) {
            String telphone1 = data.getStringExtra("telphone");
            String firThrNum1 = telphone1.substring(0, 3);
            String lastTwoNum1 = telphone1.substring(7, telphone1.length());
            String maskedPhone1 = firThrNum1 + "****" + lastTwoNum1;
            mTvPhone.setText(maskedPhone1);
            SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(this);
            sharedPreferenceUtil.putString("config", "telphone", telphone1);
        }
    }

    /**
     * This Retrofit instance has no converter factory. The file goes as a multipart part named
     * "file", using its full path as the filename. The result is handled by
     * UserinfoSettingUploadCallback.
     */
    private void uploadAvatar(String cropPhotoPath) {

        File imageFile = new File(cropPhotoPath);
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl("http://203.0.113.20:8024/p2c-webapps-common/fileUpload/")
                        .build();

        ImageUploadService imageUploadService =
                retrofit.create(ImageUploadService.class);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        imageUploadService.uploadImage(MultipartBody.Part.createFormData("file", imageFile.getPath(), requestBody))
                .enqueue(new UserinfoSettingUploadCallback(this));
    }

    /**
     * Sends the stored userId and sessionToken to selectCustomer. UserInfoCallback2 receives the
     * response.
     */
    private void loadUserInfo(){

        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        SelectPersonInfoService personInfoService=
                retrofit.create(SelectPersonInfoService.class);

        SharedPreferenceUtil sharedPreferenceUtil=new SharedPreferenceUtil(getApplicationContext());
        personInfoService.selectCustomer(sharedPreferenceUtil.getString("config","userId"),
                        sharedPreferenceUtil.getString("config","sessionToken"))
                .enqueue(new UserInfoCallback2(this));

    }

    /**
     * Shows the loading overlay and sets a touch listener on it before sending the request.
     * UserinfoSettingSaveCallback handles the response.
     */
    final void saveUserInfo(){

        mLoading.setVisibility(View.VISIBLE);
        mLoading.setOnTouchListener(new UserinfoSettingTouchBlocker(this));

        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        UpdateUserInfoService personService=
                retrofit.create(UpdateUserInfoService.class);

        SharedPreferenceUtil sharedPreferenceUtil=new SharedPreferenceUtil(getApplicationContext());
        String userid=sharedPreferenceUtil.getString("config","userId");
        String sessionToken=sharedPreferenceUtil.getString("config","sessionToken");

        // 男 maps to "1" and 女 maps to "2". The placeholder, or any other text, maps to "".
        String gender="";
        if(mTvSex.getText().toString().equals("未设置")){
            gender="";

        }else if(mTvSex.getText().toString().equals("男")){
            gender="1";

        }else if(mTvSex.getText().toString().equals("女")){
            gender="2";
        }

        // The labels map to "0" through "6" in the same order showPositionDialog lists them. For
        // example, 守门员 becomes "2". Unknown text stays "".
        String position="";
        if(mTvPosition.getText().toString().equals("未设置")){
            position="";
        }else if(mTvPosition.getText().toString().equals("前卫")){
            position="0";
        }else if(mTvPosition.getText().toString().equals("中锋")){
            position="1";
        }else if(mTvPosition.getText().toString().equals("守门员")){
            position="2";
        }else if(mTvPosition.getText().toString().equals("中卫")){
            position="3";
        }else if(mTvPosition.getText().toString().equals("中场")){
            position="4";
        }else if(mTvPosition.getText().toString().equals("后卫")){
            position="5";
        }else if(mTvPosition.getText().toString().equals("前锋")){
            position="6";
        }

        int age=0;
        if(mTvAge.getText().toString().equals("未设置")) {
            age=0;
        }else{
            // Any text other than the placeholder must parse as an int, which holds for values
            // picked from the age list.
            age=Integer.parseInt(mTvAge.getText().toString());
        }

        int weight=0;
        if(mTvWeight.getText().toString().equals("未设置")){
            weight=0;
        }else{
            // The picked weight is scaled by 1000. For example, "70" is sent as 70000.
            weight = (Integer.parseInt(mTvWeight.getText().toString()))*1000;
        }

        int height=0;
        if(mTvHeight.getText().toString().equals("未设置")){
            height=0;
        }else{
            height = Integer.parseInt(mTvHeight.getText().toString());
        }

        // Argument order follows the updateCustomer declaration. Name, nickname and ID number are
        // sent as displayed, even when empty.
        personService.updateCustomer(
                userid,userId,mTvName.getText().toString(),mTvNickname.getText().toString(),
                mTvIDNumber.getText().toString(),gender,age,height,weight,position,
                sessionToken).enqueue(new UserinfoSettingSaveCallback(this));

    }

    /**
     * 请求拍照权限
     **/
    private void requestCameraPermissions() {
        //先请求3个权限
        String[] per = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // Runtime permission requests exist only from Android M on. On older versions, permissions
        // come from the manifest at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            UserinfoSettingActivity.this.requestPermissions(per, 123);
        }
    }
}
