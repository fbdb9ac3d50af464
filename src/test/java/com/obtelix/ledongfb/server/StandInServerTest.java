/*
 * Plain JUnit checks, with no Robolectric, of the rules StandInServer applies to accounts, SMS
 * codes, sessions and image uploads. The calls go through the app's own Retrofit service
 * interfaces, so requests take the same shape the app sends. The server starts once for the class
 * and is reset before every test, so each test begins from the same seeded accounts. Results are
 * read from response bodies as status numbers, apart from updateCustomer, whose result comes from
 * getRetCode.
 */
package com.obtelix.ledongfb.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtelix.ledongfb.api.CurrentUserInfoService;
import com.obtelix.ledongfb.api.FsmsCodeService;
import com.obtelix.ledongfb.api.ImageUploadService;
import com.obtelix.ledongfb.api.LoginService;
import com.obtelix.ledongfb.api.LogoutService;
import com.obtelix.ledongfb.api.PasswordRetrieveService;
import com.obtelix.ledongfb.api.RegisterService;
import com.obtelix.ledongfb.api.SendRsmsService;
import com.obtelix.ledongfb.api.UnfollowResultService;
import com.obtelix.ledongfb.api.UpdateUserInfoService;
import com.obtelix.ledongfb.bean.LoginResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The rules the account jobs rest on, through the app's own Retrofit services and fixed base URLs. */
public class StandInServerTest {

    /**
     * Three base paths on one host and port; each service is bound to the path the test uses for
     * it, and Retrofit requires a base URL to end with '/'.
     */
    private static final String WWWP = "http://203.0.113.10:8081/p2c-webapps-wwwp/";
    private static final String P2C = "http://203.0.113.10:8081/p2c-webapps/";
    private static final String WEBAPPS = "http://203.0.113.10:8081/webapps/";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void seed() {
        // Resetting before each test keeps codes, registrations and sessions from one test out of
        // the next.
        StandInServer.reset();
    }

    private static <T> T service(String baseUrl, Class<T> type) {
        // Builds a new Retrofit with the Gson converter on every call, so no client state is
        // shared between services.
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(type);
    }

    private static LoginResponse login(String phone, String password) throws IOException {
        // Sends "Android" and an empty string as the last two arguments; execute runs the call
        // synchronously, and body is the parsed LoginResponse.
        return service(WWWP, LoginService.class).login(phone, password, "Android", "").execute().body();
    }

    @Test
    public void loginChecksThePassword() throws IOException {
        // A wrong password gives 3, an unknown phone gives 2, and the seeded 13800000005 gives 4
        // even with the right password.
        assertEquals(3, login("13800000001", "wrong1").getStatus());
        assertEquals(2, login("13900009999", "abc123").getStatus());
        assertEquals(4, login("13800000005", "abc123").getStatus());
        LoginResponse ok = login("13800000001", "abc123");
        assertEquals(200, ok.getStatus());
        assertEquals("10001", ok.getData().getUserData().getUserId());
        assertEquals("1", ok.getData().getUserData().getLiveStatus());
        assertTrue(ok.getData().getSessionToken().length() > 0);
    }

