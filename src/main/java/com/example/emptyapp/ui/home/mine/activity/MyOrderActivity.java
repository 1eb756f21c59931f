/*
 * Lists the user's orders in a vertical RecyclerView and opens the detail or payment screen for a
 * tapped order. getOrderList fetches /api/pay/userOrdersList on every onResume, so the list
 * reloads each time the screen returns to the front, for example when the payment screen closes.
 * mList is shared by all three steps: the adapter is built on it, each successful response refills
 * it in place, and the click handler reads it by adapter position.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.MarkBean;
import com.example.emptyapp.ui.home.mine.adapter.OrderAdapter;
import com.example.emptyapp.ui.home.mine.bean.OrderBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

//我的订单
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * Built in initView on mList and only ever refreshed with notifyDataSetChanged after mList
     * changes.
     */
    OrderAdapter orderAdapter;

    @BindView(R.id.refreshLayout_home)
    SmartRefreshLayout refreshLayoutHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;

    }

    @Override
    protected void initView() {
        orderAdapter = new OrderAdapter(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvOrder.setLayoutManager(linearLayoutManager);
        rvOrder.setAdapter(orderAdapter);
        // Only taps on these two child ids reach the listener below.
        orderAdapter.addChildClickViewIds(R.id.btn_xiangqing,R.id.btn_zhifu);

        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_xiangqing://订单详情
                        // The detail screen receives the clicked order's id under key "orderNo".
                        // The payment branch passes the same id under "orderId", so the two
                        // screens read different keys.
                        UiManager.switcher(MyOrderActivity.this, Collections.singletonMap("orderNo", mList.get(position).getOrderId()), OrderDetailsActivity.class);
                        break;
                    case R.id.btn_zhifu://订单支付
                        Map<String, String> map = new HashMap<>();
                        map.put("orderId", mList.get(position).getOrderId());
                        // Appending "" turns the fee into its text form, because the map holds
                        // only strings.
                        map.put("price", mList.get(position).getTotalFee() + "");
                        UiManager.switcher(MyOrderActivity.this, map, PayActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getOrderList();
    }

    private List<OrderBean.DataBean> mList = new ArrayList<>();
    private List<MarkBean> markBeanList = new ArrayList<>();
    /**
     * Holds the subscription of the latest order request so that onDestroy can cancel it.
     */
    private Disposable disposable;

    @Override
    protected void onDestroy() {
        // Disposing stops the response callbacks from touching mList, the adapter and the toast
        // after the activity is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {


    }

    /**
     * 订单列表
     */
    @SuppressLint("CheckResult")
    private void getOrderList() {
        String url = "/api/pay/userOrdersList";

        // observeOn moves result handling to the main thread, so mList and the adapter change only
        // there. doOnSubscribe shows the loading dialog and doFinally closes it whether the
        // request succeeds, fails or is disposed.
        disposable = RxHttp.get(url)
                .asClass(OrderBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(MyOrderActivity.this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    // A response with any code other than 200 changes nothing: the previous list
                    // stays on screen and no message is shown.
                    if (bean.getCode() == 200) {

                        // Clearing before adding replaces the list rather than appending to it, so
                        // repeated onResume calls do not duplicate orders.
                        mList.clear();
                        mList.addAll(bean.getData());
                        orderAdapter.notifyDataSetChanged();
                    }

                }, throwable -> {
                    // Only failures of the request itself land here. They leave the current list
                    // untouched and log the message under tag "liu".
                    CustomToast.showToast(MyOrderActivity.this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

}
