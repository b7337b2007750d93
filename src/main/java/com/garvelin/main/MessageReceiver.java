/*
 * Handles JPush custom messages. Other broadcast actions are ignored. The message JSON is parsed,
 * and the approve_invite type opens RenzhengPushActivity with guid and hotelName extras. Any other
 * type is converted to a MessageModel and posted on the default EventBus.
 */
package com.garvelin.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garvelin.activity.ruzhu.RenzhengPushActivity;
import com.garvelin.model.MessageModel;

import cn.jpush.android.api.JPushInterface;
import de.greenrobot.event.EventBus;

/**
 * 极光推送的自定义消息：酒店发起的身份认证打开认证推送页，其余（审核结果、蓝牙钥匙）转成 MessageModel 发到 EventBus
 */
public class MessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			return;
		}
		JSONObject message = JSON.parseObject(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
		if ("approve_invite".equals(message.getString("type"))) {
			Intent push = new Intent(context, RenzhengPushActivity.class);
			push.putExtra("guid", message.getString("guid"));
			push.putExtra("hotelName", message.getString("hotelName"));
			// Needed because a receiver's context is not an activity, so the activity has to start
			// in a new task.
			push.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(push);
		} else {
			EventBus.getDefault().post(message.toJavaObject(MessageModel.class));
		}
	}
}
