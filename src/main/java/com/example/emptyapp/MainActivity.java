/*
 * Shows one of five tab fragments in a single container, switched by a radio-button tab bar.
 * initView collects the group's buttons in child order and then builds the fragment list, so
 * button i maps to fragment i. onCheckedChanged turns the checked id into tarIndex, and
 * changeFragment hides the fragment at curIndex and either shows the target or adds it. Fragments
 * are kept alive and only hidden, and each one's list index is its fragment-manager tag.
 */
package com.example.emptyapp;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.example.emptyapp.ui.home.index.IndexFragment;
import com.example.emptyapp.ui.home.justice.JusticeFragment;
import com.example.emptyapp.ui.home.mine.MineFragment;
import com.example.emptyapp.ui.home.study.StudyFragment;
import com.example.emptyapp.ui.home.uselaw.UseLawFragment;
import com.example.mylibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {



    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.rb_havebuy)
    RadioButton rbHavebuy;
    @BindView(R.id.rg_tab_bar)
    RadioGroup rgTabBar;
    private List<RadioButton> radioButtonList = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Index of the tab that the last checked button maps to; it stays unchanged when the checked
     * id matches no button, such as -1 after a cleared selection.
     */
    private int tarIndex;
    /**
     * Index of the fragment shown now; changeFragment compares it with tarIndex and moves it to
     * tarIndex once the transaction is committed.
     */
    private int curIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        curIndex = 0;
        int childCount = rgTabBar.getChildCount();
        radioButtonList.clear();
        for (int i = 0;i < childCount; i ++) {
            // Every child of the group must be a RadioButton, or this cast throws.
            radioButtonList.add((RadioButton) rgTabBar.getChildAt(i));
        }
        rgTabBar.setOnCheckedChangeListener(this);

        // Runs after the listener is set, so the setChecked call inside fires onCheckedChanged
        // with tarIndex 0, which equals curIndex and changes nothing.
        initFragments();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0;i < radioButtonList.size(); i ++) {
            if (radioButtonList.get(i).getId() == checkedId) {
                tarIndex = i;
            }
        }

        changeFragment();
    }

    private void changeFragment() {
        // Keeps a tab bar with more buttons than fragments from failing: checking a sixth button
        // sets tarIndex to 5, and this check turns that into a no-op.
        if (fragments.isEmpty() || curIndex >= fragments.size() || tarIndex >= fragments.size()) {
            return;
        }
        if (curIndex != tarIndex) {
            Fragment fragmentCur = fragments.get(curIndex);
            Fragment fragmentTar = fragments.get(tarIndex);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The first visit to a tab adds its fragment under its index tag, and later visits
            // only hide and show, so each fragment keeps its view state. Example: going from tab 0
            // to tab 2 for the first time hides fragment 0, adds fragment 2 under tag "2" and sets
            // curIndex to 2.
            if (fragmentTar.isAdded ()) {
                ft.hide(fragmentCur).show(fragmentTar);
            } else {
                ft.hide(fragmentCur).add(R.id.container, fragmentTar, String.valueOf(tarIndex));
            }
            ft.commit();

            curIndex = tarIndex;


        }

    }

    public void initFragments() {
        fragments.clear();
        fragments.add(new IndexFragment());  //首页
        fragments.add(new StudyFragment());
        fragments.add(new JusticeFragment());
        fragments.add(new UseLawFragment());
        fragments.add(new MineFragment());
        // After a recreation the fragment manager has restored the tabs added before; use those.
        for (int i = 0; i < fragments.size(); i++) {
            // Tags are the list indexes written by changeFragment and below, so tag "3" finds the
            // restored fourth tab.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        //初始化第一个radioButtom选中
        radioButtonList.get(curIndex).setChecked(true);
        // A restored first tab is already in the manager, so it is skipped here rather than added
        // a second time.
        if (!fragments.get(curIndex).isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, fragments.get(curIndex), String.valueOf(curIndex));
            ft.commit();
        }
    }

}