    @Test
    public void smsCodeMustMatch() throws IOException {
        String phone = "13912345678";
        RegisterService register = service(P2C, RegisterService.class);
        // Registering before any code was sent to the phone gives 5.
        assertEquals(5, register.register(phone, "secret1", "123456").execute().body().getStatus());
        assertEquals(200, service(P2C, SendRsmsService.class).sendRSMS(phone).execute().body().getStatus());
        String code = StandInServer.smsCode(phone);
        // Picks a guess that can never equal the issued code: if the code is 000000 the guess is
        // 000001, otherwise it is 000000.
        String wrong = code.equals("000000") ? "000001" : "000000";
        // An empty code gives 6, a wrong code gives 2, and the right code gives 200; repeating the
        // same registration then gives 4.
        assertEquals(6, register.register(phone, "secret1", "").execute().body().getStatus());
        assertEquals(2, register.register(phone, "secret1", wrong).execute().body().getStatus());
        assertEquals(200, register.register(phone, "secret1", code).execute().body().getStatus());
        assertEquals(4, register.register(phone, "secret1", code).execute().body().getStatus());
        // Asking for a registration code for a phone that is already registered gives 1.
        assertEquals(1, service(P2C, SendRsmsService.class).sendRSMS(phone).execute().body().getStatus());
        assertEquals(200, login(phone, "secret1").getStatus());

        // forgotten password: the code of sendFSMS, used once
        PasswordRetrieveService retrieve = service(WEBAPPS, PasswordRetrieveService.class);
        assertEquals(200, service(WEBAPPS, FsmsCodeService.class).sendFsmsCode(phone).execute().body().getStatus());
        String reset = StandInServer.smsCode(phone);
        // A wrong reset code gives 3 and the right one gives 200; the same code used a second time
        // gives 5, so a reset code works once.
        assertEquals(3, retrieve.retrievePassword(phone, "newpass1", reset.equals("000000") ? "000001" : "000000").execute().body().getStatus());
        assertEquals(200, retrieve.retrievePassword(phone, "newpass1", reset).execute().body().getStatus());
        assertEquals(5, retrieve.retrievePassword(phone, "newpass2", reset).execute().body().getStatus());
        // After the reset the old password is refused with 3 and the new one is accepted.
        assertEquals(3, login(phone, "secret1").getStatus());
        assertEquals(200, login(phone, "newpass1").getStatus());
    }

    @Test
    public void endedOrUnknownSessionMustLogInAgain() throws IOException {
        String token = login("13800000002", "abc123").getData().getSessionToken();
        CurrentUserInfoService info = service(WWWP, CurrentUserInfoService.class);
        assertEquals(200, info.getUserBaseInfo(token).execute().body().getStatus());
        assertEquals("小马", info.getUserBaseInfo(token).execute().body().getData().getUserName());

        // After logout, the logged-out token and one that was never issued must get the same
        // answers from every service in the loop.
        assertEquals(200, service(WWWP, LogoutService.class).logout(token).execute().body().getStatus());
        for (String stale : Arrays.asList(token, "no-such-session")) {
            assertEquals(0, info.getUserBaseInfo(stale).execute().body().getStatus());
            assertEquals(5, service(WWWP, LogoutService.class).logout(stale).execute().body().getStatus());
            // cancelAttention is bound to a different base path from the other services and
            // answers 3 for a stale session.
            assertEquals(3, service("http://203.0.113.10:8081/ledong-p2c-webapps-wwwp/", UnfollowResultService.class)
                    .cancelAttention("10001", stale).execute().body().getStatus());
            // updateCustomer reports through getRetCode as the string "5" rather than through a
            // numeric status.
            assertEquals("5", service(WWWP, UpdateUserInfoService.class).updateCustomer("10002", "", "马超", "小马", "", "1", 24, 172,
                    65000, "4", stale).execute().body().getRetCode());
        }
    }

    @Test
    public void uploadedImageComesBackAtTheAddressTheAppCutsOut() throws IOException {
        byte[] image = StandInServer.png("avatar");
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        String raw = service("http://203.0.113.20:8024/p2c-webapps-common/fileUpload/", ImageUploadService.class)
                .uploadImage(MultipartBody.Part.createFormData("file", "/sdcard/crop/avatar.png", body)).execute().body().string();
        // Cuts the URL from the first 'h' up to the last backslash, so the reply must have no 'h'
        // before the address and a backslash after it.
        String url = raw.substring(raw.indexOf("h"), raw.lastIndexOf("\\"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        // Fetching that address must return 200 and exactly the bytes that were uploaded.
        assertTrue(Arrays.equals(image, c.getInputStream().readAllBytes()));
    }
}
