// Stand-in for the TitleBar library (com.hjq.bar), which no registry here serves: the listener the app implements.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
