// Stand-in for CityPickerView (com.lljjcoder), written from the app's calls.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A province / city / district dialog with three linked wheels. The places come from the app's
 * assets/province.json: [{"name": province, "city": [{"name": city, "area": [district, ...]}]}].
 */
public class CityPickerView {

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private final List<String> provinces = new ArrayList<>();
    /** cities.get(p) and districts.get(p).get(c) follow the province / city indexes. */
    private final List<List<String>> cities = new ArrayList<>();
    private final List<List<List<String>>> districts = new ArrayList<>();

    /** Keeps the context for the dialog and loads the places. */
    public void init(Context context) {
        this.context = context;
        provinces.clear();
        cities.clear();
        districts.clear();
        try {
            InputStream in = context.getAssets().open("province.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            JSONArray data = new JSONArray(out.toString("UTF-8"));
            for (int p = 0; p < data.length(); p++) {
                JSONObject province = data.getJSONObject(p);
                provinces.add(province.getString("name"));
                List<String> cityNames = new ArrayList<>();
                List<List<String>> areaNames = new ArrayList<>();
                JSONArray cityArray = province.getJSONArray("city");
                for (int c = 0; c < cityArray.length(); c++) {
                    JSONObject city = cityArray.getJSONObject(c);
                    cityNames.add(city.getString("name"));
                    List<String> areas = new ArrayList<>();
                    JSONArray areaArray = city.getJSONArray("area");
                    for (int a = 0; a < areaArray.length(); a++) {
                        areas.add(areaArray.getString(a));
                    }
                    areaNames.add(areas);
                }
                cities.add(cityNames);
                districts.add(areaNames);
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/province.json unreadable", e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Opens on the configured names (the first entry where a name is not found). */
    public void showCityPicker() {
        LinearLayout content = new LinearLayout(context);
        final NumberPicker pWheel = addWheel(content);
        final NumberPicker cWheel = addWheel(content);
        final NumberPicker dWheel = addWheel(content);
        int p = Math.max(0, provinces.indexOf(config.province));
        int c = Math.max(0, cities.get(p).indexOf(config.city));
        int d = Math.max(0, districts.get(p).get(c).indexOf(config.district));
        fill(pWheel, provinces, p);
        fill(cWheel, cities.get(p), c);
        fill(dWheel, districts.get(p).get(c), d);
        pWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(cWheel, cities.get(newVal), 0);
                fill(dWheel, districts.get(newVal).get(0), 0);
            }
        });
        cWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(dWheel, districts.get(pWheel.getValue()).get(newVal), 0);
            }
        });
        // This stub shows an AlertDialog holding three NumberPicker wheels; the library shows its
        // own wheel views in a popup window instead.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(config.title)
                .setView(content)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // read all three (a wheel set from code does not fire its change listener)
                        int p = pWheel.getValue();
                        List<String> cityNames = cities.get(p);
                        int c = Math.min(cWheel.getValue(), cityNames.size() - 1);
                        List<String> areaNames = districts.get(p).get(c);
                        int a = Math.min(dWheel.getValue(), areaNames.size() - 1);
                        if (listener != null) {
                            listener.onSelected(new ProvinceBean(provinces.get(p)),
                                    new CityBean(cityNames.get(c)), new DistrictBean(areaNames.get(a)));
                        }
                    }
                })
                .show();
        if (!TextUtils.isEmpty(config.cancelTextColor)) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(config.cancelTextColor));
        }
        if (!TextUtils.isEmpty(config.confirmTextColor)) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(config.confirmTextColor));
        }
    }

    private NumberPicker addWheel(LinearLayout content) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        content.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static void fill(NumberPicker wheel, List<String> names, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.size() - 1);
        wheel.setDisplayedValues(names.toArray(new String[0]));
        wheel.setValue(value);
    }
}
