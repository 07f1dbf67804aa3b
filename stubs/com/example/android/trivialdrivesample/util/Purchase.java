// Stand-in for the in-app billing helper's order, parsed from its JSON (billing is not rebuilt).
package com.example.android.trivialdrivesample.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
	private final String m_originalJson;
	private final String m_signature;
	private final String m_sku;

	public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
		m_sku = new JSONObject(jsonPurchaseInfo).optString("productId");
		m_originalJson = jsonPurchaseInfo;
		m_signature = signature;
	}

	public String getSku() {
		return m_sku;
	}

	public String getOriginalJson() {
		return m_originalJson;
	}

	public String getSignature() {
		return m_signature;
	}
}
