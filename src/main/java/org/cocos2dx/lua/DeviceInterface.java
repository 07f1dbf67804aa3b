/*
 * Bridges Lua scripts and the Android device through static methods. Most take one string argument
 * and return a string, and several getters ignore that argument. Native Lua calls are queued
 * through callLuaFuncOnGlThread so they run on the GL thread. The constructor stores the activity
 * that most device, payment and browser calls use, so it must run before any of them. Payment
 * calls are passed on to the activity's GooglePay instance.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class DeviceInterface {
	/**
	 * Shared by every static method that reaches a system service or payment. It stays null until
	 * an instance is built.
	 */
	static AppActivity m_activity = null;
	static String merchant_id = "default";
	
	DeviceInterface(AppActivity activity){
		m_activity = activity;

	}
	
	public static native void luaCallFunctionVoid(String name, String parameter);
	
	
	public static void callLuaFuncOnGlThread( final String name, final String para) {
		// Queued on the GL surface view so the native Lua call runs on the render thread, not on
		// the caller's thread (for example the UI thread that billing callbacks use).
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			public void run() {
				luaCallFunctionVoid(name, para);
			}
		});
	}
	
	
	

	public static void onInitComplete(){
	}        
	public static void onSystemExit(){
	}



	/**
	 * Tries the telephony device id first, then the Wi-Fi MAC address when that is null or empty.
	 * Any exception gives "". The argument is ignored.
	 */
	public static String getDeviceUDID(String msg) {
		String device_id = "";
		try{
			TelephonyManager tm = (TelephonyManager)m_activity.getSystemService( 
					Context.TELEPHONY_SERVICE );  
			if (null != tm) {  
				device_id = tm.getDeviceId();
			}  

			// Fall back to the Wi-Fi MAC address when no device id is available
			if(device_id == null || device_id.length() == 0)
			{
				WifiManager wifi = (WifiManager) m_activity.getSystemService(Context.WIFI_SERVICE);  
				WifiInfo info = wifi.getConnectionInfo();  
				device_id = info.getMacAddress();  
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
			device_id = "";
		}
		return device_id;  
	}

	public static String getMerchantId(String msg) {
		return merchant_id;
	}

	public static String getDeviceInfo(String msg){
		// Joined with no separator, so model "X1" and release "9" give "X19".
		return Build.MODEL + Build.VERSION.RELEASE;
	}

	public static String getDeviceName(String msg){
		return Build.MODEL;
	}

	public static String getLocalLanguage(String msg){
		return Locale.getDefault().toString();
	}

	public static void vibratePhone(String milliSecs){
		Vibrator v = (Vibrator) m_activity.getSystemService(Context.VIBRATOR_SERVICE);
		// The string is parsed as a decimal int. A non-numeric value throws NumberFormatException
		// to the caller.
		v.vibrate(Integer.parseInt(milliSecs));
	}

	public static void callPaySdk(String curGoodsID){
		m_activity.m_googlePay.callGooglePay(curGoodsID);
	}	
	
	public static void consumeGoddsSdk(String purchaseStr){
		m_activity.m_googlePay.consumeGoods(purchaseStr);
	}	

	public static void updateVersion(String info){
		try{
			Uri uri = Uri.parse(info);
			m_activity.startActivity( new Intent(Intent.ACTION_VIEW, uri) );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}   

	public static void setMulityTouchEnable(String para) {
		// Only the exact strings "true" and "True" enable it. Any other value, including "TRUE",
		// disables it, and null throws.
		if(para.equals("true") || para.equals("True")) {
			Cocos2dxGLSurfaceView.MULITY_TOUCH_ENABLE = true;
		}
		else {
			Cocos2dxGLSurfaceView.MULITY_TOUCH_ENABLE = false;
		}
	}
}
