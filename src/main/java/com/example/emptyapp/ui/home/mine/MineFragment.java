/*
 * Shows the signed-in user's profile page. After the layout is inflated and its views bound, every
 * resume posts to a profile endpoint. A response with code 200 fills a grid of legal counsel
 * entries, the avatar, name, counters, verification label and VIP badge. The verification status
 * and VIP flag from that response are kept in fields and in SpUtils, and the single click handler
 * reads the status to choose between screens. Most other clicks just open another activity through
 * UiManager, while the exit entry clears the stored token and returns to login.
 */
package com.example.emptyapp.ui.home.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.activity.AboutUsActivity;
import com.example.emptyapp.ui.home.mine.activity.ConsultActivity;
import com.example.emptyapp.ui.home.mine.activity.ContractCustomActivity;
import com.example.emptyapp.ui.home.mine.activity.DocumentsActivity;
import com.example.emptyapp.ui.home.mine.activity.DownloadActivity;
import com.example.emptyapp.ui.home.mine.activity.EntrustActivity;
import com.example.emptyapp.ui.home.mine.activity.MineLawyerLetterActivity;
import com.example.emptyapp.ui.home.mine.activity.MyOrderActivity;
import com.example.emptyapp.ui.home.mine.activity.NoticeActivity;
import com.example.emptyapp.ui.home.mine.activity.OpinionSuggestionActivity;
import com.example.emptyapp.ui.home.mine.activity.PersonalInformationActivity;
import com.example.emptyapp.ui.home.mine.activity.PointsForActivity;
import com.example.emptyapp.ui.home.mine.activity.PromoCodeActivity;
import com.example.emptyapp.ui.home.mine.activity.SelectIdActivity;
import com.example.emptyapp.ui.home.mine.activity.SetActivity;
import com.example.emptyapp.ui.home.mine.activity.ShenHeActivity;
import com.example.emptyapp.ui.home.mine.activity.VipPackageActivity;
import com.example.emptyapp.ui.home.mine.adapter.MineGridViewAdapter;
import com.example.emptyapp.ui.home.mine.bean.MineIndexBean;
import com.example.emptyapp.ui.login.LoginActivity;
import com.example.emptyapp.util.ShareUtils;
import com.example.emptyapp.widget.RoundImageView;
import com.example.mylibrary.base.AppManager;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.example.mylibrary.utils.SpUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import rxhttp.wrapper.param.RxHttp;

public class MineFragment extends Fragment {


    @BindView(R.id.btn_set)
    ImageView btnSet;

