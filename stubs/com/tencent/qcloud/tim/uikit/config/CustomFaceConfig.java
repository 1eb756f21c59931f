// Stand-in for the chat UI kit (TUIKit) custom emoji configuration; the stand-in has no custom emoji.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
