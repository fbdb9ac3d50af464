// Stand-in for ShareSDK (cn.sharesdk.framework, not on any registry here): the signed-in account
// of a platform; it holds only what a test's ShareSDK.answerNextComplete() gave, else nothing.
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;
    String userName;

    public String getToken() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
