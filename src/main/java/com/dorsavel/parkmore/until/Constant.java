/*
 * Shared constants: string keys for message attributes and list item names, integer request and
 * status codes, and fixed camera folder paths.
 */
package com.dorsavel.parkmore.until;

public class Constant {
    public final static String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    public final static String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public final static String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";

    /**
     * Several codes here share the value 1 (this one, the camera request, settings, pick-from-file
     * and login codes), so only the place a code is used tells them apart.
     */
    public static final int PERSON_CHANGE = 1;

    /**
     * request code of taking a photo with the camera
     */
    public static final int REQUEST_CODE_CAMER = 1;
    /**
     * crop a photo taken with the camera
     */
    public static final int CROP_FROM_CAMERA = 3;

    public static final int SKIPTOSETTING = 1;

    public static final int SELECT_PIC_BY_PICK_PHOTO = 11;

    public static final int PICK_FROM_FILE = 1;

    public static final int PICK_FROM_CAMERA = 2;
    /**
     * path of camera
     */
    public static final String FILE_PATH_CAMER = "/mnt/sdcard/camera/";
    /**
     * The two constant strings are joined at compile time, giving a camera folder under the
     * emulated external storage root.
     */
    public static final String FILE_PATH_CAMER_SRC = "/storage/emulated/0" + "/camera/";

    public static final int LOGIN_CODE_UN = 1;//登录不通过
    public static final int LOGIN_CODE_WAIT = 2;//被邀请没同意
}
