// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A dialog with three linked wheels over setPicker's lists (level two and three follow the
 * choice above them); the submit button hands the three indexes to the listener. An item shows
 * its getPickerViewText() when it has one, else its toString().
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int titleSize;
    private final int titleColor;
    private final String cancelText;
    private final int cancelColor;
    private final String submitText;
    private final int submitColor;
    private final int buttonTextSize;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int titleSize,
                             int titleColor, String cancelText, int cancelColor, String submitText,
                             int submitColor, int buttonTextSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.titleSize = titleSize;
        this.titleColor = titleColor;
        this.cancelText = cancelText;
        this.cancelColor = cancelColor;
        this.submitText = submitText;
        this.submitColor = submitColor;
        this.buttonTextSize = buttonTextSize;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void show() {
        LinearLayout content = new LinearLayout(context);
        final NumberPicker w1 = addWheel(content);
        final NumberPicker w2 = addWheel(content);
        final NumberPicker w3 = addWheel(content);
        fill(w1, items1, 0);
        fill(w2, items2.get(0), 0);
        fill(w3, items3.get(0).get(0), 0);
        w1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(w2, items2.get(newVal), 0);
                fill(w3, items3.get(newVal).get(0), 0);
            }
        });
        w2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(w3, items3.get(w1.getValue()).get(newVal), 0);
            }
        });
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        if (titleSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        }
        if (titleColor != 0) {
            titleView.setTextColor(titleColor);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(titleView)
                .setView(content)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // read all three (a wheel set from code does not fire its change listener)
                        int o1 = w1.getValue();
                        int o2 = Math.min(w2.getValue(), items2.get(o1).size() - 1);
                        int o3 = Math.min(w3.getValue(), items3.get(o1).get(o2).size() - 1);
                        listener.onOptionsSelect(o1, o2, o3, content);
                    }
                })
                .show();
        styleButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelColor);
        styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), submitColor);
    }

    private void styleButton(Button button, int color) {
        if (color != 0) {
            button.setTextColor(color);
        }
        if (buttonTextSize > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
        }
    }

    private NumberPicker addWheel(LinearLayout content) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        content.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fill(NumberPicker wheel, List<T> items, int value) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = label(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(value);
    }

    private static String label(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }
}
