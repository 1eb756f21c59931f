/*
 * VIP purchase screen for the membership level passed as the levelId extra, or -1 if the extra is
 * absent. Each onResume requests that level's prices and the member's profile, rebuilds the three
 * price entries and shows them in a three-column grid. Tapping an entry records its period code
 * (1, 2 or 3) in timeType and its price string in price. The submit button passes levelId,
 * timeType and price to PayActivity, but only after an entry has been picked.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.OptimizationBean;
import com.example.emptyapp.ui.home.mine.adapter.VipCenterAdapter;
import com.example.emptyapp.ui.home.mine.bean.VipPriceBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.example.mylibrary.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 *  VIP中心
 */
public class VipCenterActivity extends BaseActivity {

    @BindView(R.id.img_headpic)
    ImageView imgHeadpic;
    @BindView(R.id.vip_name)
    TextView vipName;
    @BindView(R.id.vip_level)
    TextView vipLevel;
    @BindView(R.id.vip_daoqi_time)
    TextView vipDaoqiTime;
    @BindView(R.id.rec_price)
    RecyclerView recPrice;
    @BindView(R.id.rl_lvshihan)
    RelativeLayout rlLvshihan;
    @BindView(R.id.rl_qianzhang)
    RelativeLayout rlQianzhang;
    @BindView(R.id.rl_jiangzuo)
    RelativeLayout rlJiangzuo;
    @BindView(R.id.rl_shipin)
    RelativeLayout rlShipin;
    @BindView(R.id.rl_zixun)
    RelativeLayout rlZixun;
    @BindView(R.id.rl_baogao)
    RelativeLayout rlBaogao;
    @BindView(R.id.rl_zhinan)
    RelativeLayout rlZhinan;
    @BindView(R.id.rl_wenshu)
    RelativeLayout rlWenshu;
    @BindView(R.id.rl_dingzhi)
    RelativeLayout rlDingzhi;
    @BindView(R.id.rl_gongju)
    RelativeLayout rlGongju;
    @BindView(R.id.rl_fuwu)
    RelativeLayout rlFuwu;
    @BindView(R.id.rl_xiazai)
    RelativeLayout rlXiazai;
    @BindView(R.id.rl_shenhe)
    RelativeLayout rlShenhe;
    @BindView(R.id.rl_weituo)
    RelativeLayout rlWeituo;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;

    //价格列表
    private List<OptimizationBean> mList = new ArrayList<>();
    private List<VipPriceBean.DataBeanX.DataBean.LevelBean> vList = new ArrayList<>();
    private VipCenterAdapter adapter;
    /**
     * Price text of the chosen entry, read from its time field. It stays null until an entry is
     * tapped.
     */
    private String price;
    /**
     * timeType starts at -1, which means nothing is chosen, and the submit handler checks for that
     * value.
     */
    private int timeType = -1,levelId;

    /**
     * Read from preferences in onResume and checked in the price reply to decide whether the
     * expiry and level are shown.
     */
    private boolean isVip;

