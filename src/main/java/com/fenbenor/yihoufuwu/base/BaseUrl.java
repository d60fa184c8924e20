package com.fenbenor.yihoufuwu.base;

/**
 * 接口
 * */

public class BaseUrl {

    //登录----
    public static final String LOGIN = "https://hb.payments.example/api/user/login";

    //获取验证码----
    public static final String HUOQU_CODE = "https://hb.payments.example/api/Sms/send";

    //版本升级
    public static final String UPDATA = "https://hb.payments.example/api/merchant/appUpdate";

    //我的信息----
    public static final String MY_INFO = "https://hb.payments.example/api/user/me";

    //我的二维码----
    public static final String MY_CODE = "https://hb.payments.example/api/user/myQrCode";

    //我的分享----
    public static final String MY_SHARE = "https://hb.payments.example/api/user/s";

    //通知消息列表----
    public static final String NOTICE_NEWS = "https://hb.payments.example/api/user/message";

    //修改店铺缴费状态----
    public static final String XIUGAI_ZHIFU = "https://hb.payments.example/api/user/setStorePay";

    //开通流程拉取店铺是否审核----
    public static final String ZILIAO_SHENHE = "https://hb.payments.example/api/user/hasopenways";

    //商户上传头像----
    public static final String SHANGCHUAN_TOUXIANG = "https://hb.payments.example/api/user/upload";

    //删除收银员----
    public static final String SHOUYIN_REMOVE = "https://hb.payments.example/api/user/del";

    //商户选择收款类型----
    public static final String SHNAGHU_SHOUKUAN = "https://hb.payments.example/api/user/editstorestatus";

    //今日流水----
    public static final String TODAY_FLOW = "https://hb.payments.example/api/user/DayOrder";

    //账户余额----
    public static final String ZHANGHU_YUE = "https://hb.payments.example/api/user/MyMoney";

    //我的收益明细----
    public static final String SHOURU_MINGXI = "https://hb.payments.example/api/user/UserWallets";

    //商户列表----
    public static final String SHANGHU_LIEBIAO = "https://hb.payments.example/api/user/selectStore";

    //商户详情----
    public static final String SHANGHU_XIANGQING = "https://hb.payments.example/api/user/storeInfo";

    //商户流水列表----
    public static final String MAIN_LIUSHUI = "https://hb.payments.example/api/user/order_query";

    //申请提现----
    public static final String MONEY_TIXIAN = "https://hb.payments.example/api/user/Withdrawalsing";

    //结算记录----
    public static final String JIESUAN_JILU = "https://hb.payments.example/api/user/WithdrawalsOrder";

    //对账----
    public static final String DUIZHANG_ZHONGIXN = "https://hb.payments.example/api/user/day_order_user";

    //商户通道----
    public static final String SHENQING_TONGDAO = "https://hb.payments.example/api/user/store_pay_ways_all";

    //通道费率----
    public static final String SHANGHU_FEILV = "https://hb.payments.example/api/user/Rate";

    //通道详情----
    public static final String SHANGHU_FEILV_DAN = "https://hb.payments.example/api/user/StoreRate";

    //通道入住----
    public static final String TONGDAO_RUZHU = "https://hb.payments.example/api/user/openways";

    //设置----
    public static final String SHEZHI_TODO = "https://hb.payments.example/api/user/settd";

    //设置提现密码----
    public static final String ZHIFU_PASSWORD = "https://hb.payments.example/api/user/addPayPassword";

    //验证提现密码----
    public static final String YANZHENG_PASSWORD = "https://hb.payments.example/api/user/PayPassword";

    //修改密码
    public static final String NEW_PASSWORD = "https://hb.payments.example/api/user/editPassword";

    //收款助手
    public static final String SHOUKUAN_ZHUSHOU = "https://hb.payments.example/api/user/payca";

    //添加支付宝
    public static final String ADD_ALIPAY = "https://hb.payments.example/api/user/addUserAccount";

    //支付宝解绑
    public static final String ALI_JIEBANG = "https://hb.payments.example/api/user/delAlipayAccount";
    //支付宝认证
    public static final String ALI_RENZHENG = "https://hb.payments.example/api/user/user_auth";
    //支付宝密码修改
    public static final String XIUGAI_ALI_PASS = "https://hb.payments.example/api/user/pay_password";
    //忘记密码
    public static final String WANGJI_ZHIFU = "https://hb.payments.example/api/user/editPayPassword";


    //添加业务员
    public static final String ADD_YEWUYUAN = "https://hb.payments.example/api/user/addUser";
    //获取业务员列表
    public static final String QUANBU_YEWUYUAN = "https://hb.payments.example/api/user/getSelectUsers";

    //广告列表
    public static final String GUANGGAO_LIEBIAO = "https://hb.payments.example/api/ad/lists";
    //获取广告使用范围
    public static final String MENDIAN_FANWEI = "https://hb.payments.example/api/ad/useType";
    //获取广告投放位置
    public static final String GUANGGAO_WEIZHI = "https://hb.payments.example/api/ad/position";
    //新建广告
    public static final String GUANGGAO_ADD = "https://hb.payments.example/api/ad/addupdate";
    //删除广告
    public static final String DELETE_GUANGGAO = "https://hb.payments.example/api/ad/del";

    //花呗分润流水
    public static final String HUABEI_FENRUN = "https://hb.payments.example/api/user/hbfq_user_query_list";
    //花呗流水
    public static final String HUABEI_LIUSHUI = "https://hb.payments.example/api/user/hbfq_query";


    //商户部修改分期
    public static final String XIUGAI_QISHU = "https://hb.payments.example/api/user/store_hb_rate_set";
    //商户部获取分期详情
    public static final String DISABLE_QISHU = "https://hb.payments.example/api/user/store_hb_fq_rate";


    //流水筛选
    public static final String LIUSHUI_SHAXUAN = "https://hb.payments.example/api/user/selectUserStore";


    //人数数量
    public static final String RENSHU_SHULIANG = "https://hb.payments.example/api/user/storec";


    //获取app信息
    public static final String APP_INFO = "https://hb.payments.example/api/info/getAppMsg";

    //修改登录密码
    public static final String XIUGAI_PASSWORD= "https://hb.payments.example/api/user/password";

    //联系客服获取电话
    public static final String KEFU_PHONE = "https://hb.payments.example/api/info/contact";

    //商户部联系人修改手机号
    public static final String XIUGAI_PJONR = "https://hb.payments.example/api/user/editPhone";

    //修改头像
    public static final String XIUGAI_TOUXIANG = "https://hb.payments.example/api/user/editLogo";

    //商户部修改费率
    public static final String XIUGAI_FEILV = "https://hb.payments.example/api/user/EditUserRate";

    //常见问题
    public static final String CHANGJIAN_WENTI = "https://hb.payments.example/api/info/wd";

}
