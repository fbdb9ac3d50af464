package com.obtelix.ledongfb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.obtelix.ledongfb.AppHost;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.LoginActivity;
import com.obtelix.ledongfb.activity.MainActivity;
import com.obtelix.ledongfb.server.StandInServer;
import com.obtelix.ledongfb.widget.Constans;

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

/** J3 log in, J4 register, J5 forgotten password, J6 third-party sign-in, J7 change password, J8 user info. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private Context app;

    @Before
    public void setUp() {
        AppHost.start();
        ShareSDK.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private SharedPreferences config() {
        return app.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps a view and waits for the toast or the screen's finish that the answer brings. */
    private static String tap(Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || screen.isFinishing());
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
        assertEquals(200, main.getIntExtra("tag", 0));
        SharedPreferences c = config();
        assertTrue(c.getBoolean("loginState", false));
        assertEquals("13800000002", c.getString("telphone", ""));
        assertFalse(c.getString("sessionToken", "").isEmpty());
        assertFalse(c.getString("userId", "").isEmpty());
        Constans.ISLOGIN = false;
        AppHost.open(main);
        assertTrue(Constans.ISLOGIN);
        assertEquals("13800000002", ((TextView) login().findViewById(R.id.input_mail_or_phone_number)).getText().toString());
    }

    @Test
    public void loginErrorsAreToldApart() {
        String[][] cases = {{"13800000001", "wrong99", "密码错误"}, {"13900000009", "abc123", "用户不存在"},
                {"13800000005", "abc123", "该用户已被禁用，请联系客服"}};
        for (String[] c : cases) {
            Activity login = login();
            type(login, R.id.input_mail_or_phone_number, c[0]);
            type(login, R.id.input_password, c[1]);
            assertEquals(c[2], tap(login, R.id.btn_login));
            assertFalse(login.isFinishing());
        }
        assertFalse(config().getBoolean("loginState", false));
    }

    @Test
    public void registerWithSmsCodeThenLoggedIn() {
        Activity login = login();
        login.findViewById(R.id.tv_register).performClick();
        Activity reg = AppHost.next(login);
        type(reg, R.id.register_phone_et, "13912345678");
        assertEquals("获取验证码成功", tap(reg, R.id.register_get_code_btn));
        assertFalse(reg.findViewById(R.id.register_get_code_btn).isEnabled());
        type(reg, R.id.register_code_et, StandInServer.smsCode("13912345678"));
        type(reg, R.id.register_pass_et, "pass123");
        type(reg, R.id.register_repass_et, "pass123");
        reg.findViewById(R.id.register_register_btn).performClick();
        assertTrue(AppHost.waitFor(() -> config().getBoolean("loginState", false)));
        AppHost.run(100);
        assertTrue(reg.isFinishing());
        assertEquals("13912345678", config().getString("telphone", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerChecksItsFields() {
        Activity reg = AppHost.open(new Intent(app, com.obtelix.ledongfb.activity.RegisterActivity.class));
        type(reg, R.id.register_phone_et, "13800000001");
        assertEquals("用户已经被注册", tap(reg, R.id.register_get_code_btn));
        type(reg, R.id.register_phone_et, "1234");
        assertEquals("手机号输入错误，请重新输入", tap(reg, R.id.register_register_btn));
        type(reg, R.id.register_phone_et, "13912345670");
        type(reg, R.id.register_pass_et, "abc");
        assertEquals("登录密码设置错误，请重新设置", tap(reg, R.id.register_register_btn));
        type(reg, R.id.register_pass_et, "abc1234");
        type(reg, R.id.register_repass_et, "abc1235");
        assertEquals("两次密码不一致，请重新输入", tap(reg, R.id.register_register_btn));
        type(reg, R.id.register_repass_et, "abc1234");
        reg.findViewById(R.id.register_agree_cb).performClick();
        assertEquals("请先同意协议", tap(reg, R.id.register_register_btn));
        reg.findViewById(R.id.register_agree_cb).performClick();
        assertEquals("验证码为空", tap(reg, R.id.register_register_btn));
        type(reg, R.id.register_phone_et, "13912345670");
        assertEquals("获取验证码成功", tap(reg, R.id.register_get_code_btn));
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
        assertEquals("验证码错误", tap(forget, R.id.forget_change_btn));
        type(forget, R.id.forget_repass_et, "newpw89");
        assertEquals("两次密码不一致，请重新输入", tap(forget, R.id.forget_change_btn));
        type(forget, R.id.forget_repass_et, "newpw88");
        type(forget, R.id.forget_code_et, StandInServer.smsCode("13800000003"));
        assertEquals("密码找回成功", tap(forget, R.id.forget_change_btn));
        assertTrue(forget.isFinishing());
        assertFalse(AppHost.login("13800000003", "abc123"));
        assertTrue(AppHost.login("13800000003", "newpw88"));
    }

    @Test
    public void changePasswordFromUserSettings() {
        assertTrue(AppHost.login("13800000004", "abc123"));
        Activity settings = AppHost.open(new Intent(app, com.obtelix.ledongfb.activity.UserinfoSettingActivity.class));
        AppHost.run(300);
        settings.findViewById(R.id.rl_10).performClick();
        Activity modify = AppHost.next(settings);
        assertEquals("ModifyPassActivity", modify.getClass().getSimpleName());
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
        assertFalse(AppHost.login("13800000004", "abc123"));
        assertTrue(AppHost.login("13800000004", "changed1"));
    }

    /** Taps the third-party icon of the login screen, the stand-in answering as the given account. */
    private Activity thirdParty(String platform, int icon, String userId) {
        ShareSDK.answerNextComplete(platform, userId, "球友");
        Activity login = login();
        login.findViewById(icon).performClick();
        assertTrue(AppHost.waitFor(login::isFinishing));
        return AppHost.next(login);
    }

    private static String code(String phone, boolean right) {
        String sent = StandInServer.smsCode(phone);
        return right ? sent : "000000".equals(sent) ? "111111" : "000000";
    }

    @Test
    public void thirdPartyBoundAccountSignsStraightIn() {
        Activity main = thirdParty(Wechat.NAME, R.id.iv_tp_1, "wx-oid-10001");
        assertTrue(main instanceof MainActivity);
        assertEquals(200, main.getIntent().getIntExtra("tag", 0));
        assertTrue(config().getBoolean("loginState", false));
        assertEquals("13800000001", config().getString("telphone", ""));
        assertEquals("wx-oid-10001", config().getString("usid", ""));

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
        assertEquals("59秒", ((TextView) cognate.findViewById(R.id.btn_get_code)).getText().toString());
        type(cognate, R.id.et_code, code("13800000002", false));
        assertEquals("验证码输入错误", tap(cognate, R.id.btn_login));
        type(cognate, R.id.et_code, code("13800000002", true));
        assertEquals("关联成功", tap(cognate, R.id.btn_login));
        assertEquals(300, shadowOf(cognate).getNextStartedActivity().getIntExtra("tag", 0));
        assertEquals("13800000002", config().getString("telphone", ""));

        assertTrue(thirdParty(QQ.NAME, R.id.iv_tp_2, "qq-new-1") instanceof MainActivity);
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
        assertEquals("sina-new-1", link.getIntent().getStringExtra("usid"));
        type(link, R.id.et_phone, "13911112222");
        assertEquals("获取验证码成功", tap(link, R.id.btn_get_code));
        type(link, R.id.et_code, code("13911112222", true));
        assertEquals("关联成功", tap(link, R.id.btn_login));
        assertTrue(thirdParty(SinaWeibo.NAME, R.id.iv_tp_3, "sina-new-1") instanceof MainActivity);
        assertTrue(AppHost.login("13911112222", "sina1234"));
    }
}
