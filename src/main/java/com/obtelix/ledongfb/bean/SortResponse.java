/*
 * Lists the video types as id and name pairs.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//视频类型列表
public class SortResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        /**
         * A String id; to pair it with the videoTypeId of a video row, compare with equals, not
         * ==.
         */
        private String videoTypeId;
        private String videoTypeName;

        public String getVideoTypeId() {
            return videoTypeId;
        }

        public String getVideoTypeName() {
            return videoTypeName;
        }
    }
}
