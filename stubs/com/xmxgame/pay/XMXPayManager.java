// Stand-in for the XMX pay SDK: takes each order and answers unpaid (1 order returned, then 7 closed).
package com.xmxgame.pay;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class XMXPayManager {

	static XMXPayManager instance;

	public interface PayCallback {
		void OnStatusCallback(int resultCode, PayInfo payInfo);
	}

	public static XMXPayManager getInstance(Context context){
		if(instance==null) instance = new XMXPayManager();
		return instance;
	}

	public void pay(PayInfo payInfo, PayCallback callback){
		payInfo.orderID = UUID.randomUUID().toString();
		Log.i("XMXPay", "order "+payInfo.orderID+": "+payInfo.name+" x"+payInfo.quantity+" at "+payInfo.price);
		callback.OnStatusCallback(1, payInfo);
		callback.OnStatusCallback(7, payInfo);
	}
}
