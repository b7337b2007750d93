/*
 * Fills a grid of hotel facilities, showing each name string as an icon with a text label. getView
 * reuses row views through the ViewHelder holder stored as the view's tag. It then picks the icon
 * by comparing the name against a fixed chain of known names. getCount, getItem and getItemId read
 * straight from the list passed to the constructor, so the list's order is the grid's order.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.main.R;

import java.util.List;

public class HotelFacilitieAdapter extends BaseAdapter {
	public Context mContext;
	private LayoutInflater inflater;
	/**
	 * Kept as passed, not copied; getCount and getView read it on every call.
	 */
	private List<String> listproject;
	
	public HotelFacilitieAdapter(Context mContext, List<String> listproject){
		this.mContext = mContext;
		this.listproject = listproject;
		// Created once from the context and reused for every row.
		inflater = LayoutInflater.from(mContext);
	}
	@Override
	public int getCount() {
		return listproject.size();
	}

	@Override
	public Object getItem(int position) {
		// The item is the facility name itself.
		return listproject.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift whenever the list order changes.
		return position;
	}
	
	
	/**
	 * A shared field rather than a local: each getView call overwrites it with the current row's
	 * holder, so it is only meaningful during that call.
	 */
	ViewHelder viewHelder = null;
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// A new row is inflated and its two views are looked up once; storing the holder as the
		// tag lets recycled rows skip findViewById.
		if(null == convertView){
			viewHelder = new ViewHelder();
			convertView = inflater.inflate(R.layout.item_hotelfacilitie, null);
			viewHelder.iv_room_grid_name = (ImageView)convertView.findViewById(R.id.iv_room_grid_name);
			viewHelder.tv_room_grid_value = (TextView)convertView.findViewById(R.id.tv_room_grid_value);
			convertView.setTag(viewHelder);
		}else{
			viewHelder = (ViewHelder) convertView.getTag();
		}
		// Names are matched exactly, by full text and case, and the first matching branch wins.
		// The label is set to the same text that matched. An unlisted name shows its own text
		// with no icon.
		if(listproject.get(position).equals("24小时大堂服务")){//24小时大堂服务
			// Each branch sets the label as well as the icon, so a recycled row never keeps the
			// text of the facility it showed before.
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_14);
			viewHelder.tv_room_grid_value.setText("24小时大堂服务");
		}else if(listproject.get(position).equals("叫醒服务")){//叫醒服务
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_12);
			viewHelder.tv_room_grid_value.setText("叫醒服务");
		}else if(listproject.get(position).equals("洗衣服务")){//洗衣服务
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_13);
			viewHelder.tv_room_grid_value.setText("洗衣服务");
		}else if(listproject.get(position).equals("旅游票务服务")){//旅游票务服务
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_15);
			viewHelder.tv_room_grid_value.setText("旅游票务服务");
		}else if(listproject.get(position).equals("行李寄存")){//行李寄存
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_16);
			viewHelder.tv_room_grid_value.setText("行李寄存");
		}else if(listproject.get(position).equals("传真/复印")){//传真/复印
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_17);
			viewHelder.tv_room_grid_value.setText("传真/复印");
		}else if(listproject.get(position).equals("电梯")){//电梯
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_18);
			viewHelder.tv_room_grid_value.setText("电梯");
		}else if(listproject.get(position).equals("客人休息区")){//客人休息区
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_19);
			viewHelder.tv_room_grid_value.setText("客人休息区");
		}else if(listproject.get(position).equals("免费旅游交通图")){//免费旅游交通图
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_20);
			viewHelder.tv_room_grid_value.setText("免费旅游交通图");
		}else if(listproject.get(position).equals("大堂免费报纸")){//大堂免费报纸
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_21);
			viewHelder.tv_room_grid_value.setText("大堂免费报纸");
		}else if(listproject.get(position).equals("公共区域监视系统")){//公共区域监视系统
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_22);
			viewHelder.tv_room_grid_value.setText("公共区域监视系统");
		}else if(listproject.get(position).equals("外币兑换服务")){//外币兑换服务
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_23);
			viewHelder.tv_room_grid_value.setText("外币兑换服务");
		}else if(listproject.get(position).equals("鲜花店")){//鲜花店
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_24);
			viewHelder.tv_room_grid_value.setText("鲜花店");
		}else if(listproject.get(position).equals("医务室")){//医务室
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_25);
			viewHelder.tv_room_grid_value.setText("医务室");
		}else if(listproject.get(position).equals("中餐厅")){//中餐厅
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_26);
			viewHelder.tv_room_grid_value.setText("中餐厅");
		}else if(listproject.get(position).equals("西餐厅")){//西餐厅
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_27);
			viewHelder.tv_room_grid_value.setText("西餐厅");
		}else if(listproject.get(position).equals("酒吧")){//酒吧
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_28);
			viewHelder.tv_room_grid_value.setText("酒吧");
		}else if(listproject.get(position).equals("自动取款机")){//自动取款机
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_29);
			viewHelder.tv_room_grid_value.setText("自动取款机");
		}else if(listproject.get(position).equals("图书馆")){//图书馆
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_30);
			viewHelder.tv_room_grid_value.setText("图书馆");
		}else if(listproject.get(position).equals("温泉")){//温泉
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_31);
			viewHelder.tv_room_grid_value.setText("温泉");
		}else if(listproject.get(position).equals("商场")){//商场
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_32);
			viewHelder.tv_room_grid_value.setText("商场");
		}else if(listproject.get(position).equals("棋牌室")){//棋牌室
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_33);
			viewHelder.tv_room_grid_value.setText("棋牌室");
		}else if(listproject.get(position).equals("游戏室")){//游戏室
			// 游戏室 takes i_r_s_35 and 烧烤 takes i_r_s_34, the reverse of their order in the chain.
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_35);
			viewHelder.tv_room_grid_value.setText("游戏室");
		}else if(listproject.get(position).equals("烧烤")){//烧烤
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_34);
			viewHelder.tv_room_grid_value.setText("烧烤");
		}else if(listproject.get(position).equals("接机服务")){//接机服务
			// 接机服务 and 租车服务 take their icons from the facilities_ set rather than the i_r_s_ set.
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.facilities_08);
			viewHelder.tv_room_grid_value.setText("接机服务");
		}else if(listproject.get(position).equals("租车服务")){//租车服务
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.facilities_06);
			viewHelder.tv_room_grid_value.setText("租车服务");
		}else if(listproject.get(position).equals("儿童乐园")){//儿童乐园
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_07);
			viewHelder.tv_room_grid_value.setText("儿童乐园");
		}else if(listproject.get(position).equals("SPA")){//SPA
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_10);
			viewHelder.tv_room_grid_value.setText("SPA");
		}else if(listproject.get(position).equals("游泳池")){//游泳池
			// 游泳池 and 游泳馆 share the i_r_s_11 icon but keep their own labels.
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_11);
			viewHelder.tv_room_grid_value.setText("游泳池");
		}else if(listproject.get(position).equals("游泳馆")){//游泳馆
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_11);
			viewHelder.tv_room_grid_value.setText("游泳馆");
		}else if(listproject.get(position).equals("免费停车场")){//免费停车场
			// Free and paid parking use icons from the i_r_state_ set, one each.
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_state_24);
			viewHelder.tv_room_grid_value.setText("免费停车场");
		}else if(listproject.get(position).equals("收费停车场")){//收费停车场
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_state_25);
			viewHelder.tv_room_grid_value.setText("收费停车场");
		}else if(listproject.get(position).equals("餐厅")){//餐厅
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_06);
			viewHelder.tv_room_grid_value.setText("餐厅");
		}else if(listproject.get(position).equals("健身房")){//健身房
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_08);
			viewHelder.tv_room_grid_value.setText("健身房");
		}else if(listproject.get(position).equals("KTV")){//KTV
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_09);
			viewHelder.tv_room_grid_value.setText("KTV");
		}else if(listproject.get(position).equals("免费WIFI")){//免费WIFI
			// Free and paid WIFI are separate names with separate icons, i_r_s_05 and i_r_s_36.
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_05);
			viewHelder.tv_room_grid_value.setText("免费WIFI");
		}else if(listproject.get(position).equals("收费WIFI")){//收费WIFI
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_36);
			viewHelder.tv_room_grid_value.setText("收费WIFI");
		}else{
			// Clearing the drawable matters on recycled rows: without it an unknown name would
			// keep the icon of whatever facility the row showed before.
			viewHelder.iv_room_grid_name.setImageDrawable(null);
			viewHelder.tv_room_grid_value.setText(listproject.get(position));
		}
		return convertView;
		
	}
	/**
	 * Holds one row's icon and label views so getView can reach them from the tag without
	 * searching the layout again.
	 */
	class ViewHelder{
		ImageView iv_room_grid_name;
		TextView tv_room_grid_value;
	}
}
