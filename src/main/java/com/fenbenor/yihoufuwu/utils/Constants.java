/*
 * Holds app-wide constants: string keys for shared preferences, intent extras and broadcasts; int
 * codes for screen and selection flows; and a few mutable static fields that act as process-wide
 * state shared between screens. The string values, not the constant names, are what gets stored or
 * matched, so changing a value stops data saved under the old value from being found. Mutable
 * fields return to their initial values each time the process starts and are not persisted.
 */
package com.fenbenor.yihoufuwu.utils;

import android.os.Environment;

import java.io.File;

/**
 * Every member is static, so code reads them as Constants.NAME without creating an instance.
 */
public class Constants {
    //登录及登录信息缓存
    public static final String CODE_PHONE = "code_phone_q";
    /**
     * Must stay equal to the "token_q" literal that the settlement and notice fragments and
     * MyReceiver write directly, since they do not refer to this constant.
     */
    public static final String TOKEN = "token_q";   //token
    public static final String LOGIN_NAME = "login_name_q";  //登录账号
    public static final String LOGIN_PASSWORD = "login_password_q";  //登录密码
    public static final String LOGIN_TYPE = "login_type_q";  //在我页面选择点击退出
    /**
     * MyReceiver sets this flag to false from both buttons of the signed-in-elsewhere dialog.
     */
    public static final String MESSAGE_TYPE = "message_type_q";  //判断是否跳转几个页面
    /**
     * This flag is also set to false by MyReceiver and committed together with the token removal.
     */
    public static final String LOGIN_TYPE_EXIT = "login_type_exit_q";  //判断在其他地方登陆，点重新登陆跳转页面


    public static final String WATER_ID = "water_id_q";  //账户交易流水详情接口
    public static final String WEBVIEW = "webview_s_q";  //webview的url

    /**
     * The int codes in this class are all distinct from one another, so one handler can tell any
     * two apart; a new code has to avoid the values already taken.
     */
    public static final int ADD_FANHUI = 1717;   //跳回上一层
    public static final int END_TIME = 1616; //时间选择
    public static final int START_TIME = 1515; //时间选择
    public static final int TONGDAO_RUZHU = 1414; //通道入住
    public static final int ADD_GUANGGAO = 3131;   //添加广告
    public static final int SHANGHU_SHENHE = 1111;   //商户审核
    public static final int SHANGHU_SHENHE_YUAN = 1212;   //商户审核(原始)
    public static final int SHANGHU_SHENHE_CHONG = 1313;   //商户审核（查询并重新征件）
    public static final int SHANGH_MENDIAN = 1112;
    public static final int SHANGH_ZHANGHU = 1113;
    public static final int SHANGH_ZHANGHU_FUWU = 1114;
    public static final int SHANGHU_SHEZHI_S = 1116;
    public static final int DUIZHANG_SHAIXUAN = 2222;
    public static final int FENQI_SHAIXUAN = 1115;
    public static final int DAILISHANG_XIANGQING = 3535;
    public static final int SHEZHI_FEILV = 2323;
    public static final int SHANGHU_FEILV_S = 2424;
    public static final int SHANGHU_ME_FEILV_S = 2525;
    public static final int SHANGHU_FEILV_TB_S = 3636;
    public static final int SHANGHU_ME_FEILV_TB_S = 3838;
    public static final int SHEZHI_FEILV_T1 = 3434;
    public static final int SHANGHU_SHEZHI = 3737;
    public static final int ADVERTISE_START_TIME = 2727;
    public static final int ADVERTISE_END_TIME = 2828;
    public static final int ADVERTISE_POSITION = 2929;
    public static final int ADVERTISE_MENDIAN = 3030;

    //广告位置及门店
    public static final String ADVERTISE_MENDIAN_ID = "advertise_mendian_id_q";
    public static final String ADVERTISE_MENDIAN_NAME = "advertise_mendian_name_q";
    public static final String ADVERTISE_POSITION_ID = "advertise_position_id_q";
    public static final String ADVERTISE_POSITION_NAME = "advertise_position_name_q";

    //商户个人中心缓存
    public static final String SHANGHU_NAME = "shanghu_name";
    public static final String SHANGHU_QIANBAO = "shanghu_qianbao_q";
    public static final String CHONGZHI_ZHIFU = "chongzhi_zhifu_q";
    public static final String KAITONG_TONGDAO = "kaitong_tongdao_q";
    public static final String SHANGHU_PHONE = "shanghu_phone_q";
    public static final String SHANGHU_SHIBAI = "shanghu_shibai_q";
    public static final String SHANGHU_ADDRESS = "shanghu_address_q";
    public static final String SHANGHU_TYPE = "sahnghu_type_q";
    public static final String SHANGHU_START = "shanghu_start_q";
    public static final String SHANGHU_END = "shanghu_end_q";
    public static final String SHEZHI_FEILV_ID = "shezhi_feilv_ID_q";
    public static final String SHEZHI_FEILV_TEXT = "shezhi_feilv_text_q";
    public static final String SHEZHI_FEILV_TEXT_T1 = "shezhi_feilv_text_t1_q";
    public static final String SHANGHU_FEILV = "shanghu_feilv_q";
    public static final String SHANGHU_FEILV_TB = "shanghu_feilv_tb_q";  //（新展示使用）
    public static final String SHANGHU_ME_FEILV_ID = "shanghu_me_feilv_id_q";
    public static final String SHANGHU_ME_FEILV_TEXT = "shanghu_me_feilv_text_q";
    public static final String SHANGHU_ME_FEILV_TB_TEXT = "shanghu_me_feilv_tb_text_q";  //（新展示使用）
    public static final String SHANGHU_XINXI_ID = "shanghu_xinxi_id_q";
    public static final String SHANGHU_FEILV_TEXT = "shanghu_feilv_text_q";
    public static final String SHANGHU_FEILV_TB_TEXT = "shanghu_feilv_tb_text_q";  //（新展示使用）

