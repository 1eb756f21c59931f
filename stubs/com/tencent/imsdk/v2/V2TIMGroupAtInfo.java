// Stand-in for the IM SDK (com.tencent.imsdk:imsdk) class of the same name: one "@" mention in a group.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupAtInfo implements Serializable {
    /** 1 = @me, 2 = @all, 3 = @all and @me. */
    private int atType;

    public int getAtType() {
        return atType;
    }
}
