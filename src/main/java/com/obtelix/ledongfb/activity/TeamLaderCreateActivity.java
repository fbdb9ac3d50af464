/*
 * Collects a player profile (real name, ID number, sex, age, height, weight, position, phone and
 * avatar) and submits it either as the captain creating a new team or as a player joining the team
 * passed in the intent. The mode is picked by whether the intent title contains "队长" (captain).
 * onCreate reads the extras, restores the photo file names and asks the server for the current
 * user's member data. Each picker row opens a dialog built from the shared options list with its
 * own confirm handler, and the submit methods parse the row TextViews back into request fields.
 * The avatar path runs from camera or gallery to a crop under request code 201, then to display
 * and upload.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bibi.mark.takepicture.CropPhotoUtil;
import com.bibi.mark.takepicture.ImageUtils;
import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.api.ImageUploadService;
import com.obtelix.ledongfb.api.InsertTeamPlayerService;
import com.obtelix.ledongfb.api.InsertTeamService;
import com.obtelix.ledongfb.api.SelectJoinedCustomerService;
import com.obtelix.ledongfb.widget.AvartaDialog;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.BindDialog;
import com.obtelix.ledongfb.widget.CustomSettingDialog;
import com.obtelix.ledongfb.widget.HeightBindDialog;
import com.obtelix.ledongfb.widget.Loading;
import com.obtelix.ledongfb.widget.PositionBindDialog;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;
import com.obtelix.ledongfb.widget.Tools;
import com.obtelix.ledongfb.widget.WeightDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Function：创建球队队员或队长页面
 */

