/*
 * Groups a flat list of ConsumptionBean entries by kind for an ExpandableListView. setGroupChild
 * builds two parallel lists: groups, holding one representative bean per kind, and childs, holding
 * all beans of that kind at the same index. Each representative is the first bean of its kind and
 * has its ts field overwritten with the group's size. getGroupView shows kind, count and total
 * cost, and getChildView shows each entry's date, discount and price. Row views are recycled
 * through GroupView and ChildView tags.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.domain.ConsumptionBean;
import com.garvelin.main.R;
import com.garvelin.util.MathExtend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class ConsumptionAdapter extends BaseExpandableListAdapter {

	private List<ConsumptionBean> groups;
	/**
	 * childs.get(i) always holds the beans of the kind shown by groups.get(i); the two lists are
	 * filled together and must stay the same length.
	 */
	private List<List<ConsumptionBean>> childs;
	private Context context;

	private GroupView groupView;
	private ChildView childView;

	public ConsumptionAdapter(Context context, List<ConsumptionBean> list) {
		this.context = context;

		// Any exception while grouping is printed and swallowed. The adapter then keeps whatever
		// groups were added before the failure, possibly none.
		try {
			setGroupChild(list);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Can be called again to replace the data; both lists are cleared first. The list view only
	 * redraws after notifyDataSetChanged.
	 */
	public void setGroupChild(List<ConsumptionBean> parameList) {

		// The lists are created once and then reused, so later calls clear rather than reallocate.
		if (groups == null || childs == null) {

			groups = new ArrayList<ConsumptionBean>();
			childs = new ArrayList<List<ConsumptionBean>>();
		}
		groups.clear();
		childs.clear();
		// A null or empty input leaves zero groups and zero children.
		if (parameList == null || parameList.size() <= 0) {

			return;
		} else {
			// 放入到Map中
			LinkedHashMap<String, List<ConsumptionBean>> map = new LinkedHashMap<String, List<ConsumptionBean>>();
			// LinkedHashMap keeps kinds in order of first appearance. For input kinds A, B, A,
			// groups becomes [A1, B1] and childs becomes [[A1, A2], [B1]].
			for (ConsumptionBean bean : parameList) {

				List<ConsumptionBean> list = map.get(bean.getKind());
				if (list == null) {
					list = new ArrayList<ConsumptionBean>();
				}
				list.add(bean);
				map.put(bean.getKind(), list);
			}
			Set<String> keys = map.keySet();
			for (String key : keys) {
				// 肯定有值
				ConsumptionBean b = map.get(key).get(0);
				// This mutates the first bean of the kind, which is also the first child of that
				// group. In the A, B, A example, A1's ts becomes "2".
				b.setTs(map.get(key).size() + "");
				groups.add(b);
				childs.add(map.get(key));
			}

		}

	}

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

		// Indexes childs first by group, then by position within it.
		ConsumptionBean child = (ConsumptionBean) getChild(groupPosition, childPosition);

		if (convertView == null) {

			childView = new ChildView();
			convertView = LayoutInflater.from(context).inflate(R.layout.orders_detail_list_child, null);

			childView.childImageView = (ImageView) convertView.findViewById(R.id.child_image_View);
			childView.childCalenderText = (TextView) convertView.findViewById(R.id.child_calender_text);
			childView.childRemarkText = (TextView) convertView.findViewById(R.id.child_remark_text);

			convertView.setTag(childView);
		} else {

			childView = (ChildView) convertView.getTag();
		}

		// Shows the cost date, then the result of MathExtend.multiply on the discount and "10",
		// followed by 折.
		childView.childCalenderText.setText(child.getCostDate() + " " + MathExtend.multiply(child.getDiscount(), "10") + "折");
		// The price string is shown as stored, prefixed with ¥.
		childView.childRemarkText.setText("¥" + child.getPrice());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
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
		ConsumptionBean groupBean = (ConsumptionBean) getGroup(groupPosition);

		if (convertView == null) {

			groupView = new GroupView();
			convertView = LayoutInflater.from(context).inflate(R.layout.orders_detail_list_group, null);

			groupView.topView = convertView.findViewById(R.id.top_view);
			groupView.contentText = (TextView) convertView.findViewById(R.id.group_content_text);
			groupView.groupImage = (ImageView) convertView.findViewById(R.id.group_image);

			convertView.setTag(groupView);
		} else {

			groupView = (GroupView) convertView.getTag();
		}

		// The first group hides its top view and every other group shows it. Both branches set
		// visibility explicitly because a recycled header may come from a different position.
		if (groupPosition == 0) {

			groupView.topView.setVisibility(View.GONE);
		} else {

			groupView.topView.setVisibility(View.VISIBLE);
		}
		// Builds a header such as kind, then the night count from ts in full-width parentheses,
		// then ¥ and the total cost taken from the representative bean.
		groupView.contentText.setText(groupBean.getKind() + "（" + groupBean.getTs() + "晚）" + "  ¥" + groupBean.getTotalCost());
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, which change whenever setGroupChild regroups the data, so they
		// are reported as not stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are display-only and cannot be selected.
		return false;
	}

	public class GroupView {

		public TextView contentText;
		public ImageView groupImage;
		public View topView;
	}

	public class ChildView {

		public ImageView childImageView;
		public TextView childCalenderText;
		public TextView childRemarkText;
	}

}