    @Override
    protected void initView() {


        //会员等级id
        levelId = getIntent().getIntExtra("levelId", -1);

        adapter = new VipCenterAdapter(mList);
        // Three columns, so the one-, three- and five-year entries sit in one row.
        RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recPrice.setLayoutManager(layoutManager1);
        recPrice.setAdapter(adapter);
        // Registers the child ids whose taps reach the listener below. Taps elsewhere in an item
        // are not reported.
        adapter.addChildClickViewIds(R.id.rl_bg, R.id.txt_vip);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Only a tap on rl_bg moves the highlight. A tap on txt_vip still records the period
            // below but leaves the selection unchanged.
            if (view.getId() == R.id.rl_bg) {
                //点击item
                this.adapter.select(position);
                this.adapter.notifyDataSetChanged();

            }

            // Each position maps to its period code plus one. For example, tapping position 1 sets
            // timeType to 2 and price to the three-year entry's text.
            switch (position) {
                case 0:

                    timeType = 1;
                    price = mList.get(0).getTime();
                    break;
                case 1:

                    timeType = 2;
                    price = mList.get(1).getTime();
                    break;
                case 2:

                    timeType = 3;
                    price = mList.get(2).getTime();
                    break;
            }

        });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes prices and profile every time the screen comes back to the front, for example
        // on return from PayActivity.
        getVip();

        // The stored value is cast to boolean, with false used when nothing is stored.
        isVip =(boolean) SpUtils.get("isVip",false);

    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_center;
    }

    private void getVip() {

        // levelId is sent as a string, so the default -1 is sent as "-1".
        RxHttp.postJson("/api/personl/getVipByPage")
                .add("levelId", "" + levelId)
                .asClass(VipPriceBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {

                        // Cleared before refilling, so repeated resumes do not stack copies of the
                        // three entries.
                        mList.clear();

                        if (bean.getData().getData().getDisCount() == 0) {
                            //折扣为0的时候显示原价
                            OptimizationBean bean1=new OptimizationBean();
                            bean1.setTitle("一年VIP");
                            // The price is turned into text by string concatenation and stored
                            // through setTime. price later reads it back with getTime.
                            bean1.setTime(""+bean.getData().getData().getLevel().getOneYearPrice());
                            mList.add(bean1);
                            OptimizationBean bean2=new OptimizationBean();
                            bean2.setTitle("三年VIP");
                            bean2.setTime(""+bean.getData().getData().getLevel().getThreeYearPrice());
                            mList.add(bean2);
                            OptimizationBean bean3=new OptimizationBean();
                            bean3.setTitle("五年VIP");
                            bean3.setTime(""+bean.getData().getData().getLevel().getFiveYearPrice());
                            mList.add(bean3);


                        } else {
                            //有折扣的时候
                            OptimizationBean bean1=new OptimizationBean();
                            bean1.setTitle("一年VIP");
                            // The discounted branch adds the same three titles in the same order,
                            // so positions 0 to 2 mean one, three and five years in both branches.
                            bean1.setTime(""+bean.getData().getData().getLevel().getDisOneYearPrice());
                            mList.add(bean1);
                            OptimizationBean bean2=new OptimizationBean();
                            bean2.setTitle("三年VIP");
                            bean2.setTime(""+bean.getData().getData().getLevel().getDisThreeYearPrice());
                            mList.add(bean2);
                            OptimizationBean bean3=new OptimizationBean();
                            bean3.setTitle("五年VIP");
                            bean3.setTime(""+bean.getData().getData().getLevel().getDisFiveYearPrice());
                            mList.add(bean3);

                        }

                        // Redraws the grid with the rebuilt entries.
                        adapter.notifyDataSetChanged();


                        // Loads the member's head image, showing touxiang_bg until it arrives.
                        Glide.with(this)
                                .load(bean.getData().getData().getCons().getHeadImg())
                                .placeholder(R.mipmap.touxiang_bg)
                                .into(imgHeadpic);

                        //姓名
                        vipName.setText(bean.getData().getData().getCons().getConsName());

                    }

                    // Expiry and level are shown only when the stored VIP flag is true. Otherwise
                    // both are removed from the layout with GONE.
                    if (isVip){

                        vipDaoqiTime.setVisibility(View.VISIBLE);
                        vipLevel.setVisibility(View.VISIBLE);
                        vipDaoqiTime.setText(  bean.getData().getData().getCons().getExpirationTime());
                    }else {
                        vipDaoqiTime.setVisibility(View.GONE);
                        vipLevel.setVisibility(View.GONE);

                    }


                }, throwable -> {
                    // Error path: shows a retry toast and logs the failure message.
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }




    @OnClick({R.id.rl_lvshihan, R.id.rl_qianzhang, R.id.rl_jiangzuo, R.id.rl_shipin, R.id.rl_zixun,
            R.id.rl_baogao, R.id.rl_zhinan, R.id.rl_wenshu,
            R.id.rl_dingzhi, R.id.rl_gongju, R.id.rl_fuwu, R.id.rl_xiazai, R.id.rl_shenhe, R.id.rl_weituo,R.id.btn_tijiao})
    public void onViewClicked(View view) {
        // The benefit rows all fall into one empty case, and only btn_tijiao acts.
        switch (view.getId()) {
            case R.id.rl_lvshihan:
            case R.id.rl_qianzhang:
            case R.id.rl_jiangzuo:
            case R.id.rl_shipin:
            case R.id.rl_zixun:
            case R.id.rl_baogao:
            case R.id.rl_zhinan:
            case R.id.rl_wenshu:

            case R.id.rl_dingzhi:
            case R.id.rl_gongju:
            case R.id.rl_fuwu:

            case R.id.rl_xiazai:
            case R.id.rl_shenhe:
            case R.id.rl_weituo:


                break;
            //提交
            case R.id.btn_tijiao:

                // The map is built before the check but is used only when a period has been
                // picked.
                Map<String, Object> map = new HashMap<>();
                map.put("levelId", levelId);
                map.put("timeType", timeType);
                map.put("price", price);
                // -1 is the initial timeType, so submitting before tapping any entry shows a
                // prompt instead of opening payment.
                if (timeType == -1) {
                    CustomToast.showToast(this, "请选择会员购买类型");
                } else {
                    UiManager.switcher(this, map, PayActivity.class);
                }


                break;

        }
    }
}
