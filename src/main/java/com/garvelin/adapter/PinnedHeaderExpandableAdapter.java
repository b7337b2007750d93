/*
 * Feeds a PinnedHeaderExpaListView with room-type groups and their rooms, both read from the
 * HotelInforActivity at construction, and answers the list's pinned-header callbacks.
 * HotelInforHelp builds and fills group and child rows. configureHeader applies the same group
 * binding to the floating header, and getHeaderState tells the list whether that header is hidden,
 * shown or being pushed up. A child tap either toggles a room's selection and asks the activity to
 * refresh its reservation button, or opens the room detail screen with the activity's date
 * strings.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.garvelin.activity.HotelInforActivity;
import com.garvelin.activity.HotelRoomDetailActivity;
import com.garvelin.custom.PinnedHeaderExpaListView;
import com.garvelin.domain.HotelHousType;
import com.garvelin.domain.HotelHouse;
import com.garvelin.domain.HotelNearby;
import com.garvelin.help.HotelInforHelp;
import com.garvelin.main.R;
import com.garvelin.view.HotelInfoChildView;
import com.garvelin.view.HotelInfoGroupView;

import java.util.List;

public class PinnedHeaderExpandableAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpaListView.HeaderAdapter {

    // 列表信息帮助
    private HotelInforHelp infoHelp;
    // 组类型列表
    private List<HotelHousType> groups;
    // 子类型列表
    private List<List<HotelHouse>> childs;
    // 子选项视图
    private HotelInfoChildView childView;
    // 父选项
    private HotelInfoGroupView groupView;
    // 上下文
    private Context context;
    // 酒店
    private HotelNearby hotel;
    // 酒店详情Activity
    private HotelInforActivity activity;
    //控件加载器
    private LayoutInflater inflater;
    //列表视图
    private PinnedHeaderExpaListView listView;
    //保存组点击状态的map
    private SparseIntArray groupStatusMap = new SparseIntArray();

    // 初始化构造函数
    public PinnedHeaderExpandableAdapter(HotelInforActivity context, PinnedHeaderExpaListView listView) {
        // The activity must already hold its groups, rooms and hotel, because they are read only
        // once, here; the context and activity fields hold the same object.
        childs = context.getInfoChilds();
        groups = context.getInfoGroups();
        hotel = context.getHotel();
        this.context = context;
        this.activity = context;
        infoHelp = new HotelInforHelp(this.context);
        this.listView = listView;
        inflater = LayoutInflater.from(context);
    }

    // --------------------------------以下为重写方法-------------------------------------//

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childs.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        // 获取子控件列表对象
        final HotelHouse child = (HotelHouse) getChild(groupPosition, childPosition);
        // 获取状态数据
        final HotelHousType groupType = (HotelHousType) getGroup(groupPosition);
        // New rows are inflated and wrapped in a HotelInfoChildView by the helper. Exceptions from
        // the helper are printed and do not stop the row from being returned.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.hotel_infor_child, null);
            try {
                childView = infoHelp.initChildView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.setTag(childView);
        } else {
            childView = (HotelInfoChildView) view.getTag();
        }
        try {
            infoHelp.setChildView(childView, child, hotel, groupType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置点击事件
        childView.layoutImageSelect.setOnClickListener(new ChildOnclick(child, hotel));
        childView.layoutContent.setOnClickListener(new ChildOnclick(child, hotel));
        childView.avatartLayout.setOnClickListener(new ChildOnclick(child, hotel));
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Any negative position reports no children.
        if (groupPosition < 0) {
            return 0;
        }
        return childs.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        //状态model
        HotelHousType groupType = (HotelHousType) getGroup(groupPosition);
        //房型帮助类
        HotelInforHelp help = new HotelInforHelp(context);
        // The hotel's discount is passed to the group binding together with this group's rooms.
        Double discount = hotel.getDiscount();
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.hotel_infor_group, null);
            try {
                groupView = help.initGroupView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.setTag(groupView);
        } else {
            groupView = (HotelInfoGroupView) view.getTag();
        }
        try {
            help.setGroupView(groupView, groupType, childs.get(groupPosition), discount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //分隔线设置显示与隐藏
        if (groupPosition == 0) {
            groupView.groupLine.setVisibility(View.GONE);
        } else {
            groupView.groupLine.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    //--------------------------------以下为自定义方法-------------------------------------//
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // childPosition -1 means the group row itself. Returns 2 for the group's last child, 0 for
        // the row of a collapsed group, and 1 otherwise. For an empty group childCount is 0, so its
        // group row (-1) equals childCount - 1 and gets 2 even when collapsed.
        final int childCount = getChildrenCount(groupPosition);
        //最后一个子项：头部被推上去
        if (childPosition == childCount - 1) {

            // Example with 3 children: childPosition 2 gives 2, positions 0 and 1 give 1, and -1
            // gives 0 when the group is collapsed or 1 when it is expanded.
            return 2;
        } else if (childPosition == -1
                && !listView.isGroupExpanded(groupPosition)) {
            // 组未展开：隐藏头部
            return 0;
        } else {
            // 显示头部
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {

        // 获取父控件列表对象
        try {
            // The header's views are looked up and rebound on every call, so the header always
            // shows the group at groupPosition.
            groupView = infoHelp.initGroupView(header);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HotelHousType group = (HotelHousType) getGroup(groupPosition);

        Double discount = hotel.getDiscount();
        try {
            infoHelp.setGroupView(groupView, group, childs.get(groupPosition), discount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        // The list calls this to record a group's click status; it overwrites any earlier value
        // for the same position.
        groupStatusMap.put(groupPosition, status);
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        // Positions that were never set return 0.
        if (groupStatusMap.indexOfKey(groupPosition) >= 0) {
            return groupStatusMap.get(groupPosition);
        } else {
            return 0;
        }
    }

    /**
     * Holds the room and hotel for one row. Dispatch depends on the tapped view's id, and any id
     * other than the three handled does nothing.
     */
    class ChildOnclick implements View.OnClickListener {

        private HotelNearby hotel;
        private HotelHouse child;

        public ChildOnclick(HotelHouse child, HotelNearby hotel) {
            this.child = child;
            this.hotel = hotel;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_image_select:
                    // A room already in the shop cart cannot be toggled, so the tap is ignored.
                    if (child.getIsExistsShopCartFlag()){
                        return;
                    }
                    if (child.isSelect()){
                        child.setSelect(false);
                    } else {
                        child.setSelect(true);
                    }
                    // notifyDataSetChanged rebinds the visible rows so the selection image follows
                    // the flag, and then the activity refreshes its reservation button with
                    // argument 0.
                    notifyDataSetChanged();
                    activity.refreshReservationButtom(0);
                    break;
                case R.id.content_layout:
                case R.id.avatar_frame_layout:
                    // Opens the room detail screen with the room's average price, cs_id and house
                    // guid, plus the activity's getRuzhuDateStr and getLidianDateStr values, under
                    // the keys shown.
                    Intent intent = new Intent(context, HotelRoomDetailActivity.class);
                    intent.putExtra("avg_price", child.getAvg_price())
                            .putExtra("ruzhuDate", activity.getRuzhuDateStr())
                            .putExtra("lidianDate", activity.getLidianDateStr())
                            .putExtra("csid", child.getCs_id())
                            .putExtra("houseGuid", child.getHouseguid());
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
