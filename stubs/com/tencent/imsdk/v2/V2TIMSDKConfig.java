// Stand-in for the IM SDK (com.tencent.imsdk:imsdk) class of the same name: the SDK options handed to
// the chat kit at start-up. The local IM needs no options.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
