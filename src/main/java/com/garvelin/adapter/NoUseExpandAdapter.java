/*
 * Supplies an ExpandableListView with hotel groups from groupArray and, for each group, the order
 * rows held at the same index of childArray, so the two lists must stay aligned by group position.
 * Group rows show only the hotel name. Child rows show a serial number, a date and a hotel name,
 * and show or hide a return-request label and a selector image according to the child's flags.
 * Taps on the selector all go to one listener supplied through setChangeOnclick, which finds the
 * tapped child through the view's tag.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.HotelModelChild;
import com.garvelin.model.HotelModelGroup;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 未使用的ExpandableListView适配器
 */

public class NoUseExpandAdapter extends BaseExpandableListAdapter {
    // 酒店数据列表
    private List<HotelModelGroup> groupArray;
    // 订单数据列表
    private List<List<HotelModelChild>> childArray;
    // 上下文
    public Context context;
    /**
     * The holders are kept in fields and overwritten on every bind, so each one refers only to the
     * row bound most recently.
     */
    public ChildViewHolder childHolder;// 子选项控件
    public GroupViewHolder groupHolder;// 父选项控件
    private LayoutInflater inflater;// 加载器
    private View.OnClickListener onClickLenster;// 点击事件监听器
    public ArrayList<HotelModelChild> selectList;//已经选中的订单列表

    public NoUseExpandAdapter(Context context, List<HotelModelGroup> groupArray, List<List<HotelModelChild>> childArray, ArrayList<HotelModelChild> selectList) {
        this.context = context;
        this.groupArray = groupArray;
        this.childArray = childArray;
        this.selectList = selectList;
        // The inflater is built once from the context here and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    // 设置点击事件
    public void setChangeOnclick(View.OnClickListener onClickLenster) {
        // The listener is attached only when a child row is first inflated, so it must be set
        // before the list creates its rows; rows already built keep the listener they were given.
        this.onClickLenster = onClickLenster;
    }

    // --------------------------------以下为重写方法--------------------------------------//

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws IndexOutOfBoundsException if childArray has fewer groups, or a group has fewer
        // children, than the positions asked for.
        return childArray.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View sView = convertView;
        HotelModelChild child = (HotelModelChild) getChild(groupPosition, childPosition);
        // A null convertView means there is no recycled row, so a new row is inflated, its views
        // are looked up once and the holder is kept in the tag; otherwise the holder stored in the
        // recycled row's tag is reused.
        if (sView == null) {
            childHolder = new ChildViewHolder();
            sView = inflater.inflate(R.layout.item_nousechild, null);
            childHolder.txt_numeber = (TextView) sView.findViewById(R.id.txt_numeber);
            childHolder.txt_usedate = (TextView) sView.findViewById(R.id.txt_usedate);
            childHolder.txt_hotelname = (TextView) sView.findViewById(R.id.txt_hotelname);
            childHolder.txt_Securitiesbacktoapplyfor = (TextView) sView.findViewById(R.id.txt_Securitiesbacktoapplyfor);
            childHolder.cbSelector = (ImageView) sView.findViewById(R.id.cb_selector);
            childHolder.cbSelector.setOnClickListener(onClickLenster);
            sView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) sView.getTag();
        }
        childHolder.txt_numeber.setText(child.getZkqSerialnumber());
        childHolder.txt_usedate.setText(child.getEffectivedate());
        childHolder.txt_hotelname.setText(child.getHotelname());
        // Both branches set visibility, because a recycled row still carries the state of the
        // child it showed last.
        if (child.isOutDate()) {
            //设置申请退回
            childHolder.txt_Securitiesbacktoapplyfor.setVisibility(View.VISIBLE);
        } else {
            childHolder.txt_Securitiesbacktoapplyfor.setVisibility(View.GONE);
        }
        if (child.isVaild()) {
            //设置Selector显示
            childHolder.cbSelector.setVisibility(View.VISIBLE);
            // The selected state mirrors isChecked, and the tag carries this child so the shared
            // listener can tell which order was tapped.
            childHolder.cbSelector.setSelected(child.isChecked());
            childHolder.cbSelector.setTag(child);
        }else{
            childHolder.cbSelector.setVisibility(View.GONE);
        }
        return sView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if groupPosition has no entry in childArray.
        return childArray.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupArray.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupArray.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View sView = convertView;
        HotelModelGroup groupModel = groupArray.get(groupPosition);
        if (sView == null) {
            groupHolder = new GroupViewHolder();
            sView = inflater.inflate(R.layout.item_nousegroup, null);
            groupHolder.txt_hotelname = (TextView)sView.findViewById(R.id.txt_hotelname);
            sView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) sView.getTag();
        }
        //设置酒店名称
        groupHolder.txt_hotelname.setText(groupModel.getHotelname());
        return sView;
    }

    @Override
    public boolean hasStableIds() {
        // false tells the list that ids, here positions, may refer to different items after the
        // data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // true lets every child row receive list clicks, in addition to the selector's own
        // listener.
        return true;
    }

    // -------------------------------以下为内部类------------------------------------------//
    /**
     * 子项控件
     */
    public class ChildViewHolder {
        TextView txt_Securitiesbacktoapplyfor, txt_numeber, txt_usedate,txt_hotelname;
        ImageView cbSelector;
    }

    /**
     * 父项控件
     */
    class GroupViewHolder {
        TextView txt_hotelname;
    }
}
