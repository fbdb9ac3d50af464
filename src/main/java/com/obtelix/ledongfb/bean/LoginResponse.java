/*
 * Reports a sign-in result as an int status plus data. The data holds a session token and a user
 * record with an id, telphone, name and liveStatus.
 */
package com.obtelix.ledongfb.bean;

//登录、绑定、第三方登录
public class LoginResponse {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * getData returns null when the reply has no data, so check it before reading the token or
         * the user.
         */
        private String sessionToken;
        private UserDataBean userData;

        public String getSessionToken() {
            return sessionToken;
        }

        public UserDataBean getUserData() {
            return userData;
        }

        public static class UserDataBean {

            private String userId;
            private String telphone;
            private String userName;
            /**
             * liveStatus is a string, so it is compared as text.
             */
            private String liveStatus;

            public String getUserId() {
                return userId;
            }

            public String getTelphone() {
                return telphone;
            }

            public String getUserName() {
                return userName;
            }

            public String getLiveStatus() {
                return liveStatus;
            }
        }
    }
}
