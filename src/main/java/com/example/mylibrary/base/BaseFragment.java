package com.example.mylibrary.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's tab fragments: runs initView() once the view is attached to its container.
 * Subclasses inflate their own layout and load their data themselves.
 */
public class BaseFragment extends Fragment {

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