public class TeamLaderCreateActivity extends Activity {
    //全局标题字符串
    private String title;
    @Bind(R.id.btn_unlogin)
    Button btnUnlogin;
    /**
     * Shared by every picker: each show method clears and refills this one list before
     * constructing its dialog with it.
     */
    ArrayList<String> options = new ArrayList<>();
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.btn_to_left)
    BaseTitleBar userinfoTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_idnumber)
    EditText etIDNumber;
    @Bind(R.id.iv_to1)
    ImageView ivTo1;
    @Bind(R.id.iv_to5)
    ImageView ivTo5;
    @Bind(R.id.iv_to6)
    ImageView ivTo6;
    @Bind(R.id.iv_to7)
    ImageView ivTo7;
    @Bind(R.id.iv_to8)
    ImageView ivTo8;
    @Bind(R.id.iv_to9)
    ImageView ivTo9;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.rl_age)
    RelativeLayout rlAge;
    @Bind(R.id.rl_height)
    RelativeLayout rlHeight;
    @Bind(R.id.rl_weight)
    RelativeLayout rlWeight;
    @Bind(R.id.rl_bind)
    RelativeLayout rlBind;
    @Bind(R.id.rl_sex)
    RelativeLayout rlSex;
    @Bind(R.id.rl_ID_number)
    RelativeLayout rlIDNumber;
    @Bind(R.id.rl_icon)
    RelativeLayout rlIcon;
    @Bind(R.id.tv_star1)
    ImageView tvStar1;
    @Bind(R.id.tv_star2)
    ImageView tvStar2;
    @Bind(R.id.tv_star3)
    ImageView tvStar3;
    @Bind(R.id.tv_star4)
    ImageView tvStar4;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    /**
     * Holds the latest dialog of each kind. bindDialog is reassigned by both the age picker and
     * the sex picker.
     */
    BindDialog bindDialog;
    HeightBindDialog heightDialog;
    WeightDialog weightDialog;
    AvartaDialog avatarDialog;
    private TextView cameraOption;
    private TextView galleryOption;
    /**
     * photoDialog is built by initPhotoDialog. settingDialog is created from the waiting layout on
     * the first captain submission.
     */
    CustomSettingDialog photoDialog, settingDialog;
    @Bind(R.id.rl_position)
    RelativeLayout rlPosition;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    PositionBindDialog positionDialog;
    /**
     * Team details, read from the intent in captain mode only and sent only by submitTeamLeader.
     */
    private String logoUrl;
    private String allName;
    private String simName;
    private String cityCode;
    private String provinceCode;
    private String description;
    /**
     * Package-visible and passed as the invite code in both submit requests.
     */
    String inviteCode = "";
    /**
     * Target team for a joining player, read from the intent and sent by submitTeamMember.
     */
    String teamId = "";
    /**
     * Name of the raw camera file in the external storage root, chosen just before the camera
     * starts. It is kept across recreation because the activity may be destroyed while the camera
     * app is in front, and onActivityResult still needs it.
     */
    private String cameraFileName;
    /**
     * Name of the crop output file. It is set before each crop starts and read back when the crop
     * result (201) arrives.
     */
    private String imageFileName;
    @Bind(R.id.tv_title_line)
    TextView tvTitleLine;
    private TextView dialogTitle;
    @Bind(R.id.loading)
    Loading mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamlader_create);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // title must be present: the contains check below throws a NullPointerException when the
        // extra is missing.
        title = getIntent().getStringExtra("title");
        teamId = getIntent().getStringExtra("teamId");
        // Restores the file names saved in onSaveInstanceState, so a camera or crop result
        // delivered after recreation can still find its file.
        if (savedInstanceState != null) {
            cameraFileName = savedInstanceState.getString("cameraFileName");
            imageFileName = savedInstanceState.getString("imageFileName");
        }
        // Captain mode: only then are the team details that insertTeam needs read from the intent.
        if (title.contains("队长")) {
            logoUrl = getIntent().getStringExtra("logourl");
            allName = getIntent().getStringExtra("allName");
            simName = getIntent().getStringExtra("simName");
            provinceCode = getIntent().getStringExtra("provinceCode");
            cityCode = getIntent().getStringExtra("cityCode");
            description = getIntent().getStringExtra("des");
        }
        userinfoTitle.setCenterText(title);
        userinfoTitle.setLeftOnclick(new TeamLaderCreateShowDialogClick(this));
        userinfoTitle.hideRight();
        // Codes 0 to 6 are what the server receives. For example, choosing 守门员 makes submission
        // send "2".
        positionMap.put("0", "前卫");
        positionMap.put("1", "中锋");
        positionMap.put("2", "守门员");
        positionMap.put("3", "中卫");
        positionMap.put("4", "中场");
        positionMap.put("5", "后卫");
        positionMap.put("6", "前锋");

        // Placeholder avatar, shown until a cropped photo replaces it.
        Glide.with(this).load(R.drawable.default_avatar).into(ivIcon);
        fetchTeamInfo();  //请求该用户的队员信息
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraFileName", cameraFileName);
        outState.putString("imageFileName", imageFileName);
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

    /**
     * Builds a fresh Retrofit client with a Gson converter and reads userId and sessionToken from
     * the "config" preferences. It then sends the lookup asynchronously, handing the response to a
     * callback object that is given this activity.
     */
    private void fetchTeamInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        SelectJoinedCustomerService service = retrofit.create(SelectJoinedCustomerService.class);

        SharedPreferenceUtil spu = new SharedPreferenceUtil(this);
        String userId = spu.getString("config", "userId");
        String sessionToken = spu.getString("config", "sessionToken");
        service.selectCustomer(sessionToken, userId).enqueue(new TeamLaderCreateMemberInfoCallback(this));
    }

    /**
     * Inflates the photo-source layout and keeps its title and two option views. It wires the
     * camera and gallery options to their handlers and wraps the view in photoDialog, but does not
     * show the dialog.
     */
    final void initPhotoDialog() {
        View photoView = getLayoutInflater().inflate(R.layout.dialog_setting, null);
        dialogTitle = (TextView) photoView.findViewById(R.id.tv_setting_dialog_title);
        cameraOption = (TextView) photoView.findViewById(R.id.tv_setting_camera);
        galleryOption = (TextView) photoView.findViewById(R.id.tv_setting_gallery);

        cameraOption.setOnClickListener(new TeamLaderCreateDialogCancelClick(this));
        galleryOption.setOnClickListener(new TeamLaderCreateDialogDismissClick(this));
        photoDialog = new CustomSettingDialog(this, R.style.setting_dialog, photoView);
    }

    /**
     * One handler serves every debounced view, and the view id picks the action.
     */
    @OnClick({R.id.rl_icon, R.id.rl_name, R.id.rl_ID_number, R.id.rl_sex, R.id.rl_age, R.id.rl_height, R.id.rl_weight, R.id.rl_position, R.id.btn_unlogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_icon:
                // requestPermissions returns at once, so the avatar dialog opens while the
                // permission prompt may still be pending.
                requestCameraPermissions();
                showAvatarDialog();
                break;
            case R.id.rl_name:
                break;
            case R.id.rl_ID_number:
                break;
            case R.id.rl_sex:
                showSexDialog();
                break;
            case R.id.rl_position:
                showPositionDialog();
                break;
            case R.id.rl_age:
                showAgeDialog();
                break;
            case R.id.rl_height:
                showHeightDialog();
                break;
            case R.id.rl_weight:
                showWeightDialog();
                break;
            case R.id.btn_unlogin:
                validateAndSubmit();  //验证数据，提交队员信息
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported, as a short toast. Age,
     * height, weight, position and avatar are optional. Sex is compared with the placeholder text
     * 未设置 (not set), so the row must keep exactly that text until a value is chosen. Because
     * isMobilePhone runs first, the empty-phone message appears only if isMobilePhone accepts an
     * empty string.
     */
    private void validateAndSubmit() {
        if ("".equals(etName.getText().toString())) {
            Toast.makeText(this, "请填写真实姓名", Toast.LENGTH_SHORT).show();
        } else if ("".equals(etIDNumber.getText().toString())) {
            Toast.makeText(this, "请填写身份证号", Toast.LENGTH_SHORT).show();
        } else if (!Tools.personIdValidation(etIDNumber.getText().toString())) {
            Toast.makeText(this, "身份证号错误", Toast.LENGTH_SHORT).show();
        } else if ("未设置".equals(tvSex.getText())) {
            Toast.makeText(this, "请设置性别", Toast.LENGTH_SHORT).show();
        } else if (!Tools.isMobilePhone(etPhone.getText().toString())) {
            Toast.makeText(this, "手机号码错误", Toast.LENGTH_SHORT).show();
        } else if ("".equals(etPhone.getText().toString())) {
            Toast.makeText(this, "请填写手机号码", Toast.LENGTH_SHORT).show();
        } else {
            // The same title test as in onCreate chooses which request is sent.
            if (title.contains("队长")) {
                submitTeamLeader();
            } else {
                submitTeamMember();
            }
        }
    }

    /**
     * Sends the new team together with the captain's own player data in a single insertTeam call.
     */
    private void submitTeamLeader() {
        //显示正在加载页面
        mLoading.setVisibility(View.VISIBLE);
        // The overlay gets its own touch listener while it covers the form during the request.
        mLoading.setOnTouchListener(new TeamLaderCreateDialogTouchListener(this));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        InsertTeamService service = retrofit.create(InsertTeamService.class);

        SharedPreferenceUtil spu = new SharedPreferenceUtil(this);
        String userId = spu.getString("config", "userId");
        String sessionToken = spu.getString("config", "sessionToken");
        // Sex code: 男 gives "1", 女 gives "2", and anything else "0".
        String sex = "0";
        if ("男".equals(tvSex.getText())) {
            sex = "1";
        } else if ("女".equals(tvSex.getText())) {
            sex = "2";
        }

        String tempPosition = "";
        // Reverse lookup by label. The labels are distinct, so at most one entry matches, and an
        // unselected or unknown label leaves the code empty.
        for (Map.Entry<String, String> entry : positionMap.entrySet()) {
            if (entry.getValue().equals(tvPosition.getText())) {
                tempPosition = entry.getKey();
            }
        }
        //从控件中获取球员信息
        int age = 0;
        int height = 0;
        int weight = 0;
        // Unset fields stay 0. Height and weight drop their last two characters, taken as a unit,
        // before parsing. A text like "175cm" gives 175, and "70kg" gives 70, which becomes 70000
        // after the multiply by 1000. Any text that is not an integer once trimmed throws
        // NumberFormatException.
        if (!"未设置".equals(tvAge.getText().toString())) {
            age = Integer.valueOf(tvAge.getText().toString());
        }
        if (!"未设置".equals(tvHeight.getText().toString())) {
            String heightAndUnit = tvHeight.getText().toString();
            height = Integer.valueOf(heightAndUnit.substring(0, heightAndUnit.length() - 2));
        }
        if (!"未设置".equals(tvWeight.getText().toString())) {
            String weightAndUnit = tvWeight.getText().toString();
            weight = Integer.valueOf(weightAndUnit.substring(0, weightAndUnit.length() - 2)) * 1000;
        }
        // Creates the waiting dialog on the first captain submission. It is not shown here.
        if (settingDialog == null) {
            initSettingDialog();
        }
        // Arguments are positional and must follow the service method's parameter order. The
        // result goes to a callback object that is given this activity.
        service.insertTeam(logoUrl, allName, simName, provinceCode, cityCode, description, userId, inviteCode, etPhone.getText().toString(), etName.getText().toString(), sex, age, etIDNumber.getText().toString(), height, weight, sessionToken, tempPosition)
                .enqueue(new TeamLaderCreateTeamCallback(this));
    }

    /**
     * Joins the existing team teamId with the same player fields. Parsing and codes match
     * submitTeamLeader, so a change to one has to be repeated in the other.
     */
    private void submitTeamMember() {
        //显示正在加载页面
        mLoading.setVisibility(View.VISIBLE);
        // A different touch listener from the captain path is attached to the same overlay.
        mLoading.setOnTouchListener(new TeamLaderCreatePickerTouchListener(this));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        InsertTeamPlayerService service = retrofit.create(InsertTeamPlayerService.class);

        SharedPreferenceUtil spu = new SharedPreferenceUtil(this);
        String userId = spu.getString("config", "userId");
        String sessionToken = spu.getString("config", "sessionToken");
        String sex = "0";
        if ("男".equals(tvSex.getText())) {
            sex = "1";
        } else if ("女".equals(tvSex.getText())) {
            sex = "2";
        }

        String positionCode= "";
        for (Map.Entry<String, String> entry : positionMap.entrySet()) {
            if (entry.getValue().equals(tvPosition.getText())) {
                positionCode = entry.getKey();
            }
        }
        //从控件中获取球员信息
        int age = 0;
        int height = 0;
        int weight = 0;
        if (!"未设置".equals(tvAge.getText().toString())) {
            age = Integer.valueOf(tvAge.getText().toString());
        }
        if (!"未设置".equals(tvHeight.getText().toString())) {
            String heightAndUnit = tvHeight.getText().toString();
            height = Integer.valueOf(heightAndUnit.substring(0, heightAndUnit.length() - 2));
        }
        if (!"未设置".equals(tvWeight.getText().toString())) {
            String weightAndUnit = tvWeight.getText().toString();
            weight = Integer.valueOf(weightAndUnit.substring(0, weightAndUnit.length() - 2)) * 1000;
        }

        // Same positional contract as insertTeam, with teamId in place of the team details.
        service.insertTeamPlayer(teamId, userId, inviteCode, etPhone.getText().toString(), etName.getText().toString(), sex, age, etIDNumber.getText().toString(), height, weight, sessionToken, positionCode)
                .enqueue(new TeamLaderCreateApplyCallback(this));
    }

    HashMap<String, String> positionMap = new HashMap<>();


    /**
     * Wraps the waiting layout in a dialog with the setting style.
     */
    private void initSettingDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_waiting, null);
        settingDialog = new CustomSettingDialog(this, R.style.setting_dialog, dialogView);
    }

    /**
     * The offer order here differs from the code order in positionMap, so only the label text
     * links a choice to its code.
     */
    private void showPositionDialog() {
        options.clear();
        options.add("中锋");
        options.add("中卫");
        options.add("前卫");
        options.add("中场");
        options.add("后卫");
        options.add("守门员");
        options.add("前锋");
        positionDialog = new PositionBindDialog(this, R.style.MyDialog, options);
        positionDialog.show();
        positionDialog.setEnsureOnclick(new TeamLaderCreatePositionPickerClick(this));
    }

    /**
     * Weights 40 to 120 inclusive, 81 entries.
     */
    private void showWeightDialog() {
        options.clear();
        for (int i = 40; i < 121; i++) {
            options.add(i + "");
        }
        weightDialog = new WeightDialog(this, R.style.MyDialog, options);
        weightDialog.show();
        weightDialog.setEnsureOnclick(new TeamLaderCreateWeightPickerClick(this));
    }

    /**
     * Heights 110 to 200 inclusive, 91 entries.
     */
    private void showHeightDialog() {
        options.clear();
        for (int i = 110; i < 201; i++) {
            options.add(i + "");
        }
        heightDialog = new HeightBindDialog(this, R.style.MyDialog, options);
        heightDialog.show();
        heightDialog.setEnsureOnclick(new TeamLaderCreateHeightPickerClick(this));
    }

    /**
     * Ages 5 to 70 inclusive, 66 entries, shown in bindDialog.
     */
    private void showAgeDialog() {
        options.clear();
        for (int i = 5; i < 71; i++) {
            options.add(i + "");
        }
        bindDialog = new BindDialog(this, R.style.MyDialog, options);
        bindDialog.show();
        bindDialog.setEnsureOnclick(new TeamLaderCreateAgePickerClick(this));
    }

    /**
     * Two entries in the same dialog type as age, replacing the bindDialog reference. A separate
     * confirm handler tells the two uses apart.
     */
    private void showSexDialog() {
        options.clear();
        options.add("男");
        options.add("女");
        bindDialog = new BindDialog(this, R.style.MyDialog, options);
        bindDialog.show();
        bindDialog.setEnsureOnclick(new TeamLaderCreateSexPickerClick(this));
    }

    /**
     * Camera and gallery choices are routed through handler objects that are given this activity.
     */
    private void showAvatarDialog() {
        avatarDialog = new AvartaDialog(this,R.style.MyDialog);
        avatarDialog.show();
        avatarDialog.setCameraOnclick(new TeamLaderCreateOptionOneClick(this));
        avatarDialog.setGalleryOnclick(new TeamLaderCreateOptionTwoClick(this));
    }

    /**
     * Type 1 starts the camera with request code 200, and type 2 starts the system content picker
     * with 202. Any other value does nothing.
     */
    void openImageSource(int type) {
        switch (type) {
            case 1:
                // 调用照相机的Action，并指定存储位置
                Intent getImageByCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 指定一个存储路径，这样就可以保存原图了
                cameraFileName = System.currentTimeMillis() + ".jpg";
                Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), cameraFileName));
                getImageByCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(getImageByCameraIntent, 200);
                break;
            case 2:
                Intent intent = new Intent();
                // Any image MIME type is accepted.
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, 202);
                break;
            default:
                break;
        }
    }

    /**
     * Both sources end in the same crop step. The camera (200) crops the saved file into pz_ plus
     * its name, and the gallery (202) crops the returned URI into a new timestamp name, each as a
     * 200 by 200 image under request code 201. The 201 result then shows the cropped file as a
     * circle and uploads it. A result other than RESULT_OK is ignored at every stage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                File f = new File(Environment.getExternalStorageDirectory(), cameraFileName);
                // The prefix keeps the crop output apart from the raw photo: 1234.jpg is cropped
                // into pz_1234.jpg.
                imageFileName = "pz_" + cameraFileName;
                String filePath = Environment.getExternalStorageDirectory() + File.separator + imageFileName;
                CropPhotoUtil.cropRawPhoto(TeamLaderCreateActivity.this, Uri.fromFile(f), 201, filePath, 200, 200);
            }
        } else if (requestCode == 201) {
            if (resultCode == RESULT_OK) {
                String filePath = Environment.getExternalStorageDirectory() + File.separator + imageFileName;
                ImageUtils.getInstance(this).setHeadViewFile(ivIcon, filePath, ImageUtils.ImageType.IMAGE_TYPE_CRICLE);
                uploadAvatar(filePath); //上传
            }
        } else if (requestCode == 202) {
            // A gallery result without data is ignored, the same as a cancel.
            if (resultCode == RESULT_OK && data != null) {
                imageFileName = System.currentTimeMillis() + ".jpg";
                String filePath = Environment.getExternalStorageDirectory() + File.separator + imageFileName;
                CropPhotoUtil.cropRawPhoto(TeamLaderCreateActivity.this, data.getData(), 201, filePath, 200, 200);
            }
        }
    }

    /**
     * Uses its own Retrofit client with a different base URL and no Gson converter. It sends the
     * file as one multipart part named file, whose filename is the file's full path, and the
     * response goes to the upload callback.
     */
    private void uploadAvatar(String localPath) {

        //构建要上传的文件
        File file = new File(localPath);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.11:8024/p2c-webapps-common/fileUpload/")
                .build();
        ImageUploadService service = retrofit.create(ImageUploadService.class);
        okhttp3.RequestBody requestFile =
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);

        okhttp3.MultipartBody.Part body =
                okhttp3.MultipartBody.Part.createFormData("file", file.getPath(), requestFile);

        service.uploadImage(body).enqueue(new TeamLaderCreateAvatarUploadCallback(this));
    }

    /**
     * Asks for camera and storage access only on API 23 and above, where runtime permissions
     * exist; below that the call is skipped. Request code 123 identifies this request in the
     * permission result.
     */
    private void requestCameraPermissions() {
        String[] PERMISSIONS_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= 23) {
            int REQUEST_EXTERNAL_STORAGE = 123;
            TeamLaderCreateActivity.this.requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
