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

    public static class RetContentBean {

        private String headIcon;
        private String realName;
        private String certCode;
        private String sex;
        private int age;
        private int height;
        private int weight;
        private String telphone;
        private String adeptPlace;

        public String getHeadIcon() {
            return headIcon;
        }

        public String getRealName() {
            return realName;
        }

        public String getCertCode() {
            return certCode;
        }

        public String getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getAdeptPlace() {
            return adeptPlace;
        }
    }
}
