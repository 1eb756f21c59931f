/*
 * Hosts the user's service group chat inside this page and links to the chat info and service
 * screens. Once the view exists it makes sure the IM SDK is logged in, using the live login, a
 * saved userSig, or one fetched from the server, and then adds a ChatFragment for the group into
 * fl_chat. Every login path, failures included, ends in openChat.
 */
package com.example.emptyapp.ui.home.justice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.emptyapp.R;
import com.example.emptyapp.commom.Constants;
import com.example.emptyapp.ui.home.justice.activity.ChatMessagesActivity;
import com.example.emptyapp.ui.home.justice.activity.ServiceActivity;
import com.example.emptyapp.ui.home.justice.fragment.ChatFragment;
import com.example.emptyapp.ui.login.bean.ImLoginBean;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.SpUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * 司法服务页：当前用户的法律服务群聊天，以及聊天信息、评价详情的入口。
 */
public class JusticeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_justice, container, false);
        // Both entries open their screens through UiManager and do not depend on the IM login
        // state.
        view.findViewById(R.id.tv_chat_messages).setOnClickListener(v -> UiManager.switcher(getActivity(), ChatMessagesActivity.class));
        view.findViewById(R.id.tv_service).setOnClickListener(v -> UiManager.switcher(getActivity(), ServiceActivity.class));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 重建时聊天页由 FragmentManager 恢复
        if (savedInstanceState != null) {
            return;
        }
        // Falls back to an empty string when no uid is saved, which then gives the group id "fw"
        // alone.
        String uid = (String) SpUtils.get("uid", "");
        // A non-null login user means the SDK session is already live, so the chat opens without
        // logging in again.
        if (V2TIMManager.getInstance().getLoginUser() != null) {
            openChat(uid);
            return;
        }
        // 启动页直接进入首页时还没有登录 IM：用保存的 userSig 登录后再打开聊天；
        // 注册后还没有 userSig，像登录页一样先取签名
        String userSig = (String) SpUtils.get("imUserSig", "");
        if (!TextUtils.isEmpty(userSig)) {
            imLogin(uid, userSig);
            return;
        }
        // With no saved signature, one is fetched from the server; only a 200 reply is saved for
        // later launches, while login is tried with whatever data came back, and a network failure
        // skips login and opens the chat directly.
        RxHttp.get(Constants.IM_LOGIN)
                .asClass(ImLoginBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        SpUtils.put("imUserSig", bean.getData());
                    }
                    imLogin(uid, bean.getData());
                }, throwable -> openChat(uid));
    }

    /**
     * Opens the chat on both success and error of the TUIKit login, so the chat frame is still
     * added when login fails.
     */
    private void imLogin(String uid, String userSig) {
        TUIKit.login(uid, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                openChat(uid);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                openChat(uid);
            }
        });
    }

    private void openChat(String uid) {
        // The login and network callbacks arrive asynchronously; if the fragment is no longer
        // added or its state is already saved, commit would throw IllegalStateException, so
        // nothing is added.
        if (!isAdded() || getChildFragmentManager().isStateSaved()) {
            return;
        }
        // 每个用户一个服务群（群聊）
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        // Each user maps to one group id, "fw" plus the uid, e.g. uid "1001" gives "fw1001".
        chatInfo.setId("fw" + uid);
        chatInfo.setChatName(getString(R.string.justice_chat_name));
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(bundle);
        // Adds rather than replaces, so a second call would stack another ChatFragment; the early
        // return on restored state keeps one from being added over the restored chat.
        getChildFragmentManager().beginTransaction().add(R.id.fl_chat, chatFragment).commit();
    }
}
