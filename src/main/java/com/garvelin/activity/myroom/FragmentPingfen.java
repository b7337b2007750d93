/*
 * Shows and edits the five-part rating of the current stay. When the view is created it requests
 * the stored scores for the order. The EventBus reply then fills five rows of five CheckBoxes, one
 * label per row and the average. Taps on a row are honoured only while the server says submission
 * is open; each tap writes that row's score into the shared pingfenResultModel and recomputes the
 * average. The commit button sends that same model back. Both requests show one shared loading
 * dialog, which the matching onEventMainThread handler dismisses.
 */
package com.garvelin.activity.myroom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garvelin.common.CommonURL;
import com.garvelin.common.LoginInfo;
import com.garvelin.dialog.ProgressDialog2;
import com.garvelin.domain.OrderDetailBean;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.R;
import com.garvelin.model.PingfenInfoModel;
import com.garvelin.model.PingfenResultModel;
import com.garvelin.util.DateUtilFormat;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.util.MathExtend;
import com.garvelin.volley.KquRequest;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 房间评分
 */
public class FragmentPingfen extends Fragment implements View.OnClickListener {
    TextView txt_avgscore, txt_commit;
    Context context;
    OrderDetailBean orderDetail;
    /**
     * Words for scores 1 to 5, indexed by score minus one.
     */
    String[] str = {"失望", "不满", "一般", "满意", "惊喜"};
    /**
     * All 25 rating boxes in layout order; box i belongs to row i / 5, at position i % 5 within
     * that row.
     */
    CheckBox[] checkBoxs;
    /**
     * Five rows of five boxes. The rows follow the category order describe, service, clean,
     * transport, whole, as used by setcheckBoxData and setCheckBox.
     */
    ArrayList<ArrayList<CheckBox>> checkLists;
    /**
     * One label per row, showing the word for that row's current score.
     */
    TextView[] txts;
    /**
     * Null until the first successful info reply. Taps then edit it in place, and it is sent as
     * the save request itself.
     */
    PingfenResultModel pingfenResultModel;
    /**
     * Set by refreshUI from the server's isCanSubmit flag, and cleared after a successful submit. While it is false, rating taps are
     * refused, and that includes taps made before the score info arrives.
     */
    boolean isCanPf = false;
    Dialog loadingDialog;
    View toast_view;
    TextView txt_fh;
    TextView txt_commit_time;
    /**
     * Minute-precision format for the local time shown after a successful submit.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // onCreateView can run again for the same fragment instance when its view is rebuilt, and
        // EventBus throws if an already registered subscriber registers again, so the check is
        // needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_pingfen, container, false);
        intiView(view);
        getPingfenInfo();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus picks this handler by its parameter type and runs it on the main thread. A retCode
     * of 1 is treated as success; anything else leaves the boxes unrated and rating disabled.
     */
    public void onEventMainThread(PingfenInfoModel model) {

        cancelLoading();
        if (model.getRetCode() == 1) {
            pingfenResultModel = model.getResult();
            refreshUI();
        } else {
            GarvelinUtil.showMessage(getActivity(), "获取评分信息失败!");
        }
    }

    /**
     * On success rating is locked, and the commit button is replaced by a line stamped with the
     * device's current time rather than a server time.
     */
    public void onEventMainThread(PingfenResultModel model) {
        cancelLoading();
        if (model.getRetCode() == 1) {
            //提交成功
            GarvelinUtil.showCustomToast(getActivity(), toast_view);
            isCanPf = false;
            txt_commit.setVisibility(View.GONE);
            txt_commit_time.setVisibility(View.VISIBLE);

            String date = DateUtilFormat.getCurrentDate(sdf);
            txt_commit_time.setText("我的评分" + "\n" + date + "提交");
        } else {
            GarvelinUtil.showMessage(getActivity(), "提交评分信息失败!");
        }
    }

