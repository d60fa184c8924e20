/*
 * Shows a full-width popup with two groups of selectable text views, one for a method code and one
 * for a state code, and broadcasts the chosen pair. settingData highlights the views that match
 * the codes passed in, and the listeners set up by selectState keep at most one view highlighted
 * per group. Pressing finish turns the highlights back into codes with querenFangshi and
 * querenZhangtai, sends both under the "type_receiver_q" action and dismisses. The fangshi and
 * zhangtai fields carry the current codes between these steps.
 */
package com.fenbenor.yihoufuwu.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

public class TypePopwindow extends PopupWindow {

    private Context context;
    private View conentView;
    /**
     * The state views tv_type_zhaungtai, tv_type_wancheng, tv_type_daifu, tv_type_tuikaun and
     * tv_type_guanbi stand for the codes "101", "1", "2", "3" and "4". The method views
     * tv_type_fangshi, tv_type_ali, tv_type_weixin, tv_type_yilian, tv_type_jingdong and
     * tv_type_yizhifu stand for "10001", "alipay", "weixin", "unionpay", "jd" and "bestpay".
     */
    private final TextView tv_type_guanbi;
    private final TextView tv_type_tuikaun;
    private final TextView tv_type_daifu;
    private final TextView tv_type_wancheng;
    private final TextView tv_type_zhaungtai;
    private final TextView tv_type_fangshi;
    private final TextView tv_type_yizhifu;
    private final TextView tv_type_jingdong;
    private final TextView tv_type_yilian;
    private final TextView tv_type_weixin;
    private final TextView tv_type_ali;
    /**
     * Stays as this default unless settingData gets a non-empty method or a method view is
     * selected when finish is pressed; reset brings it back.
     */
    private String fangshi = "10001";  //全部
    /**
     * Stays as this default unless settingData gets a non-empty state or a state view is selected
     * when finish is pressed; reset brings it back.
     */
    private String zhangtai = "101";    //全部


    public TypePopwindow(Activity context, String fangshiCode, String zhangtaiCode) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(
                R.layout.type_popup_dialog, null);

