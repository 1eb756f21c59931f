// Stand-in for the chat UI kit (TUIKit) constants class of the same name.
package com.tencent.qcloud.tim.uikit.utils;

public class TUIKitConstants {
    /** Version of the kit's custom-message payloads. */
    public static int version = 4;
}
