/*
 * Makes every RadioButton inside this layout, at any depth, one exclusive group. Buttons are found
 * when a child is added, given an id if they lack one, and handed a shared listener. When one of
 * them turns checked, setChecked unchecks every other button in the tree, records the new id and
 * calls the group listener.
 */
package com.alvebex.hongtairecycle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A LinearLayout whose RadioButtons, also those nested in child layouts, act as one radio group:
 * checking one unchecks the others and reports its id to the listener.
 */
public class FlowRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(FlowRadioGroup group, int checkedId);
    }

    /**
     * NO_ID while no button is checked.
     */
    private int checkedId = View.NO_ID;
    /**
     * True only while uncheckOthers runs, so the change callbacks fired by its setChecked(false)
     * calls are ignored and checkedId is written once afterwards.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (protectFromCheckedChange) {
                return;
            }
            if (isChecked) {
                setChecked(buttonView);
            } else if (buttonView.getId() == checkedId) {
                checkedId = View.NO_ID;
            }
        }
    };

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * ViewGroup's other addView overloads end up here, so every direct child passes through; a
     * button added later to a nested layout is not seen.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Inflation adds a child with its own children already in it.
        track(child);
    }

    private void track(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // A generated id lets checkedId tell apart buttons that were declared without one.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            // A button that is already checked when added becomes the checked one; if several are
            // checked, the last one tracked stays checked.
            if (button.isChecked()) {
                setChecked(button);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                track(group.getChildAt(i));
            }
        }
    }

    private void setChecked(CompoundButton checked) {
        protectFromCheckedChange = true;
        uncheckOthers(this, checked);
        protectFromCheckedChange = false;
        checkedId = checked.getId();
        // Called on every check, including during inflation if a listener is already set by then.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // Compared by reference, so only the button being checked keeps its state.
                if (child != checked) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
