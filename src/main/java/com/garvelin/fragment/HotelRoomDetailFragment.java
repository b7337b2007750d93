/*
 * Shows the detail page of one hotel room. init reads the stay dates, house id, csid and average
 * price from the arguments, builds the models, handlers and view references, and wires every tap
 * to one shared PhotoButtonClick. getData and getHotelServerData then send messages to two
 * handlers. Replies are taken by the onEventMainThread overloads, chosen by model type, and
 * EventBus delivers them only between onResume and onPause. The room-detail reply fills the price,
 * facilities grid, lists, story and picture pager, then reveals the layout. One images list is
 * shared with the pager adapter and refilled whenever the view switches between room photos and
 * floor plans.
 */
package com.garvelin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.garvelin.activity.HotelCalenderPriceActivity;
import com.garvelin.activity.HotelConfirmOrderActivity;
import com.garvelin.activity.HotelRoomDetailActivity;
import com.garvelin.activity.HotelShopingCartActivity;
import com.garvelin.activity.HousePhotoActivity;
import com.garvelin.adapter.AdmissionNoticeAdapter;
import com.garvelin.adapter.CharacteristicServiceAdapter;
import com.garvelin.adapter.FavouredPolicyListAdapter;
import com.garvelin.adapter.HousematingAdapter;
import com.garvelin.adapter.MoreFacilityAdapter;
import com.garvelin.custom.CustomGridView;
import com.garvelin.custom.CustomListView;
import com.garvelin.custom.ExpandView;
import com.garvelin.dialog.CommHintDialog;
import com.garvelin.dialog.ProgressDialog2;
import com.garvelin.handler.HotelInforHandler;
import com.garvelin.handler.HotelRoomDetailHandler;
import com.garvelin.handler.HotelSerivceHandler;
import com.garvelin.main.R;
import com.garvelin.model.AdmissionNoticeList;
import com.garvelin.model.CharacteristicServiceList;
import com.garvelin.model.ConfirmOrderModel;
import com.garvelin.model.FavouredPolicyList;
import com.garvelin.model.HotelSerivceModel;
import com.garvelin.model.HotelService;
import com.garvelin.model.HouseDetailModel;
import com.garvelin.model.HouseDetailresult;
import com.garvelin.model.HouseFacilities;
import com.garvelin.model.HousePlanPicList;
import com.garvelin.model.HouseStory;
import com.garvelin.model.HouseTypePicList;
import com.garvelin.model.ShoppingAddModel;
import com.garvelin.model.StoryPicList;
import com.garvelin.photoview.AlbumViewPager;
import com.garvelin.photoview.PhotoView;
import com.garvelin.photoview.PhotoViewAttacher;
import com.garvelin.util.KqzConstant;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.util.MathExtend;
import com.garvelin.volley.KquRequest;
import com.garvelin.volley.KqzImageLoader;
import com.garvelin.volley.RequestType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotelRoomDetailFragment extends Fragment {

	/**
	 * Read from the "csid" argument in init and exposed only through getCsid and setCsid.
	 */
	private String csid;
	/**
	 * 入住时间
	 */
	private String ruzhuDate;
	/**
	 * 离店时间
	 */
	private String lidianDate;
	/**
	 * 房屋ID
	 */
	private String houseGuid;

	/**
	 * 主布局
	 */
	MainView mainview;

	/** 房间详细实体结果类 */
	private HouseDetailModel model;
	/**
	 * Replaced by each successful room-detail reply. setView, the price-calendar intent and the
	 * add-to-cart success dialog all read it, so before the first reply they see the empty object
	 * created in init.
	 */
	private HouseDetailresult detailresult;
	/**
	 * 下单模型对象
	 */
	private ConfirmOrderModel ordermoder;
	/**
	 * 订房处理器
	 */
	private HotelInforHandler dingfanghandler;
	/**
	 * 获得房间详情处理器
	 */
	HotelRoomDetailHandler housedetailhandler;

	/**
	 * 加入购物车对象
	 */
	private ShoppingAddModel addModel;

	/**
	 * Size of images after the room-type pictures are appended to the floor-plan pictures already
	 * in it. For example, 3 plans and 5 room pictures give 8, and 8 - 3 = 5 is the room-photo
	 * count the position label uses.
	 */
	int totalPicsize;

	/**
	 * Number of floor-plan pictures in the last detail reply; 0 when the reply had no plan list.
	 */
	int planPicsize;
	/** 房型详情大图列表 */
	private List<HouseTypePicList> houseTypePicList;
	/** 户型大图列表 */
	private List<HousePlanPicList> housePlanPicList;

	/** 查看房型详情结果解析后的图片地址的集合 */
	private ArrayList<String> images;

	/** 画廊适配器 */
	private GalleryAdapter galleryAdapter;

	/** 房间详细实体对象 */
	private HouseFacilities houseFacilities;

	/** 大家都在找 */
	private HousematingAdapter adapter;

	/** 宾馆中所有设施集合 */
	private List<String> allfacilitieslist;

	/** 收起 */
	private List<String> allmorelist;

	/**
	 * Adapter for the extra bathroom, service and building facilities, shown or hidden by the
	 * more/pack-up links.
	 */
	private MoreFacilityAdapter moreadapter;

	/** 本店特色服务的集合 */
	private List<CharacteristicServiceList> characteristicServiceList;

	/** 本店特色服务的适配器 */
	private CharacteristicServiceAdapter characteristicserviceadapter;

	/** 入住须知集合 */
	private List<AdmissionNoticeList> admissionNoticeList;

	/** 入住须知适配器 */

	private AdmissionNoticeAdapter admissionadapter;

	/** 优惠政策集合 */
	private List<FavouredPolicyList> favouredPolicyLists;

	/** 优惠政策适配器 */
	private FavouredPolicyListAdapter favouredadapter;

	/** 酒店服务对象 */
	private HotelSerivceHandler hotelserivcehandler;

	/** 酒店服务对象实体类 */
	private HotelSerivceModel hotelservicemodel;

	/** 本店设施和酒店实体类 */
	private HotelService hotelservice;

	/** 房内服务 */
	private String service_project;

	/** 房内设施 */
	private String generic_facility;

	/** 房内服务和房内设施的集合 */
	private List<String> allserverlist;

	/** 房内服务和房内设施的组合字符串 */
	private String addserver;

	/** 故事图册 */
	private ArrayList<StoryPicList> storyPicList;

	/** 描述 */
	private HouseStory houseStory;

	/**
	 * Breakfast label set by setView: "有早" when the result's zaocan is "1", otherwise "无早".
	 */
	public String zaocan;
	/**
	 * Broadband label set by setView: "宽带" for any kuandai value other than "无".
	 */
	public String kuandai;

	/**
	 * 折后价格
	 */
	public Double ffxj;

	/**
	 * 原价
	 */
	public Double avgprice = 0.0;

	/**
	 * Double格式化的数据
	 */
	public Double douffxj;

	/**
	 * Whole-number text of the rounded discounted price; for example 255.0 becomes "255".
	 */
	public String strffjx;

	/**
	 * Stays 1.0, meaning full price, unless setView finds a "折扣" policy containing "%". It is not
	 * reset between replies, so a later reply without a discount policy keeps the previous factor.
	 */
	public Double discount = 1.0;

	/**
	 * 进度管理
	 */
	private ProgressDialog2 progressdialog;

	/**
	 * 主布局 用于一开始比较快的显示UI界面
	 */
	private LinearLayout mainLayout;

	/**
	 * 设置标志开始
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The layout stays invisible until a successful detail reply reveals it. Exceptions from
		// init are caught and printed, so both requests are still sent.
		super.onActivityCreated(savedInstanceState);
		try {
			mainLayout.setVisibility(View.INVISIBLE);
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		getData();
		getHotelServerData();
	}

	/**
	 * 对Fagment进行初始化
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// init looks up every child view through mainLayout, so this inflation must happen first;
		// the fragment lifecycle runs onCreateView before onActivityCreated.
		mainLayout = (LinearLayout) inflater.inflate(R.layout.hotel_room_detail_fragment, container, false);
		return mainLayout;
	}

	/**
	 * 注册EventBus订阅
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause means a reply that arrives while the
		// fragment is paused is not delivered to it.
		EventBus.getDefault().register(this);
	}

	/**
	 * 注销EventBus订阅
	 */
	@Override
	public void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 参数初始化
	 */
	private void init() {
		// The progress dialog, handlers and photoButtonClick created here must exist before
		// getData runs and before the detail callback calls photoButtonClick.onClick. This is why
		// onActivityCreated calls init first.
		progressdialog = new ProgressDialog2(getActivity());
		mainview = new MainView();
		Bundle bundle = getArguments();
		if (bundle != null) {
			ruzhuDate = bundle.getString("ruzhuDate");
			lidianDate = bundle.getString("lidianDate");
			houseGuid = bundle.getString("houseGuid");
			csid = bundle.getString("csid");

			// Bundle.getDouble returns 0.0 when "avg_price" is missing, so the displayed prices
			// are then 0.
			avgprice = bundle.getDouble("avg_price");
		}
		housedetailhandler = new HotelRoomDetailHandler(this);
		model = new HouseDetailModel();
		detailresult = new HouseDetailresult();
		ordermoder = new ConfirmOrderModel();
		dingfanghandler = new HotelInforHandler(this);
		addModel = new ShoppingAddModel();
		houseTypePicList = new ArrayList<HouseTypePicList>();
		housePlanPicList = new ArrayList<HousePlanPicList>();
		images = new ArrayList<String>();
		houseFacilities = new HouseFacilities();
		allfacilitieslist = new ArrayList<String>();
		allmorelist = new ArrayList<String>();
		characteristicServiceList = new ArrayList<CharacteristicServiceList>();
		admissionNoticeList = new ArrayList<AdmissionNoticeList>();
		favouredPolicyLists = new ArrayList<FavouredPolicyList>();
		hotelserivcehandler = new HotelSerivceHandler(this);
		hotelservicemodel = new HotelSerivceModel();
		hotelservice = new HotelService();
		allserverlist = new ArrayList<String>();
		storyPicList = new ArrayList<StoryPicList>();
		houseStory = new HouseStory();

		// 大滚动条的初始化
		mainview.myScrollView = (ScrollView) mainLayout.findViewById(R.id.sv_mysroll);
		// Nudges the outer scroll view to a 20-pixel offset right after lookup.
		mainview.myScrollView.smoothScrollTo(0, 20);

		// 房型标题
		mainview.txt_fangxing = (TextView) mainLayout.findViewById(R.id.txt_fangxing);
		// 标题
		mainview.txt_hotel_name = (TextView) mainLayout.findViewById(R.id.txt_hotel_name);
		// 房间具体信息
		mainview.txt_housemsg = (TextView) mainLayout.findViewById(R.id.txt_housemsg);
		// 折后的价钱
		mainview.salaryText = (TextView) mainLayout.findViewById(R.id.room_salary_text);
		// 原有的房费
		mainview.txt_yfj = (TextView) mainLayout.findViewById(R.id.txt_yfj);

		// 日历价格
		ImageView price_calendar_image = (ImageView) mainLayout.findViewById(R.id.price_calender_image);
		// One listener instance serves most clickable views and dispatches on the view id. The
		// detail callback also uses this instance to switch the pager to room photos.
		photoButtonClick = new PhotoButtonClick();
		price_calendar_image.setOnClickListener(photoButtonClick);
		// 房间实景
		mainview.detailRoomPhoto = (TextView) mainLayout.findViewById(R.id.room_detail_photo);
		// The room-photo tab starts selected, matching the mode the detail callback switches to
		// once data arrives.
		mainview.detailRoomPhoto.setSelected(true);
		// Gets its own PhotoButtonClick instance. The behaviour is the same, because onClick reads
		// only the fragment's fields.
		mainview.detailRoomPhoto.setOnClickListener(new PhotoButtonClick());
		// 户型看图
		mainview.detailFloorPhoto = (TextView) mainLayout.findViewById(R.id.room_detail_f_photo);
		mainview.detailFloorPhoto.setOnClickListener(photoButtonClick);
		// 加入购物车
		mainview.addShopingChat = (TextView) mainLayout.findViewById(R.id.add_shoping_chat);
		mainview.addShopingChat.setOnClickListener(photoButtonClick);

		mainview.hotel_mating_gridview = (CustomGridView) mainLayout.findViewById(R.id.hotel_mating_gridview);

		mainview.txt_more = (TextView) mainLayout.findViewById(R.id.txt_more);
		mainview.txt_more.setOnClickListener(photoButtonClick);
		mainview.more = (CustomGridView) mainLayout.findViewById(R.id.more);

		mainview.txt_Packup = (TextView) mainLayout.findViewById(R.id.txt_Packup);
		mainview.txt_Packup.setOnClickListener(photoButtonClick);
		mainview.lv_tesheservice = (CustomListView) mainLayout.findViewById(R.id.lv_tesheservice);

		mainview.lv_runzhu = (CustomListView) mainLayout.findViewById(R.id.lv_runzhu);
		mainview.lv_favoured = (CustomListView) mainLayout.findViewById(R.id.lv_favoured);
		mainview.pager = (AlbumViewPager) mainLayout.findViewById(R.id.room_detail_pager_gallery);
		// 故事系列
		mainview.txt_storyTitle = (TextView) mainLayout.findViewById(R.id.txt_storyTitle);
		// 描述信息
		mainview.txt_fjgs = (TextView) mainLayout.findViewById(R.id.txt_fjgs);
		mainview.iv_story = (ImageView) mainLayout.findViewById(R.id.iv_story);
		mainview.hotel_photo_gridview_text = (TextView) mainLayout.findViewById(R.id.hotel_photo_gridview_text);
		mainview.flstory = (FrameLayout) mainLayout.findViewById(R.id.fl_story);
		mainview.flstory.setOnClickListener(photoButtonClick);
		mainview.iv_tesheimg = (ImageView) mainLayout.findViewById(R.id.iv_tesheimg);
		mainview.tv_teshecontext = (TextView) mainLayout.findViewById(R.id.tv_teshecontext);
		mainview.txt_dingfang = (TextView) mainLayout.findViewById(R.id.txt_dingfang);
		mainview.txt_dingfang.setOnClickListener(photoButtonClick);
		// 图片位置显示
		mainview.postion = (TextView) mainLayout.findViewById(R.id.title_postion);
	}

	/**
	 * 查询接口开始
	 */
	private void getData() {
		// The dialog shown here is dismissed at the start of the HouseDetailModel callback. The
		// empty model goes to the detail handler as message 1.
		progressdialog.show();
		Message msg = new Message();
		msg.what = 1;
		msg.obj = model;
		housedetailhandler.sendMessage(msg);
	}

	/**
	 * 耗时的操作形成的回调数据
	 */
	public void onEventMainThread(HouseDetailModel hDetailModel) {
		progressdialog.dismiss();
		// Only retCode 1 fills the page. 1000 shows a network-error toast, and every other code
		// returns silently with the layout still invisible.
		if (hDetailModel != null && hDetailModel.getRetCode() == 1) {
			detailresult = hDetailModel.getResult();
			try {
				// setView runs first because it works out the discount and the header texts. An
				// exception inside it is printed, and the rest of the sections are still filled.
				setView(detailresult);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (hDetailModel.getRetCode() == 1000) {
			String msg = "网络错误或数据请求失败";
			GarvelinUtil.showMessage(getActivity(), msg);
		}
		if (hDetailModel.getRetCode() != 1) {
			return;
		}
		houseFacilities = detailresult.getHouseFacilities();
		gethouseFacilities(houseFacilities);

		characteristicServiceList = detailresult.getCharacteristicServiceList();
		getCharacteristicServiceList(characteristicServiceList);

		admissionNoticeList = detailresult.getAdmissionNoticeList();
		getAdmissionNoticeList(admissionNoticeList);

		favouredPolicyLists = detailresult.getFavouredPolicyList();
		getFavouredPolicyList(favouredPolicyLists);

		// Plan pictures are loaded before room-type pictures, and both append to images.
		// totalPicsize - planPicsize therefore equals the room-photo count only in this order.
		housePlanPicList = detailresult.getHousePlanPicList();
		getHousePlanPicList(housePlanPicList);

		houseTypePicList = detailresult.getHouseTypePicList();
		getHouseTypePicList(houseTypePicList);

		houseStory = detailresult.getHouseStory();
		if (houseStory != null) {
			storyPicList = houseStory.getStoryPicList();
			getStoryPicList(storyPicList, houseStory);
		} else {
			String msg = "没有故事";
			GarvelinUtil.showMessage(getActivity(), msg);
		}
		// 执行画廊
		photoButtonClick.onClick(mainview.detailRoomPhoto);
		mainLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * An empty story list hides the count label, cover image, title and description. Otherwise the
	 * first picture's path is converted with imageSize_120 and loaded into iv_story over a
	 * placeholder. The URL is kept as the view tag, and the count and texts are set.
	 */
	private void getStoryPicList(List<StoryPicList> storyList, HouseStory houseStory) {
		if (storyList.size() == 0) {
			mainview.hotel_photo_gridview_text.setVisibility(View.GONE);
			mainview.iv_story.setVisibility(View.GONE);
			mainview.txt_storyTitle.setVisibility(View.GONE);
			mainview.txt_fjgs.setVisibility(View.GONE);
		} else {
			String imageUrl = storyList.get(0).getPic_path();
			imageUrl = GarvelinUtil.getImageSize(imageUrl, KqzConstant.imageSize_120);
			mainview.iv_story.setImageResource(R.drawable.hotelimg02);
			mainview.iv_story.setTag(imageUrl);
			mainview.hotel_photo_gridview_text.setVisibility(View.VISIBLE);
			mainview.hotel_photo_gridview_text.setText("故事图册(" + storyList.size() + "张)");
			ImageLoader.ImageListener listener = KqzImageLoader.getImageListener(getActivity(), mainview.iv_story, R.drawable.hotelimg02,
					R.drawable.hotelimg02, imageUrl);
			KquRequest kquRequest = new KquRequest(imageUrl);
			kquRequest.setUrl(imageUrl);
			kquRequest.setType(RequestType.imageRequest);
			kquRequest.setImageListener(listener);
			try {
				kquRequest.httpRequest(RequestType.imageRequest);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Replaces the label text set a few lines above, so this format, such as "故事图册 (4)张",
			// is the one that shows.
			mainview.hotel_photo_gridview_text.setText("故事图册 (" + storyList.size() + ")张");
			mainview.txt_storyTitle.setText(houseStory.getStoryTitle());
			mainview.txt_fjgs.setText(houseStory.getFjgs());

		}

	}

	/**
	 * 房间户型看图list集合
	 * 
	 * @param planList
	 */
	private void getHousePlanPicList(List<HousePlanPicList> planList) {
		// A null list counts as 0 pictures. Each URL gets an image request and is appended to
		// images. The pager gets a new adapter in floor-plan mode (flag 2) over the shared list.
		int picsize = 0;

		if (planList == null) {
			picsize = 0;
		} else {
			picsize = planList.size();
		}
		for (int i = 0; i < picsize; i++) {
			String imageUrl = planList.get(i).getPic_path();
			KquRequest kquRequest = new KquRequest(imageUrl);
			kquRequest.setUrl(imageUrl);
			kquRequest.setType(RequestType.imageRequest);
			try {
				kquRequest.httpRequest(RequestType.imageRequest);
			} catch (Exception e) {
				e.printStackTrace();
			}
			images.add(imageUrl);
		}
		galleryAdapter = new GalleryAdapter(images);
		galleryAdapter.setFlag(2);
		mainview.pager.setAdapter(galleryAdapter);
		if (picsize != 0) {
			mainview.pager.setCurrentItem(0);
		}

		planPicsize = picsize;

	}


	/**
	 * 房间实景图片list集合
	 * 
	 * @param typePicList
	 */
	private void getHouseTypePicList(List<HouseTypePicList> typePicList) {
		// Appends room-type picture URLs after any plan URLs already in images, records the
		// combined size in totalPicsize, and gives the pager a new room-photo adapter (flag 1).
		for (int i = 0; i < typePicList.size(); i++) {
			String imageUrl = typePicList.get(i).getPic_path();
			KquRequest kquRequest = new KquRequest(imageUrl);
			kquRequest.setUrl(imageUrl);
			kquRequest.setType(RequestType.imageRequest);
			try {
				kquRequest.httpRequest(RequestType.imageRequest);
			} catch (Exception e) {
				e.printStackTrace();
			}
			images.add(imageUrl);
		}
		// Example: 3 plan URLs already in images plus 5 room URLs gives 8.
		totalPicsize = images.size();
		galleryAdapter = new GalleryAdapter(images);
		galleryAdapter.setFlag(1);
		mainview.pager.setAdapter(galleryAdapter);
		mainview.pager.setCurrentItem(0);

	}

	/**
	 * 得到酒店设施和服务
	 */
	private void getHotelServerData() {
		// Sends the empty service model to the service handler as message 1. No progress dialog is
		// shown, so this reply does not affect the dialog.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = hotelservicemodel;
		hotelserivcehandler.sendMessage(msg);
	}

	/**
	 * 服务设施数据回调
	 * 
	 * @param hotelSerivceModel
	 */
	public void onEventMainThread(HotelSerivceModel hotelSerivceModel) {
		// Joins the service and facility strings with a comma and splits them again: "A,B" and "C"
		// give [A, B, C]. A null part becomes the entry "null" through string concatenation. The
		// resulting fixed-size list feeds the expandable view.
		if (hotelSerivceModel != null) {
			hotelservice = hotelSerivceModel.getResult();
			service_project = hotelservice.getService_project();
			generic_facility = hotelservice.getGeneric_facility();
			addserver = service_project + "," + generic_facility;
			allserverlist = Arrays.asList(addserver.split(","));
			initExpandView(allserverlist);
		}

	}

	/**
	 * 构造映射发布出去的UI
	 * 
	 * @param result
	 */
	private void setView(HouseDetailresult result) {
		// 封装HotelRoomDetailActivity中的数据
		FragmentActivity mainActivity = getActivity();

		// Builds the host activity's header from floor, room number, floor again and garden name.
		// For example, louceng 3, house_no "02" and garden "X" give "302房 3楼 X", and a score of
		// 4.5 gives "4.5分".
		if (mainActivity instanceof HotelRoomDetailActivity) {
			String poStr = new StringBuilder(String.valueOf(result.getLouceng())).append(result.getHouse_no()).append("房").append(" ")
					.append(result.getLouceng()).append("楼").append(" ").append(result.getHuayuan_name()).toString();
			String scoreStr = new StringBuilder(String.valueOf(result.getHouse_score())).append("分").toString();
			((HotelRoomDetailActivity) mainActivity).setView(poStr, scoreStr);
		}

		// 设置是否在购物车中已有的标志
		mainview.addShopingChat.setSelected(result.getIsExistsShopCartFlag());
		// Scans every policy; the last "折扣" entry whose content has a "%" sets the discount.
		List<FavouredPolicyList> list = detailresult.getFavouredPolicyList();

		for (FavouredPolicyList favouredPolicy : list) {
			if ("折扣".equals(favouredPolicy.getTitle())) {
				String content = favouredPolicy.getContent();
				// Parses a percentage such as "85%" into 85 / 100 = 0.85. If several "折扣" entries
				// exist, the last one wins. Content without "%" is skipped.
				if (content.indexOf("%") >= 0) {
					discount = Double.valueOf(content.substring(0, content.indexOf("%"))) / 100;
				}
			}
		}
		// Discounted price = average price × discount, for example 299 × 0.85 = 254.15. It is
		// rounded to 0 decimal places for display as "254".
		ffxj = MathExtend.multiply(avgprice, discount);

		// 四舍五入取整
		douffxj = MathExtend.round(ffxj, 0);

		// double 26.0转化为Sting
		strffjx = String.valueOf(douffxj.intValue());
		// A zaocan value of "1" means breakfast is included; any other value, including null,
		// gives "无早".
		if ("1".equals(detailresult.getZaocan())) {
			zaocan = "有早";
		} else {
			zaocan = "无早";
		}
		if (!detailresult.getKuandai().equals("无")) {
			kuandai = "宽带";
		} else {
			kuandai = "无宽带";
		}
		// When teshe is "1", the special-feature icon and text are shown and the host activity's
		// header background is set with 0. Otherwise both views are made invisible but keep their
		// space.
		if ("1".equals(detailresult.getTeshe())) {
			mainview.iv_tesheimg.setVisibility(View.VISIBLE);
			mainview.tv_teshecontext.setVisibility(View.VISIBLE);

			FragmentActivity activity = getActivity();

			if (activity instanceof HotelRoomDetailActivity) {
				((HotelRoomDetailActivity) activity).setHeadBg(0);
			}
		} else {
			mainview.iv_tesheimg.setVisibility(View.INVISIBLE);
			mainview.tv_teshecontext.setVisibility(View.INVISIBLE);

		}

		// 特色信息
		String strtesheinf = detailresult.getHouseFacilities().getFjmc() + " " + "(" + " "
				+ detailresult.getHouseFacilities().getTslx() + " " + ")";
		// The text reads like "fjmc ( tslx )", with spaces inside the parentheses.
		mainview.tv_teshecontext.setText(strtesheinf);

		// 房间类型
		mainview.txt_fangxing.setText(detailresult.getFangxing());
		// 酒店的名称
		mainview.txt_hotel_name.setText(detailresult.getHotel_name());
		// 具体的详细信息以及二次处理
		String message = zaocan + " /" + kuandai + " /" + detailresult.getStyle() + " /" + detailresult.getJingguan()
				+ detailresult.getChuangxing();
		// The format is breakfast, broadband and style separated by " /", followed by the view and
		// bed type joined with no separator.
		mainview.txt_housemsg.setText(message);
		mainview.salaryText.setText("￥" + strffjx);

		// For avgprice 300.0 the text is " ( ￥300.0 )". The strike-through spans from index 2 to
		// just before the closing parenthesis, so " (" and ")" are not struck.
		String strAllInf = " ( " + "￥" + avgprice + " )";
		SpannableString spStr = new SpannableString(strAllInf);
		StrikethroughSpan span = new StrikethroughSpan();
		spStr.setSpan(span, 2, strAllInf.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mainview.txt_yfj.setText(spStr);

	}

	/**
	 * 展示房间设施详情数据
	 * 
	 * @param houseFacilities
	 */
	private void gethouseFacilities(HouseFacilities houseFacilities) {
		// Turns each facility field into a display value, mostly by mapping the flag "1" to 有 or
		// 免费 and anything else to 无. The values are packed into "value|icon|name" entries for the
		// facility grid. The local kuandai shadows the field of the same name.
		String kuandai;
		String kuandai1 = houseFacilities.getKuandai();// 宽带
		if (kuandai1.equals("1")) {
			kuandai = "免费";
		} else {
			kuandai = "无";
		}

		String jingguan = houseFacilities.getJingguan();

		String huibao;
		String huibao1 = houseFacilities.getSfyc();// 是否有窗
		if (huibao1.equals("1")) {
			huibao = "有";
		} else {
			huibao = "无";
		}

		String fg = houseFacilities.getFg();// 风格

		String addbed;
		String addbedPrice = String.valueOf(houseFacilities.getAddbedPrice());
		addbed = "加床" + addbedPrice + "元";

		String rsxz;
		String rskl = String.valueOf(houseFacilities.getRsxz());
		rsxz = "可住" + rskl + "人";

		String hxxq = houseFacilities.getHxxq();// 户型详情

		// hxxq must have at least four comma-separated parts. For example, "2,1,1,1" becomes
		// "2房1室1厅1卫".
		String strhxxq = hxxq.split(",")[0];

		String strhxxq1 = new StringBuilder(String.valueOf(strhxxq)).append("房").append(hxxq.split(",")[1]).append("室").append(hxxq.split(",")[2])
				.append("厅").append(hxxq.split(",")[3]).append("卫").toString();
		String cxxq = houseFacilities.getCxxq(); // 床型
		String strcxxq = null;
		String strcxxq1=null;
		// A null bed type shows "无". Otherwise the value must contain "*", and "大床*1" becomes
		// "大床1张".
		if (cxxq == null) {
			strcxxq1 = houseFacilities.getCxxq();
			if (strcxxq1 == null) {
				strcxxq1 = "无";
			} else {
				strcxxq1 = houseFacilities.getCxxq();
			}

		} else {

			strcxxq = cxxq.split("\\*")[0];
			strcxxq1 = strcxxq + cxxq.split("\\*")[1] + "张";
		}

		String louceng = String.valueOf(houseFacilities.getLouceng()) + "楼";

		String washclothes;
		String washclothes1 = houseFacilities.getWashClothes();
		if ("1".equals(washclothes1)) {
			washclothes = "有";
		} else {
			washclothes = "无";
		}

		String washswipping;
		String washswipping1 = houseFacilities.getWashSupplies();
		if ("1".equals(washswipping1)) {
			washswipping = "免费";
		} else {
			washswipping = "无";
		}

		String fjmc = houseFacilities.getFjmc();
		if (fjmc == null) {
			fjmc = "无";
		}

		String tslx = houseFacilities.getTslx();
		if (tslx == null) {
			tslx = "无";
		} 

		String zaocan;
		String zaocan1 = houseFacilities.getZaocan();
		if ("1".equals(zaocan1)) {
			zaocan = "免费双早";
		} else {
			zaocan = "无";
		}

		String smoke;
		String smoke1 = houseFacilities.getSmoke();
		if ("1".equals(smoke1)) {
			smoke = "可吸烟";
		} else {
			smoke = "不可吸烟";
		}

		String fwmj;
		String fwmj1 = String.valueOf(houseFacilities.getFwmj());
		fwmj = fwmj1 + "㎡";

		String bxfw;
		String bxfw1 = houseFacilities.getRemind();
		if ("1".equals(bxfw1)) {
			bxfw = "有";
		} else {
			bxfw = "无";
		}

		String bxhotwater = houseFacilities.getHotwater();

		String minibar;
		String minibar1 = houseFacilities.getMiniba();
		if ("1".equals(minibar1)) {
			minibar = "有";
		} else {
			minibar = "无";
		}

		String mryxfwf;
		String mryxfwf1 = houseFacilities.getWifi();
		// Unlike the other flags, wifi is compared to "有" rather than "1".
		if ("有".equals(mryxfwf1)) {
			mryxfwf = "免费";
		} else {
			mryxfwf = "无";
		}

		String chaoxin = houseFacilities.getChaoxiang();

		String ywyt;
		String ywyt1 = houseFacilities.getYwyt();
		if ("1".equals(ywyt1)) {
			ywyt = "有";
		} else {
			ywyt = "无";
		}

		// 每项格式: 值|图标资源ID|名称, 各项以"、"分隔
		String msg1 = washclothes + "|2130837767|" + "洗衣服务" + "、" + kuandai + "|2130837764|" + "宽带" + "、"
				+ fjmc + "|2130837759|" + "房名" + "、" + tslx + "|2130837771|" + "房间特色" + "、" + zaocan
				+ "|2130837775|" + "早餐" + "、" + washswipping + "|2130837777|" + "洗漱用品" + "、" + smoke + "|2130837778|"
				+ "吸烟" + "、" + jingguan + "|2130837761|" + "景观" + "、" + bxfw + "|2130837779|" + "提醒服务" + "、" + fwmj
				+ "|2130837772|" + "面积" + "、" + bxhotwater + "|2130837765|" + "热水" + "、" + huibao + "|2130837768|"
				+ "窗户" + "、" + mryxfwf + "|2130837763|" + "WIFI" + "、" + minibar + "|2130837766|" + "迷你吧" + "、" + fg
				+ "|2130837774|" + "装饰风格" + "、" + rsxz + "|2130837762|" + "人数" + "、" + louceng + "|2130837760|"
				+ "楼层" + "、" + chaoxin + "|2130837773|" + "朝向" + "、" + ywyt + "|2130837780|" + "阳台" + "、"
				+ addbed + "|2130837776|" + "加床" + "、" + strcxxq1 + "|2130837770|" + "床型详情" + "、" + strhxxq1
				+ "|2130837769|" + "户型详情";

		// Splitting on "、" yields one "value|icon|name" entry per facility, 22 in all, as long as
		// no value itself contains "、".
		allfacilitieslist = Arrays.asList(msg1.split("、"));

		adapter = new HousematingAdapter(getActivity(), allfacilitieslist);
		mainview.hotel_mating_gridview.setAdapter(adapter);

		String bathroomFacilities = houseFacilities.getBathroomFacilities();
		String ssdd = houseFacilities.getServiceFacilities();
		String yytt = houseFacilities.getBuildingFacilities();

		// 收起
		String gengduo1 = bathroomFacilities + "," + ssdd + "," + yytt;
		// Null facility strings turn into the text "null" when concatenated, so those parts are
		// dropped. For example, "浴缸", null and "电梯" give [浴缸, 电梯].
		String[] gengduo = gengduo1.split(",");

		allmorelist = new ArrayList<String>();
		for (String string : gengduo) {
			if (!"null".equals(string)) {
				allmorelist.add(string);
			}
		}

		// With nothing to expand, the "更多" link is hidden so it cannot open an empty grid.
		if (allmorelist.size() == 0) {
			mainview.txt_more.setVisibility(View.GONE);
		}

		getAllMore(allmorelist);

	}

	/**
	 * 全部的设施(收起)
	 */
	private void getAllMore(List<String> allmorelist) {
		// Binds the extra-facility list to the grid that the more/pack-up links show and hide.
		moreadapter = new MoreFacilityAdapter(getActivity(), allmorelist);
		mainview.more.setAdapter(moreadapter);
	}

	/**
	 * 本店特色服务list集合
	 * 
	 * @param characteristicServiceList
	 */
	private void getCharacteristicServiceList(List<CharacteristicServiceList> characteristicServiceList) {

		// Binds the service list from the detail reply as returned, with no empty check.
		characteristicserviceadapter = new CharacteristicServiceAdapter(getActivity(), characteristicServiceList);
		mainview.lv_tesheservice.setAdapter(characteristicserviceadapter);

	}

	/**
	 * 获取接口-房间入住须知信息
	 */
	private void getAdmissionNoticeList(List<AdmissionNoticeList> admissionNoticeList) {

		// Binds the check-in notices from the detail reply as returned.
		admissionadapter = new AdmissionNoticeAdapter(getActivity(), admissionNoticeList);
		mainview.lv_runzhu.setAdapter(admissionadapter);

	}

	/**
	 * 获取接口-房间优惠政策列表
	 */
	private void getFavouredPolicyList(List<FavouredPolicyList> favouredPolicyLists) {

		// Binds the policy list; setView has already read this same list for the discount.
		favouredadapter = new FavouredPolicyListAdapter(getActivity(), favouredPolicyLists);
		mainview.lv_favoured.setAdapter(favouredadapter);
	}

	/**
	 * 图片适配器
	 */
	class GalleryAdapter extends FragmentStatePagerAdapter {

		/**
		 * Holds the fragment's images list itself, so when the click handlers clear and refill
		 * that list, this adapter's data changes too.
		 */
		private ArrayList<String> images;
		/**
		 * Page mode passed to every page: 1 for room photos, 2 for floor plans.
		 */
		private int flag = 1;

		public GalleryAdapter(ArrayList<String> images) {
			// Uses the outer fragment's manager for the page fragments.
			super(getFragmentManager());
			this.images = images;
		}

		public Fragment getItem(int pos) {
			Fragment fragment = new GalleryFragment();
			Bundle args = new Bundle();
			try {
				if (images != null) {
					args.putSerializable("images", images);
					// Wraps the position onto the list, so 3 images at position 7 give index 1.
					// With an empty list the modulo throws; the exception is caught and the page
					// gets empty arguments.
					args.putString("imageUrl", images.get(pos % images.size()));
					args.putInt("flag", flag);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			fragment.setArguments(args);
			return fragment;
		}

		public int getCount() {
			// A huge count makes the gallery page endlessly; the modulo in getItem maps each
			// position back onto the real images.
			return Integer.MAX_VALUE;
		}

		public int getFlag() {
			return flag;
		}

		public void setFlag(int flag) {
			this.flag = flag;
		}

	}

	/**
	 * 返回的fragment(子类)
	 */
	public static final class GalleryFragment extends Fragment {
		/**
		 * Flag 1 inflates the photo item and flag 2 the floor-plan item, which shows test_map
		 * until the network image loads. Any other flag, including the 0 default for empty
		 * arguments, returns a null view. In both modes a tap opens HousePhotoActivity with the
		 * full list and the flag.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View v = null;
			// A missing URL is replaced with an empty string before it is passed to the image
			// loader.
			String imageUrl = getArguments().getString("imageUrl") == null ? "" : getArguments().getString("imageUrl");

			final int flag = getArguments().getInt("flag", 0);
			final ArrayList<String> imageList = (ArrayList<String>) getArguments().getSerializable("images");
			if (flag == 1) {
				v = inflater.inflate(R.layout.hotel_room_detail_photo_item, null);
				PhotoView photoView = (PhotoView) v.findViewById(R.id.hotel_room_photo_item);
				photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
					public void onPhotoTap(View view, float x, float y) {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						ArrayList<String> list = imageList == null ? new ArrayList<String>() : imageList;
						bundle.putSerializable("images", list);
						bundle.putInt("flag", flag);
						intent.putExtras(bundle);
						intent.setClass(getActivity(), HousePhotoActivity.class);
						startActivity(intent);
					}
				});
				GarvelinUtil.displayNetImage(getActivity(), imageUrl, photoView, R.drawable.monkey750_380);
			} else if (2 == flag) {
				v = inflater.inflate(R.layout.hotel_room_detail_fphoto_item, null);
				PhotoView photoView = (PhotoView) v.findViewById(R.id.hotel_room_fphoto_item);
				photoView.setImageResource(R.drawable.test_map);
				GarvelinUtil.displayNetImage(getActivity(), imageUrl, photoView, R.drawable.monkey750_380);
				photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
					public void onPhotoTap(View view, float x, float y) {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						ArrayList<String> list = imageList == null ? new ArrayList<String>() : imageList;
						bundle.putSerializable("images", list);
						bundle.putInt("flag", flag);
						intent.putExtras(bundle);
						intent.setClass(getActivity(), HousePhotoActivity.class);
						startActivity(intent);
					}
				});
			}
			return v;
		}
	}

	/**
	 * mainview对象
	 */
	class MainView {
		/** 这是大的滚动条 */
		ScrollView myScrollView;
		/** 房间类型 */ private TextView txt_fangxing;
		/** 酒店的名称 */ private TextView txt_hotel_name;
		/** 酒店房间的具体信息 */
		private TextView txt_housemsg;
		/** 房间折后的价钱 */ private TextView salaryText;
		/** 房间原来的价钱 */ private TextView txt_yfj;
		/** 房间实景 */ private TextView detailRoomPhoto;
		/** 户型看图 */ private TextView detailFloorPhoto;
		/** 加入购物车等 */ private TextView addShopingChat;
		/** 大家都在用的gridView */ private CustomGridView hotel_mating_gridview;
		/** 更多 */ private TextView txt_more;
		/** 收起 */ private TextView txt_Packup;
		/** 更多设施 */ private CustomGridView more;
		/** 本店特色服务 */ private CustomListView lv_tesheservice;
		/** 入住须知 */ private CustomListView lv_runzhu;
		/** 优惠政策 */ private CustomListView lv_favoured;
		/** 图片浏览器 */ private AlbumViewPager pager;
		/** 酒店故事标题 */ private TextView txt_storyTitle;
		/** 描述 */ private TextView txt_fjgs;
		/** 私藏图册 */ private TextView hotel_photo_gridview_text;
		/** 酒店图片故事 */ private ImageView iv_story;
		/** 酒店特色图片 */ private ImageView iv_tesheimg;
		/** 特色的内容 */ private TextView tv_teshecontext;
		/** 订房的标志 */ private TextView txt_dingfang;
		/** 私藏FrameLayout */ private FrameLayout flstory;
		/** 当前图片位置 */ TextView postion;
		/** 本店的Expandable */ ExpandView mexpandViewhotelservice;
		/** 块布局 */ private RelativeLayout mlayout_title;
		/** 标志 */ ImageView mimageview_state;

	}

	/**
	 * 点击事件监听
	 */
	private PhotoButtonClick photoButtonClick;

	/**
	 * 页面点击事件处理
	 */
	class PhotoButtonClick implements View.OnClickListener {
		CommHintDialog dialog;

		@Override
		public void onClick(View v) {
			// Every registered view shares this listener, so the view id picks the action; ids
			// without a case do nothing.
			switch (v.getId()) {
			case R.id.price_calender_image:
				// 跳转到房间价格日历列表界面
				Intent intent = new Intent(getActivity(), HotelCalenderPriceActivity.class);
				// Passes whatever detail result is current; before the first successful reply that
				// is the empty object from init.
				intent.putExtra("detailresult", detailresult);
				startActivity(intent);
				break;
			// 加入购物车
			case R.id.add_shoping_chat:
				// The selected state means the room is already in the cart, set from the reply
				// flag or after a successful add. A selected button therefore sends nothing, and
				// an unselected one still needs a passed login check.
				boolean isSelect = mainview.addShopingChat.isSelected();
				if (!isSelect) {
					if (GarvelinUtil.loginCheck(getActivity())) {
						gettoShopping();
					}
				}

				break;
			// 订房
			case R.id.txt_dingfang:

				// Booking also requires a passed login check before the request is sent.
				if (GarvelinUtil.loginCheck(getActivity())) {
					getDingfang();
				}

				break;
			// 实景和户型切换
			case R.id.room_detail_photo:
				// Room-photo mode: images is refilled with room-type URLs only, the mode becomes
				// 1, the tabs swap selection and the pager restarts at page 0.
				mainview.pager.removeAllViews();
				getImage();
				galleryAdapter.setFlag(1);
				mainview.detailRoomPhoto.setSelected(true);
				mainview.detailFloorPhoto.setSelected(false);
				galleryAdapter.notifyDataSetChanged();
				// Setting the adapter again makes the pager rebuild its pages from the refilled
				// list and the new flag.
				mainview.pager.setAdapter(galleryAdapter);
				mainview.pager.setCurrentItem(0);
				// When no type pictures were counted the label falls back to "1/1".
				mainview.postion.setText("1/" + (totalPicsize - planPicsize != 0 ? (totalPicsize -planPicsize) :1));

				// Replaces any earlier page listener, so only the current mode's counter updates.
				// At position 7 with 5 room photos it shows 7 % 5 + 1 = 3, giving "3/5". With no
				// room photos the label stays as set.
				mainview.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						if (totalPicsize - planPicsize != 0) {
							mainview.postion.setText(((position % (totalPicsize-planPicsize)) + 1) + "/" + (totalPicsize -planPicsize));
						}
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					@Override
					public void onPageScrollStateChanged(int status) {
					}

				});

				break;
			case R.id.room_detail_f_photo:
				// Floor-plan mode mirrors room-photo mode, using only plan URLs, flag 2 and
				// planPicsize for the counter. For example, position 4 with 3 plans gives "2/3".
				mainview.pager.removeAllViews();
				getFImage();
				galleryAdapter.setFlag(2);
				mainview.detailRoomPhoto.setSelected(false);
				mainview.detailFloorPhoto.setSelected(true);
				galleryAdapter.notifyDataSetChanged();
				mainview.pager.setAdapter(galleryAdapter);
				mainview.pager.setCurrentItem(0);
				mainview.postion.setText("1/" + (planPicsize != 0 ? planPicsize : 1));

				mainview.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						if (planPicsize != 0) {
							mainview.postion.setText(((position % (planPicsize)) + 1) + "/" + (planPicsize));
						}
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					@Override
					public void onPageScrollStateChanged(int status) {
					}

				});
				break;
			// 更多
			case R.id.txt_more:
				// "更多" shows the extra-facility grid and swaps itself for the pack-up link;
				// pack-up reverses both.
				mainview.more.setVisibility(View.VISIBLE);
				mainview.txt_more.setVisibility(View.GONE);
				mainview.txt_Packup.setVisibility(View.VISIBLE);
				break;

			// 收起
			case R.id.txt_Packup:
				mainview.more.setVisibility(View.GONE);
				mainview.txt_more.setVisibility(View.VISIBLE);
				mainview.txt_Packup.setVisibility(View.GONE);
				break;

			case R.id.fl_story:
				// Sends the story pictures under "imageUrls" with flag 3, unlike gallery pages,
				// which send "images" with flag 1 or 2.
				Intent item = new Intent(getActivity(), HousePhotoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("imageUrls", storyPicList);
				bundle.putInt("flag", 3);
				item.putExtras(bundle);
				startActivity(item);
				break;

			default:
				break;
			}
		}

		/**
		 * Clears the shared images list, which the adapter also holds, then issues an image
		 * request for each room-type URL and appends it.
		 */
		private void getImage() {
			images.clear();
			for (int i = 0; i < houseTypePicList.size(); i++) {
				String imageUrl = houseTypePicList.get(i).getPic_path();
				KquRequest kquRequest = new KquRequest(imageUrl);
				kquRequest.setUrl(imageUrl);
				kquRequest.setType(RequestType.imageRequest);
				try {
					kquRequest.httpRequest(RequestType.imageRequest);
				} catch (Exception e) {
					e.printStackTrace();
				}
				images.add(imageUrl);
			}
		}

		private void getFImage() {
			images.clear();
			// Same refill for floor plans; a null plan list leaves images empty.
			for (int i = 0; housePlanPicList != null && i < housePlanPicList.size(); i++) {
				String imageUrl = housePlanPicList.get(i).getPic_path();
				KquRequest kquRequest = new KquRequest(imageUrl);
				kquRequest.setUrl(imageUrl);
				kquRequest.setType(RequestType.imageRequest);
				try {
					kquRequest.httpRequest(RequestType.imageRequest);
				} catch (Exception e) {
					e.printStackTrace();
				}
				images.add(imageUrl);

			}
		}

	}

	/**
	 * 加入购物车设置
	 */
	public void addShopcarSuccess() {
		// Success dialog whose title is floor and room number, floor, and garden name separated by
		// spaces. "知道了" cancels the dialog, and "查看" opens the cart with chatCount 10. The add
		// button is then marked selected, so further taps send nothing.
		final CommHintDialog dialog = new CommHintDialog(getActivity());
		dialog.getLogoImage().setImageResource(R.drawable.win_success);
		String str = new StringBuilder(String.valueOf(detailresult.getLouceng())).append(detailresult.getHouse_no()).append(" ")
				.append(detailresult.getLouceng()).append(" ").append(detailresult.getHuayuan_name()).toString();
		dialog.getTitleText().setText(str);
		dialog.getContentText().setText("已加入购物车");
		dialog.getCancelText().setText("知道了");
		dialog.getVerifyText().setText("查看");
		dialog.getCancelText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.getVerifyText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), HotelShopingCartActivity.class);
				intent.putExtra("chatCount", 10);
				startActivity(intent);
				dialog.dismiss();
			}
		});
		dialog.show();
		mainview.addShopingChat.setSelected(true);

	}

	/**
	 * 开启订房的进度
	 */
	private void getDingfang() {
		// Message 5 carries the order model to the booking handler; the ConfirmOrderModel callback
		// dismisses the dialog.
		progressdialog.show();
		Message msg = new Message();
		msg.what = 5;
		msg.obj = ordermoder;
		dingfanghandler.sendMessage(msg);
	}

	/**
	 * 连接数据 开启加入购物车的进度
	 */
	private void gettoShopping() {
		// Message 6 carries the cart model through the same handler; the ShoppingAddModel callback
		// dismisses the dialog.
		progressdialog.show();
		Message msg = new Message();
		msg.what = 6;
		msg.obj = addModel;
		dingfanghandler.sendMessage(msg);
	}

	/**
	 * 加入购物车的回调
	 * 
	 * @param addModel
	 */
	public void onEventMainThread(ShoppingAddModel addModel) {
		// A non-null reply always toasts its server message, and retCode 1 also shows the success
		// dialog. A null reply toasts "请求异常" and leaves ret at 0. retCode 1001 makes the add
		// button unclickable.
		progressdialog.dismiss();
		String msg;
		int ret = 0;
		if (addModel != null) {
			msg = addModel.getMsg();
			ret = addModel.getRetCode();
			GarvelinUtil.showMessage(getActivity(), msg);
			if (ret == 1) {
				addShopcarSuccess();
			}
		} else {
			msg = "请求异常";
			GarvelinUtil.showMessage(getActivity(), msg);
		}
		if (ret == 1001) {
			mainview.addShopingChat.setClickable(false);
		}

	}

	/**
	 * 推送订房的回调
	 * 
	 * @param ordermoder
	 */
	public void onEventMainThread(final ConfirmOrderModel ordermoder) {
		// retCode 1 opens order confirmation with the received model, 1000 toasts a system error,
		// and any other code toasts failure. A null reply only dismisses the dialog.
		progressdialog.dismiss();
		if (ordermoder != null) {
			int ret = ordermoder.getRetCode();
			if (ret == 1) {
				Intent intent = new Intent(getActivity(), HotelConfirmOrderActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("ordermoder", ordermoder);
				intent.putExtras(bundle);
				startActivity(intent);
			} else if (ret == 1000) {
				GarvelinUtil.showMessage(getActivity(), "系统错误");
			} else {
				GarvelinUtil.showMessage(getActivity(), "操作失败");
			}

		}
	}

	/**
	 * 初始化酒店服务的展开视图
	 * 
	 * @param arraylist
	 */
	private void initExpandView(List<String> arraylist) {
		// These views are looked up here rather than in init, and the click listener is replaced
		// each time a service reply arrives. Collapsing hides the view, marks it not expanded and
		// shows the down arrow. Expanding shows and animates it, then after 200 ms, posted through
		// the detail handler, scrolls the page to the bottom.
		mainview.mexpandViewhotelservice = (ExpandView) mainLayout.findViewById(R.id.expandView_hotelservice);
		mainview.mlayout_title = (RelativeLayout) mainLayout.findViewById(R.id.layout_title);
		mainview.mimageview_state = (ImageView) mainLayout.findViewById(R.id.imageview_state);
		mainview.mexpandViewhotelservice.setContentView(arraylist);
		mainview.mlayout_title.setClickable(true);
		mainview.mlayout_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mainview.mexpandViewhotelservice.isExpand()) {
					mainview.mexpandViewhotelservice.clearAnimation();
					mainview.mexpandViewhotelservice.setVisibility(View.GONE);
					mainview.mexpandViewhotelservice.setmIsExpand(false);
					mainview.mimageview_state.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down_04));

				} else {
					mainview.mexpandViewhotelservice.setVisibility(View.VISIBLE);
					mainview.mexpandViewhotelservice.expand();
					mainview.mimageview_state.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up_04));

					housedetailhandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							mainview.myScrollView.fullScroll(ScrollView.FOCUS_DOWN);
						}
					}, 200);
				}

			}
		});

	}

	/**
	 * Plain accessors for values read from the arguments in init; the setters change only the
	 * fields and refresh no views.
	 */
	public String getCsid() {
		return csid;
	}

	public void setCsid(String csid) {
		this.csid = csid;
	}

	public String getRuzhuDate() {
		return ruzhuDate;
	}

	public void setRuzhuDate(String ruzhuDate) {
		this.ruzhuDate = ruzhuDate;
	}

	public String getLidianDate() {
		return lidianDate;
	}

	public void setLidianDate(String lidianDate) {
		this.lidianDate = lidianDate;
	}

	public String getHouseGuid() {
		return houseGuid;
	}

	public void setHouseGuid(String houseGuid) {
		this.houseGuid = houseGuid;
	}

}
