/*
 * Fills the five view fields of an owner binding row from its item view and clears them in unbind.
 * The constructor stops at the first id that is missing or of the wrong type, reporting that
 * field's name. unbind throws if it is called after the target has already been released.
 */
package com.alvebex.hongtairecycle.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class OwnerBindingManageItemHolder_ViewBinding implements Unbinder {
  private OwnerBindingManageItemHolder target;

  @UiThread
  public OwnerBindingManageItemHolder_ViewBinding(OwnerBindingManageItemHolder target,
      View view) {
    this.target = target;

    target.tvCommunity = Utils.findRequiredViewAsType(view, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.llChangeInfo = Utils.findRequiredViewAsType(view, R.id.ll_change_info, "field 'llChangeInfo'", LinearLayout.class);
    target.tvCommunityDetail = Utils.findRequiredViewAsType(view, R.id.tv_community_detail, "field 'tvCommunityDetail'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(view, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerBindingManageItemHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.tvCommunity = null;
    target.llChangeInfo = null;
    target.tvCommunityDetail = null;
    target.tvOwnerName = null;
    target.tvPhone = null;
  }
}
