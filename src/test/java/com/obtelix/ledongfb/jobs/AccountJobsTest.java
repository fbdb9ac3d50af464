/*
 * Drives the account screens the way a user would, by typing into fields, tapping views and
 * reading toasts, against a server seeded with known accounts. Each test then checks what the app
 * saved in the "config" preferences and which credentials a later login accepts. Screens are
 * opened through AppHost, and results passed between screens are handed over with receiveResult.
 * SMS codes are read back from the server, so both right and wrong codes can be entered.
 * Third-party sign-in is driven by queuing the answer ShareSDK gives for the next authorization.
 */
package com.obtelix.ledongfb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.obtelix.ledongfb.AppHost;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.LoginActivity;
import com.obtelix.ledongfb.activity.MainActivity;
import com.obtelix.ledongfb.api.SelectPersonInfoService;
import com.obtelix.ledongfb.bean.PersonInfoResponse;
import com.obtelix.ledongfb.server.StandInServer;
import com.obtelix.ledongfb.widget.BaseTitleBar;
import com.obtelix.ledongfb.widget.Constans;
import com.wx.wheelview.widget.WheelView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Log in, register, forgotten password, third-party sign-in, change password, user info. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private Context app;

    /**
     * Runs before each test, resetting the server and ShareSDK and taking the application
     * Robolectric builds for this test, so no account change or queued answer carries over.
     */
    @Before
    public void setUp() {
        AppHost.start();
        ShareSDK.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The same preferences file the app writes, so the asserts read exactly what the screens
     * saved.
     */
    private SharedPreferences config() {
        return app.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps a view and waits for the toast or the screen's finish that the answer brings. */
    private static String tap(Activity screen, int id) {
        // Running the looper first lets pending work finish, including ButterKnife re-enabling
        // clicks after its debounce, so the tap below is not swallowed.
        AppHost.run(0);
        // Clearing old toasts means the text returned belongs to this tap only; null means the
        // answer brought no toast.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || screen.isFinishing());
        // The extra 100 ms lets work posted after the toast or finish settle before the caller
        // asserts.
        AppHost.run(100);
        return ShadowToast.getTextOfLatestToast();
    }

    private Activity login() {
        return AppHost.open(new Intent(app, LoginActivity.class));
    }

    @Test
    public void loginKeepsSessionAndMainReadsItBack() {
        Activity login = login();
        type(login, R.id.input_mail_or_phone_number, "13800000002");
        type(login, R.id.input_password, "abc123");
        assertEquals("登录成功", tap(login, R.id.btn_login));
        assertTrue(login.isFinishing());
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The extra tag 200 marks a start from a normal login.
        assertEquals(200, main.getIntExtra("tag", 0));
        SharedPreferences c = config();
        assertTrue(c.getBoolean("loginState", false));
        assertEquals("13800000002", c.getString("telphone", ""));
        assertFalse(c.getString("sessionToken", "").isEmpty());
        assertFalse(c.getString("userId", "").isEmpty());
        // Clearing the flag first shows that opening main sets it again from what was saved.
        Constans.ISLOGIN = false;
        AppHost.open(main);
        assertTrue(Constans.ISLOGIN);
        // A new login screen fills in the phone number kept by the last login.
        assertEquals("13800000002", ((TextView) login().findViewById(R.id.input_mail_or_phone_number)).getText().toString());
    }

    @Test
    public void loginErrorsAreToldApart() {
        // Each row holds a seed phone number, a password and the toast expected: a wrong password,
        // an unknown number and a disabled account.
        String[][] cases = {{"13800000001", "wrong99", "密码错误"}, {"13900000009", "abc123", "用户不存在"},
                {"13800000005", "abc123", "该用户已被禁用，请联系客服"}};
        for (String[] c : cases) {
            Activity login = login();
            type(login, R.id.input_mail_or_phone_number, c[0]);
            type(login, R.id.input_password, c[1]);
            assertEquals(c[2], tap(login, R.id.btn_login));
            assertFalse(login.isFinishing());
        }
        // No failed attempt marks the user as logged in.
        assertFalse(config().getBoolean("loginState", false));
    }

    @Test
    public void registerWithSmsCodeThenLoggedIn() {
        Activity login = login();
        login.findViewById(R.id.tv_register).performClick();
        Activity reg = AppHost.next(login);
        type(reg, R.id.register_phone_et, "13912345678");
        assertEquals("获取验证码成功", tap(reg, R.id.register_get_code_btn));
        // After a code is sent, the button stays disabled during the countdown.
        assertFalse(reg.findViewById(R.id.register_get_code_btn).isEnabled());
        type(reg, R.id.register_code_et, StandInServer.smsCode("13912345678"));
        type(reg, R.id.register_pass_et, "pass123");
        type(reg, R.id.register_repass_et, "pass123");
        reg.findViewById(R.id.register_register_btn).performClick();
        assertTrue(AppHost.waitFor(() -> config().getBoolean("loginState", false)));
        AppHost.run(100);
        assertTrue(reg.isFinishing());
        assertEquals("13912345678", config().getString("telphone", ""));
        // After registering, the kept password differs from what was typed.
        assertNotEquals("pass123", config().getString("loginPw", "")); // the device keeps no plain password
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerChecksItsFields() {
        Activity reg = AppHost.open(new Intent(app, com.obtelix.ledongfb.activity.RegisterActivity.class));
        // The seed number is already registered, so asking for a code is refused.
        type(reg, R.id.register_phone_et, "13800000001");
        assertEquals("用户已经被注册", tap(reg, R.id.register_get_code_btn));
        // Each step below fixes the field the last toast named, which shows the order of the
        // checks: phone format, password format, repeated password, agreement, empty code and
        // wrong code.
        type(reg, R.id.register_phone_et, "1234");
        assertEquals("手机号输入错误，请重新输入", tap(reg, R.id.register_register_btn));
        type(reg, R.id.register_phone_et, "13912345670");
        type(reg, R.id.register_pass_et, "abc");
        assertEquals("登录密码设置错误，请重新设置", tap(reg, R.id.register_register_btn));
        type(reg, R.id.register_pass_et, "abc1234");
        type(reg, R.id.register_repass_et, "abc1235");
        assertEquals("两次密码不一致，请重新输入", tap(reg, R.id.register_register_btn));
        type(reg, R.id.register_repass_et, "abc1234");
        // The first click clears the agreement checkbox and the second ticks it again.
        reg.findViewById(R.id.register_agree_cb).performClick();
        assertEquals("请先同意协议", tap(reg, R.id.register_register_btn));
        reg.findViewById(R.id.register_agree_cb).performClick();
        assertEquals("验证码为空", tap(reg, R.id.register_register_btn));
        type(reg, R.id.register_phone_et, "13912345670");
        assertEquals("获取验证码成功", tap(reg, R.id.register_get_code_btn));
        // A wrong code is one that surely differs from the one sent: if the server sent "000000",
        // "111111" is typed, and otherwise "000000".
        type(reg, R.id.register_code_et, "000000".equals(StandInServer.smsCode("13912345670")) ? "111111" : "000000");
        assertEquals("验证码错误", tap(reg, R.id.register_register_btn));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void forgottenPasswordThenLoginWithNewOne() {
        Activity login = login();
        login.findViewById(R.id.tv_forgot).performClick();
        Activity forget = AppHost.next(login);
        type(forget, R.id.forget_phone_et, "13800000003");
        assertEquals("获取验证码成功", tap(forget, R.id.forget_get_code_btn));
        type(forget, R.id.forget_pass_et, "newpw88");
        type(forget, R.id.forget_repass_et, "newpw88");
        type(forget, R.id.forget_code_et, "000000".equals(StandInServer.smsCode("13800000003")) ? "111111" : "000000");
        // A wrong code is refused even with matching passwords.
        assertEquals("验证码错误", tap(forget, R.id.forget_change_btn));
        type(forget, R.id.forget_repass_et, "newpw89");
        assertEquals("两次密码不一致，请重新输入", tap(forget, R.id.forget_change_btn));
        type(forget, R.id.forget_repass_et, "newpw88");
        type(forget, R.id.forget_code_et, StandInServer.smsCode("13800000003"));
        assertEquals("密码找回成功", tap(forget, R.id.forget_change_btn));
        assertTrue(forget.isFinishing());
        // Once reset, the old password no longer logs in and the new one does.
        assertFalse(AppHost.login("13800000003", "abc123"));
        assertTrue(AppHost.login("13800000003", "newpw88"));
    }

    @Test
    public void changePasswordFromUserSettings() {
        assertTrue(AppHost.login("13800000004", "abc123"));
        // Logging in also keeps only a transformed password, never the text typed.
        assertNotEquals("abc123", config().getString("loginPw", ""));
        Activity settings = AppHost.open(new Intent(app, com.obtelix.ledongfb.activity.UserinfoSettingActivity.class));
        AppHost.run(300);
        settings.findViewById(R.id.rl_10).performClick();
        Activity modify = AppHost.next(settings);
        assertEquals("ModifyPassActivity", modify.getClass().getSimpleName());
        // The order of the checks is new password format, missing old password, then a
        // confirmation mismatch.
        type(modify, R.id.newPass, "x");
        assertEquals("新密码设置错误，请重新设置", tap(modify, R.id.submitButton));
        type(modify, R.id.newPass, "changed1");
        assertEquals("请输入旧密码", tap(modify, R.id.submitButton));
        type(modify, R.id.oldPass, "abc123");
        type(modify, R.id.confirmPass, "changed2");
        assertEquals("两次密码不一致", tap(modify, R.id.submitButton));
        type(modify, R.id.confirmPass, "changed1");
        assertEquals("密码修改成功", tap(modify, R.id.submitButton));
        assertTrue(modify.isFinishing());
        assertNotEquals("changed1", config().getString("loginPw", ""));
        // A fresh screen must check the old password against "changed1", so "abc123" is refused on
        // the next lines.
        modify = AppHost.open(new Intent(app, modify.getClass())); // the next change knows the new password
        type(modify, R.id.oldPass, "abc123");
        type(modify, R.id.newPass, "changed2");
        type(modify, R.id.confirmPass, "changed2");
        assertEquals("旧密码错误", tap(modify, R.id.submitButton));
        type(modify, R.id.oldPass, "changed1");
        assertEquals("密码修改成功", tap(modify, R.id.submitButton));
        assertFalse(AppHost.login("13800000004", "changed1"));
        assertTrue(AppHost.login("13800000004", "changed2"));
    }

    /** Taps the third-party icon of the login screen, the stand-in answering as the given account. */
    private Activity thirdParty(String platform, int icon, String userId) {
        // Queues a completed authorization for the platform with this user id and nickname. The
        // login screen then finishes, and the screen it started, main for a bound id and the
        // linking screen for an unknown one, is opened and returned.
        ShareSDK.answerNextComplete(platform, userId, "球友");
        Activity login = login();
        login.findViewById(icon).performClick();
        assertTrue(AppHost.waitFor(login::isFinishing));
        return AppHost.next(login);
    }

    /**
     * Returns the code sent to phone, or when right is false a code that surely differs from it,
     * using the same "000000" and "111111" choice as above.
     */
    private static String code(String phone, boolean right) {
        String sent = StandInServer.smsCode(phone);
        return right ? sent : "000000".equals(sent) ? "111111" : "000000";
    }

    @Test
    public void thirdPartyBoundAccountSignsStraightIn() {
        // This id is bound to the first seed account in the server's data, so sign-in goes
        // straight to main and saves that account's phone number and the third-party id.
        Activity main = thirdParty(Wechat.NAME, R.id.iv_tp_1, "wx-oid-10001");
        assertTrue(main instanceof MainActivity);
        assertEquals(200, main.getIntent().getIntExtra("tag", 0));
        assertTrue(config().getBoolean("loginState", false));
        assertEquals("13800000001", config().getString("telphone", ""));
        assertEquals("wx-oid-10001", config().getString("usid", ""));

        // A cancelled authorization leaves the login screen open.
        ShareSDK.answerNextCancel(QQ.NAME);
        Activity login = login();
        login.findViewById(R.id.iv_tp_2).performClick();
        AppHost.run(300);
        assertFalse(login.isFinishing());
    }

    @Test
    public void thirdPartyLinksAnExistingAccount() {
        Activity cognate = thirdParty(QQ.NAME, R.id.iv_tp_2, "qq-new-1");
        assertEquals("CognateActivity", cognate.getClass().getSimpleName());
        type(cognate, R.id.et_phone, "13800000002");
        assertEquals("获取验证码成功", tap(cognate, R.id.btn_get_code));
        AppHost.run(1000);
        // One second of the app's clock after the code is sent, the button shows one second less
        // than the full countdown.
        assertEquals("59秒", ((TextView) cognate.findViewById(R.id.btn_get_code)).getText().toString());
        type(cognate, R.id.et_code, code("13800000002", false));
        assertEquals("验证码输入错误", tap(cognate, R.id.btn_login));
        type(cognate, R.id.et_code, code("13800000002", true));
        assertEquals("关联成功", tap(cognate, R.id.btn_login));
        // Tag 300 marks a start after linking, as 200 marks a normal login.
        assertEquals(300, shadowOf(cognate).getNextStartedActivity().getIntExtra("tag", 0));
        assertEquals("13800000002", config().getString("telphone", ""));

        // The same id now signs straight in.
        assertTrue(thirdParty(QQ.NAME, R.id.iv_tp_2, "qq-new-1") instanceof MainActivity);
        // A second third-party id trying to link a phone number that is already bound is refused,
        // and the refusal is shown in the screen's text view rather than as a toast.
        Activity other = thirdParty(Wechat.NAME, R.id.iv_tp_1, "wx-other");
        type(other, R.id.et_phone, "13800000001");
        tap(other, R.id.btn_get_code);
        type(other, R.id.et_code, code("13800000001", true));
        other.findViewById(R.id.btn_login).performClick();
        TextView told = (TextView) other.findViewById(R.id.tv_yes_bind);
        assertTrue(AppHost.waitFor(() -> "此星跃账号已绑定其它微信账号".contentEquals(told.getText())));
    }

    @Test
    public void thirdPartyRegistersANewPhoneThenLinksIt() {
        Activity cognate = thirdParty(SinaWeibo.NAME, R.id.iv_tp_3, "sina-new-1");
        type(cognate, R.id.et_phone, "13911112222");
        cognate.findViewById(R.id.btn_get_code).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // An unregistered number makes the linking screen offer registration in a dialog, and
        // confirming it opens the third-party register screen.
        assertTrue(((TextView) ask.findViewById(R.id.dialog_tv)).getText().toString().startsWith("您还没有注册此手机号"));
        ask.findViewById(R.id.dialog_confirm).performClick();
        Activity reg = AppHost.next(cognate);
        assertEquals("SanFangRegisterActivity", reg.getClass().getSimpleName());
        type(reg, R.id.et_phone, "13911112222");
        assertEquals("获取验证码成功", tap(reg, R.id.btn_get_code));
        type(reg, R.id.et_pass, "pw");
        assertEquals("登录密码设置错误，请重新设置", tap(reg, R.id.btn_register));
        type(reg, R.id.et_pass, "sina1234");
        type(reg, R.id.et_code, code("13911112222", true));
        reg.findViewById(R.id.btn_register).performClick();
        assertTrue(AppHost.waitFor(reg::isFinishing));
        Activity link = AppHost.next(reg);
        // Registering hands the third-party id on to the next linking screen.
        assertEquals("sina-new-1", link.getIntent().getStringExtra("usid"));
        type(link, R.id.et_phone, "13911112222");
        assertEquals("获取验证码成功", tap(link, R.id.btn_get_code));
        type(link, R.id.et_code, code("13911112222", true));
        assertEquals("关联成功", tap(link, R.id.btn_login));
        assertTrue(thirdParty(SinaWeibo.NAME, R.id.iv_tp_3, "sina-new-1") instanceof MainActivity);
        // The new account then works both through the third party and by phone number with the
        // password set here.
        assertTrue(AppHost.login("13911112222", "sina1234"));
    }

    /** The settings screen as a user reaches it: main screen, personal tab, the avatar row. */
    private Activity settings() {
        Activity main = AppHost.open(new Intent(app, MainActivity.class));
        main.findViewById(R.id.rb_personal).performClick();
        AppHost.run(300);
        // Clearing earlier starts makes next return only the screen opened by the avatar row.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.me_rl_icon).performClick();
        Activity settings = AppHost.next(main);
        assertEquals("UserinfoSettingActivity", settings.getClass().getSimpleName());
        // Waits until the first row is filled from the server's answer, so the values below are
        // the saved ones.
        assertTrue(AppHost.waitFor(() -> ((TextView) settings.findViewById(R.id.tv_1)).length() > 0));
        return settings;
    }

    /** Picks a value on the wheel of the picker dialog that a row opens and confirms it. */
    private static void pick(Activity settings, int row, String value) {
        AppHost.run(0);
        settings.findViewById(row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = find(picker.getWindow().getDecorView(), WheelView.class);
        int at = 0;
        // Scans the wheel's adapter for the value; the assert message reports the item count when
        // the value is not found.
        while (at < wheel.getCount() && !value.equals(wheel.getAdapter().getItem(at))) {
            at++;
        }
        assertTrue(value + " among " + wheel.getCount(), at < wheel.getCount());
        wheel.performItemClick(null, at, 0);
        picker.findViewById(R.id.tv_ensure).performClick();
        assertFalse(picker.isShowing());
    }

    /**
     * Searches depth-first in child order and returns the first view of the type, or null when
     * there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the name screen from a settings row, saves the text, hands the result back; the toast if refused. */
    private static String rename(Activity settings, String text) {
        AppHost.run(0);
        settings.findViewById(R.id.rl_2).performClick();
        // The result has to be handed back to settings by hand, because the name screen is built
        // on its own and not started by settings.
        Intent asked = shadowOf(settings).getNextStartedActivity();
        Activity name = AppHost.open(asked);
        type(name, R.id.edit_text, text);
        ShadowToast.reset();
        ((BaseTitleBar) name.findViewById(R.id.title)).getRightView().performClick();
        // A screen that did not finish refused the text, and its toast is returned; null means the
        // name was accepted.
        if (!name.isFinishing()) {
            return ShadowToast.getTextOfLatestToast();
        }
        shadowOf(settings).receiveResult(asked, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        return null;
    }

    private String save(Activity settings) {
        ShadowToast.reset();
        ((BaseTitleBar) settings.findViewById(R.id.activity_UserinfoSetting_titleBar)).getRightView().performClick();
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void userInfoEditedSavedAndShownAgain() throws Exception {
        assertTrue(AppHost.login("13800000001", "abc123"));
        Activity settings = settings();
        assertEquals("阿杰", ((TextView) settings.findViewById(R.id.tv_1)).getText().toString());
        // The phone number is masked as its first three digits, four stars and its last four
        // digits.
        assertEquals("138****0001", ((TextView) settings.findViewById(R.id.tv_9)).getText().toString());
        assertEquals("昵称不可为空", rename(settings, ""));
        // The screen accepts this nickname, but the save on the next line is refused because the
        // server already holds it.
        assertEquals(null, rename(settings, "小马"));
        assertEquals("该昵称已经存在", save(settings));
        assertEquals(null, rename(settings, "飞翼"));
        pick(settings, R.id.rl_5, "女");
        AppHost.run(0);
        // Confirming the date dialog without choosing anything still fills the row with digits.
        settings.findViewById(R.id.rl_6).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        assertTrue(((TextView) settings.findViewById(R.id.tv_5)).getText().toString().matches("\\d+"));
        pick(settings, R.id.rl_6, "30");
        pick(settings, R.id.rl_7, "180");
        pick(settings, R.id.rl_8, "70");
        pick(settings, R.id.rl_9, "中场");

        AppHost.run(0);
        settings.findViewById(R.id.rl_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        Intent gallery = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Picking from the gallery starts a crop whose output file comes from the crop intent.
        shadowOf(settings).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(settings).getNextStartedActivity();
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // A 200 by 200 JPEG is written to that file because nothing crops it here, and run(500)
        // then lets the upload finish.
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, null);
        AppHost.run(500);

        assertEquals("修改成功", save(settings));
        assertTrue(settings.isFinishing());
        // Every edited value shows again on a freshly opened settings screen.
        String shown = AppHost.texts(settings());
        for (String value : new String[]{"飞翼", "女", "30", "180", "70", "中场"}) {
            assertTrue(value + " in " + shown, shown.contains(value));
        }
        // Reads the record straight from the server with a new client, outside the app's screens,
        // to confirm that the head icon changed from its seed file.
        PersonInfoResponse.RetContentBean me = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(SelectPersonInfoService.class)
                .selectCustomer(config().getString("userId", ""), config().getString("sessionToken", "")).execute().body().getRetContent();
        assertTrue(me.getHeadIcon(), me.getHeadIcon().startsWith("http") && !me.getHeadIcon().endsWith("u10001.png"));
    }

    @Test
    public void bindAnotherPhoneThenLogOut() {
        assertTrue(AppHost.login("13800000002", "abc123"));
        Activity settings = settings();
        settings.findViewById(R.id.rl_11).performClick();
        Intent asked = shadowOf(settings).getNextStartedActivity();
        Activity bind = AppHost.open(asked);
        // The screen starts with the current phone number filled in.
        assertEquals("13800000002", ((TextView) bind.findViewById(R.id.bindphone_edit_phone)).getText().toString());
        type(bind, R.id.bindphone_edit_phone, "13911113333");
        // The view named btn_bindphone_clear is the one that sends the code.
        assertEquals("获取验证码成功", tap(bind, R.id.btn_bindphone_clear));
        type(bind, R.id.bindphone_edit_code, code("13911113333", false));
        assertEquals("验证码错误", tap(bind, R.id.button_bindphone));
        type(bind, R.id.bindphone_edit_code, code("13911113333", true));
        assertEquals("修改手机号成功", tap(bind, R.id.button_bindphone));
        shadowOf(settings).receiveResult(asked, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals("139****3333", ((TextView) settings.findViewById(R.id.tv_9)).getText().toString());
        assertEquals("13911113333", config().getString("telphone", ""));

        settings.findViewById(R.id.btn_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
        assertTrue(AppHost.waitFor(() -> !config().getBoolean("loginState", true)));
        // The default "x" tells an emptied token apart from a missing one.
        assertEquals("", config().getString("sessionToken", "x"));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // After the change only the new number logs in, with the same password.
        assertFalse(AppHost.login("13800000002", "abc123"));
        assertTrue(AppHost.login("13911113333", "abc123"));
    }

    @Test
    public void cityPickedFromTheListIsShownAndKept() {
        MainActivity main = (MainActivity) AppHost.open(new Intent(app, MainActivity.class));
        AppHost.run(500);
        main.findViewById(R.id.home_city_layout).performClick();
        Intent asked = shadowOf(main).getNextStartedActivity();
        Activity citys = AppHost.open(asked);
        GridView grid = (GridView) citys.findViewById(R.id.gv_citys);
        assertTrue(grid.getAdapter().getCount() > 1);
        // Item 1 of the grid is the second entry of the "citys" list the main screen sent.
        String city = asked.getStringArrayListExtra("citys").get(1);
        grid.performItemClick(null, 1, 0);
        assertTrue(citys.isFinishing());
        shadowOf(main).receiveResult(asked, shadowOf(citys).getResultCode(), shadowOf(citys).getResultIntent());
        assertEquals(city, ((TextView) main.findViewById(R.id.city_text)).getText().toString());
        assertEquals(city, config().getString("SelectCityName", ""));
        // The code kept is the one at the same index in "codes"; the cast picks the int overload
        // of assertEquals.
        assertEquals((int) asked.getIntegerArrayListExtra("codes").get(1), config().getInt("SelectCityCode", 0));
    }
}
