/*
 * Screen for entering a guest's details. It binds its views, builds a fixed list of four card
 * types, and reads the infoType extra to show either the blank registration layout or the
 * recorded-identity layout. Every tap goes through one onClick switch, which finishes the screen,
 * opens the verification or camera screens, or shows a dialog for phone region, card type, delete
 * confirmation or empty phone. Dialog choices come back through shared fields: phoneType sets
 * which phone layout is visible and which row the region dialog marks, and listDatas with
 * cartPosition keep the chosen card type when the card dialog is opened again.
 */
package com.garvelin.activity.ruzhu.person;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.holder.CardTypeViewHolder;
import com.garvelin.common.Constant;
import com.garvelin.main.R;
import com.garvelin.model.PersonModel;
import com.dalbelia.passport.sdk.utils.SharedPreferencesHelper;
import com.dalbelia.passportreader.sdk.CameraActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类作用描述   入住人信息设置
 */
public class RuzhuPersonActivity extends BaseActivity implements OnClickListener {

    RelativeLayout back_CNlayout;
    RelativeLayout back_cardChooselayout;

    LinearLayout topLayout;
    LinearLayout header_delete;
    ImageView imgBack;
    TextView topTitleView;
    TextView header_right;

    /**
     * 国内、国外体验信息
     */
    LinearLayout china_Layout, aboard_Layout;

    /**
     * 国内手机号码、国外手机号码切换
     */
    RelativeLayout back_AboardLayout;

    /**
     * txt_hz shows the name of the card type picked in the card dialog.
     */
    TextView txt_hztj, txt_hz;

    /**
     * 拍照识别证件
     */
    LinearLayout layout_pzsb;

    /**
     * 显示认证、未认证转态
     */
    TextView txt_notAuth, txt_Authed;

    RelativeLayout layout_bottom;
    LinearLayout layout_identity, layout_ruzhu;//体验身份信息，已入住身份信息

    ImageView img_status;
    /**
     * 电话号码输入
     */
    EditText edtPhone;
    ImageView img_edt;

    int cardType = 1;

    /**
     * Each dialog field holds the most recently created instance, so that dialog's own listeners
     * can cancel it.
     */
    Dialog saveDialog;
    Dialog phoneDialog;
    Dialog dialogCardType;
    ListView lv_cartType;
    /**
     * Recreated on every chooseCardType call. Row click handlers refresh through this field, so it
     * must refer to the adapter currently attached to lv_cartType.
     */
    CartTypeAdapter cartAdapter;

    /**
     * Index of the highlighted row in the card dialog. It starts at 0 to match the first entry,
     * which initCardData marks as chosen.
     */
    int cartPosition = 0;
    /**
     * 电话类型标识；0为国内电话；1为国外电话
     */
    int phoneType = 0;

