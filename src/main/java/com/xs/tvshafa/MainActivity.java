/*
 * Bridges a Unity game to Android services: Unity calls SdkPay, SdkDebug or SdkMac, which only
 * post a message code to sdkHandler, and the handler then runs the payment, toast or Wi-Fi MAC
 * lookup on the main thread. Results go back through UnityPlayer.UnitySendMessage to the "Main
 * Camera" object, as SetPayResultState or SetSdkReturnMac. The amount field is the state shared
 * between SdkPay and OnPay, and onCreate must have built the handler before Unity calls any of
 * these methods.
 */
package com.xs.tvshafa;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xmxgame.pay.PayInfo;
import com.xmxgame.pay.XMXPayManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {

	/**
	 * Assigned only in onCreate, so an Sdk call made before then throws a NullPointerException.
	 */
	public Handler sdkHandler;
	/**
	 * Message codes matched in handleMessage, so each value must stay distinct.
	 */
	private final int SDK_PAY = 0;
	private final int SDK_TOAST= 1;
	private final int SDK_MAC=2;
	private Context mainContext = null;
	
	public static String toastStr;
	String amount;
	String TAG = "gamelog";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.e(TAG, "MainActivity----------onCreateStart!!!");
		mainContext = this;
		// SDK calls come from the Unity thread; run them on the UI thread
		sdkHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case (SDK_PAY):{
					OnPay();
					break;
				}
				case(SDK_TOAST):{
					Toast.makeText(mainContext, (String)msg.obj, Toast.LENGTH_LONG).show();
					break;					
				}
				case(SDK_MAC):{
					GetMac();
					break;
				}
				default:{
					break;
				}
				}
				super.handleMessage(msg);
			}
		};
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	
	/**
	 * Reports a payment outcome to Unity, and OnPay only ever sends "success".
	 */
	public void InvokeUnity(String state){
		Log.e(TAG, "MainActivity->InvokeUnity()--"+state);
		UnityPlayer.UnitySendMessage("Main Camera","SetPayResultState",state);
	}
	
	public void SdkDebug(String content){
		Log.e(TAG, "MainActivity->AndroidToast()"+content);
		toastStr=content;
		sdkHandler.obtainMessage(SDK_TOAST, content).sendToTarget();
	}
	
	/**
	 * Stores the amount for OnPay to read when the message is handled, so a second call made
	 * before then overwrites it. The second argument is never read.
	 */
	public void SdkPay(String amount,String nullstr){
		Log.e(TAG, "amount:"+amount);
		this.amount = amount;
		sdkHandler.sendEmptyMessage(SDK_PAY);
	}
	
	/**
	 * Builds a one-item order priced at the stored amount and passes it to the pay manager, whose
	 * callback reports progress as numeric result codes.
	 */
	void OnPay(){
        Log.e(TAG, "start  OnPay");
	    final PayInfo payInfo = new PayInfo();
	    JSONObject customData = new JSONObject();
		try {
			customData.put("name", "me");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	    payInfo.setCustomData(customData);  //自定义数据
	    payInfo.setNotifyUrl("http://203.0.113.10/game_sdk_api/comm/order/callback/33"); //支付结果通知地址
	    payInfo.setName("金币");      //计费点名称
	    payInfo.setQuantity(1);
	    // The string must parse as a number: "6.00" gives a price of 6.0, while a non-numeric
	    // value makes Double.valueOf throw NumberFormatException.
	    payInfo.setPrice(Double.valueOf(amount));
	    Log.e(TAG, "before  OnPay");
	    XMXPayManager.getInstance(getApplicationContext())
				     .pay(payInfo, new XMXPayManager.PayCallback() {
				         @Override
						 public void OnStatusCallback(int resultCode,PayInfo payInfo) {
				        	 // Only code 6 with a non-null payInfo notifies Unity. Every other
				        	 // code is only logged, so Unity gets no reply on failure or timeout.
				        	 switch (resultCode) {
								case 6:{   //支付成功
									if(null!=payInfo){
										Log.e(TAG,"支付成功 订单号"+payInfo.getCallbackOrderID());
										InvokeUnity("success");
									}
									break;
								}
								case 1:{ //订单信息返回
									if(null!=payInfo){
										Log.e(TAG,"订单信息返回 "+payInfo.getCallbackOrderID());
									}
									break;
								}
								case 2:{ //订单信息请求出错
									if(null!=payInfo){
										Log.e(TAG,"订单信息请求出错 ");
									}
									break;
								}
								case 4:{   //请求订单状态出错
									if(null!=payInfo){
										Log.e(TAG,"请求订单状态出错 "+payInfo.getCallbackOrderID());
									}
									break;
								}
								case 0:{  //请求订单超时
									if(null!=payInfo){
										Log.e(TAG,"请求订单超时 "+payInfo.getCallbackOrderID());
									}
									break;
								}
								case 5:{ //订单打开
									if(null!=payInfo){
										Log.e(TAG," 订单状态 打开 "+payInfo.getCallbackOrderID());
									}
									break;
								}
								case 7:{ //订单关闭
									if(null!=payInfo){
										Log.e(TAG," 订单状态 关闭 "+payInfo.getCallbackOrderID());
									}
									break;
								}
								default:{
									Log.e(TAG,"请求订单default ");
									break;
								}
								}
				         }

				   });
	}
	
	public void SdkMac(){
		sdkHandler.sendEmptyMessage(SDK_MAC);
	}
	
	/**
	 * Runs on the main thread through SDK_MAC. Any exception is logged, and Unity then gets no
	 * reply.
	 */
	void GetMac(){
		Log.e(TAG, "MainActivity.GetMac()!!");
		try{				
			//取得系统WIFI服务
			WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
			//取得WifiInfo对象
			WifiInfo info = wifiManager.getConnectionInfo();
			//转成字符串信息
			String macAddress = info.getMacAddress();
			toastStr=macAddress;
			UnityPlayer.UnitySendMessage("Main Camera","SetSdkReturnMac",toastStr);
        }
		catch (Exception ex){
			Log.e(TAG, "exception:"+ex.getMessage());
        }
		
	}
}
