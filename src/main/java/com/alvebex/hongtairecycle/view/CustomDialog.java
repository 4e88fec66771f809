/*
 * Builds a Dialog from an inflated layout and the settings gathered on its Builder, all applied
 * once in the constructor. The Builder inflates the layout in view(), lets callers wire clicks and
 * texts on that view, and build() then hands the same view to the dialog as its content, so view()
 * has to be called before addViewOnclick, setTextMessage and build.
 */
package com.alvebex.hongtairecycle.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A dialog built from a layout by its Builder: theme, gravity, width, height and click handlers.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        // styleRes stays 0 unless style() was called, and Dialog then falls back to the context's
        // default dialog theme.
        super(builder.context, builder.styleRes);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = builder.gravity;
        // width is 0 unless widthDimenRes ran; at 0 the theme's window width is left as it is.
        if (builder.width > 0) {
            lp.width = builder.width;
        }
        // Without wrapContentHeight the theme's window height is kept.
        if (builder.wrapContentHeight) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(lp);
    }

    public static final class Builder {
        private final Context context;
        private int styleRes;
        private int gravity = Gravity.CENTER;
        private boolean wrapContentHeight;
        private int width;
        private boolean cancelTouchout;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder style(int styleRes) {
            this.styleRes = styleRes;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder wrapContentHeight() {
            this.wrapContentHeight = true;
            return this;
        }

        public Builder widthDimenRes(int dimenRes) {
            // Resolved to whole pixels at call time with this builder's context; for example, a
            // 280dp dimen on a 2x screen gives 560.
            this.width = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        public Builder view(int layoutRes) {
            // Inflated with no parent, so the layout_ attributes on the layout's root are not
            // applied.
            this.view = LayoutInflater.from(context).inflate(layoutRes, null);
            return this;
        }

        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            view.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        /**
         * Sets a text in the dialog's view; works before and after build().
         */
        public Builder setTextMessage(int viewId, String text) {
            ((TextView) view.findViewById(viewId)).setText(text);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
