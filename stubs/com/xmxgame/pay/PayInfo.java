// Stand-in for the XMX pay SDK: one order.
package com.xmxgame.pay;

import org.json.JSONObject;

public class PayInfo {

	JSONObject customData;
	String notifyUrl, name, orderID;
	int quantity;
	double price;

	public void setCustomData(JSONObject customData){ this.customData = customData; }
	public void setNotifyUrl(String notifyUrl){ this.notifyUrl = notifyUrl; }
	public void setName(String name){ this.name = name; }
	public void setQuantity(int quantity){ this.quantity = quantity; }
	public void setPrice(double price){ this.price = price; }
	public String getCallbackOrderID(){ return orderID; }
}
