/*
 * Bound service that builds a letter-keyed table of City objects from a built-in text block and
 * posts it to a HotelDesActivity's handler. A client binds to get the ThisBinder, calls
 * getService, and then calls refreshActivity with the activity. The map arrives as the obj of a
 * plain message on that handler.
 */
package com.garvelin.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Message;

import com.garvelin.activity.HotelDesActivity;
import com.garvelin.util.provic.City;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 目的地城市服务：按首字母分组的城市列表交给城市选择页的handler
 */
public class HotelDesService extends Service {
	/** 每行：首字母 城市 区号 城市 区号 ... */
	private static final String CITIES = "A 鞍山 0412 安庆 0556 澳门 1853\n"
			+ "B 北京 010 保定 0312 包头 0472\n"
			+ "C 重庆 023 成都 028 长沙 0731 长春 0431 常州 0519\n"
			+ "D 大连 0411 东莞 0769\n"
			+ "F 福州 0591 佛山 0757\n"
			+ "G 广州 020 贵阳 0851 桂林 0773\n"
			+ "H 杭州 0571 合肥 0551 哈尔滨 0451 海口 0898 惠州 0752\n"
			+ "J 济南 0531 嘉兴 0573\n"
			+ "K 昆明 0871\n"
			+ "L 兰州 0931 洛阳 0379\n"
			+ "N 南京 025 宁波 0574 南宁 0771 南昌 0791\n"
			+ "Q 青岛 0532 泉州 0595\n"
			+ "S 上海 021 深圳 0755 苏州 0512 沈阳 024 石家庄 0311 三亚 0899\n"
			+ "T 天津 022 太原 0351\n"
			+ "W 武汉 027 无锡 0510 温州 0577\n"
			+ "X 西安 029 厦门 0592 香港 1852\n"
			+ "Y 烟台 0535\n"
			+ "Z 郑州 0371 珠海 0756 中山 0760";

	private final IBinder binder = new ThisBinder();

	public class ThisBinder extends Binder {
		public HotelDesService getService() {
			return HotelDesService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * 生成首字母到城市列表的有序表，发给页面的handler
	 */
	public void refreshActivity(HotelDesActivity activity) {
		LinkedHashMap<String, List<City>> map = new LinkedHashMap<String, List<City>>();
		// Each line becomes one map entry, and LinkedHashMap keeps the A to Z order of the lines.
		for (String line : CITIES.split("\n")) {
			String[] items = line.split(" ");
			List<City> list = new ArrayList<City>();
			// Items after the letter are read in pairs, name then the value passed to setZipCode;
			// an odd leftover item is skipped by the i + 1 bound.
			for (int i = 1; i + 1 < items.length; i += 2) {
				City city = new City();
				city.setName(items[i]);
				city.setZipCode(items[i + 1]);
				list.add(city);
			}
			map.put(items[0], list);
		}
		Message msg = activity.getHandler().obtainMessage();
		msg.obj = map;
		activity.getHandler().sendMessage(msg);
	}
}