        // The popup leaves 200 pixels of the display height uncovered and spans the full display
        // width.
        int h = context.getWindowManager().getDefaultDisplay().getHeight() - 200;
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(h);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0000000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);

        // Every view must be found before settingData and selectState run, since both use them;
        // the view fields are final and can only be set here in the constructor.
        TextView ll_back1 = (TextView) conentView.findViewById(R.id.ll_back1);
        tv_type_fangshi = (TextView) conentView.findViewById(R.id.tv_type_fangshi);
        tv_type_ali = (TextView) conentView.findViewById(R.id.tv_type_ali);
        tv_type_weixin = (TextView) conentView.findViewById(R.id.tv_type_weixin);
        tv_type_yilian = (TextView) conentView.findViewById(R.id.tv_type_yilian);
        tv_type_jingdong = (TextView) conentView.findViewById(R.id.tv_type_jingdong);
        tv_type_yizhifu = (TextView) conentView.findViewById(R.id.tv_type_yizhifu);
        tv_type_zhaungtai = (TextView) conentView.findViewById(R.id.tv_type_zhaungtai);
        tv_type_wancheng = (TextView) conentView.findViewById(R.id.tv_type_wancheng);
        tv_type_daifu = (TextView) conentView.findViewById(R.id.tv_type_daifu);
        tv_type_tuikaun = (TextView) conentView.findViewById(R.id.tv_type_tuikaun);
        tv_type_guanbi = (TextView) conentView.findViewById(R.id.tv_type_guanbi);
        Button bu_reset = (Button) conentView.findViewById(R.id.bu_reset);
        Button bu_finish = (Button) conentView.findViewById(R.id.bu_finish);

        //回填数据
        settingData(fangshiCode, zhangtaiCode);
        //选择状态
        selectState();
        //返回按钮
        ll_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypePopwindow.this.dismiss();
            }
        });
        //重置按钮
        bu_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the highlights in both groups and sets both fields back to "all".
                // Nothing is broadcast, so finishing right after a reset sends the "all" codes.
                quxiaoFangshi();
                quxiaoZhangtai();
                fangshi = "10001";
                zhangtai = "101";
            }
        });
        //选择类型完成按钮
        bu_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two query methods run first so the extras follow the highlights at the
                // moment of the press. A group with nothing highlighted leaves its field as it
                // was: a state passed in as "2" and then unhighlighted by a click is still sent as
                // "2".
                querenFangshi();
                querenZhangtai();
                Intent intent = new Intent();
                intent.setAction("type_receiver_q");
                intent.putExtra("fangshi_receiver_q", fangshi);
                intent.putExtra("zhangtai_receiver_q", zhangtai);
                context.sendBroadcast(intent);
                TypePopwindow.this.dismiss();
            }
        });
    }


    /**
     * 回填数据
     */
    private void settingData(String fangshiCode, String zhangtaiCode) {
        // A known state code highlights its view. An unknown non-empty code is still stored but
        // highlights nothing, so finish sends it unchanged unless a state view is picked. An empty
        // or null code highlights the "all" view and keeps "101".
        if (!TextUtils.isEmpty(zhangtaiCode)) {
            zhangtai = zhangtaiCode;
            if (zhangtaiCode.equals("101")) {
                tv_type_zhaungtai.setSelected(true);
            } else if (zhangtaiCode.equals("1")) {
                tv_type_wancheng.setSelected(true);
            } else if (zhangtaiCode.equals("2")) {
                tv_type_daifu.setSelected(true);
            } else if (zhangtaiCode.equals("3")) {
                tv_type_tuikaun.setSelected(true);
            } else if (zhangtaiCode.equals("4")) {
                tv_type_guanbi.setSelected(true);
            }
        } else {
            tv_type_zhaungtai.setSelected(true);
        }
        // Method codes follow the same rules: an unknown code is stored with no view highlighted,
        // and an empty or null one keeps "10001" and highlights tv_type_fangshi.
        if (!TextUtils.isEmpty(fangshiCode)) {
            fangshi = fangshiCode;
            if (fangshiCode.equals("10001")) {
                tv_type_fangshi.setSelected(true);
            } else if (fangshiCode.equals("alipay")) {
                tv_type_ali.setSelected(true);
            } else if (fangshiCode.equals("weixin")) {
                tv_type_weixin.setSelected(true);
            } else if (fangshiCode.equals("unionpay")) {
                tv_type_yilian.setSelected(true);
            } else if (fangshiCode.equals("jd")) {
                tv_type_jingdong.setSelected(true);
            } else if (fangshiCode.equals("bestpay")) {
                tv_type_yizhifu.setSelected(true);
            }
        } else {
            tv_type_fangshi.setSelected(true);
        }
    }

    /**
     * 确认按钮点击后选择的状态
     */
    private void querenZhangtai() {
        // The checks run in this fixed order and stop at the first highlighted view. With none
        // highlighted, zhangtai keeps its current value rather than going back to "101".
        if (tv_type_zhaungtai.isSelected()) {
            zhangtai = "101";
        } else if (tv_type_wancheng.isSelected()) {
            zhangtai = "1";
        } else if (tv_type_daifu.isSelected()) {
            zhangtai = "2";
        } else if (tv_type_tuikaun.isSelected()) {
            zhangtai = "3";
        } else if (tv_type_guanbi.isSelected()) {
            zhangtai = "4";
        }
    }

    /**
     * 确认按钮点击后选择的方式
     */
    private void querenFangshi() {
        // The checks run in this fixed order and stop at the first highlighted view; with none
        // highlighted, fangshi keeps its current value.
        if (tv_type_fangshi.isSelected()) {
            fangshi = "10001";
        } else if (tv_type_ali.isSelected()) {
            fangshi = "alipay";
        } else if (tv_type_weixin.isSelected()) {
            fangshi = "weixin";
        } else if (tv_type_yilian.isSelected()) {
            fangshi = "unionpay";
        } else if (tv_type_jingdong.isSelected()) {
            fangshi = "jd";
        } else if (tv_type_yizhifu.isSelected()) {
            fangshi = "bestpay";
        }
    }

    //取消选择类型
    private void quxiaoFangshi() {
        // Clears only the method highlights and leaves fangshi alone, which is why the reset
        // handler sets the code itself.
        tv_type_fangshi.setSelected(false);
        tv_type_ali.setSelected(false);
        tv_type_weixin.setSelected(false);
        tv_type_yilian.setSelected(false);
        tv_type_jingdong.setSelected(false);
        tv_type_yizhifu.setSelected(false);
    }

    //取消选择订单状态
    private void quxiaoZhangtai() {
        // Clears only the state highlights and leaves zhangtai alone; the reset handler and each
        // state listener depend on that.
        tv_type_zhaungtai.setSelected(false);
        tv_type_wancheng.setSelected(false);
        tv_type_daifu.setSelected(false);
        tv_type_tuikaun.setSelected(false);
        tv_type_guanbi.setSelected(false);
    }

    /**
     * 选择状态
     */
    private void selectState() {
        // Each view in both groups follows one rule. A click on a highlighted view unhighlights it
        // and leaves its group empty. A click on any other view first clears its own group, so at
        // most one view per group is highlighted. Clicks change only highlights; the codes are
        // read when finish is pressed.
        tv_type_fangshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_type_fangshi.isSelected()) {
                    tv_type_fangshi.setSelected(false);
                } else {
                    quxiaoFangshi();
                    tv_type_fangshi.setSelected(true);
                }
            }
        });
        tv_type_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_type_ali.isSelected()) {
                    tv_type_ali.setSelected(false);
                } else {
                    quxiaoFangshi();
                    tv_type_ali.setSelected(true);
                }
            }
        });
        tv_type_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_type_weixin.isSelected()) {
                    tv_type_weixin.setSelected(false);
                } else {
                    quxiaoFangshi();
                    tv_type_weixin.setSelected(true);
                }
            }
        });
        tv_type_yilian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_type_yilian.isSelected()) {
                    tv_type_yilian.setSelected(false);
                } else {
                    quxiaoFangshi();
                    tv_type_yilian.setSelected(true);
                }
            }
        });
        tv_type_jingdong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_type_jingdong.isSelected()) {
                    tv_type_jingdong.setSelected(false);
                } else {
                    quxiaoFangshi();
                    tv_type_jingdong.setSelected(true);
                }
            }
        });
        tv_type_yizhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_type_yizhifu.isSelected()) {
                    tv_type_yizhifu.setSelected(false);
                } else {
                    quxiaoFangshi();
                    tv_type_yizhifu.setSelected(true);
                }
            }
        });
        // The state listeners clear through quxiaoZhangtai, so a state click never changes the
        // method highlights.
        tv_type_zhaungtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_type_zhaungtai.isSelected()) {
                    tv_type_zhaungtai.setSelected(false);
                } else {
                    quxiaoZhangtai();
                    tv_type_zhaungtai.setSelected(true);
                }
            }
        });
        tv_type_wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_type_wancheng.isSelected()) {
                    tv_type_wancheng.setSelected(false);
                } else {
                    quxiaoZhangtai();
                    tv_type_wancheng.setSelected(true);
                }
            }
        });
        tv_type_daifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_type_daifu.isSelected()) {
                    tv_type_daifu.setSelected(false);
                } else {
                    quxiaoZhangtai();
                    tv_type_daifu.setSelected(true);
                }
            }
        });
        tv_type_tuikaun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_type_tuikaun.isSelected()) {
                    tv_type_tuikaun.setSelected(false);
                } else {
                    quxiaoZhangtai();
                    tv_type_tuikaun.setSelected(true);
                }
            }
        });
        tv_type_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_type_guanbi.isSelected()) {
                    tv_type_guanbi.setSelected(false);
                } else {
                    quxiaoZhangtai();
                    tv_type_guanbi.setSelected(true);
                }
            }
        });
    }


    /**
     * Toggles, so a call while the popup is showing dismisses it. Below Android 7.0 the popup is
     * placed at the left edge, with its top at the parent's screen y plus its height, which is the
     * parent's bottom edge. From 7.0 up, showAsDropDown anchors it below the parent.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, parent.getHeight() + y);
            } else {
                //android7.0及以上
                this.showAsDropDown(parent);
            }
        } else {
            this.dismiss();
        }
    }
}
