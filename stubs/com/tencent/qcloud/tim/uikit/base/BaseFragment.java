// Stand-in for the chat UI kit (TUIKit) base fragment of the same name.
package com.tencent.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