    public void showLoading() {
        // One dialog is created lazily and reused for both requests.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog2(getActivity());
        }

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void cancelLoading() {
        if (loadingDialog != null
                && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void intiView(View view) {
        // Read from a static field of RemarkOrPhotoActivity. When it is null the room label stays
        // unset and getPingfenInfo sends nothing.
        orderDetail = RemarkOrPhotoActivity.orderDetail;

        toast_view = View.inflate(context, R.layout.toast_complete, null);

        txt_fh = (TextView) toast_view.findViewById(R.id.txt_Name);

        if (orderDetail != null) {
            int louceng = orderDetail.getLouceng();
            int fjh = orderDetail.getFjh();

            String lc = "";
            String fh = "";

            // Floor and room are each padded to two digits and joined. Floor 3, room 7 gives
            // "0307" plus two spaces, the hotel name and " 3F"; floor 12, room 15 gives "1215 ...
            // 12F".
            if (louceng < 10) {
                lc = "0" + louceng;
            } else {
                lc = louceng + "";
            }

            if (fjh < 10) {
                fh = "0" + fjh;
            } else {
                fh = fjh + "";
            }
            String lc_fh = lc + fh + "  " + orderDetail.getHotel_name() + " " + louceng + "F";
            txt_fh.setText(lc_fh);
        }

        // The row grouping below relies on 25 being a multiple of 5.
        checkBoxs = new CheckBox[25];
        txts = new TextView[5];
        checkLists = new ArrayList<ArrayList<CheckBox>>();

        checkBoxs[0] = (CheckBox) view.findViewById(R.id.score_check1);
        checkBoxs[1] = (CheckBox) view.findViewById(R.id.score_check2);
        checkBoxs[2] = (CheckBox) view.findViewById(R.id.score_check3);
        checkBoxs[3] = (CheckBox) view.findViewById(R.id.score_check4);
        checkBoxs[4] = (CheckBox) view.findViewById(R.id.score_check5);


        checkBoxs[5] = (CheckBox) view.findViewById(R.id.score_check6);
        checkBoxs[6] = (CheckBox) view.findViewById(R.id.score_check7);
        checkBoxs[7] = (CheckBox) view.findViewById(R.id.score_check8);
        checkBoxs[8] = (CheckBox) view.findViewById(R.id.score_check9);
        checkBoxs[9] = (CheckBox) view.findViewById(R.id.score_check10);

        checkBoxs[10] = (CheckBox) view.findViewById(R.id.score_check11);
        checkBoxs[11] = (CheckBox) view.findViewById(R.id.score_check12);
        checkBoxs[12] = (CheckBox) view.findViewById(R.id.score_check13);
        checkBoxs[13] = (CheckBox) view.findViewById(R.id.score_check14);
        checkBoxs[14] = (CheckBox) view.findViewById(R.id.score_check15);

        checkBoxs[15] = (CheckBox) view.findViewById(R.id.score_check16);
        checkBoxs[16] = (CheckBox) view.findViewById(R.id.score_check17);
        checkBoxs[17] = (CheckBox) view.findViewById(R.id.score_check18);
        checkBoxs[18] = (CheckBox) view.findViewById(R.id.score_check19);
        checkBoxs[19] = (CheckBox) view.findViewById(R.id.score_check20);

        checkBoxs[20] = (CheckBox) view.findViewById(R.id.score_check21);
        checkBoxs[21] = (CheckBox) view.findViewById(R.id.score_check22);
        checkBoxs[22] = (CheckBox) view.findViewById(R.id.score_check23);
        checkBoxs[23] = (CheckBox) view.findViewById(R.id.score_check24);
        checkBoxs[24] = (CheckBox) view.findViewById(R.id.score_check25);

        txts[0] = (TextView) view.findViewById(R.id.line1_txt);
        txts[1] = (TextView) view.findViewById(R.id.line2_txt);
        txts[2] = (TextView) view.findViewById(R.id.line3_txt);
        txts[3] = (TextView) view.findViewById(R.id.line4_txt);
        txts[4] = (TextView) view.findViewById(R.id.line5_txt);

        txt_commit = (TextView) view.findViewById(R.id.txt_commit);
        txt_commit.setOnClickListener(this);

        txt_avgscore = (TextView) view.findViewById(R.id.txt_avgscore);
        txt_commit_time = (TextView) view.findViewById(R.id.txt_commit_time);


        // 每5个CheckBox为一行，tag记录所在行号
        ArrayList<CheckBox> checkList = null;
        // checkList starts null, but i = 0 passes i % 5 == 0, so a row list exists before the
        // first add. Box index 12 (score_check13) gets tag 2 and goes into the third row.
        for (int i = 0; i < checkBoxs.length; i++) {

            CheckBox checkBox = checkBoxs[i];

            if (i % 5 == 0) {
                checkList = new ArrayList<CheckBox>();
                checkLists.add(checkList);
            }
            checkBox.setTag(i / 5);
            checkBox.setOnClickListener(this);
            checkList.add(checkBox);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the commit button has its own case; every other view that sends clicks here is a
        // rating box whose tag holds its row.
        switch (v.getId()) {
            case R.id.txt_commit:
                savePingfenInfo();
                break;
            default:
                if (isCanPf) {
                    // The tag was set as an Integer in intiView, so this unboxing cast matches.
                    int index = (Integer) v.getTag();
                    setCheckBox(checkLists.get(index), (CheckBox) v, index);
                } else {
                    ((CheckBox) v).setChecked(!((CheckBox) v).isChecked());
                    GarvelinUtil.showMessage(getActivity(), "评分结果不可再次提交！");
                }
                break;
        }
    }


    private void refreshUI() {
        //设置评分分数
        setcheckBoxData();

        // TextUtils.equals returns false when the flag is null, so a missing flag counts as not
        // submittable and shows the server's update time.
        if (TextUtils.equals(pingfenResultModel.getIsCanSubmit(), "1")) {
            //可以提交
            isCanPf = true;
            txt_commit.setVisibility(View.VISIBLE);
            txt_commit_time.setVisibility(View.GONE);
        } else {
            //不可提交
            isCanPf = false;
            txt_commit.setVisibility(View.GONE);
            txt_commit_time.setVisibility(View.VISIBLE);
            txt_commit_time.setText("我的评分" + "\n" + pingfenResultModel.getUpdateTimeStr() + "提交");
        }
    }

    /**
     * 用途：获取评分数据后对每行CheckBox及相应填充文字进行赋值操作
     */
    private void setcheckBoxData() {
        if (pingfenResultModel != null) {
            // The slot order must match the row order of checkLists; otherwise a category's score
            // would land on another row.
            int[] socreInfos = new int[5];

            int descriptionScore = pingfenResultModel.getDescribeScore();
            int fuwuScore = pingfenResultModel.getServiceScore();
            int clearnScore = pingfenResultModel.getCleanScore();
            int xxScore = pingfenResultModel.getTransportScore();
            int yunying = pingfenResultModel.getWholeScore();

            socreInfos[0] = descriptionScore;
            socreInfos[1] = fuwuScore;
            socreInfos[2] = clearnScore;
            socreInfos[3] = xxScore;
            socreInfos[4] = yunying;

            // Expects every score from 0 to 5; a larger value would index past str and throw.
            for (int i = 0; i < checkLists.size(); i++) {
                //每一行评分
                ArrayList<CheckBox> infoCheckBox = checkLists.get(i);
                //每一行分值
                for (int j = 0; j < 5; j++) {
                    // A score s checks the first s boxes and shows str[s - 1]; e.g. 4 checks boxes
                    // 0 to 3 and shows 满意. 0 (not rated yet) checks none and shows no label.
                    int pingjia = socreInfos[i] - 1;
                    CheckBox tempBox = infoCheckBox.get(j);

                    if (j > pingjia) {
                        tempBox.setChecked(false);
                    } else {
                        tempBox.setChecked(true);
                    }
                    TextView msgTxt = txts[i];
                    msgTxt.setText(pingjia < 0 ? "" : str[pingjia]);
                    // The label is selected for 一般, 满意 and 惊喜 (scores 3 to 5), and deselected for
                    // lower scores or none.
                    if (pingjia >= 2) {
                        msgTxt.setSelected(true);
                    } else {
                        msgTxt.setSelected(false);
                    }
                }
            }
            // The average is shown as the server sent it, not recomputed, until the first tap.
            txt_avgscore.setText(pingfenResultModel.getAvgScore() + "");
        }
    }

    private void setCheckBox(ArrayList<CheckBox> checkList, CheckBox cBox, int index) {
        // Position 0 to 4 within the row. Tapping the third box gives 2, which checks boxes 0 to
        // 2, shows 一般 and stores 3. Because every box is set explicitly, this also overrides the
        // tap's own toggle, so tapping an already checked box leaves it checked.
        int indexOf = checkList.indexOf(cBox);
        for (int j = 0; j < checkList.size(); j++) {
            CheckBox tempBox = checkList.get(j);

            if (j > indexOf) {
                tempBox.setChecked(false);
            } else {
                tempBox.setChecked(true);
            }
        }
        TextView msgTxt = txts[index];
        msgTxt.setText(str[indexOf]);

        if (indexOf >= 2) {
            msgTxt.setSelected(true);
        } else {
            msgTxt.setSelected(false);
        }

        // Before the info reply arrives, the boxes and label still change, but no score is stored
        // and the average does not update.
        if (pingfenResultModel != null) {
            switch (index) {
                case 0:
                    pingfenResultModel.setDescribeScore(indexOf + 1);
                    break;
                case 1:
                    pingfenResultModel.setServiceScore(indexOf + 1);
                    break;
                case 2:
                    pingfenResultModel.setCleanScore(indexOf + 1);
                    break;
                case 3:
                    pingfenResultModel.setTransportScore(indexOf + 1);
                    break;
                case 4:
                    pingfenResultModel.setWholeScore(indexOf + 1);
                    break;
            }

            countAvgScore();
        }
    }

    /**
     * Unrated categories count as 0. Scores 4, 3, 5, 4, 5 sum to 21 and give "4.2"; only "whole"
     * rated 5 gives 5 / 5 = "1.0". The string is parsed back into avgScore so the save request
     * carries the value shown.
     */
    private void countAvgScore() {
        if (pingfenResultModel != null) {
            int sum = pingfenResultModel.getDescribeScore() + pingfenResultModel.getServiceScore()
                    + pingfenResultModel.getCleanScore() + pingfenResultModel.getTransportScore() + pingfenResultModel.getWholeScore();
            String avg = MathExtend.divideCustom(sum + "", "5", 1);
            pingfenResultModel.setAvgScore(Double.parseDouble(avg));
            txt_avgscore.setText(avg + "");
        }
    }

    private void getPingfenInfo() {
        if (orderDetail != null) {
            showLoading();
            //获取评分数据
            String csId = orderDetail.getCs_id();
            String orderGuid = orderDetail.getGuid();
            String houseGuid = orderDetail.getHouseguid();
            String kquId = LoginInfo.userid;
            try {
                // Names the four parameters that encoder.getRequest builds the request from, next
                // to the matching model setters below. The user id comes from the static
                // LoginInfo.userid.
                String[] keys = new String[4];
                keys[0] = "kquId";
                keys[1] = "csId";
                keys[2] = "orderGuid";
                keys[3] = "houseGuid";

                CommonEncoder encoder = new CommonEncoder();
                PingfenInfoModel model = new PingfenInfoModel();
                model.setUrl(CommonURL.getPingfenInfoUrl);
                model.setKquId(kquId);
                model.setCsId(csId);
                model.setOrderGuid(orderGuid);
                model.setHouseGuid(houseGuid);
                KquRequest mRequest = null;
                mRequest = encoder.getRequest(model, keys);
                mRequest.httpRequest(mRequest.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void savePingfenInfo() {
        // Nothing is sent until an info reply has set the model. Only the identifying fields are
        // refreshed here; the scores, avgScore and fields such as guid and updateTimeStr go out as
        // they now stand in the model.
        if (pingfenResultModel != null) {
            showLoading();
            //提交评分数据
            OrderDetailBean orderDetail1 = RemarkOrPhotoActivity.orderDetail;

            String csId = orderDetail1.getCs_id();
            String orderGuid = orderDetail1.getGuid();
            String houseGuid = orderDetail1.getHouseguid();
            String kquId = LoginInfo.userid;
            try {
                String[] keys = new String[12];
                keys[0] = "guid";
                keys[1] = "kquId";
                keys[2] = "csId";
                keys[3] = "describeScore";
                keys[4] = "serviceScore";
                keys[5] = "cleanScore";
                keys[6] = "transportScore";
                keys[7] = "wholeScore";
                keys[8] = "updateTimeStr";
                keys[9] = "houseGuid";
                keys[10] = "orderGuid";
                keys[11] = "avgScore";

                CommonEncoder encoder = new CommonEncoder();

                pingfenResultModel.setUrl(CommonURL.savePingfenInfoUrl);
                pingfenResultModel.setCsId(csId);
                pingfenResultModel.setOrderGuid(orderGuid);
                pingfenResultModel.setHouseGuid(houseGuid);
                pingfenResultModel.setKquId(kquId);
                KquRequest mRequest = null;
                mRequest = encoder.getRequest(pingfenResultModel, keys);
                mRequest.httpRequest(mRequest.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
