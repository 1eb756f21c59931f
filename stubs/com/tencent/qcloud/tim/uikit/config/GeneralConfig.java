// Stand-in for the chat UI kit (TUIKit) general configuration; the stand-in needs no options.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
