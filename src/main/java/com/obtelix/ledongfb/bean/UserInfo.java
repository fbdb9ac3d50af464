/*
 * Parcelable with no fields: it writes nothing and unpacks to a fresh empty object.
 */
package com.obtelix.ledongfb.bean;

import android.os.Parcel;
import android.os.Parcelable;

//个人信息页启动时可随Intent带入的用户信息
public class UserInfo implements Parcelable {

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            // Reads nothing, matching writeToParcel; any added field must be written and read in
            // the same order on both sides.
            return new UserInfo();
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
