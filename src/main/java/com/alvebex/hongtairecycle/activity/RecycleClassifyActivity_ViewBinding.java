/*
 * Binds the views of RecycleClassifyActivity: the constructor finds the search box, the search
 * button and four category tiles in a source view and stores them on the activity. It also routes
 * clicks on the button and the four tiles to the activity's onViewClicked. It keeps its own
 * reference to each clickable view so that unbind can still detach the listeners after the
 * activity's fields are nulled.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class RecycleClassifyActivity_ViewBinding implements Unbinder {
  private RecycleClassifyActivity target;

  /**
   * Held apart from the activity's fields so unbind can reach these views after it has cleared
   * those fields.
   */
  private View btnSearchView;
  private View rlFoodTrashView;
  private View rlRecycleTrashView;
  private View rlBadTrashView;
  private View rlOtherTrashView;

  @UiThread
  public RecycleClassifyActivity_ViewBinding(RecycleClassifyActivity target) {
    // With no source given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecycleClassifyActivity_ViewBinding(final RecycleClassifyActivity target, View source) {
    this.target = target;

    target.etTrashSearch = Utils.findRequiredViewAsType(source, R.id.et_trash_search, "field 'etTrashSearch'", EditText.class);
    View view;
    // findRequiredView fails if the id is missing, and the description names both the field and
    // the click method for that error.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    // DebouncingOnClickListener filters quick repeated taps and then passes the clicked view to
    // onViewClicked, which tells the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_food_trash, "field 'rlFoodTrash' and method 'onViewClicked'");
    target.rlFoodTrash = Utils.castView(view, R.id.rl_food_trash, "field 'rlFoodTrash'", RelativeLayout.class);
    rlFoodTrashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recycle_trash, "field 'rlRecycleTrash' and method 'onViewClicked'");
    target.rlRecycleTrash = Utils.castView(view, R.id.rl_recycle_trash, "field 'rlRecycleTrash'", RelativeLayout.class);
    rlRecycleTrashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bad_trash, "field 'rlBadTrash' and method 'onViewClicked'");
    target.rlBadTrash = Utils.castView(view, R.id.rl_bad_trash, "field 'rlBadTrash'", RelativeLayout.class);
    rlBadTrashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other_trash, "field 'rlOtherTrash' and method 'onViewClicked'");
    target.rlOtherTrash = Utils.castView(view, R.id.rl_other_trash, "field 'rlOtherTrash'", RelativeLayout.class);
    rlOtherTrashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleClassifyActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTrashSearch = null;
    target.btnSearch = null;
    target.rlFoodTrash = null;
    target.rlRecycleTrash = null;
    target.rlBadTrash = null;
    target.rlOtherTrash = null;

    // Removing each listener drops its hold on the activity, which the anonymous listeners keep
    // through the captured target.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    rlFoodTrashView.setOnClickListener(null);
    rlFoodTrashView = null;
    rlRecycleTrashView.setOnClickListener(null);
    rlRecycleTrashView = null;
    rlBadTrashView.setOnClickListener(null);
    rlBadTrashView = null;
    rlOtherTrashView.setOnClickListener(null);
    rlOtherTrashView = null;
  }
}
