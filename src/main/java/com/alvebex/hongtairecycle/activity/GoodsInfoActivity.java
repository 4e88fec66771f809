/*
 * Shows one product fetched by the id in the launching intent: picture, name, price, shop name and
 * description. The request returns a list, and only its first item is shown. The screen uses the
 * standard title bar with a fixed caption.
 */
package com.alvebex.hongtairecycle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.GoodsBean;
import com.alvebex.hongtairecycle.util.GlideUtils;

import java.util.List;

public class GoodsInfoActivity extends BaseActivity {

    @BindView(R.id.iv_goods) ImageView ivGoods;
    @BindView(R.id.tv_goods_name) TextView tvGoodsName;
    @BindView(R.id.tv_goods_price) TextView tvGoodsPrice;
    @BindView(R.id.textView5) TextView textView5;
    @BindView(R.id.tv_shop_name) TextView tvShopName;
    @BindView(R.id.tv_goods_description) TextView tvGoodsDescription;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_goods_info, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The id arrives as a string extra, which GoodsListActivity puts there from the tapped
        // item.
        getData(getIntent().getStringExtra("id"));
    }

    private void getData(String id) {
        getHttpService()
                .goods_info(id)
                .compose(this.<BasicModel<List<GoodsBean>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<GoodsBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<GoodsBean>> bean) {
                        // All five views read from element 0 of the returned list, so any further
                        // items are ignored.
                        GlideUtils.loadImageNormal(bean.getData().get(0).getTd_image(), ivGoods);
                        tvGoodsDescription.setText(bean.getData().get(0).getTd_description());
                        tvGoodsName.setText(bean.getData().get(0).getTrade_name());
                        tvShopName.setText(bean.getData().get(0).getShop_name());
                        // The price view shows the value returned by getIntegral.
                        tvGoodsPrice.setText(bean.getData().get(0).getIntegral());
                    }
                });
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @Override
    public String setTopTitle() {
        return "商品详情";
    }
}
