/*
 * Returns a result code and one member's record: every field inherited from
 * PersonInfoResponse.RetContentBean, plus telphone.
 */
package com.obtelix.ledongfb.bean;

//已加入会员的个人信息
public class MemberJoinedInfoResponse {

    private String retCode;
    private RetContentBean retContent;

    public String getRetCode() {
        return retCode;
    }

    public RetContentBean getRetContent() {
        return retContent;
    }

    public static class RetContentBean extends PersonInfoResponse.RetContentBean {

        /**
         * The only field added to the parent.
         */
        private String telphone;

        public String getTelphone() {
            return telphone;
        }
    }
}
