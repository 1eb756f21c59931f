/*
 * Shows ten legal service tiles in a three-column grid and opens the matching screen when a tile
 * is tapped. onCreateView only inflates fragment_use_law. initView finds the grid, builds the tile
 * list, attaches a UseAdapter and installs a click listener that maps the tapped position to an
 * activity through UiManager.switcher.
 */
package com.example.emptyapp.ui.home.uselaw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.activity.VipPackageActivity;
import com.example.emptyapp.ui.home.uselaw.adapter.UseAdapter;
import com.example.emptyapp.ui.home.uselaw.bean.UseBean;
import com.example.emptyapp.ui.home.uselaw.ui.AgreementActivity;
import com.example.emptyapp.ui.home.uselaw.ui.GhostwritingActivity;
import com.example.emptyapp.ui.home.uselaw.ui.LawyerAdviceActivity;
import com.example.emptyapp.ui.home.uselaw.ui.LawyerFalsifyActivity;
import com.example.emptyapp.ui.home.uselaw.ui.LawyerHelpActivity;
import com.example.emptyapp.ui.home.uselaw.ui.LawyerLetterActivity;
import com.example.emptyapp.ui.home.uselaw.ui.LawyerNumberActivity;
import com.example.emptyapp.ui.home.uselaw.ui.LawyerShareActivity;
import com.example.emptyapp.ui.home.uselaw.ui.MyAgreementActivity;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.manager.UiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 用法律
 */
public class UseLawFragment extends BaseFragment {


    /**
     * Assigned in initView and null before it runs.
     */
    RecyclerView rvUse;

    public UseLawFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_use_law, container, false);
    }


    @Override
    protected void initView() {
        // The grid is looked up through the host activity rather than this fragment's root view,
        // so this relies on the inflated layout already being in the activity's view tree when
        // initView runs.
        rvUse = getActivity().findViewById(R.id.rv_use);
        // Three columns: the ten tiles fill rows of 3, 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        // The order of this list must match the click switch below, which picks a screen by
        // position alone; adding, removing or moving a tile needs the same change there.
        List<UseBean> list = new ArrayList<>();
        list.add(new UseBean("合同文书", R.mipmap.ic_use_one));
        list.add(new UseBean("合同制定与审核", R.mipmap.ic_use_two));
        list.add(new UseBean("代写文书", R.mipmap.ic_use_three));

        list.add(new UseBean("律师函", R.mipmap.ic_use_four));
        list.add(new UseBean("法律咨询", R.mipmap.ic_use_five));
        list.add(new UseBean("共享律师", R.mipmap.ic_use_six));
        list.add(new UseBean("案件委托", R.mipmap.ic_use_seven));
        // Position 7: tapping it opens VipPackageActivity from the mine package, not a uselaw
        // screen.
        list.add(new UseBean("VIP服务", R.mipmap.ic_use_eight));
        list.add(new UseBean("诉讼费计算", R.mipmap.ic_use_nine));
        list.add(new UseBean("违约金计算", R.mipmap.ic_use_ten));
        UseAdapter useAdapter = new UseAdapter(list);
        rvUse.setLayoutManager(gridLayoutManager);
        rvUse.setAdapter(useAdapter);
        // Installed after setAdapter; the listener receives the adapter position of the tapped
        // tile.
        useAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Cases 0 to 9 cover the ten tiles, and any other position opens nothing. For
                // example, a tap on the ninth tile arrives as position 8 and opens
                // LawyerNumberActivity.
                switch (position) {
                    case 0://合同
                        UiManager.switcher(getActivity(), AgreementActivity.class);
                        break;
                    case 1://合同制订
                        UiManager.switcher(getActivity(), MyAgreementActivity.class);
                        break;
                    case 2://代写文书
                        UiManager.switcher(getActivity(), GhostwritingActivity.class);
                        break;
                    case 3://律师函
                        UiManager.switcher(getActivity(), LawyerLetterActivity.class);
                        break;
                    case 4://法律咨询
                        UiManager.switcher(getActivity(), LawyerAdviceActivity.class);
                        break;
                    case 5://共享律师
                        UiManager.switcher(getActivity(), LawyerShareActivity.class);
                        break;
                    case 6://案件委托
                        UiManager.switcher(getActivity(), LawyerHelpActivity.class);
                        break;
                    case 7://vip
                        UiManager.switcher(getActivity(), VipPackageActivity.class);
                        break;
                    case 8://诉讼
                        UiManager.switcher(getActivity(), LawyerNumberActivity.class);
                        break;
                    case 9://违约金
                        UiManager.switcher(getActivity(), LawyerFalsifyActivity.class);
                        break;
                }
            }
        });

    }
}
