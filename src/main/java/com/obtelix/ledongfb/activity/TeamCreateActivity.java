/*
 * Lets a user fill in a team form with logo, full name, short name, province and city, and
 * description, then creates a team or edits an existing one. Edit mode applies when the activity
 * is started with the extra "create" equal to "edit", and it edits the team named by the "teamId"
 * extra. onCreate binds the views, fills two linked wheels from CityAddressReader and, in edit
 * mode, requests the existing team data. The logo comes from a camera shot or album image cropped
 * to 200 by 200 and uploaded, or from a URL returned under request code 33. Submitting runs the
 * form checks, shows a loading overlay and sends either a name check or an edit request. The
 * chosen area, logo URL and file names live in fields that click handlers and activity results
 * read and write, and the listener and callback objects are each handed this activity.
 */
package com.obtelix.ledongfb.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bibi.mark.takepicture.CropPhotoUtil;
import com.bibi.mark.takepicture.ImageUtils;
import com.bibi.mark.takepicture.ImageUtils.ImageType;
import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.MyWheelAdapter;
import com.obtelix.ledongfb.api.ImageUploadService;
import com.obtelix.ledongfb.api.TeamBaseInfoService;
import com.obtelix.ledongfb.api.TeamEditService;
import com.obtelix.ledongfb.api.TeamNameCheckService;
import com.obtelix.ledongfb.session.CityAddressReader;
import com.obtelix.ledongfb.widget.CustomSettingDialog;
import com.obtelix.ledongfb.widget.Loading;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;
import com.wx.wheelview.widget.WheelView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeamCreateActivity extends Activity {

    /**
     * Text of the area row. The ensure button writes the chosen province and city here, and
     * submission rejects it while it is empty or still equals the prompt literal checked in
     * onClick.
     */
    @Bind(R.id.tv_team_area_select)
    TextView tvAreaSelect;
    @Bind(R.id.team_area_select)
    RelativeLayout mRlAreaSelect;
    @Bind(R.id.wv_province)
    WheelView wvProvince;
    @Bind(R.id.wv_city)
    WheelView wvCity;
    @Bind(R.id.rl_wheels)
    LinearLayout llSelector;
    /**
     * Area picker panel. Taps on the arrow or the area row show it; the ensure and cancel buttons
     * and every window focus change hide it.
     */
    @Bind(R.id.rl_selector)
    RelativeLayout rlSelector;

    @Bind(R.id.rl_team_back_button)
    ImageView ivBack;
    /**
     * Receives the logo image: either the cropped local file drawn as a circle, or the image
     * loaded from the URL of request 33.
     */
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.rl_team_full_name_icon)
    ImageView ivAll;
    @Bind(R.id.rl_team_full_name)
    TextView tvAll;
    @Bind(R.id.rl_team_full_name_edit)
    EditText etAllName;
    @Bind(R.id.rl_team_simple_name_icon)
    ImageView ivSimple;
    @Bind(R.id.rl_team_simple_name)
    TextView tvSimple;
    @Bind(R.id.rl_team_simple_name_edit)
    EditText etSimpleName;
    @Bind(R.id.im_team_area_icon)
    ImageView ivArea;
    @Bind(R.id.rl_team_area)
    TextView tvArea;
    @Bind(R.id.im_team_next)
    ImageView ivAreaTo;
    @Bind(R.id.rl_team_script)
    EditText etScript;
    @Bind(R.id.rl_next)
    TextView tvNext;
    @Bind(R.id.ll_team_create)
    RelativeLayout rlTitle;
    @Bind(R.id.ll_team_input)
    RelativeLayout llScript;
    @Bind(R.id.team_cancel_btn)
    Button btnCancel;
    @Bind(R.id.team_ensure_btn)
    Button btnEnsure;
    @Bind(R.id.rl_set)
    LinearLayout rlButtons;
    @Bind(R.id.rl_team_logo)
    RelativeLayout rlLogo;
    @Bind(R.id.rl_team_name_all)
    RelativeLayout rlNameAll;
    @Bind(R.id.rl_team_name_simple)
    RelativeLayout rlNameSimple;
    @Bind(R.id.rl_team_area_input)
    RelativeLayout rlArea;
    @Bind(R.id.iv_team_logo)
    ImageView mIvPhoto;
    /**
     * Rebuilt by initLogoDialog on each logo tap, so it is null until the first tap.
     */
    CustomSettingDialog logoDialog;
    @Bind(R.id.mloading)
    Loading mLoading;

    private TextView takePhotoOption;
    private TextView pickAlbumOption;
    private TextView cancelLogoOption;
    private TextView removeLogoOption;
    /**
     * Name of the camera photo under external storage. It and cropFileName are saved in
     * onSaveInstanceState and restored in onCreate, so they are still set if the activity is
     * recreated before the camera or crop result arrives.
     */
    String photoFileName;
    private String cropFileName;
    /**
     * Stays empty until a logo URL is stored. Submission refuses the empty value, and updateTeam
     * sends this field as the logo.
     */
    String logoUrl = "";
    /**
     * Province and city last chosen on the wheels. The ensure button displays them, and updateTeam
     * turns them into region codes.
     */
    String selectedProvince = "";
    String selectedCity = "";
    /**
     * Province names in cityMap's iteration order, which is the order the province wheel shows
     * them in.
     */
    ArrayList<String> provinceList = new ArrayList<>();
    HashMap<String, ArrayList<String>> cityMap = new HashMap<>();
    CustomSettingDialog exitDialog;
    private TextView exitDialogMessage;
    private TextView exitConfirmOption;
    private TextView exitCancelOption;
    /**
     * Set only in edit mode. It decides whether a valid submit calls updateTeam or createTeam.
     */
    private boolean isEditMode = false;
    /**
     * Read from the intent only in edit mode and stays empty when creating. It becomes null if the
     * edit intent lacks the extra.
     */
    String teamId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the file names here means they are set before any pending activity result is
        // delivered, since results arrive after onCreate.
        if (savedInstanceState != null) {
            photoFileName = savedInstanceState.getString("photoFileName");
            cropFileName = savedInstanceState.getString("cropFileName");
        }
        setContentView(R.layout.activity_team_create);
        // Binding must come first because initWheelViews and the edit-mode branch use the bound
        // wheels and tvNext.
        ButterKnife.bind(this);
        initWheelViews();
        String intentType = getIntent().getStringExtra("create");
        // Putting the constant first makes a missing extra (null) mean create mode instead of
        // throwing.
        if ("edit".equals(intentType)) {

            teamId = getIntent().getStringExtra("teamId");
            // The request completes asynchronously, so isEditMode and the label set just after are
            // already in place when its response is handled.
            loadTeamInfo();
            isEditMode = true;
            // In edit mode the submit label switches to the save text; in create mode it keeps the
            // text from the layout.
            tvNext.setText("保存");

        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoFileName", photoFileName);
        outState.putString("cropFileName", cropFileName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking, paired with the onPause call below.
        com.analytics.agent.PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.PageTracker.onPause(this);
    }

    private void loadTeamInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        TeamBaseInfoService teamBaseInfoService = retrofit.create(TeamBaseInfoService.class);
        SharedPreferenceUtil sp = new SharedPreferenceUtil(this);
        // Reads the session token from the preferences helper with the same arguments updateTeam
        // uses, and sends it with teamId.
        String randomId = sp.getString("config", "sessionToken");
        // The response goes to TeamInfoCallback, which is handed this activity.
        teamBaseInfoService.getTeamBase(teamId, randomId).enqueue(new TeamInfoCallback(this));
    }

    @OnClick({R.id.rl_team_back_button, R.id.rl_team_logo, R.id.im_team_next
            , R.id.team_area_select, R.id.rl_next, R.id.team_ensure_btn, R.id.team_cancel_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_team_back_button:
                initExitDialog();
                exitDialog.show();
                break;
            case R.id.rl_team_logo:
                // On API 23 and above this only starts the system prompt. The logo dialog is shown
                // right away, without waiting for the user's answer.
                requestStoragePermissions();
                initLogoDialog();
                logoDialog.show();
                break;
            case R.id.im_team_next:
                // The arrow and the area row behave the same way: both show the wheel panel and
                // grey the area text while the user chooses.
                rlSelector.setVisibility(View.VISIBLE);
                tvAreaSelect.setTextColor(getResources().getColor(R.color.font_textGray));
                break;
            case R.id.team_area_select:
                rlSelector.setVisibility(View.VISIBLE);
                tvAreaSelect.setTextColor(getResources().getColor(R.color.font_textGray));
                break;
            case R.id.rl_next:
                // Checks run in order and only the first failure is shown, so an empty field
                // reports the empty message before any length rule. Lengths are String.length()
                // values: a full name must be 2 to 12 and a short name 2 to 4. For example, full
                // name "AB" passes, while short name "ABCDE" (length 5) stops at the more-than-4
                // message.
                if (logoUrl.equals("")) {
                    Toast.makeText(TeamCreateActivity.this, "球队Logo不能为空", Toast.LENGTH_SHORT).show();
                } else if (etAllName.getText().toString().equals("")) {
                    Toast.makeText(TeamCreateActivity.this, "球队全称不能为空", Toast.LENGTH_SHORT).show();
                } else if (etSimpleName.getText().toString().equals("")) {
                    Toast.makeText(TeamCreateActivity.this, "球队简称不能为空", Toast.LENGTH_SHORT).show();
                } else if (etAllName.getText().toString().length() < 2) {
                    Toast.makeText(TeamCreateActivity.this, "球队全称不得少于2个字", Toast.LENGTH_SHORT).show();
                } else if (etAllName.getText().toString().length() > 12) {
                    Toast.makeText(TeamCreateActivity.this, "球队全称不得多于12个字", Toast.LENGTH_SHORT).show();
                } else if (etSimpleName.getText().toString().length() < 2) {
                    Toast.makeText(TeamCreateActivity.this, "球队简称不得少于2个字", Toast.LENGTH_SHORT).show();
                } else if (etSimpleName.getText().toString().length() > 4) {
                    Toast.makeText(TeamCreateActivity.this, "球队简称不得多于4个字", Toast.LENGTH_SHORT).show();
                } else if ("".equals(tvAreaSelect.getText().toString())
                        || "选择球队所在地区".equals(tvAreaSelect.getText().toString())) {
                    // Reached when the area text is empty or still equals the prompt literal, so
                    // the area must first be confirmed with the ensure button.
                    Toast.makeText(TeamCreateActivity.this, "所在地区不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // A network request starts only after every check above has passed.
                    if (isEditMode) {
                        updateTeam();
                    } else {
                        createTeam();
                    }
                }
                break;
            case R.id.team_ensure_btn:
                // Hides the panel and shows the current choice as province, a space, then city;
                // for example, province "P" and city "C" give "P C".
                rlSelector.setVisibility(View.GONE);

                tvAreaSelect.setText(selectedProvince + " " + selectedCity);
                break;
            case R.id.team_cancel_btn:
                // Cancel hides the panel and keeps the previous area text.
                rlSelector.setVisibility(View.GONE);

                break;
        }
    }

    private void createTeam() {
        // The loading overlay is made visible and given its own touch listener before the request
        // starts.
        mLoading.setVisibility(View.VISIBLE);
        mLoading.setOnTouchListener(new LoadingTouchListener(this));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        TeamNameCheckService teamNameCheckService = retrofit.create(TeamNameCheckService.class);
        // Only the full and short names are sent in this request. The reply goes to
        // TeamNameCheckCallback.
        teamNameCheckService.checkTeamName(etAllName.getText().toString(), etSimpleName.getText().toString())
                .enqueue(new TeamNameCheckCallback(this));
    }

    private void updateTeam() {
        mLoading.setVisibility(View.VISIBLE);
        // Shows the same overlay as createTeam, but with a different touch listener class.
        mLoading.setOnTouchListener(new UpdateLoadingTouchListener(this));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        TeamEditService teamEditService = retrofit.create(TeamEditService.class);
        SharedPreferenceUtil sp = new SharedPreferenceUtil(this);
        String randomId = sp.getString("config", "sessionToken");
        CityAddressReader reader = new CityAddressReader(this);
        // getRegionCodes is called twice with the same arguments. Element 0 becomes the province
        // code and element 1 the city code, and both are kept in fields before the request is
        // sent.
        provinceCode = reader.getRegionCodes(selectedProvince, selectedCity)[0];
        cityCode = reader.getRegionCodes(selectedProvince, selectedCity)[1];
        // Sends the team id, logo URL, both names, both region codes, the description text and the
        // session token. The reply goes to TeamUpdateCallback.
        teamEditService.editTeamBase(teamId, logoUrl,
                etAllName.getText().toString(), etSimpleName.getText().toString(),
                provinceCode, cityCode
                , etScript.getText().toString(), randomId).enqueue(new TeamUpdateCallback(this));

    }

    /**
     * Written by updateTeam just before each edit request, and null until then.
     */
    String provinceCode;
    String cityCode;

    private void initWheelViews() {
        CityAddressReader cityReader = new CityAddressReader(TeamCreateActivity.this);
        // 获取地址数据
        cityMap = cityReader.getProvinceCityMap();
        // Collects every province key; the map's iteration order becomes the wheel order.
        Iterator<HashMap.Entry<String, ArrayList<String>>> iterator = cityMap.entrySet().iterator();
        while (iterator.hasNext()) {
            HashMap.Entry<String, ArrayList<String>> entry = iterator.next();
            provinceList.add(entry.getKey());
        }
        // 设置省份滚轮滚动监听
        WheelView.WheelViewStyle loopViewStyle = new WheelView.WheelViewStyle();
        loopViewStyle.backgroundColor = 0xffffffff;  // 边框顶部和底部颜色
        loopViewStyle.textColor = Color.GRAY;  // 文本颜色
        loopViewStyle.selectedTextColor = Color.BLACK;    // 选定的文本颜色
        loopViewStyle.textSize = 14;   // 文本中心未选定大小
        loopViewStyle.selectedTextSize = 16;   // 文本中心选定大小

        wvProvince.setWheelAdapter(new MyWheelAdapter(this)); // 文本数据源
        wvProvince.setWheelSize(5);                           // 滚轮大小
        wvProvince.setSkin(WheelView.Skin.None);   // 无皮肤
        // The province data must be set before the city wheel is filled below, because that step
        // reads wvProvince.getSelection().
        wvProvince.setWheelData(provinceList);                // 数据集合
        wvProvince.setStyle(loopViewStyle);
        wvProvince.setOnWheelItemSelectedListener(new ProvinceSelectListener(this));

        // 设置城市滚轮滚动监听
        wvCity.setWheelAdapter(new MyWheelAdapter(this)); // 文本数据源
        wvCity.setWheelSize(5);                           // 滚轮大小
        wvCity.setSkin(WheelView.Skin.None);   // 无皮肤
        wvCity.setStyle(loopViewStyle);
        // The first city list belongs to the province at the current selection. With an empty
        // cityMap, provinceList is empty and this get throws.
        wvCity.setWheelData(getCitiesOf(provinceList.get(wvProvince.getSelection())));

        wvCity.setOnWheelItemSelectedListener(new CitySelectListener(this));
        // Links the city wheel to the province wheel and gives the province wheel cityMap, which
        // is keyed by the same names as provinceList.
        wvProvince.join(wvCity);
        wvProvince.joinDatas(cityMap);


    }


    /**
     * Scans cityMap for a key equal to province and returns that entry's own list, not a copy. An
     * unknown name yields a new empty list. A null province throws at equals whenever the map has
     * entries.
     */
    final ArrayList<String> getCitiesOf(String province) {
        ArrayList<String> cities = new ArrayList<>();
        Iterator<HashMap.Entry<String, ArrayList<String>>> iterator = cityMap.entrySet().iterator();
        while (iterator.hasNext()) {
            HashMap.Entry<String, ArrayList<String>> entry = iterator.next();
            if (province.equals(entry.getKey())) {
                cities = entry.getValue();
                break;
            }
        }
        return cities;

    }

    /**
     * Builds a new dialog from a freshly inflated layout on each logo tap, and gives each of the
     * four options a listener that receives this activity.
     */
    private void initLogoDialog() {

        // 自定义布局
        LayoutInflater inflater = this.getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.dialog_custom_alter, null);
        takePhotoOption = (TextView) dialoglayout.findViewById(R.id.take_photo);
        pickAlbumOption = (TextView) dialoglayout.findViewById(R.id.pick_album);
        cancelLogoOption = (TextView) dialoglayout.findViewById(R.id.cancel_logo);
        removeLogoOption = (TextView) dialoglayout.findViewById(R.id.remove_logo);
        removeLogoOption.setOnClickListener(new RemoveLogoClickListener(this));
        takePhotoOption.setOnClickListener(new TakePhotoClickListener(this));
        pickAlbumOption.setOnClickListener(new PickAlbumClickListener(this));
        cancelLogoOption.setOnClickListener(new CancelLogoClickListener(this));
        logoDialog = new CustomSettingDialog(TeamCreateActivity.this, R.style.custom_dialog, dialoglayout);
        // Setting Gravity.BOTTOM on the dialog window places the option sheet at the bottom of the
        // screen.
        Window window = logoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Rebuilds the exit confirmation each time the on-screen back button is tapped, with separate
     * listeners for confirm and cancel.
     */
    private void initExitDialog() {

        // 自定义布局
        LayoutInflater inflater = this.getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.dialog_confirm_pedometer_startup, null);
        exitDialogMessage = (TextView) dialoglayout.findViewById(R.id.dialog_message);
        exitConfirmOption = (TextView) dialoglayout.findViewById(R.id.btn_ok);
        exitCancelOption = (TextView) dialoglayout.findViewById(R.id.btn_cancel);
        exitConfirmOption.setOnClickListener(new ExitConfirmClickListener(this));
        exitCancelOption.setOnClickListener(new ExitCancelClickListener(this));
        exitDialog = new CustomSettingDialog(TeamCreateActivity.this, R.style.setting_dialog, dialoglayout);

    }

    /**
     * Request codes: 200 is the camera result, 201 the crop result, 202 an album pick and 33 an
     * online image. Every branch ignores results other than RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照上传
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                File photoFile = new File(Environment.getExternalStorageDirectory(), photoFileName);
                // The crop output name prefixes the photo name; for example, photo "a.jpg" crops
                // to "pz_a.jpg" in the external storage root. The crop asks for 200 by 200 and
                // reports back under code 201.
                cropFileName = "pz_" + photoFileName;
                String path = Environment.getExternalStorageDirectory() + File.separator + cropFileName;
                Uri outputUri = Uri.fromFile(photoFile);
                CropPhotoUtil.cropRawPhoto(this, outputUri, 201, path, 200, 200);
            }
        } else if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                // Relies on cropFileName having been set by the 200 or 202 branch or restored in
                // onCreate. The cropped file is shown on ivLogo as a circle and then uploaded.
                String path = Environment.getExternalStorageDirectory() + File.separator + cropFileName;
                ImageUtils.getInstance(this).setHeadViewFile(ivLogo, path, ImageType.IMAGE_TYPE_CRICLE);
                uploadLogo(path);
            }
        } else if (requestCode == 202) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // An album pick has no photo name, so its crop is named after the current time
                    // in milliseconds plus ".jpg". A null data intent skips the crop.
                    cropFileName = System.currentTimeMillis() + ".jpg";
                    String path = Environment.getExternalStorageDirectory() + File.separator + cropFileName;
                    CropPhotoUtil.cropRawPhoto(this, data.getData(), 201, path,  200, 200);
                }
            }
            //在线图片
        } else if (requestCode == 33) {
            if (resultCode == Activity.RESULT_OK) {
                // Stores the returned URL as the logo and loads it into ivLogo cropped to a
                // circle, with a default image shown while it loads.
                logoUrl = data.getStringExtra("url");
                Glide.with(this)
                        .load(logoUrl).placeholder(R.drawable.my_portrait_default_bg)
                        .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this))
                        .into(ivLogo);
            }
        }

    }

    /**
     * Uploads the file as a multipart part named "file" whose file name is the full path. This
     * Retrofit instance has no converter factory, and the reply goes to FileUploadCallback.
     */
    private void uploadLogo(String path) {
        File file = new File(path);

        ImageUploadService imageUploadService = new Retrofit.Builder()
                .baseUrl("http://203.0.113.20:8024/p2c-webapps-common/fileUpload/")
                .build().create(ImageUploadService.class);
        // request body built from the file
        okhttp3.RequestBody requestFile =
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);

        // the multipart part also carries the file name
        imageUploadService.uploadImage(okhttp3.MultipartBody.Part.createFormData("file", file.getPath(), requestFile))
                .enqueue(new FileUploadCallback(this));

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Every focus change, gained or lost, hides the area panel, for instance when the activity
        // first shows or a dialog opens or closes.
        rlSelector.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // System back leaves directly, without the exit dialog that the on-screen back button
        // shows.
        super.onBackPressed();
        finish();
    }

    /**
     * 获取 拍照和读写 “危险”权限
     */
    private void requestStoragePermissions() {
        // The camera permission and both storage permissions are requested together under request
        // code 123.
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // Runtime permission requests exist only from API 23. Below that the method does nothing,
        // since those permissions are granted at install.
        if (Build.VERSION.SDK_INT >= 23) {
            this.requestPermissions(permissions, 123);
        }
    }

}
