/*
 * Declares the server calls as a Retrofit interface, and NetworkManager builds its single
 * implementation. Each method maps to a path relative to the base address; all use POST except
 * getQRCodeUrl, which uses GET. Form calls send named text fields, and multipart calls send a map
 * of text parts, plus one file part for edit_info and fix. Most methods return an RxJava
 * Observable of BasicModel wrapping the parsed data, which callers such as the code-login page
 * compose with apply() before subscribing. getQRCodeUrl returns a plain Call of the raw reply
 * text. Calls made after sign-in repeat the uid and open_id that sign-in stores in App.
 */
package com.alvebex.hongtairecycle.support;

import com.alvebex.hongtairecycle.bean.BannerBean;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.BelongSearchBean;
import com.alvebex.hongtairecycle.bean.CompanyNoticeBean;
import com.alvebex.hongtairecycle.bean.DeliverBean;
import com.alvebex.hongtairecycle.bean.FamilySearchBean;
import com.alvebex.hongtairecycle.bean.GoodsBean;
import com.alvebex.hongtairecycle.bean.JfpmBean;
import com.alvebex.hongtairecycle.bean.NewsBean;
import com.alvebex.hongtairecycle.bean.NewsInfoBean;
import com.alvebex.hongtairecycle.bean.OrderBean;
import com.alvebex.hongtairecycle.bean.PointsBean;
import com.alvebex.hongtairecycle.bean.SysInfoBean;
import com.alvebex.hongtairecycle.bean.SysListBean;
import com.alvebex.hongtairecycle.bean.User;
import com.alvebex.hongtairecycle.bean.VillageBean;
import com.alvebex.hongtairecycle.bean.XqxwBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 服务器接口（地址见 R.string.base_url）
 */
public interface HttpService {

    /* ---------- 账号 ---------- */

    /** 发送短信验证码 */
    @FormUrlEncoded
    @POST("BackCode")
    Observable<BasicModel<String>> BackCode(@Field("mobile") String mobile);

    /** 验证码登录 */
    @FormUrlEncoded
    @POST("code_login")
    Observable<BasicModel<User>> code_login(@Field("mobile") String mobile, @Field("verify") String verify);

    /** 密码登录 */
    @FormUrlEncoded
    @POST("login")
    Observable<BasicModel<User>> login(@Field("mobile") String mobile, @Field("password") String password);

    /** 注册（province, area=城市, rdt_quarters=区县, username, mobile, verify, password, repassword, unit_name, unit_id, address, card_sorting） */
    @Multipart
    @POST("register")
    Observable<BasicModel> register(@PartMap Map<String, RequestBody> map);

    /** 找回密码 */
    @FormUrlEncoded
    @POST("find_password")
    Observable<BasicModel<String>> find_password(@Field("mobile") String mobile, @Field("repassword") String repassword,
                                                 @Field("verify") String verify, @Field("password") String password);

    /** 个人信息 */
    @FormUrlEncoded
    @POST("personal_info")
    Observable<BasicModel<User>> personal_info(@Field("uid") String uid, @Field("open_id") String open_id);

    /** 修改个人信息：头像（文件或原地址文本）和其余字段 */
    @Multipart
    @POST("edit_info")
    Observable<BasicModel> edit_info(@Part MultipartBody.Part avatar, @PartMap Map<String, RequestBody> params);

    /* ---------- 支付宝 / 提现 ---------- */

    @FormUrlEncoded
    @POST("check_ali")
    Observable<BasicModel<String>> check_ali(@Field("uid") String uid, @Field("open_id") String open_id);

    /**
     * Sends the same three fields as change_ali below, uid, open_id and the account text, and
     * differs from it only in path. The result is an untyped BasicModel, so no data payload is
     * read.
     */
    @FormUrlEncoded
    @POST("add_ali")
    Observable<BasicModel> add_ali(@Field("uid") String uid, @Field("open_id") String open_id, @Field("account") String account);

    /**
     * Takes the same arguments as add_ali and returns the same untyped BasicModel. Only the server
     * path tells the two apart.
     */
    @FormUrlEncoded
    @POST("change_ali")
    Observable<BasicModel> change_ali(@Field("uid") String uid, @Field("open_id") String open_id, @Field("account") String account);

    /** 积分提现到支付宝（type "1"） */
    @FormUrlEncoded
    @POST("cash")
    Observable<BasicModel> cash(@Field("uid") String uid, @Field("open_id") String open_id, @Field("account") String account,
                                @Field("name") String name, @Field("points") String points, @Field("type") String type);

    /** 积分提现到微信零钱 */
    @FormUrlEncoded
    @POST("WxRecode")
    Observable<BasicModel> WxRecode(@Field("uid") String uid, @Field("openid") String openid,
                                    @Field("points") String points, @Field("name") String name);

    /* ---------- 积分 ---------- */

    @FormUrlEncoded
    @POST("points")
    Observable<BasicModel<PointsBean>> points(@Field("uid") String uid, @Field("open_id") String open_id,
                                              @Field("time") String time, @Field("page") String page);

    /**
     * Has the same fields and the same PointsBean result type as points above, but a separate
     * path. time and page go out exactly as the caller's text.
     */
    @FormUrlEncoded
    @POST("exchange_info")
    Observable<BasicModel<PointsBean>> exchange_info(@Field("uid") String uid, @Field("open_id") String open_id,
                                                     @Field("time") String time, @Field("page") String page);

    /**
     * Takes only the time filter and no page field, and the reply is a plain list of DeliverBean
     * rather than a paged bean.
     */
    @FormUrlEncoded
    @POST("deliver")
    Observable<BasicModel<List<DeliverBean>>> deliver(@Field("uid") String uid, @Field("open_id") String open_id,
                                                      @Field("time") String time);

