/*
 * Connects MineFragment's @BindView fields and its onViewClicked handler to an inflated layout.
 * The constructor looks up each view by id in the given root, casts it to the field's type and
 * assigns it to the fragment. For the twenty clickable views it also installs a listener that
 * forwards the click to onViewClicked and keeps that view in its own field. unbind reverses this
 * once: it nulls the fragment's twenty-eight view fields, detaches the twenty listeners and clears
 * its own references, and a second call throws.
 */
package com.example.emptyapp.ui.home.mine;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.example.emptyapp.widget.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; being null is how unbind detects it has already
   * run.
   */
  private MineFragment target;

  /**
   * Views that got a click listener, kept only so unbind can remove those listeners; views without
   * a listener need no such field.
   */
  private View viewBtnSet;
  private View viewImgTouxiang;
  private View viewBtnRenzheng;
  private View viewRlQuanyi;
  private View viewRlJifen;
  private View viewRlZixun;
  private View viewRlXiazai;
  private View viewRlDingzhi;
  private View viewRlShenhe;
  private View viewRlLvshihan;
  private View viewRlWenshu;
  private View viewRlWeituo;
  private View viewRlYouhuiquan;
  private View viewRlHayou;
  private View viewRlYijian;
  private View viewRlUs;
  private View viewRlTuichu;
  private View viewMyorder;
  private View viewLlJifen;
  private View viewLlNotice;

  /**
   * source is the root of the fragment's inflated layout; each lookup below searches it by id, and
   * the binder expects every id to be present.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch variable holding each clickable view between lookup, cast and listener setup.
    View view;
    // A missing id makes findRequiredView throw, and the quoted text names the field and method in
    // that error so a layout change is easy to trace.
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'onViewClicked'");
    // castView fails in the same way if the view with this id is not an ImageView.
    target.btnSet = Utils.castView(view, R.id.btn_set, "field 'btnSet'", ImageView.class);
    viewBtnSet = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its re-enable step, so a fast double tap on two rows opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards the clicked view itself, so onViewClicked's switch picks the case by that
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    // Views with only a field and no click method go through findRequiredViewAsType, which looks
    // up and casts in one step.
    target.txtJifen = Utils.findRequiredViewAsType(source, R.id.txt_jifen, "field 'txtJifen'", TextView.class);
    target.txtDingdan = Utils.findRequiredViewAsType(source, R.id.txt_dingdan, "field 'txtDingdan'", TextView.class);
    target.txtTongzhi = Utils.findRequiredViewAsType(source, R.id.txt_tongzhi, "field 'txtTongzhi'", TextView.class);
    // The avatar is cast to the app's RoundImageView; its click reaches the case that toasts or
    // opens personal information depending on consType.
    view = Utils.findRequiredView(source, R.id.img_touxiang, "field 'imgTouxiang' and method 'onViewClicked'");
    target.imgTouxiang = Utils.castView(view, R.id.img_touxiang, "field 'imgTouxiang'", RoundImageView.class);
    viewImgTouxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // The verify label is a TextView that also acts as a button; its case reads consType to choose
    // between identity selection and personal information.
    view = Utils.findRequiredView(source, R.id.btn_renzheng, "field 'btnRenzheng' and method 'onViewClicked'");
    target.btnRenzheng = Utils.castView(view, R.id.btn_renzheng, "field 'btnRenzheng'", TextView.class);
    viewBtnRenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlTouxiang is only assigned: its id is not among the click ids, so no listener is set and
    // unbind keeps no view for it.
    target.rlTouxiang = Utils.findRequiredViewAsType(source, R.id.rl_touxiang, "field 'rlTouxiang'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_quanyi, "field 'rlQuanyi' and method 'onViewClicked'");
    target.rlQuanyi = Utils.castView(view, R.id.rl_quanyi, "field 'rlQuanyi'", RelativeLayout.class);
    viewRlQuanyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_jifen and ll_jifen each get their own listener but reach the same points screen in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_jifen, "field 'rlJifen' and method 'onViewClicked'");
    target.rlJifen = Utils.castView(view, R.id.rl_jifen, "field 'rlJifen'", RelativeLayout.class);
    viewRlJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on each block repeats the same three steps: look up and cast, remember the view,
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_zixun, "field 'rlZixun' and method 'onViewClicked'");
    target.rlZixun = Utils.castView(view, R.id.rl_zixun, "field 'rlZixun'", RelativeLayout.class);
    viewRlZixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiazai, "field 'rlXiazai' and method 'onViewClicked'");
    target.rlXiazai = Utils.castView(view, R.id.rl_xiazai, "field 'rlXiazai'", RelativeLayout.class);
    viewRlXiazai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dingzhi, "field 'rlDingzhi' and method 'onViewClicked'");
    target.rlDingzhi = Utils.castView(view, R.id.rl_dingzhi, "field 'rlDingzhi'", RelativeLayout.class);
    viewRlDingzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shenhe, "field 'rlShenhe' and method 'onViewClicked'");
    target.rlShenhe = Utils.castView(view, R.id.rl_shenhe, "field 'rlShenhe'", RelativeLayout.class);
    viewRlShenhe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lvshihan, "field 'rlLvshihan' and method 'onViewClicked'");
    target.rlLvshihan = Utils.castView(view, R.id.rl_lvshihan, "field 'rlLvshihan'", RelativeLayout.class);
    viewRlLvshihan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wenshu, "field 'rlWenshu' and method 'onViewClicked'");
    target.rlWenshu = Utils.castView(view, R.id.rl_wenshu, "field 'rlWenshu'", RelativeLayout.class);
    viewRlWenshu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weituo, "field 'rlWeituo' and method 'onViewClicked'");
    target.rlWeituo = Utils.castView(view, R.id.rl_weituo, "field 'rlWeituo'", RelativeLayout.class);
    viewRlWeituo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan' and method 'onViewClicked'");
    target.rlYouhuiquan = Utils.castView(view, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", RelativeLayout.class);
    viewRlYouhuiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The rl_hayou click opens a share dialog instead of an activity.
    view = Utils.findRequiredView(source, R.id.rl_hayou, "field 'rlHayou' and method 'onViewClicked'");
    target.rlHayou = Utils.castView(view, R.id.rl_hayou, "field 'rlHayou'", RelativeLayout.class);
    viewRlHayou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yijian, "field 'rlYijian' and method 'onViewClicked'");
    target.rlYijian = Utils.castView(view, R.id.rl_yijian, "field 'rlYijian'", RelativeLayout.class);
    viewRlYijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_us, "field 'rlUs' and method 'onViewClicked'");
    target.rlUs = Utils.castView(view, R.id.rl_us, "field 'rlUs'", RelativeLayout.class);
    viewRlUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The rl_tuichu listener leads to the logout case, which clears the stored token and starts
    // login.
    view = Utils.findRequiredView(source, R.id.rl_tuichu, "field 'rlTuichu' and method 'onViewClicked'");
    target.rlTuichu = Utils.castView(view, R.id.rl_tuichu, "field 'rlTuichu'", RelativeLayout.class);
    viewRlTuichu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // myorder, ll_jifen and ll_notice are LinearLayouts, so their casts use LinearLayout.class; a
    // different container type in the layout would fail here.
    view = Utils.findRequiredView(source, R.id.myorder, "field 'myorder' and method 'onViewClicked'");
    target.myorder = Utils.castView(view, R.id.myorder, "field 'myorder'", LinearLayout.class);
    viewMyorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jifen, "field 'llJifen' and method 'onViewClicked'");
    target.llJifen = Utils.castView(view, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    viewLlJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_notice is the last clickable view; its case opens the notice screen.
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    viewLlNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last three fields have no click handler; the grid receives its adapter later, from the
    // first successful profile response.
    target.gridviewMine = Utils.findRequiredViewAsType(source, R.id.gridview_mine, "field 'gridviewMine'", GridView.class);
    target.vipTime = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vipTime'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
  }

  /**
   * Valid once per binder: after the first call target is null and the check below throws.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails loudly here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on every later call.
    this.target = null;

    // After this the fragment's view fields are null until the next bind, so anything touching
    // them must run between bind and unbind.
    target.btnSet = null;
    target.txtJifen = null;
    target.txtDingdan = null;
    target.txtTongzhi = null;
    target.imgTouxiang = null;
    target.txtName = null;
    target.btnRenzheng = null;
    target.rlTouxiang = null;
    target.rlQuanyi = null;
    target.rlJifen = null;
    target.rlZixun = null;
    target.rlXiazai = null;
    target.rlDingzhi = null;
    target.rlShenhe = null;
    target.rlLvshihan = null;
    target.rlWenshu = null;
    target.rlWeituo = null;
    target.rlYouhuiquan = null;
    target.rlHayou = null;
    target.rlYijian = null;
    target.rlUs = null;
    target.rlTuichu = null;
    target.myorder = null;
    target.llJifen = null;
    target.llNotice = null;
    target.gridviewMine = null;
    target.vipTime = null;
    target.vip = null;

    // Listeners are removed from the remembered views because each anonymous listener holds the
    // final target parameter, which nulling this.target does not release.
    viewBtnSet.setOnClickListener(null);
    viewBtnSet = null;
    viewImgTouxiang.setOnClickListener(null);
    viewImgTouxiang = null;
    viewBtnRenzheng.setOnClickListener(null);
    viewBtnRenzheng = null;
    viewRlQuanyi.setOnClickListener(null);
    viewRlQuanyi = null;
    viewRlJifen.setOnClickListener(null);
    viewRlJifen = null;
    viewRlZixun.setOnClickListener(null);
    viewRlZixun = null;
    viewRlXiazai.setOnClickListener(null);
    viewRlXiazai = null;
    viewRlDingzhi.setOnClickListener(null);
    viewRlDingzhi = null;
    viewRlShenhe.setOnClickListener(null);
    viewRlShenhe = null;
    viewRlLvshihan.setOnClickListener(null);
    viewRlLvshihan = null;
    viewRlWenshu.setOnClickListener(null);
    viewRlWenshu = null;
    viewRlWeituo.setOnClickListener(null);
    viewRlWeituo = null;
    viewRlYouhuiquan.setOnClickListener(null);
    viewRlYouhuiquan = null;
    viewRlHayou.setOnClickListener(null);
    viewRlHayou = null;
    viewRlYijian.setOnClickListener(null);
    viewRlYijian = null;
    viewRlUs.setOnClickListener(null);
    viewRlUs = null;
    viewRlTuichu.setOnClickListener(null);
    viewRlTuichu = null;
    viewMyorder.setOnClickListener(null);
    viewMyorder = null;
    viewLlJifen.setOnClickListener(null);
    viewLlJifen = null;
    // The last listener pair; the order of removal does not matter, only that every view kept in
    // the constructor is cleared.
    viewLlNotice.setOnClickListener(null);
    viewLlNotice = null;
  }
}
