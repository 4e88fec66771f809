// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A dialog with a DatePicker (when year, month or day is on) and a 24-hour TimePicker (when hour
 * or minute is on), opening on now; "确定" hands the picked moment to the listener. Seconds are
 * not picked (set to 0 when the time is shown).
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    public void show() {
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = type[0] || type[1] || type[2] ? new DatePicker(context) : null;
        final TimePicker timePicker = type[3] || type[4] ? new TimePicker(context) : null;
        if (datePicker != null) {
            content.addView(datePicker);
        }
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            content.addView(timePicker);
        }
        new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar c = Calendar.getInstance();
                        if (datePicker != null) {
                            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                        if (timePicker != null) {
                            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            c.set(Calendar.MINUTE, timePicker.getMinute());
                            c.set(Calendar.SECOND, 0);
                        }
                        listener.onTimeSelect(c.getTime(), content);
                    }
                })
                .show();
    }
}
