/*
 * Event tags: each constant is a string label for one kind of bus message, and every value here
 * differs from every other, so two tags never match by accident. The values vary in style: most
 * are lower case with underscores, a few are upper case and two are camel case. They often differ
 * from the constant's name, so code should refer to the constant rather than retype its text.
 */
package com.mg.pptzj.rxbus;

/**
 * Describe: RxBUS类型
 */
public class RxEvents {
    //Event标签

    public static final String GET_COUPON_INFO = "getCouponinfo";
    /**
     * GET_COUPON_INFO and SHOW_COUPON use camel-case values, unlike the underscore style of most
     * other tags.
     */
    public static final String SHOW_COUPON = "showCoupon";
    public static final String TXT_INPUT = "txtInput";// 文字输入
    public static final String DRAW_DESC_GENERATOR = "draw_desc_generator";// 画图描述生成
    public static final String ANCHOR = "anchor";
    public static final String LOGIN = "login";// 登录
    public static final String LOGINING = "logining";// 登录中
    public static final String VIP = "vip";// 开通会员
    public static final String FROM = "from";// 来源
    public static final String PAY_VIP_CANCEL = "pay_vip_cancel";// 会员支付取消
    public static final String PAY_VIP_SUCCESS = "pay_vip_success";// 会员支付成功

    public static final String PAY_VIP_FAILURE = "pay_vip_failure";// 会员支付失败
    public static final String PAY_CHAR_SUCCESS = "pay_char_success";
    public static final String PAY_REAL_SUCCESS = "pay_real_success";
    /**
     * COLLECT_DATA, HOME_INDEX, SCROLL_BOTTOM and SHOW_MY_WORK carry upper-case values that equal
     * their constant names.
     */
    public static final String COLLECT_DATA = "COLLECT_DATA";
    public static final String HOME_INDEX = "HOME_INDEX";// 首页
    public static final String SCROLL_BOTTOM = "SCROLL_BOTTOM";// 滑动到底部
    public static final String LOGIN_COMPLETE = "login_complete";// 登录成功
    public static final String UPDATE_AUDIO = "update_audio";// 更新音频
    public static final String USER_INFO = "userinfo";// 用户信息
    public static final String COIN = "coin";// 余额
    public static final String LOGIN_OUT = "login_out";// 登出
    public static final String CAMERA_SYSC = "camera_sysc";// 相机同步
    public static final String SIGN_SUCCESS = "sign_success";// 签约成功
    public static final String EXPORT = "export";// 导出
    public static final String INIT_SDCARD = "init_sdcard";// sd卡已获取
    public static final String PAY_EXPORT_SUCCESS = "pay_export_success";// 导出ppt支付成功
    public static final String RESET = "reset";// 重置
    public static final String REFRESH_TEMPLATE = "refresh_template";// 刷新模板
    public static final String REFRESH_FREE_TEMPLATE = "refresh_free_template";// 刷新免费模板
    public static final String REFRESH_WORKS = "refresh_works";// 刷新我的作品
    public static final String REFRESH_SUBSCRIBE = "refresh_subscribe";// 刷新关注
    public static final String REFUSE_XIEYI = "refuse_xieyi";// 拒绝协议
    public static final String AGREE_XIEYI = "agree_xieyi";// 同意协议
    public static final String COUPON_GET = "coupon_get";// 领取优惠券
    public static final String REFRESH_MODEL = "refresh_model";
    public static final String REFRESH_THE_COLLECTION = "refresh_the_collection";// 刷新收藏
    /**
     * This is a separate tag from REFRESH_FREE_TEMPLATE despite the same description; the two
     * values differ, so one cannot stand in for the other.
     */
    public static final String REFRESH_FREE_TEMPLATE2 = "refresh_free_template2";// 刷新免费模板
    public static final String COUPON_OVER = "coupon_over";//优惠卷结束
    public static final String SHOW_MY_WORK = "SHOW_MY_WORK";// 显示我的作品
    public static final String HIDE_LOGINING = "hide_logining";
    public static final String FINISH = "finish";// 结束当前页
    public static final String HIDE_HOME_DIALOG = "hide_home_dialog";// 隐藏首页弹窗
}
