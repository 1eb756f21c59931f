/*
 * Attaches PromoCodeActivity to its layout. It finds btn_tijiao, stores it, and hooks up a
 * debouncing click listener that calls the activity's no-argument onViewClicked. It then finds and
 * stores the fifteen other required views: fourteen rows and the code input. unbind clears all
 * sixteen fields and the single listener, and it may run only once.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class PromoCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private PromoCodeActivity target;

  /**
   * Kept so unbind can detach the submit button's listener.
   */
  private View btnTijiaoClickView;

  public PromoCodeActivity_ViewBinding(PromoCodeActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PromoCodeActivity_ViewBinding(final PromoCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException with this description.
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
    btnTijiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View argument, since only this one button routes to it.
        target.onViewClicked();
      }
    });
    // These rows are only located and cast to RelativeLayout; none of them gets a listener.
    target.rlZixun = Utils.findRequiredViewAsType(source, R.id.rl_zixun, "field 'rlZixun'", RelativeLayout.class);
    target.rlXiazai = Utils.findRequiredViewAsType(source, R.id.rl_xiazai, "field 'rlXiazai'", RelativeLayout.class);
    target.rlDingzhi = Utils.findRequiredViewAsType(source, R.id.rl_dingzhi, "field 'rlDingzhi'", RelativeLayout.class);
    target.rlShenhe = Utils.findRequiredViewAsType(source, R.id.rl_shenhe, "field 'rlShenhe'", RelativeLayout.class);
    target.rlLvshihan = Utils.findRequiredViewAsType(source, R.id.rl_lvshihan, "field 'rlLvshihan'", RelativeLayout.class);
    target.rlWenshu = Utils.findRequiredViewAsType(source, R.id.rl_wenshu, "field 'rlWenshu'", RelativeLayout.class);
    target.rlWeituo = Utils.findRequiredViewAsType(source, R.id.rl_weituo, "field 'rlWeituo'", RelativeLayout.class);
    target.rlShipin = Utils.findRequiredViewAsType(source, R.id.rl_shipin, "field 'rlShipin'", RelativeLayout.class);
    target.rlQianzhang = Utils.findRequiredViewAsType(source, R.id.rl_qianzhang, "field 'rlQianzhang'", RelativeLayout.class);
    target.rlGongju = Utils.findRequiredViewAsType(source, R.id.rl_gongju, "field 'rlGongju'", RelativeLayout.class);
    target.rlFuwu = Utils.findRequiredViewAsType(source, R.id.rl_fuwu, "field 'rlFuwu'", RelativeLayout.class);
    target.rlBaogao = Utils.findRequiredViewAsType(source, R.id.rl_baogao, "field 'rlBaogao'", RelativeLayout.class);
    target.rlJiangzuo = Utils.findRequiredViewAsType(source, R.id.rl_jiangzuo, "field 'rlJiangzuo'", RelativeLayout.class);
    target.rlZhinan = Utils.findRequiredViewAsType(source, R.id.rl_zhinan, "field 'rlZhinan'", RelativeLayout.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
  }

  @Override
  public void unbind() {
    PromoCodeActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch the nulled listener reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTijiao = null;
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
    target.editCode = null;

    // Removing the listener stops the button from holding a listener that captures the activity.
    btnTijiaoClickView.setOnClickListener(null);
    btnTijiaoClickView = null;
  }
}