    @BindView(R.id.txt_jifen)
    TextView txtJifen;
    @BindView(R.id.txt_dingdan)
    TextView txtDingdan;
    @BindView(R.id.txt_tongzhi)
    TextView txtTongzhi;
    @BindView(R.id.img_touxiang)
    RoundImageView imgTouxiang;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.btn_renzheng)
    TextView btnRenzheng;
    @BindView(R.id.rl_touxiang)
    RelativeLayout rlTouxiang;
    @BindView(R.id.rl_quanyi)
    RelativeLayout rlQuanyi;
    @BindView(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @BindView(R.id.rl_zixun)
    RelativeLayout rlZixun;
    @BindView(R.id.rl_xiazai)
    RelativeLayout rlXiazai;
    @BindView(R.id.rl_dingzhi)
    RelativeLayout rlDingzhi;
    @BindView(R.id.rl_shenhe)
    RelativeLayout rlShenhe;
    @BindView(R.id.rl_lvshihan)
    RelativeLayout rlLvshihan;
    @BindView(R.id.rl_wenshu)
    RelativeLayout rlWenshu;
    @BindView(R.id.rl_weituo)
    RelativeLayout rlWeituo;
    @BindView(R.id.rl_youhuiquan)
    RelativeLayout rlYouhuiquan;
    @BindView(R.id.rl_hayou)
    RelativeLayout rlHayou;
    @BindView(R.id.rl_yijian)
    RelativeLayout rlYijian;
    @BindView(R.id.rl_us)
    RelativeLayout rlUs;
    @BindView(R.id.rl_tuichu)
    RelativeLayout rlTuichu;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.gridview_mine)
    GridView gridviewMine;
    @BindView(R.id.vip_time)
    TextView vipTime;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.myorder)
    LinearLayout myorder;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;


    private View view;
    /**
     * Replaced by the legal counsel entries of each successful response.
     */
    private ArrayList<MineIndexBean.DataBean.LegalCounselVosBean> mlist = new ArrayList<>();
    /**
     * Created once, on the first 200 response, around mlist itself; later responses refill that
     * same list and only notify, so mlist must never be reassigned or the adapter would keep
     * showing the old list.
     */
    private MineGridViewAdapter adapter;
    /**
     * Verification status as sent by the server, where "00" means not yet verified. Until a
     * response with code 200 assigns it, it matches the layout's initial "实名认证" label; the
     * click handlers below read it.
     */
    private String consType = "00";
    /**
     * Copy of the "isVip" preference as read back right after the last 200 response stored it;
     * false until then.
     */
    private boolean isVip;

    public MineFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must happen before the view is returned so the fields are set by the time
        // onResume calls getMine.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from settings, verification or
        // any other launched screen refetches the profile and redraws the header.
        getMine();
    }

    /**
     * Posts to the profile endpoint and fills the header views. A response with any code other
     * than 200, or a failed request, leaves the views as they were; a failed request is toasted.
     */
    private void getMine() {
        //我的
        RxHttp.postJson("/api/personl/getLegalCounselsByMyIsOff")
                .asClass(MineIndexBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MineIndexBean>() {
                    @Override
                    public void accept(MineIndexBean bean) throws Exception {
                        // Only code 200 touches the fields as well as the views, so consType and
                        // isVip keep their previous values after any other code.
                        if (bean.getCode() == 200) {
                            // Clearing then adding into the list the adapter already holds,
                            // instead of replacing it, lets notifyDataSetChanged redraw the grid;
                            // an empty server list leaves the grid empty.
                            mlist.clear();
                            mlist.addAll(bean.getData().getLegalCounselVos());
                            if (adapter == null) {
                                // On the first successful response the grid gets its adapter here,
                                // so before that the grid shows nothing.
                                adapter = new MineGridViewAdapter(getContext(), mlist);
                                gridviewMine.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                            //设置头像
                            Picasso.get().load(bean.getData().getHeadImg())
                                    .placeholder(R.mipmap.touxiang_bg)
                                    .into(imgTouxiang);
                            //名字
                            txtName.setText(bean.getData().getConsName());
                            //积分
                            txtJifen.setText(bean.getData().getIntegral() + "");
                            //订单数量
                            txtDingdan.setText(bean.getData().getOrderCount() + "");
                            //通知数量
                            txtTongzhi.setText(bean.getData().getNoticeCount() + "");
                            // Stored for the click handler: with "00" the button reads 实名认证 and
                            // leads to SelectIdActivity, while any other value reads 已认证 and leads
                            // to PersonalInformationActivity.
                            consType = bean.getData().getConsType();
                            if (consType.equals("00")) {
                                btnRenzheng.setText("实名认证");
                            } else {
                                btnRenzheng.setText("已认证");
                            }
                            // Level "01" stores false under "isVip", and every other level,
                            // including any unknown one, stores true.
                            if (bean.getData().getLevel().equals("01")) {
                                SpUtils.put("isVip", false);
                            } else {
                                SpUtils.put("isVip", true);
                            }
                            //判断是否有vip
                            isVip=(boolean) SpUtils.get("isVip",false);
                            // The flag is read back from SpUtils with a false default rather than
                            // taken from the level directly, so the badge follows what was just
                            // stored.
                            if (isVip) {
                                vip.setVisibility(View.VISIBLE);
                                vipTime.setVisibility(View.VISIBLE);
                                // With no expiration time the label is still shown but keeps
                                // whatever text it had before, from the layout or an earlier
                                // response.
                                if (bean.getData().getExpirationTime() != null) {
                                    vipTime.setText("到期时间：" + bean.getData().getExpirationTime());
                                }
                            } else {
                                // GONE rather than INVISIBLE, so the badge and date take no room
                                // for non-VIP users.
                                vip.setVisibility(View.GONE);
                                vipTime.setVisibility(View.GONE);
                            }


                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request and parsing errors land here, as do exceptions thrown while
                        // handling a response above; the views keep their last values and nothing
                        // retries until the next resume.
                        CustomToast.showToast(getContext(), "请求失败，请稍后重试");
                    }
                });

    }


    /**
     * One handler serves every id listed here; ButterKnife forwards each listed view's click to
     * it, and an id missing from this list never reaches the switch even if a case exists for it.
     */
    @OnClick({R.id.btn_set,R.id.btn_renzheng, R.id.img_touxiang, R.id.rl_quanyi, R.id.rl_jifen, R.id.rl_zixun

            , R.id.rl_xiazai, R.id.rl_dingzhi, R.id.rl_shenhe, R.id.rl_lvshihan, R.id.rl_wenshu,
            R.id.rl_weituo, R.id.rl_youhuiquan, R.id.rl_hayou, R.id.rl_yijian, R.id.rl_us, R.id.rl_tuichu, R.id.myorder, R.id.ll_jifen, R.id.ll_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //设置
            case R.id.btn_set:
                UiManager.switcher(getContext(), SetActivity.class);
                break;
            //实名认证,跳转到选择身份就界面
            case R.id.btn_renzheng:
                // Reads consType, which a 200 response from getMine sets.
                if (consType.equals("00")) {
                    // Until a 200 response arrives consType is still "00", so the default sends
                    // the user to pick an identity.
                    UiManager.switcher(getContext(), SelectIdActivity.class);
                } else {
                    UiManager.switcher(getContext(), PersonalInformationActivity.class);
                }


                break;
            //头像：未认证时提示，否则跳转到个人信息界面
            case R.id.img_touxiang:

                if (consType.equals("00")) {
                    // Unlike the verify button, the avatar does not open identity selection for an
                    // unverified user; it only shows a toast.
                    CustomToast.showToast(getContext(), "未认证");
                } else {
                    UiManager.switcher(getContext(), PersonalInformationActivity.class);

                }

                break;

            //订单
            case R.id.myorder:
                UiManager.switcher(getContext(), MyOrderActivity.class);
                break;
            //积分
            case R.id.ll_jifen:
                // Same target as the rl_jifen row below; both entry points open the points screen.
                UiManager.switcher(getContext(), PointsForActivity.class);
                break;

            //通知
            case R.id.ll_notice:
                UiManager.switcher(getContext(), NoticeActivity.class);
                break;

            //律师函列表界面
            case R.id.rl_lvshihan:
                UiManager.switcher(getContext(), MineLawyerLetterActivity.class);
                break;
            //权益
            case R.id.rl_quanyi:
                UiManager.switcher(getContext(), VipPackageActivity.class);
                break;

            case R.id.rl_jifen:
                //积分列表
                UiManager.switcher(getContext(), PointsForActivity.class);
                break;

            //下载跳转到下载界面
            case R.id.rl_xiazai:
                UiManager.switcher(getContext(), DownloadActivity.class);
                break;
            //定制
            case R.id.rl_dingzhi:
                UiManager.switcher(getContext(), ContractCustomActivity.class);
                break;
            //审核
            case R.id.rl_shenhe:
                UiManager.switcher(getContext(), ShenHeActivity.class);
                break;
            //文书
            case R.id.rl_wenshu:
                UiManager.switcher(getContext(), DocumentsActivity.class);
                break;
            //委托
            case R.id.rl_weituo:
                UiManager.switcher(getContext(), EntrustActivity.class);
                break;
            //优惠券
            case R.id.rl_youhuiquan:
                UiManager.switcher(getContext(), PromoCodeActivity.class);
                break;
            // Opens a share dialog through ShareUtils instead of starting an activity.
            case R.id.rl_hayou:
                //分享
                ShareUtils.showShareDialog(getContext(),"");
                break;
            //咨询
            case R.id.rl_zixun:
                UiManager.switcher(getContext(), ConsultActivity.class);
                break;

            //意见建议
            case R.id.rl_yijian:
                UiManager.switcher(getContext(), OpinionSuggestionActivity.class);
                break;

            //关于我们
            case R.id.rl_us:
                UiManager.switcher(getContext(), AboutUsActivity.class);
                break;

            //退出
            case R.id.rl_tuichu:

                // The stored token is overwritten before leaving, so anything that reads it next
                // sees the cleared value.
                SpUtils.put("token", "");
                // Login is started before AppManager finishes its activities, so a new screen is
                // already requested when the current stack is closed.
                startActivity(new Intent(getContext(), LoginActivity.class));
                AppManager.getAppManager().finishAllActivity();
                break;


        }
    }
}
