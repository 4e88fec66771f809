// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;
    private int titleSize;
    private int titleColor;
    private String cancelText = "取消";
    private int cancelColor;
    private String submitText = "确定";
    private int submitColor;
    private int buttonTextSize;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        title = text;
        return this;
    }

    /** Text size (sp) of the cancel and submit buttons. */
    public OptionsPickerBuilder setSubCalSize(int sp) {
        buttonTextSize = sp;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int sp) {
        titleSize = sp;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    /** The wheels keep NumberPicker's own text size. */
    public OptionsPickerBuilder setContentTextSize(int sp) {
        // The size argument is dropped in this stub, unlike Android-PickerView, where this setter
        // sets the text size of the wheel items.
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, listener, title, titleSize, titleColor,
                cancelText, cancelColor, submitText, submitColor, buttonTextSize);
    }
}