    /**
     * This key, like several others here, lacks the "_q" suffix, so the suffix cannot be used to
     * recognise keys from this class.
     */
    public static final String HUABEI_FENRUN_INFO = "huabei_fenrun_info";   //流水账户：返回花呗需要的数据

    //升级
    public static final int WEBVIEW_UPDATA = 1818;

    //展示流水（查看全部流水）缓存
    public static final String FENQI_SHAIXUAN_START = "fenqi_shaixuan_start"; //流水选择
    public static final String FENQI_SHAIXUAN_END = "fenqi_shaixuan_end"; //流水选择
    public static final String START_YEAR = "start_year_q";   //时间选择
    public static final String START_MONTH = "start_month_q";   //时间选择
    public static final String START_DAY = "start_day_q";   //时间选择
    public static final String END_RIQI = "end_riqi_q";   //时间选择
    public static final String START_RIQI = "start_riqi_q";   //时间选择
    public static final String XUAN_MOREN = "xuan_moren_q";  //显示筛选按钮
    public static final String START_RECEIVER = "start_receiver_q";
    public static final String END_RECEIVER = "end_receiver_q";
    public static final String TYPE_RECEIVER = "type_receiver_q";
    public static final String WATER_RECEIVER = "water_receiver_q";
    public static final String FANGSHI_RECEIVER = "fangshi_receiver_q";
    public static final String SHAIXUAN_RECEIVER = "shaixuan_receiver_q";
    public static final String ZHANGTAI_RECEIVER = "zhangtai_receiver_q";
    public static final String SHAIXUAN_ID = "shaixuan_id_q";
    public static final String FENQI_QISHU = "fenqi_qishu_q";  //分期期数
    public static final String WATER_START = "water_start_q";
    public static final String WATER_END = "water_end_q";
    public static final String WATER_XUANZE = "water_xuanze_q";
    public static final String SHAIXUAN_XUANZE = "shaixuan_xuanze_q";
    public static final String SHAIXUAN_WATER = "shaixuan_water_q";
    public static final String START_TIME_DATE = "start_time_date";
    public static final String END_TIME_DATE = "end_time_date_q";

    //账户中心缓存
    public static final String FLOW_DETAILS = "flow_details_q";  //流水账号详情

    //账户管理
    public static final String MENDIAN_ID = "mendian_id";
    public static final String ZHANGHU_ID = "zhanghu_id";

    //资讯数量
    public static final String TIME_RECEIVER = "time_receiver_q";
    public static final String MESSAGE_TEXT = "message_text_q";  //未读系统资讯

    //商品管理缓存
    public static final String SHAXUAN_INFO_START = "shaixuan_indo_start";
    public static final String SHAXUAN_INFO_END = "shaixuan_indo_end";
    public static final String SHAXUAN_INFO_STAREID = "shaixuan_indo_stareid";
    public static final String SHAXUAN_INFO_USEID = "shaixuan_indo_useid";
    public static final String SHANGPIN_SHIBAI = "shangpin_shibai_q";
    public static final String SHANGPIN_JIAGE = "shangpin_jiage_q";
    public static final String SHANGPIN_PINPAI = "shangpin_pinpai_q";
    public static final String SHANGPIN_STATUS = "shangpin_status_q";
    public static final String SHANGPIN_ID = "shangpin_id_q";
    public static final String SHANGPIN_TB_S = "shangpin_tb_s";
    public static final String SHANGPIN_TA_S = "shangpin_ta_s";
    /**
     * Not final: a static string that starts empty and can be reassigned from anywhere, so its
     * value lasts only for the current process.
     */
    public static String FENRUN_ZHANGHU = "";
    public static final String SHANGPIN_ID_S = "shangpin_id_s";
    //点击筛选的判断
    public static final int SHANGHU_SOUSUO = 2626;
    public static final int SHANGHU_YUE = 2121;
    /**
     * Mutable ints such as this one and positions start at 0 on each launch and are shared by
     * every screen that reads them.
     */
    public static int HUABEI_SHAIXUAN = 0;
    public static int positions = 0;

