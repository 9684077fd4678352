/*
 * Connects the views of a HuoYuanDetail screen to the target's fields and sends clicks on seven of
 * them to the target's onClick(View). The constructor finds each view by resource id in source and
 * casts it to the field's declared type. It also keeps the seven clickable views in private fields
 * so unbind can detach their listeners later. unbind nulls the same 38 target fields the
 * constructor set, removes the seven listeners and then drops target, so a second unbind throws
 * IllegalStateException.
 */
package siji.daolema.cn.siji.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import siji.daolema.cn.siji.R;

/**
 * The type bound lets one binding serve HuoYuanDetail or any subclass, because every field is
 * reached through T.
 */
public class HuoYuanDetail_ViewBinding<T extends HuoYuanDetail> implements Unbinder {
  /**
   * Holds the bound screen until unbind; a null value is how unbind detects that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * The view fields hold their own references to the clickable views. unbind nulls the target's
   * fields before it removes listeners, so it reaches those views through these fields instead.
   */
  private View view2131559084;

  private View view2131558918;

  private View view2131558898;

  private View view2131558900;

  private View view2131558920;

  private View view2131558896;

  private View view2131558895;

  @UiThread
  public HuoYuanDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found and cast in two steps because the untyped view is also stored for unbind
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    view2131559084 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick(View), so the target must tell the
        // sources apart by the view passed in.
        target.onClick(p0);
      }
    });
    // Views without listeners use the combined find-and-cast call and are not kept in the binding.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.detaileTime = Utils.findRequiredViewAsType(source, R.id.detaile_time, "field 'detaileTime'", TextView.class);
    target.detailStart = Utils.findRequiredViewAsType(source, R.id.detail_start, "field 'detailStart'", TextView.class);
    target.detailEnd = Utils.findRequiredViewAsType(source, R.id.detail_end, "field 'detailEnd'", TextView.class);
    target.detailGoods = Utils.findRequiredViewAsType(source, R.id.detail_goods, "field 'detailGoods'", TextView.class);
    target.detailPrice = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'detailPrice'", TextView.class);
    target.detailWeight = Utils.findRequiredViewAsType(source, R.id.detail_weight, "field 'detailWeight'", TextView.class);
    target.detailVolumn = Utils.findRequiredViewAsType(source, R.id.detail_volumn, "field 'detailVolumn'", TextView.class);
    target.detailQty = Utils.findRequiredViewAsType(source, R.id.detail_qty, "field 'detailQty'", TextView.class);
    target.yunshuFangshi = Utils.findRequiredViewAsType(source, R.id.yunshu_fangshi, "field 'yunshuFangshi'", TextView.class);
    target.xuqiuChechang = Utils.findRequiredViewAsType(source, R.id.xuqiu_chechang, "field 'xuqiuChechang'", TextView.class);
    target.xuqiuChexing = Utils.findRequiredViewAsType(source, R.id.xuqiu_chexing, "field 'xuqiuChexing'", TextView.class);
    target.quhuoTime = Utils.findRequiredViewAsType(source, R.id.quhuo_time, "field 'quhuoTime'", TextView.class);
    target.songdaTimeStart = Utils.findRequiredViewAsType(source, R.id.songda_time_start, "field 'songdaTimeStart'", TextView.class);
    target.songdaTimeEnd = Utils.findRequiredViewAsType(source, R.id.songda_time_end, "field 'songdaTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_checkMap, "field 'detailCheckMap' and method 'onClick'");
    target.detailCheckMap = Utils.castView(view, R.id.detail_checkMap, "field 'detailCheckMap'", Button.class);
    view2131558918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fahuorenName = Utils.findRequiredViewAsType(source, R.id.fahuoren_name, "field 'fahuorenName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fahuoren_phone, "field 'fahuorenPhone' and method 'onClick'");
    target.fahuorenPhone = Utils.castView(view, R.id.fahuoren_phone, "field 'fahuorenPhone'", TextView.class);
    view2131558898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shouhuorenName = Utils.findRequiredViewAsType(source, R.id.shouhuoren_name, "field 'shouhuorenName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouhuoren_phone, "field 'shouhuorenPhone' and method 'onClick'");
    target.shouhuorenPhone = Utils.castView(view, R.id.shouhuoren_phone, "field 'shouhuorenPhone'", TextView.class);
    view2131558900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_qiangdan, "field 'detailQiangdan' and method 'onClick'");
    target.detailQiangdan = Utils.castView(view, R.id.detail_qiangdan, "field 'detailQiangdan'", ImageView.class);
    view2131558920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shipperName = Utils.findRequiredViewAsType(source, R.id.shipper_name, "field 'shipperName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shipper_phone, "field 'shipperPhone' and method 'onClick'");
    target.shipperPhone = Utils.castView(view, R.id.shipper_phone, "field 'shipperPhone'", TextView.class);
    view2131558896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.consignInfo = Utils.findRequiredViewAsType(source, R.id.consign_info, "field 'consignInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_shipper_name, "field 'rlShipperName' and method 'onClick'");
    target.rlShipperName = Utils.castView(view, R.id.rl_shipper_name, "field 'rlShipperName'", RelativeLayout.class);
    view2131558895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhifuType = Utils.findRequiredViewAsType(source, R.id.zhifu_type, "field 'zhifuType'", TextView.class);
    target.fukuanType = Utils.findRequiredViewAsType(source, R.id.fukuan_type, "field 'fukuanType'", TextView.class);
    target.rlFukuan = Utils.findRequiredViewAsType(source, R.id.rl_fukuan, "field 'rlFukuan'", RelativeLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.rlQuhuoTime = Utils.findRequiredViewAsType(source, R.id.rl_quhuo_time, "field 'rlQuhuoTime'", RelativeLayout.class);
    target.rlSongdanTime = Utils.findRequiredViewAsType(source, R.id.rl_songdan_time, "field 'rlSongdanTime'", RelativeLayout.class);
    target.rlZhi = Utils.findRequiredViewAsType(source, R.id.rl_zhi, "field 'rlZhi'", RelativeLayout.class);
    // Bound as a RelativeLayout, so the cast fails if the layout's view with this id is of another
    // class.
    target.platform_payment_type_text = Utils.findRequiredViewAsType(source, R.id.platform_payment_type_text, "field 'platform_payment_type_text'", RelativeLayout.class);
    target.pay_style = Utils.findRequiredViewAsType(source, R.id.pay_style, "field 'pay_style'", TextView.class);
    target.special_need = Utils.findRequiredViewAsType(source, R.id.special_need, "field 'special_need'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbind; after the first call target is null and the field nulling
    // below would otherwise throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the target stop holding the view hierarchy once unbound. Only fields
    // the constructor set are cleared.
    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.detaileTime = null;
    target.detailStart = null;
    target.detailEnd = null;
    target.detailGoods = null;
    target.detailPrice = null;
    target.detailWeight = null;
    target.detailVolumn = null;
    target.detailQty = null;
    target.yunshuFangshi = null;
    target.xuqiuChechang = null;
    target.xuqiuChexing = null;
    target.quhuoTime = null;
    target.songdaTimeStart = null;
    target.songdaTimeEnd = null;
    target.detailCheckMap = null;
    target.fahuorenName = null;
    target.fahuorenPhone = null;
    target.shouhuorenName = null;
    target.shouhuorenPhone = null;
    target.detailQiangdan = null;
    target.shipperName = null;
    target.shipperPhone = null;
    target.consignInfo = null;
    target.rlShipperName = null;
    target.zhifuType = null;
    target.fukuanType = null;
    target.rlFukuan = null;
    target.remark = null;
    target.rlQuhuoTime = null;
    target.rlSongdanTime = null;
    target.rlZhi = null;
    target.platform_payment_type_text = null;
    target.pay_style = null;
    target.special_need = null;

    // Removing listeners matters because each anonymous listener captures target. Without this,
    // the views would keep the screen reachable.
    view2131559084.setOnClickListener(null);
    view2131559084 = null;
    view2131558918.setOnClickListener(null);
    view2131558918 = null;
    view2131558898.setOnClickListener(null);
    view2131558898 = null;
    view2131558900.setOnClickListener(null);
    view2131558900 = null;
    view2131558920.setOnClickListener(null);
    view2131558920 = null;
    view2131558896.setOnClickListener(null);
    view2131558896 = null;
    view2131558895.setOnClickListener(null);
    view2131558895 = null;

    // Cleared last so the guard above triggers on any later call.
    this.target = null;
  }
}
