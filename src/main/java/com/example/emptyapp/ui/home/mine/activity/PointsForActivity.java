/*
 * Shows a points-exchange list and the user's points total. initView wires a vertical RecyclerView
 * to a PointsAdapter backed by mList and routes taps on an item's exchange button to getPointsFor.
 * initData loads the list through getPointsList. Both methods post JSON requests and handle the
 * replies on the main thread. A list load refills mList and the total, and a successful exchange
 * updates the total and then reloads the list.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.adapter.PointsAdapter;
import com.example.emptyapp.ui.home.mine.bean.PointsListBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseEntity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.utils.CustomToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class PointsForActivity extends BaseActivity {

    private PointsAdapter adapter;
    /**
     * The adapter holds this same list object, so it must be changed in place (clear, addAll) and
     * followed by a notify call; assigning a new list would leave the adapter showing the old one.
     */
    private List<PointsListBean.DataBean.GoodsBean> mList = new ArrayList<>();

    @BindView(R.id.txt_jifen)
    TextView txtJifen;
    @BindView(R.id.refreshLayout_home)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.rec_jifen)
    RecyclerView recJifen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_for;
    }

    @Override
    protected void initView() {
        adapter = new PointsAdapter(mList);
        LinearLayoutManager mManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recJifen.setLayoutManager(mManager);
        recJifen.setAdapter(adapter);
        // Child clicks are reported only for ids registered here; without this line the exchange
        // button would never reach the listener below.
        adapter.addChildClickViewIds(R.id.btn_duihuan);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_duihuan){
                    // The adapter shows mList in order, so position indexes straight into mList to
                    // find the goods id to exchange.
                    getPointsFor(position);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getPointsList();
    }

    private void getPointsList(){
        // The loading dialog opens on subscribe, and doFinally closes it after either success or
        // error.
        RxHttp.postJson("/api/contract/getPointExchangeByPage")
                .asClass(PointsListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    // A reply with any code other than 200 leaves the list and the total unchanged
                    // and shows no message.
                    if (bean.getCode() == 200){
                        mList.clear();
                        mList.addAll(bean.getData().getGoods());
                        adapter.notifyDataSetChanged();

                        // Appending an empty string turns the integral value into a String for
                        // setText.
                        txtJifen.setText(bean.getData().getIntegral() + "");
                    }
                }, error -> {
                    CustomToast.showToast(this,"请求失败，请稍后重试");
                    Log.e("liu", "error: " + error.getMessage());
                });
    }

    private void getPointsFor(int pos){
        // Unlike the list load, this request shows no loading dialog.
        RxHttp.postJson("/api/contract/pointexchangeById")
                .add("id", mList.get(pos).getGoodsId())
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200){
                        //兑换成功，刷新积分
                        txtJifen.setText(bean.getData() + "");
                        getPointsList();
                    }
                    // The server's message is shown for every response code, both on success and
                    // on failure.
                    CustomToast.showToast(this, bean.getMsg());
                }, error -> {
                    CustomToast.showToast(this,"请求失败，请稍后重试");
                    Log.e("liu", "error: " + error.getMessage());
                });
    }
}
