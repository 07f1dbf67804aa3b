/*
 * Tests the billing path from DeviceInterface.callPaySdk to the Lua callback, swapping GooglePay's
 * helper for a PaidHelper whose answers come from the test's fields. pay() clears the recorded Lua
 * calls, starts a purchase, drains the main looper and returns the calls as a list string, so "[]"
 * means Lua heard nothing. Without a swap, the stub helper's failed purchase applies.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.*;

import android.app.Activity;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GooglePayTest {
	static final String ORDER = "{\"productId\":\"coins\"}";
	/**
	 * PaidHelper's constructor reads GooglePay.m_activity, so helpers are built only after this
	 * field has created the activity.
	 */
	GooglePay m_pay = Robolectric.setupActivity(AppActivity.class).m_googlePay;
	Purchase m_owned, m_bought, m_consumed;
	int m_queries = 0;

	// Paid billing, set by test code alone.
	class PaidHelper extends IabHelper {
		PaidHelper() {
			super(GooglePay.m_activity, "");
		}

		/**
		 * Counts queries so a test can prove none ran, and offers m_owned as the owned purchase
		 * for any sku.
		 */
		public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
			m_queries++;
			listener.onQueryInventoryFinished(new IabResult(true), new Inventory() {
				public Purchase getPurchase(String sku) {
					return m_owned;
				}
			});
		}

		public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
			listener.onIabPurchaseFinished(new IabResult(true), m_bought);
		}

		/**
		 * Records the order without calling the listener, so tests see only what was passed.
		 */
		public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
			m_consumed = purchase;
		}
	}

	String pay() {
		ShadowDeviceInterface.m_calls.clear();
		DeviceInterface.callPaySdk("coins");
		ShadowLooper.idleMainLooper();
		return ShadowDeviceInterface.m_calls.toString();
	}

	@Test
	public void notLoggedInShowsToastAndAsksNothing() {
		m_pay.mHelper = new PaidHelper();
		// Forced after setup, which logged in through the stub.
		m_pay.googlePlayLogged = false;
		assertEquals("[]", pay());
		assertEquals(" You are not logged google Play account!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, m_queries);
	}

	@Test
	public void unpaidPurchaseFailsAndNothingReachesLua() {
		assertEquals("[]", pay());
	}

	@Test
	public void ownedOldOrderElseBoughtOrderReachesLua() throws Exception {
		m_pay.mHelper = new PaidHelper();
		m_owned = new Purchase(ORDER, "");
		// An owned purchase goes to Lua as an old order; with none owned, the bought order is sent
		// instead.
		assertEquals("[onPayResult:" + ORDER + "]", pay());
		assertEquals("old order is dealing...", ShadowToast.getTextOfLatestToast());
		m_owned = null;
		m_bought = new Purchase(ORDER, "");
		assertEquals("[onPayResult:" + ORDER + "]", pay());
	}

	@Test
	public void consumeTakesTheOrderFromItsJsonAndSkipsBadJson() {
		m_pay.mHelper = new PaidHelper();
		DeviceInterface.consumeGoddsSdk(ORDER);
		assertEquals("coins", m_consumed.getSku());
		m_consumed = null;
		// Text that is not JSON must never reach consumeAsync.
		DeviceInterface.consumeGoddsSdk("not json");
		assertNull(m_consumed);
	}
}
