/*
 * Sends a complaint: the submit button calls feedback, which refuses blank text and otherwise
 * posts it with App's uid and open_id. A successful reply shows a toast and closes the screen.
 */
package com.alvebex.hongtairecycle.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;

/**
 * Complaint screen (CommunityLifeActivity ll_complain): a text sent with uid and open_id.
 */
public class FeedbackActivity extends BaseActivity {

    EditText etContent;
    Button btnSubmit;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_feedback, null);
        etContent = (EditText) view.findViewById(R.id.et_content);
        btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        return view;
    }

    @Override
    public void initData() {
        // Each tap sends a new request; nothing stops a second submit while one is in flight.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback();
            }
        });
    }

    public void feedback() {
        // Trimmed as FixActivity trims its remark, so only spaces count as empty.
        String content = etContent.getText().toString().trim();
        // After the trim, an empty string means the box was empty or held only whitespace.
        if (content.equals("")) {
            toast("请填写投诉内容");
            return;
        }
        // Goes through apply(), so the call runs on an io thread, the reply arrives on the main
        // thread and the stream ends with the screen.
        getHttpService()
                .feedback(App.get().getUid(), App.get().getOpen_id(), content)
                .compose(this.<BasicModel>apply())
                .subscribe(new BaseSubscriber<BasicModel>(this) {
                    // Only onDoNext is overridden here; the screen closes only after a successful
                    // reply.
                    @Override
                    protected void onDoNext(BasicModel model) {
                        FeedbackActivity.this.toast("提交成功");
                        finish();
                    }
                });
    }

    @Override
    public String setTopTitle() {
        return "投诉";
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }
}