    /**
     * Holds the card-type entries built in initCardData. The same list object is handed to every
     * adapter, so choose flags set by a row click are still there when the dialog is opened again.
     */
    List<PersonModel> listDatas;
    /**
     * Copied from the launching intent and passed on to HeshiPersonActivity. 0 selects the
     * first-time registration layout; any other value selects the recorded-identity layout.
     */
    private int infoType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruzhuperson);
        // initView must run before initViewHide, which changes the visibility of the views it
        // looks up.
        initView();
        initCardData();
        // A missing extra gives 0, so a plain launch opens in registration state.
        infoType = getIntent().getIntExtra("infoType", 0);
        initViewHide(infoType);
    }

    public void initView() {

        initTop();

        back_CNlayout = (RelativeLayout) findViewById(R.id.back_CNlayout);
        back_CNlayout.setOnClickListener(this);

        china_Layout = (LinearLayout) findViewById(R.id.layout_China);
        aboard_Layout = (LinearLayout) findViewById(R.id.layout_aboard);
        china_Layout.setOnClickListener(this);
        aboard_Layout.setOnClickListener(this);

        back_AboardLayout = (RelativeLayout) findViewById(R.id.back_Aboardlayout);
        back_AboardLayout.setOnClickListener(this);

        back_cardChooselayout = (RelativeLayout) findViewById(R.id.back_cardChooselayout);
        back_cardChooselayout.setOnClickListener(this);
        txt_hztj = (TextView) findViewById(R.id.txt_hztj);
        txt_hz = (TextView) findViewById(R.id.txt_hz);

        layout_pzsb = (LinearLayout) findViewById(R.id.layout_pzsb);
        layout_pzsb.setOnClickListener(this);

        txt_notAuth = (TextView) findViewById(R.id.txt_notAuth);
        txt_Authed = (TextView) findViewById(R.id.txt_Authed);

        layout_bottom = (RelativeLayout) findViewById(R.id.layout_bottom);
        layout_bottom.setOnClickListener(this);

        layout_identity = (LinearLayout) findViewById(R.id.layout_identity);
        layout_ruzhu = (LinearLayout) findViewById(R.id.layout_ruzhu);

        img_status = (ImageView) findViewById(R.id.img_status);

        //电话号码
        edtPhone = (EditText) findViewById(R.id.edt_aboutPhone);
        img_edt = (ImageView) findViewById(R.id.img_edt);
        img_edt.setOnClickListener(this);

    }

    /**
     * The back arrow and delete button are looked up inside topLayout. header_right is looked up
     * on the whole activity.
     */
    private void initTop() {
        topLayout = (LinearLayout) findViewById(R.id.btv_top);
        imgBack = (ImageView) topLayout.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        header_delete = (LinearLayout) topLayout.findViewById(R.id.header_delete);
        header_delete.setOnClickListener(this);
        header_right = (TextView) findViewById(R.id.header_right);
        header_right.setOnClickListener(this);

    }

    /**
     * For type 0 only the two sections are swapped. Any other value also reveals the delete button
     * and hides the status image, the authenticated label and the bottom bar. For example,
     * infoType 2 behaves the same as 1.
     */
    public void initViewHide(int type) {
        if (type == 0) {//初始信息登记状态
            layout_identity.setVisibility(View.GONE);
            layout_ruzhu.setVisibility(View.VISIBLE);
        } else {//已经录入信息状态
            layout_identity.setVisibility(View.VISIBLE);
            layout_ruzhu.setVisibility(View.GONE);
            header_delete.setVisibility(View.VISIBLE);
            img_status.setVisibility(View.GONE);
            txt_Authed.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one entry starts with choose set to true. A row click in CartTypeAdapter keeps that
     * true by clearing every other flag.
     */
    public void initCardData() {

        listDatas = new ArrayList<PersonModel>();
        PersonModel model = new PersonModel();
        model.setCardName("护照");
        model.setChoose(true);
        listDatas.add(model);

        PersonModel model1 = new PersonModel();
        model1.setCardName("回乡证");
        model1.setChoose(false);
        listDatas.add(model1);

        PersonModel model2 = new PersonModel();
        model2.setCardName("台胞证");
        model2.setChoose(false);
        listDatas.add(model2);

        PersonModel model3 = new PersonModel();
        model3.setCardName("其他");
        model3.setChoose(false);
        listDatas.add(model3);

    }

    @Override
    public void onClick(View view) {

        // Every view registered with this listener in initView and initTop is dispatched here by
        // id. Unmatched ids fall through to default.
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;

            case R.id.layout_bottom:
                // infoType is forwarded so the next screen opens in the same state as this one.
                Intent in = new Intent(this, HeshiPersonActivity.class);
                in.putExtra("infoType", infoType);
                startActivity(in);

                break;

            case R.id.layout_pzsb:
                Intent intent = new Intent(this, CameraActivity.class);
                // nMainId is read from shared preferences and falls back to 2 when nothing is
                // stored. devcode is passed through unchanged from Constant.
                intent.putExtra("nMainId", SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", 2));
                intent.putExtra("devcode", Constant.devcode);
                startActivity(intent);

                break;

            // Both phone rows open the same region dialog. Which row is visible depends on
            // phoneType.
            case R.id.back_CNlayout:
            case R.id.back_Aboardlayout:
                choosePhone();
                break;
            //弹出证件类型窗口
            case R.id.back_cardChooselayout:
                chooseCardType();
                break;
            //删除入住人
            case R.id.header_delete:

                showRuzhuToast();
                break;

            case R.id.header_right:
                // showRequest runs synchronously and ends with cancelLoading, so the loading
                // indicator opened here is closed in the same call.
                showLoading();
                showRequest();
                break;

            case R.id.img_edt:
                edtPhone.setEnabled(true);
                break;

            default:
                break;

        }
    }

    /**
     * When the phone field is empty, the reminder dialog opens, but the method does not return.
     * The authenticated label, bottom bar and delete button are therefore shown in either case.
     */
    public void showRequest() {
        if (edtPhone.getText().toString() == null || edtPhone.getText().toString().equals("")) {
            showPhoneToast();
        }

        txt_Authed.setVisibility(View.VISIBLE);
        txt_notAuth.setVisibility(View.GONE);

        layout_bottom.setVisibility(View.VISIBLE);
        header_delete.setVisibility(View.VISIBLE);
        cancelLoading();
    }

    /**
     * 选择手机类型
     */
    public void choosePhone() {
        // A fresh detached view and Dialog are built on each call. Its listeners capture the final
        // locals below, so they only affect this instance.
        View view = (LayoutInflater.from(getApplicationContext())).inflate(R.layout.toast_phone_dialog, null);
        RelativeLayout cnLayout = (RelativeLayout) view.findViewById(R.id.layout_cn);
        RelativeLayout abroadLayout = (RelativeLayout) view.findViewById(R.id.layout_aboard);
        final TextView cnPhoneText = (TextView) view.findViewById(R.id.cnPhone);
        final ImageView cnPhoneRight = (ImageView) view.findViewById(R.id.txt_cnPhoneRight);

        final TextView abroadPhoneText = (TextView) view.findViewById(R.id.txtAbroadPhone);
        final ImageView abroadPhoneRight = (ImageView) view.findViewById(R.id.txt_abroadPhoneRight);

        // Marks the stored region so that reopening reflects the last choice. phoneType 0
        // highlights the domestic row; any other value highlights the abroad row.
        if (phoneType == 0) {//国内
            cnPhoneText.setTextColor(getResources().getColor(R.color.font_violet));
            cnPhoneRight.setVisibility(View.VISIBLE);

            abroadPhoneText.setTextColor(getResources().getColor(R.color.font_black));
            abroadPhoneRight.setVisibility(View.INVISIBLE);

        } else {//国外
            abroadPhoneText.setTextColor(getResources().getColor(R.color.font_violet));
            abroadPhoneRight.setVisibility(View.VISIBLE);

            cnPhoneText.setTextColor(getResources().getColor(R.color.font_black));
            cnPhoneRight.setVisibility(View.INVISIBLE);
        }

        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        dialog.setContentView(view);
        dialog.show();

        RelativeLayout closeLayout = (RelativeLayout) view.findViewById(R.id.layout_close);

        //关闭按钮
        closeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        //国内手机
        cnLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                cnPhoneText.setTextColor(getResources().getColor(R.color.font_violet));
                cnPhoneRight.setVisibility(View.VISIBLE);

                abroadPhoneText.setTextColor(getResources().getColor(R.color.font_black));
                abroadPhoneRight.setVisibility(View.INVISIBLE);

                // phoneType is set before the dialog closes, so the next choosePhone call agrees
                // with the page: 0 shows china_Layout and hides aboard_Layout.
                phoneType = 0;
                china_Layout.setVisibility(View.VISIBLE);
                aboard_Layout.setVisibility(View.GONE);
                dialog.cancel();
            }
        });

        //国外手机号码
        abroadLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                abroadPhoneText.setTextColor(getResources().getColor(R.color.font_violet));
                abroadPhoneRight.setVisibility(View.VISIBLE);

                cnPhoneText.setTextColor(getResources().getColor(R.color.font_black));
                cnPhoneRight.setVisibility(View.INVISIBLE);

                // Setting 1 makes the next choosePhone call highlight the abroad row, and the page
                // shows aboard_Layout instead of china_Layout.
                phoneType = 1;

                china_Layout.setVisibility(View.GONE);
                aboard_Layout.setVisibility(View.VISIBLE);

                dialog.cancel();
            }
        });

    }

    /**
     * A new adapter is built over the shared listDatas each time. Its rows therefore reflect the
     * choose flags and cartPosition left by the previous selection.
     */
    public void chooseCardType() {

        View view = (LayoutInflater.from(getApplicationContext())).inflate(R.layout.toast_cardchoose, null);

        lv_cartType = (ListView) view.findViewById(R.id.lv_cartType);
        cartAdapter = new CartTypeAdapter(this, listDatas);
        lv_cartType.setAdapter(cartAdapter);

        dialogCardType = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        dialogCardType.setContentView(view);
        dialogCardType.show();
        RelativeLayout layout_x = (RelativeLayout) view.findViewById(R.id.layout_close);
        layout_x.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCardType.cancel();
            }
        });

    }

    /**
     * An inner, non-static class, so row handlers can write the enclosing activity's txt_hz,
     * cartPosition and cartAdapter.
     */
    class CartTypeAdapter extends BaseAdapter {

        List<PersonModel> listDatas;
        Context context;

        public CartTypeAdapter(Context context, List<PersonModel> listDatas) {
            this.listDatas = listDatas;
            this.context = context;

        }

        @Override
        public int getCount() {
            return listDatas.size();
        }

        @Override
        public PersonModel getItem(int position) {
            return listDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the row id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CardTypeViewHolder holder;
            // Rows are recycled. A new view and holder are created only when convertView is null;
            // otherwise the holder stored in its tag is reused.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_carttype, null);
                holder = new CardTypeViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CardTypeViewHolder) convertView.getTag();
            }

            PersonModel model = listDatas.get(position);

            // Text colour follows cartPosition, while the check icon follows each model's choose
            // flag. After a row click, both point at the same row.
            if (cartPosition == position) {
                holder.cardName.setTextColor(getResources().getColor(R.color.font_violet));
            } else {
                holder.cardName.setTextColor(getResources().getColor(R.color.black));
            }

            if (null != model) {
                holder.cardName.setText(model.getCardName());
                if (model.isChoose()) {
                    holder.rightIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.rightIcon.setVisibility(View.GONE);
                }
            }

            // A click sets choose on this entry only, shows its name in txt_hz, records the index
            // in cartPosition and closes the dialog. For example, tapping position 2 clears
            // entries 0, 1 and 3 and sets entry 2.
            holder.cardLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    for (int i = 0; i < listDatas.size(); i++) {

                        if (i == position) {
                            listDatas.get(i).setChoose(true);
                            txt_hz.setText(listDatas.get(i).getCardName());
                        } else {
                            listDatas.get(i).setChoose(false);
                        }
                    }

                    // Goes through the field rather than this adapter, which only works because
                    // chooseCardType assigns the new adapter to cartAdapter before showing the
                    // list.
                    cartAdapter.notifyDataSetChanged();

                    cartPosition = position;

                    // cancel runs only while the dialog is still showing.
                    if (dialogCardType.isShowing()) {
                        dialogCardType.cancel();
                    }

                }
            });

            return convertView;
        }

    }

    /**
     * Called from showRequest when the phone field is empty. All three controls only cancel
     * phoneDialog.
     */
    public void showPhoneToast() {
        View v = LayoutInflater.from(this).inflate(R.layout.toast_saveperson, null);
        //取消
        TextView txt_cancel = (TextView) v.findViewById(R.id.txt_cancel);
        //确定
        TextView txt_sure = (TextView) v.findViewById(R.id.txt_sure);

        RelativeLayout layout_x = (RelativeLayout) v.findViewById(R.id.layout_x);

        phoneDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        phoneDialog.setContentView(v);
        phoneDialog.show();

        txt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneDialog.cancel();
            }
        });

        txt_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneDialog.cancel();
            }
        });

        layout_x.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneDialog.cancel();
            }
        });

    }

    /**
     * Opened by the header delete button. Each of the three choices only cancels saveDialog.
     */
    public void showRuzhuToast() {
        View v = LayoutInflater.from(this).inflate(R.layout.toast_save, null);
        //"不保存"
        TextView txt_noSave = (TextView) v.findViewById(R.id.txt_noSave);
        //取消
        TextView txt_cancel = (TextView) v.findViewById(R.id.txt_cancel);
        //保存
        TextView txt_save = (TextView) v.findViewById(R.id.txt_save);

        saveDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        saveDialog.setContentView(v);
        saveDialog.show();

        txt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.cancel();
            }
        });

        txt_noSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.cancel();
            }
        });

        txt_save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.cancel();
            }
        });

    }
}
