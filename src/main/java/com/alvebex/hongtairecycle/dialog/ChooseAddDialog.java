/*
 * Shows a dialog without a title that lists community names. The tapped row's index picks the
 * matching VillageBean, which is posted on the default EventBus before the dialog closes.
 */
package com.alvebex.hongtairecycle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.bean.VillageBean;
import com.alvebex.hongtairecycle.eventbus.ChooseVillageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the communities by name; a pick posts ChooseVillageEvent and closes the dialog.
 */
public class ChooseAddDialog extends Dialog {

    public ChooseAddDialog(Context context, final List<VillageBean> villages) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_add);
        // Names are copied in list order, so a row position indexes villages directly; an empty
        // list gives an empty dialog, and a null one throws.
        List<String> names = new ArrayList<>();
        for (VillageBean bean : villages) {
            names.add(bean.getCompany());
        }
        ListView listView = (ListView) findViewById(R.id.lv_choose_add);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventBus.getDefault().post(new ChooseVillageEvent(villages.get(position)));
                dismiss();
            }
        });
    }
}
