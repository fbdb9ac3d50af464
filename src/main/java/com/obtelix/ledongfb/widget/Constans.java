/*
 * Shared constants and one mutable flag. They cover the preferences file name, the key for the
 * stored user id, server base URLs for the API, image and H5 endpoints, and upload branch names.
 */
package com.obtelix.ledongfb.widget;

public class Constans {

  public static final String DEAFUL_SHAREFILE = "config";

  /** Key of the signed-in user's id in the "config" preferences. */
  public static final String LEDONG_USER_NAME = "userId";

   /**
    * The five API hosts hold the same base string, so each group of calls can be pointed at a
    * different server by changing just its own constant.
    */
   public static final String URLHOST = "http://203.0.113.10:8081/p2c-webapps-wwwp/";
   public static final String GAMEURLHOST = "http://203.0.113.10:8081/p2c-webapps-wwwp/";
   public static final String TEAMURLHOST = "http://203.0.113.10:8081/p2c-webapps-wwwp/";
   public static final String USERURLHOST = "http://203.0.113.10:8081/p2c-webapps-wwwp/";
   public static final String RedPacketURL = "http://203.0.113.10:8081/p2c-webapps-wwwp/";
   public static final String IMAGEURLHOST = "http://203.0.113.20:8024/p2c-webapps-common/fileUpload/";

  public static final String  HTMLURL = "http://h5.app.example/h5/";


   public static final String IMAGEBRANCH = "imgFileUpload";//图文

    public static final String VIDEOBRANCE = "netEaseVideoUpload";//视频

    /**
     * A mutable global, not a constant. Any code can change it, and it starts as false again
     * whenever the process restarts.
     */
    public static boolean ISLOGIN = false;
}
