/*
 * Runs in-app purchases through IabHelper. The constructor starts billing setup asynchronously,
 * and only a successful setup sets googlePlayLogged. callGooglePay records the SKU and queries
 * inventory on the UI thread. If a purchase of that SKU is still owned, its JSON is sent to Lua's
 * onPayResult. Otherwise the purchase flow starts, and a successful purchase sends its JSON the
 * same way. Lua is expected to pass that JSON back to consumeGoods to consume it. After onExit,
 * mHelper is null and every listener returns early.
 */
package org.cocos2dx.lua;

import android.util.Log;
import android.widget.Toast;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;
import com.example.android.trivialdrivesample.util.SkuDetails;

import org.json.JSONException;

public class GooglePay {

	static AppActivity m_activity = null;
	/**
	 * Stays false while setup is pending or after it fails, which blocks purchases.
	 */
	boolean googlePlayLogged = false;
	String TAG = "google Pay";
	/**
	 * Request code that launchPurchaseFlow uses for the purchase activity.
	 */
	private final static int RC_REQUEST = 10012;
	IabHelper mHelper;
	/**
	 * Written by callGooglePay and read by the inventory listener. A second buy made before the
	 * query returns replaces it, so both callbacks use the newer SKU.
	 */
	String curGoodsID = "";
	GooglePay(AppActivity activity){

		m_activity = activity;

		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		mHelper = new IabHelper(m_activity, base64EncodedPublicKey);
		mHelper.enableDebugLogging(true);
		
		mHelper.startSetup(
				new IabHelper.OnIabSetupFinishedListener() {
					public void onIabSetupFinished(IabResult result) {
						if (!result.isSuccess()) {
							Log.d(TAG, "Setup failed google\ufffd\ufffd\u05a7\ufffd\ufffd\ufffd\ufffd\u02bc\ufffd\ufffd\u02a7\ufffd\u0723\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");							
						} else if(mHelper != null){
							Log.d(TAG, "Setup successful. Querying inventory.");
							googlePlayLogged = true;
						}
					}
				});

	}

	public void onExit(){
		//释放mHelper
		if(mHelper != null){
			mHelper.dispose();
			mHelper = null;
		}
	}

	
	public void callGooglePay(final String goodsID){
		Log.d(TAG, "doing buy:::::" + goodsID);
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {	
				// Shows a toast instead of querying while setup has not succeeded.
				if(!googlePlayLogged){
					Toast.makeText(m_activity, " You are not logged google Play account!", Toast.LENGTH_LONG).show();
				}
				else{
					curGoodsID = goodsID;
					mHelper.queryInventoryAsync(mGotInventoryListener);
				}

			}
		});	
		
	}

	// 当查询到库存时被调用。
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "check over");
			// Null once onExit has disposed the helper.
			if (mHelper == null) return;

			if (result.isFailure()) {
				Log.d(TAG, "check fail\ufffd\ufffd");
				return;
			}

			// 检查SKU_GAS:是否消耗
			SkuDetails mySku = inventory.getSkuDetails(curGoodsID);
			if (mySku != null) {
				System.out.println("skuDetails my:" + mySku);
			}
			Purchase oldPurchase = inventory.getPurchase(curGoodsID);
			// An owned, unconsumed purchase is sent to Lua again instead of being bought a second
			// time, so the game can finish delivering and consuming it.
			if (oldPurchase != null ) {
				Log.d(TAG, "\ufffd\ufffd\ufffd\ufffd my SKU_GAS");
				System.out.println("\ufffd\ufffd\ufffd\ufffd my SKU_GAS");
				Toast.makeText(m_activity, "old order is dealing...", Toast.LENGTH_LONG).show();
				DeviceInterface.callLuaFuncOnGlThread("onPayResult" , oldPurchase.getOriginalJson());
			}
			else {
				Log.d(TAG, "check done; \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0532\ufffd\ufffd\ufffd other UI thread..");
				mHelper.launchPurchaseFlow(m_activity, curGoodsID, RC_REQUEST, mPurchaseFinishedListener);
			}
		}
	};

	// Callback for 当购买完成后被调用
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			 Log.d(TAG, "buy done:" + result + ", buy : " + purchase);
			if (mHelper == null) return;

			// A failed purchase sends no Lua callback.
			if (result.isFailure()) {
				return;
			}

			Log.d(TAG, "getSignature::::" + purchase.getSignature());
			// Lua gets the raw purchase JSON, which consumeGoods later parses back into a
			// Purchase.
			DeviceInterface.callLuaFuncOnGlThread("onPayResult" , purchase.getOriginalJson());
		}
	};

	// 消耗完成后被调用
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {

			Log.d(TAG, "Consume done. goods:" + purchase +", result: "+result);

			if (mHelper == null) return;

			if (result.isSuccess()) {
			}
		}
	};

	/**
	 * Rebuilds the Purchase from the JSON Lua returns, with an empty signature. If parsing fails,
	 * the error is logged and nothing is consumed.
	 */
	public void consumeGoods(final String purchaseStr){
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {	
				Purchase curPurchase = null;
				try {
					curPurchase = new Purchase(purchaseStr, "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if(curPurchase != null){
					Log.d(TAG, "doing consume:::::" + curPurchase.getSku());
					mHelper.consumeAsync(curPurchase, mConsumeFinishedListener);
				}
			}
		});	
		
	}
}
