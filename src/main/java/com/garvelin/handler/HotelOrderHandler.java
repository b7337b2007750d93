/*
 * Handles the order list of a fragment. After a request finishes, a failed check stops the
 * pull-to-refresh and shows the error; otherwise message 1 sends an order search and message 2
 * passes the search result to the fragment.
 */
package com.garvelin.handler;

import android.os.Message;

import com.garvelin.common.CommonURL;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.error.ApiException;
import com.garvelin.fragment.HotelOrderFragment;
import com.garvelin.model.OrderSerchListModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

public class HotelOrderHandler extends BaseHandler {
	private HotelOrderFragment fragment;

	public HotelOrderHandler(HotelOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Checked before the switch, so an error in any message, including a search result, ends
		// the refresh and skips both cases.
		ApiException he = super.checkMsg(msg);
		if (he.getCode() != 100) {
			fragment.getPullListView().onRefreshComplete();

			GarvelinUtil.showMessage(fragment.getActivity(), he.getMessage());
		} else {
			switch (msg.what) {
			case 1: {
				try {

					BaseEncoder enc = new CommonEncoder();
					OrderSerchListModel pojo = (OrderSerchListModel) msg.obj;

					pojo.setUrl(CommonURL.hotelOrderSerchUrl);

					KquRequest kqurequest = enc.getRequest(pojo,
							"keyword,status,ptdh,lxdh,sfz,tfrq_start,tfrq_end,house_price_start,house_price_end".split(","));
					kqurequest.httpRequest(kqurequest.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

				break;
			case 2: {

				// msg.obj must be the OrderSerchListModel returned by the search; a wrong type
				// throws before the try and is not caught here.
				OrderSerchListModel pojo = (OrderSerchListModel) msg.obj;

				try {
					fragment.refreshOrders(pojo);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
				break;

			}
		}
	}

}