    /**
     * Sends only the user's two ids, and the reply is a list of JfpmBean.
     */
    @FormUrlEncoded
    @POST("jfpm")
    Observable<BasicModel<List<JfpmBean>>> jfpm(@Field("uid") String uid, @Field("open_id") String open_id);

    /* ---------- 上门回收 ---------- */

    /** 是否可下单（需已绑定户号） */
    @FormUrlEncoded
    @POST("power")
    Observable<BasicModel> power(@Field("uid") String uid, @Field("open_id") String open_id);

    /** 预约上门（uid, open_id, name, mobile, province, city, area, address, appointment, remark, type） */
    @Multipart
    @POST("order")
    Observable<BasicModel> order(@PartMap Map<String, RequestBody> map);

    /** 未完成订单 */
    @FormUrlEncoded
    @POST("order_info")
    Observable<BasicModel<List<OrderBean>>> order_info(@Field("uid") String uid, @Field("open_id") String open_id,
                                                       @Field("page") String page);

    /** 已完成订单 */
    @FormUrlEncoded
    @POST("order_info_f")
    Observable<BasicModel<List<OrderBean>>> order_info_f(@Field("uid") String uid, @Field("open_id") String open_id,
                                                         @Field("page") String page);

    /* ---------- 户号绑定 ---------- */

    @FormUrlEncoded
    @POST("village")
    Observable<BasicModel<List<VillageBean>>> village(@Field("province") String province, @Field("city") String city,
                                                      @Field("area") String area);

    /** 搜索户号：unit_id 为小区 id（可为空） */
    @FormUrlEncoded
    @POST("family_bind")
    Observable<BasicModel<List<FamilySearchBean>>> family_bind(@Field("unit_id") String unit_id, @Field("page") String page,
                                                               @Field("uid") String uid, @Field("open_id") String open_id,
                                                               @Field("keyword") String keyword);

    /** 绑定搜索到的户号 */
    @FormUrlEncoded
    @POST("bind_action")
    Observable<BasicModel> bind_action(@Field("id") String id, @Field("uid") String uid, @Field("open_id") String open_id);

    /** 扫码绑定：code 为二维码前 16 位 */
    @FormUrlEncoded
    @POST("bind_family")
    Observable<BasicModel> bind_family(@Field("uid") String uid, @Field("open_id") String open_id, @Field("code") String code);

    /* ---------- 首页 / 资讯 ---------- */

    @POST("banner")
    Observable<BasicModel<List<BannerBean>>> banner();

    /**
     * Takes no fields, so the whole list comes back in one reply with no paging.
     */
    @POST("news")
    Observable<BasicModel<List<NewsBean>>> news();

    /**
     * Fetches the detail for a single id. Unlike sys_info, it sends no user ids.
     */
    @FormUrlEncoded
    @POST("news_info")
    Observable<BasicModel<NewsInfoBean>> news_info(@Field("id") String id);

    /** 分类头条 */
    @POST("fltt")
    Observable<BasicModel<NewsBean>> fltt();

    /** 头条详情 */
    @FormUrlEncoded
    @POST("ttxq")
    Observable<BasicModel<SysInfoBean>> ttxq(@Field("id") String id);

    /**
     * page is an int here, unlike the String pages elsewhere; Retrofit sends its decimal text as
     * the field value, so page 2 goes out as "2".
     */
    @FormUrlEncoded
    @POST("sys_list")
    Observable<BasicModel<List<SysListBean>>> sys_list(@Field("page") int page, @Field("uid") String uid,
                                                       @Field("open_id") String open_id);

    /**
     * Detail for one id together with the user's ids. The result is the same SysInfoBean type that
     * ttxq returns.
     */
    @FormUrlEncoded
    @POST("sys_info")
    Observable<BasicModel<SysInfoBean>> sys_info(@Field("id") String id, @Field("uid") String uid,
                                                 @Field("open_id") String open_id);

    /** 物业通知 */
    @FormUrlEncoded
    @POST("company_notice")
    Observable<BasicModel<List<CompanyNoticeBean>>> company_notice(@Field("uid") String uid, @Field("open_id") String open_id,
                                                                   @Field("page") String page);

    /** 小区新闻 */
    @FormUrlEncoded
    @POST("xqxw_yh")
    Observable<BasicModel<List<XqxwBean>>> xqxw_yh(@Field("uid") String uid, @Field("open_id") String open_id,
                                                   @Field("page") String page);

    /** 垃圾分类查询 */
    @FormUrlEncoded
    @POST("belong")
    Observable<BasicModel<BelongSearchBean>> belong(@Field("keyword") String keyword);

    /* ---------- 积分商城 ---------- */

    @FormUrlEncoded
    @POST("goods_list")
    Observable<BasicModel<List<GoodsBean>>> goods_list(@Field("page") String page);

    /**
     * Sends a single id but is declared to return a list of GoodsBean, the same element type that
     * goods_list pages through.
     */
    @FormUrlEncoded
    @POST("goods_info")
    Observable<BasicModel<List<GoodsBean>>> goods_info(@Field("id") String id);

    /* ---------- 小区生活 ---------- */

    /** 报修：图片 img 与 uid, open_id, content */
    @Multipart
    @POST("fix")
    Observable<BasicModel> fix(@Part MultipartBody.Part img, @PartMap Map<String, RequestBody> map);

    /** 投诉建议 */
    @FormUrlEncoded
    @POST("feedback")
    Observable<BasicModel> feedback(@Field("uid") String uid, @Field("open_id") String open_id, @Field("content") String content);

    /** 投递二维码内容（原始 JSON） */
    @GET("qrcode")
    Call<String> getQRCodeUrl();
}
