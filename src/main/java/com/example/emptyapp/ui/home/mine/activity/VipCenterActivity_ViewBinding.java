/*
 * Looks up the views of VipCenterActivity by id in a source view and stores them in the activity's
 * fields. Fifteen entries, fourteen RelativeLayouts and one Button, also get a click listener that
 * forwards to the single target.onViewClicked handler. The views carrying listeners are kept in
 * this class's own fields, so unbind can null the activity's fields and still reach those views to
 * detach their listeners. Binding happens once in a constructor, and unbind may be called once;
 * the target field going null is what marks the bindings as cleared.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and a second unbind detects
   * that null.
   */
  private VipCenterActivity target;

  /**
   * This field and the fourteen below hold each view that got a click listener, so unbind can
   * still reach them after the activity's own fields are nulled.
   */
  private View rlZixunClick;
  private View rlXiazaiClick;
  private View rlDingzhiClick;
  private View rlShenheClick;
  private View rlLvshihanClick;
  private View rlWenshuClick;
  private View rlWeituoClick;
  private View rlShipinClick;
  private View rlQianzhangClick;
  private View rlGongjuClick;
  private View rlFuwuClick;
  private View rlBaogaoClick;
  private View rlJiangzuoClick;
  private View rlZhinanClick;
  private View btnTijiaoClick;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set;
   * otherwise every required lookup below throws.
   */
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    // view is reused for each clickable entry: it is found untyped first so a listener can be
    // attached, then cast and stored in the activity's field.
    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.imgHeadpic = Utils.findRequiredViewAsType(source, R.id.img_headpic, "field 'imgHeadpic'", ImageView.class);
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
    target.vipDaoqiTime = Utils.findRequiredViewAsType(source, R.id.vip_daoqi_time, "field 'vipDaoqiTime'", TextView.class);
    target.recPrice = Utils.findRequiredViewAsType(source, R.id.rec_price, "field 'recPrice'", RecyclerView.class);
    // The description names both the field and the handler, so a missing rl_zixun reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.rl_zixun, "field 'rlZixun' and method 'onViewClicked'");
    target.rlZixun = Utils.castView(view, R.id.rl_zixun, "field 'rlZixun'", RelativeLayout.class);
    rlZixunClick = view;
    // Each clickable view gets its own debouncing listener that passes the clicked view on, so
    // onViewClicked can tell the fifteen entries apart by id; a further click that arrives before
    // the listener re-enables itself is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiazai, "field 'rlXiazai' and method 'onViewClicked'");
    target.rlXiazai = Utils.castView(view, R.id.rl_xiazai, "field 'rlXiazai'", RelativeLayout.class);
    rlXiazaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dingzhi, "field 'rlDingzhi' and method 'onViewClicked'");
    target.rlDingzhi = Utils.castView(view, R.id.rl_dingzhi, "field 'rlDingzhi'", RelativeLayout.class);
    rlDingzhiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shenhe, "field 'rlShenhe' and method 'onViewClicked'");
    target.rlShenhe = Utils.castView(view, R.id.rl_shenhe, "field 'rlShenhe'", RelativeLayout.class);
    rlShenheClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lvshihan, "field 'rlLvshihan' and method 'onViewClicked'");
    target.rlLvshihan = Utils.castView(view, R.id.rl_lvshihan, "field 'rlLvshihan'", RelativeLayout.class);
    rlLvshihanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wenshu, "field 'rlWenshu' and method 'onViewClicked'");
    target.rlWenshu = Utils.castView(view, R.id.rl_wenshu, "field 'rlWenshu'", RelativeLayout.class);
    rlWenshuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weituo, "field 'rlWeituo' and method 'onViewClicked'");
    target.rlWeituo = Utils.castView(view, R.id.rl_weituo, "field 'rlWeituo'", RelativeLayout.class);
    rlWeituoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shipin, "field 'rlShipin' and method 'onViewClicked'");
    target.rlShipin = Utils.castView(view, R.id.rl_shipin, "field 'rlShipin'", RelativeLayout.class);
    rlShipinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qianzhang, "field 'rlQianzhang' and method 'onViewClicked'");
    target.rlQianzhang = Utils.castView(view, R.id.rl_qianzhang, "field 'rlQianzhang'", RelativeLayout.class);
    rlQianzhangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gongju, "field 'rlGongju' and method 'onViewClicked'");
    target.rlGongju = Utils.castView(view, R.id.rl_gongju, "field 'rlGongju'", RelativeLayout.class);
    rlGongjuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fuwu, "field 'rlFuwu' and method 'onViewClicked'");
    target.rlFuwu = Utils.castView(view, R.id.rl_fuwu, "field 'rlFuwu'", RelativeLayout.class);
    rlFuwuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_baogao, "field 'rlBaogao' and method 'onViewClicked'");
    target.rlBaogao = Utils.castView(view, R.id.rl_baogao, "field 'rlBaogao'", RelativeLayout.class);
    rlBaogaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jiangzuo, "field 'rlJiangzuo' and method 'onViewClicked'");
    target.rlJiangzuo = Utils.castView(view, R.id.rl_jiangzuo, "field 'rlJiangzuo'", RelativeLayout.class);
    rlJiangzuoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhinan, "field 'rlZhinan' and method 'onViewClicked'");
    target.rlZhinan = Utils.castView(view, R.id.rl_zhinan, "field 'rlZhinan'", RelativeLayout.class);
    rlZhinanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The submit entry follows the same pattern but is cast to Button instead of RelativeLayout;
    // castView throws if the layout holds a view of another type.
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
    btnTijiaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // vipLevel is looked up last and gets no listener, so it needs no field of its own for
    // unbinding.
    target.vipLevel = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vipLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target cleared before any field is touched, so a
    // repeated call hits the null check and throws instead of running twice.
    VipCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer references the old view tree.
    target.imgHeadpic = null;
    target.vipName = null;
    target.vipDaoqiTime = null;
    target.recPrice = null;
    target.rlZixun = null;
    target.rlXiazai = null;
    target.rlDingzhi = null;
    target.rlShenhe = null;
    target.rlLvshihan = null;
    target.rlWenshu = null;
    target.rlWeituo = null;
    target.rlShipin = null;
    target.rlQianzhang = null;
    target.rlGongju = null;
    target.rlFuwu = null;
    target.rlBaogao = null;
    target.rlJiangzuo = null;
    target.rlZhinan = null;
    target.btnTijiao = null;
    target.vipLevel = null;

    // Each stored view has its listener removed before the reference is dropped; every listener
    // captures target, so leaving one attached would keep the activity reachable through that
    // view.
    rlZixunClick.setOnClickListener(null);
    rlZixunClick = null;
    rlXiazaiClick.setOnClickListener(null);
    rlXiazaiClick = null;
    rlDingzhiClick.setOnClickListener(null);
    rlDingzhiClick = null;
    rlShenheClick.setOnClickListener(null);
    rlShenheClick = null;
    rlLvshihanClick.setOnClickListener(null);
    rlLvshihanClick = null;
    rlWenshuClick.setOnClickListener(null);
    rlWenshuClick = null;
    rlWeituoClick.setOnClickListener(null);
    rlWeituoClick = null;
    rlShipinClick.setOnClickListener(null);
    rlShipinClick = null;
    rlQianzhangClick.setOnClickListener(null);
    rlQianzhangClick = null;
    rlGongjuClick.setOnClickListener(null);
    rlGongjuClick = null;
    rlFuwuClick.setOnClickListener(null);
    rlFuwuClick = null;
    rlBaogaoClick.setOnClickListener(null);
    rlBaogaoClick = null;
    rlJiangzuoClick.setOnClickListener(null);
    rlJiangzuoClick = null;
    rlZhinanClick.setOnClickListener(null);
    rlZhinanClick = null;
    btnTijiaoClick.setOnClickListener(null);
    btnTijiaoClick = null;
  }
}
