/*
 * Shows, for confirmation, a list of rooms that can be ordered above a list of locked rooms, each
 * with its own ListView and adapter. The dialog wires no buttons itself: callers fetch the cancel
 * and verify views through the getters and attach their own listeners.
 */
package com.garvelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelin.adapter.InalidRoomOrderAdapter;
import com.garvelin.adapter.RoomOrderAdapter;
import com.garvelin.main.R;
import com.garvelin.model.CanOrderHouseResultList;
import com.garvelin.model.LockedHouseResultList;

import java.util.List;

public class RoomOrderConfirmDialog extends Dialog
{
    private Context context;  
    private List<CanOrderHouseResultList> validOrders;
    private List<LockedHouseResultList> invalidOrders;
    private RoomOrderAdapter validAdapter;//订单列表适配器  
    private InalidRoomOrderAdapter invalidAdapter;
    private TextView cancelButton,verifyButton;  
    private LinearLayout validLayout;
      
    public RoomOrderConfirmDialog(Context context,List<CanOrderHouseResultList> validOrders,List<LockedHouseResultList> invalidOrders) 
    {  
        super(context,R.style.dialog);  
        this.validOrders = validOrders;  
        this.invalidOrders = invalidOrders;
        this.context = context;  
          
        // Failures while inflating or binding, including a context that is not a FragmentActivity,
        // are printed and leave the dialog partly built.
        try {
			initLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}  
    }  
    //初始化布局  
    private void initLayout()  
    {  
        View root = LayoutInflater.from(context).inflate(R.layout.room_confirm_order_dailog, null);  
        this.setContentView(root);  
          
        cancelButton = (TextView) root.findViewById(R.id.dailog_cancle);
        verifyButton = (TextView) root.findViewById(R.id.dailog_verify);
        //初始化可订房间界面  
        validLayout = (LinearLayout) root.findViewById(R.id.ll_valid);
        ListView validList = (ListView) root.findViewById(R.id.room_valid_list);  
        // With null validOrders no adapter is set, and the valid-room block is hidden.
        if(validOrders != null)
        {
        	//	创建并设置订单列表适配器  
            validAdapter = new RoomOrderAdapter(context,validOrders);  
            validList.setAdapter(validAdapter);
        }else {
			validLayout.setVisibility(View.GONE);
		}
        ListView invalidList = (ListView) root.findViewById(R.id.room_invalid_list);  
        // invalidOrders goes to its adapter without a null check, so how a null list behaves rests
        // on that adapter.
        invalidAdapter = new InalidRoomOrderAdapter(context, invalidOrders);
        invalidList.setAdapter(invalidAdapter);
        
        this.setOwnerActivity((FragmentActivity)context);  
        // Taps outside do not dismiss; the window keeps its default position and size, unlike the
        // bottom sheets in this package.
        this.setCanceledOnTouchOutside(false);  
    }

	/**
	 * Returns null if initLayout failed before the button lookup.
	 */
	public TextView getCancelButton(){  
       return cancelButton;
	}
	public TextView getVerifyButton(){  
	       return verifyButton;
	}
}