    //手机屏幕保存图片
    public static final String SCREEN_SHOT = "my_code.png";
    /**
     * Built once when Constants is first loaded, by joining the external storage root, the
     * platform separator and the folder name; with a root of /storage/emulated/0 the result is
     * /storage/emulated/0/Android截屏.
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory() + File.separator + "Android截屏";
    public static String SHANGHU_MENDIAN = "";   //创建商户
    /**
     * Its comment gives meaning only to 0, for left, and 1, for right.
     */
    public static int SHANGHU_SHOUKUAN_L = 0;  //商户审核按钮左还是右（0为左，1为右）
    public static String SHANGHU_TODO_L = "";  //商户里的账户
    /**
     * Both start at -1, which lies outside any list index and so stands for "nothing chosen yet".
     */
    public static int xuanzhong = -1;  //登录选账号时判断账号是否选中
    public static int zhanghuXuan = -1;  //登录选账号时
    /**
     * These two start at 0 and, being static, keep the last value set until the process ends.
     */
    public static int zhanghuXuan_f = 0;  //判断是否点击修改账户
    public static int zhanghuXuan_f2 = 0;  //判断修改账户几级
    public static final String ZHUSHOU_XIANSHI = "zhushou_xianshi_q";

    /**
     * The three banner URLs start empty; until something assigns them, readers get an empty
     * string.
     */
    public static String GUANGGAO_ICON1_URL = "";  //轮播图1
    public static String GUANGGAO_ICON2_URL = "";  //轮播图2
    public static String GUANGGAO_ICON3_URL = "";  //轮播图3

    public static final String GUANGGAO_XIANGQING = "guanggao_xiangqing_q";  //广告详情
    public static final int GUANGGAO_XIUGAI = 3232;  //修改广告
    public static final int GUANGGAO_XIUGAI_wancheng = 3333;  //修改广告完成

    //支付宝详情
    public static final String GUANGGAO_WEBVIEW = "guanggao_webview_q";  //webviews

    public static final String PHOTO_ZOOM = "photo_zoom_q";

    //支付宝绑定
    public static final String ALI_BANGDING_NAME = "ali_bangding_name_q";
    public static final String ALI_BANGDING_DATA = "ali_bangding_data_q";

    //修改支付宝密码
    public static final String XIUGAI_ALI_PASS = "xiugai_ali_pass_q";   //修改的密码
    public static final String YEWUYUAN_XIANGQING = "yewuyuan_xiangqing_q";   //业务员详情

    //入驻页面返回缓存
    public static final String SHOUYINYUAN_XUAN = "shouyinyuan_xuan_q";   //收银员选中
    public static final String SHOUYINYUAN_DUI = "shouyinyuan_dui_q";   //收银员选不中
    public static final String SHOUXUFEI_CHENGDAN = "shouxufei_chengdan_q";   //手续费承担人

    //添加费率（不显示）
    public static final String XITONG_XIAOQI = "xitong_xiaoxi_q";  //系统消息
    public static final String SHANGHU_RECEIVER = "shanghu_receiver_q";   //全盘广播
    public static final String SHIBAI_YUANYIN = "shibai_yuanyin_q";  //征信未通过原因

    //添加商品或修改商品，修改密码的成功页保存点击哪个按钮进入的
    public static final String SHANGPIN_XIANGQING = "shangpin_xiangqing_q";
    public static final String XIUGAI_MIMA_CHENGGONG = "xiugai_mima_chenggong_q";

    //重置密码
    public static final int YANZHENG_MIMA = 2020;  //验证密码
    public static final int XIUGAI_MIMA = 1919;  //修改密码
    public static final String XIUGAI_PHONE = "xiugai_phone_q";  //需要修改密码的手机号

    //二维码界面bottom颜色的保持
    public static final String QIANBAO_BIYAN = "qianbao_biyan_q";

    //商户收入详情
    public static final String SHOURU_XIANGQING = "shouru_xiangqing_q";

    //结算及提现
    public static final String JIESUAN_XIANGQING = "jiesuan_xiangqing_q";  //结算详情
    /**
     * The JIESUAN_XIANGQING key just above is the extra under which SettlementTodayFragment passes
     * the tapped row, so SettlementInfoActivity has to read it with that same key.
     */
    public static final String TIXIAN_DATA = "tixian_data_q";
    public static final String SHIJI_JINE = "shiji_jine_q";
    public static final String SHOUXU_FEIYONG = "shouxu_feiyong_q";
    public static final String TONGDAO_TYPE = "tongdao_type_q";

    //费率设置展示的文字信息
    public static final String SHANGHU_FEILV_TO_TV = "shanghu_feilv_to_tv";
    public static final String SHANGHU_FEILV_TB_TV = "shanghu_feilv_tb_tv";

    //广播
    public static final String JPUSH_RECEIVER = "JPUSH_RECEIVER_q";
    /**
     * MyReceiver uses JPUSH_RECEIVER, just above, as the action of the broadcast it sends for each
     * titled notification, and this key for the title extra; a listener must filter on that exact
     * action string.
     */
    public static final String JPUSH_MESSAGE = "JPUSH_message_q";
}
