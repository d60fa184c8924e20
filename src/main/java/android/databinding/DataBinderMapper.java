/*
 * Maps layout resource ids and view tag strings to the binding classes for those layouts, and maps
 * binding-field ids to their names. A caller with a root view's tag can turn it into a layout id
 * with getLayoutId, then pass that id and the view to getDataBinder, which calls the static bind
 * method of the matching binding class with the supplied component. Inputs that match nothing give
 * null or 0 from these methods rather than an exception, so callers must check results. The class
 * keeps no instance state; its one table of names sits in a nested static class.
 */
package android.databinding;

import android.view.View;

import com.fenbenor.yihoufuwu.R;

/**
 * Package-private, so only code in the same package can create or call it. None of the instance
 * methods reads or writes a field, so every instance gives the same answers and one instance can
 * be shared.
 */
class DataBinderMapper {
    /**
     * Static final and set from a constant, so 14 is a constant expression that code in the
     * package can read without an instance of this class.
     */
    final static int TARGET_MIN_SDK = 14;
    /**
     * Takes no arguments and sets nothing, because the mapper holds no per-instance data for the
     * lookups to depend on.
     */
    public DataBinderMapper() {
    }
    /**
     * Picks the binding class by layout id and returns whatever that class's static bind(view,
     * bindingComponent) returns, typed as the ViewDataBinding supertype. layoutId must be one of
     * the R.layout constants listed in the cases; any other value, including the 0 that
     * getLayoutId returns for an unknown tag, matches no case and yields null. The view and
     * component are passed on unchanged. Example: R.layout.activity_more selects
     * ActivityMoreBinding.bind(view, bindingComponent) and that object is returned.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels are R.layout constants, and Java rejects duplicate case labels at build
        // time, so each id selects exactly one binding class and the order of the cases has no
        // effect on the result.
        switch(layoutId) {
                // Every case returns at once, so control never falls through from one case into
                // the next; adding a layout means adding one case of the same shape.
                case R.layout.activity_about_us:
                    return com.fenbenor.yihoufuwu.databinding.ActivityAboutUsBinding.bind(view, bindingComponent);
                // Binding class names follow the layout names exactly: the layout name turned to
                // camel case with Binding appended, as every case here shows, so the two must be
                // changed together if a layout is renamed.
                case R.layout.activity_about_xiangyong:
                    return com.fenbenor.yihoufuwu.databinding.ActivityAboutXiangyongBinding.bind(view, bindingComponent);
                case R.layout.activity_add_advertise:
                    return com.fenbenor.yihoufuwu.databinding.ActivityAddAdvertiseBinding.bind(view, bindingComponent);
                case R.layout.activity_add_salesman:
                    return com.fenbenor.yihoufuwu.databinding.ActivityAddSalesmanBinding.bind(view, bindingComponent);
                case R.layout.activity_advertise_details:
                    return com.fenbenor.yihoufuwu.databinding.ActivityAdvertiseDetailsBinding.bind(view, bindingComponent);
                case R.layout.activity_advertise_manage:
                    return com.fenbenor.yihoufuwu.databinding.ActivityAdvertiseManageBinding.bind(view, bindingComponent);
                case R.layout.activity_advertise_position:
                    return com.fenbenor.yihoufuwu.databinding.ActivityAdvertisePositionBinding.bind(view, bindingComponent);
                case R.layout.activity_advertise_web:
                    return com.fenbenor.yihoufuwu.databinding.ActivityAdvertiseWebBinding.bind(view, bindingComponent);
                case R.layout.activity_alipay_account:
                    return com.fenbenor.yihoufuwu.databinding.ActivityAlipayAccountBinding.bind(view, bindingComponent);
                // A numbered variant such as activity_alipay_account2 is its own layout with its
                // own id and its own binding class; it does not reuse the class of the unnumbered
                // layout.
                case R.layout.activity_alipay_account2:
                    return com.fenbenor.yihoufuwu.databinding.ActivityAlipayAccount2Binding.bind(view, bindingComponent);
                case R.layout.activity_app_chnnel:
                    return com.fenbenor.yihoufuwu.databinding.ActivityAppChnnelBinding.bind(view, bindingComponent);
                case R.layout.activity_audit_merchant:
                    return com.fenbenor.yihoufuwu.databinding.ActivityAuditMerchantBinding.bind(view, bindingComponent);
                // activity_base, activity_base_fenrun and activity_base_white are three separate
                // ids, so a shared prefix in the name does not make them share one binding class
                // here.
                case R.layout.activity_base:
                    return com.fenbenor.yihoufuwu.databinding.ActivityBaseBinding.bind(view, bindingComponent);
                case R.layout.activity_base_fenrun:
                    return com.fenbenor.yihoufuwu.databinding.ActivityBaseFenrunBinding.bind(view, bindingComponent);
                case R.layout.activity_base_white:
                    return com.fenbenor.yihoufuwu.databinding.ActivityBaseWhiteBinding.bind(view, bindingComponent);
                case R.layout.activity_bill_details:
                    return com.fenbenor.yihoufuwu.databinding.ActivityBillDetailsBinding.bind(view, bindingComponent);
                // As with the other numbered layouts, activity_bill_details2 gets its own case;
                // passing the id of activity_bill_details instead selects the other class.
                case R.layout.activity_bill_details2:
                    return com.fenbenor.yihoufuwu.databinding.ActivityBillDetails2Binding.bind(view, bindingComponent);
                case R.layout.activity_calendar:
                    return com.fenbenor.yihoufuwu.databinding.ActivityCalendarBinding.bind(view, bindingComponent);
                case R.layout.activity_calendar2:
                    return com.fenbenor.yihoufuwu.databinding.ActivityCalendar2Binding.bind(view, bindingComponent);
                case R.layout.activity_collection_assistant:
                    return com.fenbenor.yihoufuwu.databinding.ActivityCollectionAssistantBinding.bind(view, bindingComponent);
                case R.layout.activity_common_problem:
                    return com.fenbenor.yihoufuwu.databinding.ActivityCommonProblemBinding.bind(view, bindingComponent);
                case R.layout.activity_contact_kufu:
                    return com.fenbenor.yihoufuwu.databinding.ActivityContactKufuBinding.bind(view, bindingComponent);
                case R.layout.activity_details_salesman:
                    return com.fenbenor.yihoufuwu.databinding.ActivityDetailsSalesmanBinding.bind(view, bindingComponent);
                case R.layout.activity_disable_settings:
                    return com.fenbenor.yihoufuwu.databinding.ActivityDisableSettingsBinding.bind(view, bindingComponent);
                case R.layout.activity_dui_zhang:
                    return com.fenbenor.yihoufuwu.databinding.ActivityDuiZhangBinding.bind(view, bindingComponent);
                case R.layout.activity_failure_reason:
                    return com.fenbenor.yihoufuwu.databinding.ActivityFailureReasonBinding.bind(view, bindingComponent);
                case R.layout.activity_flow_details:
                    return com.fenbenor.yihoufuwu.databinding.ActivityFlowDetailsBinding.bind(view, bindingComponent);
                case R.layout.activity_flow_water:
                    return com.fenbenor.yihoufuwu.databinding.ActivityFlowWaterBinding.bind(view, bindingComponent);
                case R.layout.activity_flower_profit:
                    return com.fenbenor.yihoufuwu.databinding.ActivityFlowerProfitBinding.bind(view, bindingComponent);
                case R.layout.activity_flower_rate:
                    return com.fenbenor.yihoufuwu.databinding.ActivityFlowerRateBinding.bind(view, bindingComponent);
                // activity_forgot_feilv and its numbered variants 2 through 6 each have their own
                // case, six cases in all, each returning a different binding class.
                case R.layout.activity_forgot_feilv:
                    return com.fenbenor.yihoufuwu.databinding.ActivityForgotFeilvBinding.bind(view, bindingComponent);
                case R.layout.activity_forgot_feilv2:
                    return com.fenbenor.yihoufuwu.databinding.ActivityForgotFeilv2Binding.bind(view, bindingComponent);
                case R.layout.activity_forgot_feilv3:
                    return com.fenbenor.yihoufuwu.databinding.ActivityForgotFeilv3Binding.bind(view, bindingComponent);
                case R.layout.activity_forgot_feilv4:
                    return com.fenbenor.yihoufuwu.databinding.ActivityForgotFeilv4Binding.bind(view, bindingComponent);
                case R.layout.activity_forgot_feilv5:
                    return com.fenbenor.yihoufuwu.databinding.ActivityForgotFeilv5Binding.bind(view, bindingComponent);
                case R.layout.activity_forgot_feilv6:
                    return com.fenbenor.yihoufuwu.databinding.ActivityForgotFeilv6Binding.bind(view, bindingComponent);
                // Layout names are used exactly as spelled, because the R.layout constant and the
                // binding class both take their names from the layout file; a corrected spelling
                // would need a new id and class name.
                case R.layout.activity_forgot_paawprd:
                    return com.fenbenor.yihoufuwu.databinding.ActivityForgotPaawprdBinding.bind(view, bindingComponent);
                case R.layout.activity_forgot_passwoed:
                    return com.fenbenor.yihoufuwu.databinding.ActivityForgotPasswoedBinding.bind(view, bindingComponent);
                case R.layout.activity_income_detailed:
                    return com.fenbenor.yihoufuwu.databinding.ActivityIncomeDetailedBinding.bind(view, bindingComponent);
                case R.layout.activity_income_info:
                    return com.fenbenor.yihoufuwu.databinding.ActivityIncomeInfoBinding.bind(view, bindingComponent);
                case R.layout.activity_merchant_info:
                    return com.fenbenor.yihoufuwu.databinding.ActivityMerchantInfoBinding.bind(view, bindingComponent);
                case R.layout.activity_merchant_list:
                    return com.fenbenor.yihoufuwu.databinding.ActivityMerchantListBinding.bind(view, bindingComponent);
                case R.layout.activity_merchant_setting:
                    return com.fenbenor.yihoufuwu.databinding.ActivityMerchantSettingBinding.bind(view, bindingComponent);
                case R.layout.activity_merchant_store:
                    return com.fenbenor.yihoufuwu.databinding.ActivityMerchantStoreBinding.bind(view, bindingComponent);
                case R.layout.activity_modify_advertise:
                    return com.fenbenor.yihoufuwu.databinding.ActivityModifyAdvertiseBinding.bind(view, bindingComponent);
                case R.layout.activity_more:
                    return com.fenbenor.yihoufuwu.databinding.ActivityMoreBinding.bind(view, bindingComponent);
                case R.layout.activity_my_code:
                    return com.fenbenor.yihoufuwu.databinding.ActivityMyCodeBinding.bind(view, bindingComponent);
                // Each case is independent, so a layout can be removed by deleting its two lines
                // without changing any other case.
                case R.layout.activity_net_loan:
                    return com.fenbenor.yihoufuwu.databinding.ActivityNetLoanBinding.bind(view, bindingComponent);
                case R.layout.activity_news:
                    return com.fenbenor.yihoufuwu.databinding.ActivityNewsBinding.bind(view, bindingComponent);
                case R.layout.activity_news_info:
                    return com.fenbenor.yihoufuwu.databinding.ActivityNewsInfoBinding.bind(view, bindingComponent);
                case R.layout.activity_payment_password:
                    return com.fenbenor.yihoufuwu.databinding.ActivityPaymentPasswordBinding.bind(view, bindingComponent);
                case R.layout.activity_profit_account:
                    return com.fenbenor.yihoufuwu.databinding.ActivityProfitAccountBinding.bind(view, bindingComponent);
                case R.layout.activity_profit_account2:
                    return com.fenbenor.yihoufuwu.databinding.ActivityProfitAccount2Binding.bind(view, bindingComponent);
                case R.layout.activity_profit_info:
                    return com.fenbenor.yihoufuwu.databinding.ActivityProfitInfoBinding.bind(view, bindingComponent);
                case R.layout.activity_rate_setting:
                    return com.fenbenor.yihoufuwu.databinding.ActivityRateSettingBinding.bind(view, bindingComponent);
                case R.layout.activity_replace_password:
                    return com.fenbenor.yihoufuwu.databinding.ActivityReplacePasswordBinding.bind(view, bindingComponent);
                case R.layout.activity_replace_phone:
                    return com.fenbenor.yihoufuwu.databinding.ActivityReplacePhoneBinding.bind(view, bindingComponent);
                case R.layout.activity_replace_phone2:
                    return com.fenbenor.yihoufuwu.databinding.ActivityReplacePhone2Binding.bind(view, bindingComponent);
                // activity_replace_zhifu and activity_replace_zhifu2 resolve to different binding
                // classes; the id alone decides which one is built.
                case R.layout.activity_replace_zhifu:
                    return com.fenbenor.yihoufuwu.databinding.ActivityReplaceZhifuBinding.bind(view, bindingComponent);
                case R.layout.activity_replace_zhifu2:
                    return com.fenbenor.yihoufuwu.databinding.ActivityReplaceZhifu2Binding.bind(view, bindingComponent);
                case R.layout.activity_reset_ali:
                    return com.fenbenor.yihoufuwu.databinding.ActivityResetAliBinding.bind(view, bindingComponent);
                case R.layout.activity_salesman:
                    return com.fenbenor.yihoufuwu.databinding.ActivitySalesmanBinding.bind(view, bindingComponent);
                case R.layout.activity_screen:
                    return com.fenbenor.yihoufuwu.databinding.ActivityScreenBinding.bind(view, bindingComponent);
                case R.layout.activity_select_stores:
                    return com.fenbenor.yihoufuwu.databinding.ActivitySelectStoresBinding.bind(view, bindingComponent);
                case R.layout.activity_setting:
                    return com.fenbenor.yihoufuwu.databinding.ActivitySettingBinding.bind(view, bindingComponent);
                case R.layout.activity_settlement_info:
                    return com.fenbenor.yihoufuwu.databinding.ActivitySettlementInfoBinding.bind(view, bindingComponent);
                case R.layout.activity_shai_xuan:
                    return com.fenbenor.yihoufuwu.databinding.ActivityShaiXuanBinding.bind(view, bindingComponent);
                case R.layout.activity_shenqing_type:
                    return com.fenbenor.yihoufuwu.databinding.ActivityShenqingTypeBinding.bind(view, bindingComponent);
                case R.layout.activity_smerchant:
                    return com.fenbenor.yihoufuwu.databinding.ActivitySmerchantBinding.bind(view, bindingComponent);
                case R.layout.activity_sms_verification:
                    return com.fenbenor.yihoufuwu.databinding.ActivitySmsVerificationBinding.bind(view, bindingComponent);
                case R.layout.activity_statistice_chart:
                    return com.fenbenor.yihoufuwu.databinding.ActivityStatisticeChartBinding.bind(view, bindingComponent);
                case R.layout.activity_unbound:
                    return com.fenbenor.yihoufuwu.databinding.ActivityUnboundBinding.bind(view, bindingComponent);
                // The binding returned is built on the view given, so the caller keeps ownership
                // of the view and receives a new binding object for it.
                case R.layout.activity_web_view:
                    return com.fenbenor.yihoufuwu.databinding.ActivityWebViewBinding.bind(view, bindingComponent);
                case R.layout.activity_withdrawals:
                    return com.fenbenor.yihoufuwu.databinding.ActivityWithdrawalsBinding.bind(view, bindingComponent);
                case R.layout.activity_zhifu_panduan:
                    return com.fenbenor.yihoufuwu.databinding.ActivityZhifuPanduanBinding.bind(view, bindingComponent);
                // Layouts whose names start with layout_ go through the same switch as the
                // activity_ ones; the mapper treats both kinds alike and only the id matters.
                case R.layout.layout_base_fenrun:
                    return com.fenbenor.yihoufuwu.databinding.LayoutBaseFenrunBinding.bind(view, bindingComponent);
                case R.layout.layout_toolbar:
                    return com.fenbenor.yihoufuwu.databinding.LayoutToolbarBinding.bind(view, bindingComponent);
                // layout_toolbar and layout_toolbar_white are distinct ids with distinct classes,
                // like the base layouts above.
                case R.layout.layout_toolbar_white:
                    return com.fenbenor.yihoufuwu.databinding.LayoutToolbarWhiteBinding.bind(view, bindingComponent);
        }
        // Reached only when layoutId matched no case, for example 0 or an id of a layout without a
        // binding class, so callers must handle a null result.
        return null;
    }
    /**
     * Overload taking an array of views; for every layoutId, known or unknown, it returns null, so
     * a caller passing views as an array gets no binding from this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
    /**
     * Turns a view tag string into a layout resource id in two steps: a switch on the tag's
     * String.hashCode picks at most one candidate case, then equals confirms the exact text. Tags
     * have the form "layout/<name>_0"; any other spelling, a different suffix or a null tag gives
     * 0. Example: "layout/activity_news_0" reaches the case holding that exact string, passes
     * equals, and returns R.layout.activity_news, which getDataBinder can then use.
     */
    int getLayoutId(String tag) {
        // The null test must come before hashCode, which would throw NullPointerException on a
        // null tag; 0 serves as the "no layout" result because Android resource ids are never 0.
        if (tag == null) {
            return 0;
        }
        // The hash is taken once and used only to choose a case; the later equals check, not the
        // hash, decides the match.
        final int code = tag.hashCode();
        // Switching on the int hash avoids comparing the tag against each known string in turn;
        // the case values here are in ascending order, but switch behaviour does not depend on
        // that order.
        switch(code) {
            // equals is needed because different strings can share a hash code; a tag that only
            // collides fails this test, reaches break, and ends at return 0 instead of returning
            // the wrong layout.
            case -1847835858: {
                if(tag.equals("layout/activity_bill_details2_0")) {
                    return R.layout.activity_bill_details2;
                }
                break;
            }
            // The unnumbered feilv tag is one character shorter than its numbered siblings, so its
            // hash lies outside their evenly spaced series further down.
            case -1807794316: {
                if(tag.equals("layout/activity_forgot_feilv_0")) {
                    return R.layout.activity_forgot_feilv;
                }
                break;
            }
            // Cases are ordered by hash value, not by name, so alipay_account2 sits far from
            // alipay_account; search by the tag string, not by position, when editing.
            case -1740165120: {
                if(tag.equals("layout/activity_alipay_account2_0")) {
                    return R.layout.activity_alipay_account2;
                }
                break;
            }
            case -1716492115: {
                if(tag.equals("layout/activity_rate_setting_0")) {
                    return R.layout.activity_rate_setting;
                }
                break;
            }
            case -1430658480: {
                if(tag.equals("layout/activity_base_fenrun_0")) {
                    return R.layout.activity_base_fenrun;
                }
                break;
            }
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return R.layout.activity_setting;
                }
                break;
            }
            case -1358545170: {
                if(tag.equals("layout/activity_profit_account_0")) {
                    return R.layout.activity_profit_account;
                }
                break;
            }
            case -1280979382: {
                if(tag.equals("layout/activity_flower_rate_0")) {
                    return R.layout.activity_flower_rate;
                }
                break;
            }
            case -1198626648: {
                if(tag.equals("layout/activity_screen_0")) {
                    return R.layout.activity_screen;
                }
                break;
            }
            case -1140667701: {
                if(tag.equals("layout/activity_unbound_0")) {
                    return R.layout.activity_unbound;
                }
                break;
            }
            case -1004977427: {
                if(tag.equals("layout/activity_flow_details_0")) {
                    return R.layout.activity_flow_details;
                }
                break;
            }
            case -905975353: {
                if(tag.equals("layout/activity_common_problem_0")) {
                    return R.layout.activity_common_problem;
                }
                break;
            }
            case -893571920: {
                if(tag.equals("layout/activity_statistice_chart_0")) {
                    return R.layout.activity_statistice_chart;
                }
                break;
            }
            case -853170896: {
                if(tag.equals("layout/activity_payment_password_0")) {
                    return R.layout.activity_payment_password;
                }
                break;
            }
            case -804299186: {
                if(tag.equals("layout/activity_net_loan_0")) {
                    return R.layout.activity_net_loan;
                }
                break;
            }
            case -769781080: {
                if(tag.equals("layout/activity_add_salesman_0")) {
                    return R.layout.activity_add_salesman;
                }
                break;
            }
            case -736563642: {
                if(tag.equals("layout/layout_toolbar_white_0")) {
                    return R.layout.layout_toolbar_white;
                }
                break;
            }
            case -632710975: {
                if(tag.equals("layout/activity_smerchant_0")) {
                    return R.layout.activity_smerchant;
                }
                break;
            }
            case -586788314: {
                if(tag.equals("layout/activity_my_code_0")) {
                    return R.layout.activity_my_code;
                }
                break;
            }
            case -405972478: {
                if(tag.equals("layout/activity_advertise_web_0")) {
                    return R.layout.activity_advertise_web;
                }
                break;
            }
            case -377815580: {
                if(tag.equals("layout/activity_withdrawals_0")) {
                    return R.layout.activity_withdrawals;
                }
                break;
            }
            case -375435139: {
                if(tag.equals("layout/activity_sms_verification_0")) {
                    return R.layout.activity_sms_verification;
                }
                break;
            }
            case -343394576: {
                if(tag.equals("layout/activity_advertise_details_0")) {
                    return R.layout.activity_advertise_details;
                }
                break;
            }
            case -329947276: {
                if(tag.equals("layout/activity_reset_ali_0")) {
                    return R.layout.activity_reset_ali;
                }
                break;
            }
            // The values for the feilv2 to feilv6 tags step by 961, which is 31 squared: these
            // tags differ only in one digit followed by the two characters "_0", and
            // String.hashCode weights that digit by 31 squared. For example -207090688 plus 961
            // gives -207089727, the feilv3 case.
            case -207090688: {
                if(tag.equals("layout/activity_forgot_feilv2_0")) {
                    return R.layout.activity_forgot_feilv2;
                }
                break;
            }
            case -207089727: {
                if(tag.equals("layout/activity_forgot_feilv3_0")) {
                    return R.layout.activity_forgot_feilv3;
                }
                break;
            }
            case -207088766: {
                if(tag.equals("layout/activity_forgot_feilv4_0")) {
                    return R.layout.activity_forgot_feilv4;
                }
                break;
            }
            case -207087805: {
                if(tag.equals("layout/activity_forgot_feilv5_0")) {
                    return R.layout.activity_forgot_feilv5;
                }
                break;
            }
            case -207086844: {
                if(tag.equals("layout/activity_forgot_feilv6_0")) {
                    return R.layout.activity_forgot_feilv6;
                }
                break;
            }
            // The unnumbered bill_details tag lands in a different case from bill_details2, and
            // equals keeps either one from matching the other's tag.
            case -198153594: {
                if(tag.equals("layout/activity_bill_details_0")) {
                    return R.layout.activity_bill_details;
                }
                break;
            }
            case -138847001: {
                if(tag.equals("layout/activity_details_salesman_0")) {
                    return R.layout.activity_details_salesman;
                }
                break;
            }
            case -91634294: {
                if(tag.equals("layout/activity_settlement_info_0")) {
                    return R.layout.activity_settlement_info;
                }
                break;
            }
            case 16810042: {
                if(tag.equals("layout/activity_calendar_0")) {
                    return R.layout.activity_calendar;
                }
                break;
            }
            // A longer tag such as "layout/activity_base_white_0" does not stop here: its hash
            // leads to another case, and equals requires the whole string, so a shared prefix
            // never produces a match.
            case 109121677: {
                if(tag.equals("layout/activity_base_0")) {
                    return R.layout.activity_base;
                }
                break;
            }
            case 143292464: {
                if(tag.equals("layout/activity_shenqing_type_0")) {
                    return R.layout.activity_shenqing_type;
                }
                break;
            }
            case 204922511: {
                if(tag.equals("layout/activity_profit_info_0")) {
                    return R.layout.activity_profit_info;
                }
                break;
            }
            case 209611886: {
                if(tag.equals("layout/activity_flower_profit_0")) {
                    return R.layout.activity_flower_profit;
                }
                break;
            }
            case 220961652: {
                if(tag.equals("layout/activity_alipay_account_0")) {
                    return R.layout.activity_alipay_account;
                }
                break;
            }
            case 321871084: {
                if(tag.equals("layout/activity_about_xiangyong_0")) {
                    return R.layout.activity_about_xiangyong;
                }
                break;
            }
            case 361131197: {
                if(tag.equals("layout/activity_advertise_position_0")) {
                    return R.layout.activity_advertise_position;
                }
                break;
            }
            case 376671170: {
                if(tag.equals("layout/activity_replace_password_0")) {
                    return R.layout.activity_replace_password;
                }
                break;
            }
            case 400371387: {
                if(tag.equals("layout/activity_forgot_paawprd_0")) {
                    return R.layout.activity_forgot_paawprd;
                }
                break;
            }
            case 435093739: {
                if(tag.equals("layout/activity_replace_phone2_0")) {
                    return R.layout.activity_replace_phone2;
                }
                break;
            }
            case 436941841: {
                if(tag.equals("layout/activity_more_0")) {
                    return R.layout.activity_more;
                }
                break;
            }
            case 456498191: {
                if(tag.equals("layout/activity_news_0")) {
                    return R.layout.activity_news;
                }
                break;
            }
            case 504641487: {
                if(tag.equals("layout/activity_replace_zhifu2_0")) {
                    return R.layout.activity_replace_zhifu2;
                }
                break;
            }
            // calendar2 and calendar sit in separate cases, each returning its own layout id; a
            // tag with a missing or extra digit reaches neither.
            case 521069562: {
                if(tag.equals("layout/activity_calendar2_0")) {
                    return R.layout.activity_calendar2;
                }
                break;
            }
            case 523842027: {
                if(tag.equals("layout/activity_dui_zhang_0")) {
                    return R.layout.activity_dui_zhang;
                }
                break;
            }
            case 697109804: {
                if(tag.equals("layout/activity_web_view_0")) {
                    return R.layout.activity_web_view;
                }
                break;
            }
            case 706773289: {
                if(tag.equals("layout/activity_replace_phone_0")) {
                    return R.layout.activity_replace_phone;
                }
                break;
            }
            case 834730950: {
                if(tag.equals("layout/activity_profit_account2_0")) {
                    return R.layout.activity_profit_account2;
                }
                break;
            }
            case 928381798: {
                if(tag.equals("layout/activity_app_chnnel_0")) {
                    return R.layout.activity_app_chnnel;
                }
                break;
            }
            case 986111429: {
                if(tag.equals("layout/activity_replace_zhifu_0")) {
                    return R.layout.activity_replace_zhifu;
                }
                break;
            }
            case 1018757388: {
                if(tag.equals("layout/activity_about_us_0")) {
                    return R.layout.activity_about_us;
                }
                break;
            }
            case 1050136458: {
                if(tag.equals("layout/activity_income_info_0")) {
                    return R.layout.activity_income_info;
                }
                break;
            }
            case 1145667257: {
                if(tag.equals("layout/activity_advertise_manage_0")) {
                    return R.layout.activity_advertise_manage;
                }
                break;
            }
            case 1208468838: {
                if(tag.equals("layout/activity_merchant_store_0")) {
                    return R.layout.activity_merchant_store;
                }
                break;
            }
            case 1224561012: {
                if(tag.equals("layout/activity_contact_kufu_0")) {
                    return R.layout.activity_contact_kufu;
                }
                break;
            }
            case 1267992631: {
                if(tag.equals("layout/activity_base_white_0")) {
                    return R.layout.activity_base_white;
                }
                break;
            }
            case 1319014858: {
                if(tag.equals("layout/activity_salesman_0")) {
                    return R.layout.activity_salesman;
                }
                break;
            }
            case 1392964704: {
                if(tag.equals("layout/activity_news_info_0")) {
                    return R.layout.activity_news_info;
                }
                break;
            }
            case 1486910102: {
                if(tag.equals("layout/activity_disable_settings_0")) {
                    return R.layout.activity_disable_settings;
                }
                break;
            }
            case 1529038357: {
                if(tag.equals("layout/activity_merchant_setting_0")) {
                    return R.layout.activity_merchant_setting;
                }
                break;
            }
            case 1599702165: {
                if(tag.equals("layout/activity_failure_reason_0")) {
                    return R.layout.activity_failure_reason;
                }
                break;
            }
            case 1618660098: {
                if(tag.equals("layout/activity_flow_water_0")) {
                    return R.layout.activity_flow_water;
                }
                break;
            }
            case 1651820345: {
                if(tag.equals("layout/activity_collection_assistant_0")) {
                    return R.layout.activity_collection_assistant;
                }
                break;
            }
            case 1686541643: {
                if(tag.equals("layout/activity_merchant_info_0")) {
                    return R.layout.activity_merchant_info;
                }
                break;
            }
            case 1705412338: {
                if(tag.equals("layout/activity_shai_xuan_0")) {
                    return R.layout.activity_shai_xuan;
                }
                break;
            }
            case 1768203579: {
                if(tag.equals("layout/activity_merchant_list_0")) {
                    return R.layout.activity_merchant_list;
                }
                break;
            }
            case 1775048234: {
                if(tag.equals("layout/activity_forgot_passwoed_0")) {
                    return R.layout.activity_forgot_passwoed;
                }
                break;
            }
            case 1780513164: {
                if(tag.equals("layout/activity_income_detailed_0")) {
                    return R.layout.activity_income_detailed;
                }
                break;
            }
            case 1881744104: {
                if(tag.equals("layout/activity_audit_merchant_0")) {
                    return R.layout.activity_audit_merchant;
                }
                break;
            }
            // Tags for layout_ files use the same "layout/" folder prefix as the activity_ ones;
            // only the name between the prefix and "_0" differs.
            case 1978887644: {
                if(tag.equals("layout/layout_toolbar_0")) {
                    return R.layout.layout_toolbar;
                }
                break;
            }
            case 2005773278: {
                if(tag.equals("layout/activity_modify_advertise_0")) {
                    return R.layout.activity_modify_advertise;
                }
                break;
            }
            case 2023172495: {
                if(tag.equals("layout/activity_add_advertise_0")) {
                    return R.layout.activity_add_advertise;
                }
                break;
            }
            case 2045796524: {
                if(tag.equals("layout/activity_zhifu_panduan_0")) {
                    return R.layout.activity_zhifu_panduan;
                }
                break;
            }
            case 2053920987: {
                if(tag.equals("layout/activity_select_stores_0")) {
                    return R.layout.activity_select_stores;
                }
                break;
            }
            // This is the largest hash value listed; a tag whose hash matches no case skips the
            // whole switch and goes straight to return 0.
            case 2106424427: {
                if(tag.equals("layout/layout_base_fenrun_0")) {
                    return R.layout.layout_base_fenrun;
                }
                break;
            }
        }
        // Reached for a non-null tag whose hash matched no case or whose text failed equals, for
        // example "layout/activity_more" without the "_0" suffix; getDataBinder given this 0
        // returns null.
        return 0;
    }
    /**
     * Looks up a binding-field name by using the id directly as an index into InnerBrLookup.sKeys.
     * With the one-entry table, id 0 returns "_all" and every other id returns null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked before indexing so that a negative or too-large id returns null
        // instead of throwing ArrayIndexOutOfBoundsException; for example id 1 fails id >= 1 and
        // id -1 fails id < 0.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Static nested holder; Java initialises it, and so creates the array, the first time its
     * field is read, which here is the length check in convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Position in this array is the field id, so entry 0 is "_all" and the array length sets
         * the range of ids that convertBrIdToString accepts; adding a name extends that range by
         * one.
         */
        static String[] sKeys = new String[] {
            "_all"
        };
    }
}
