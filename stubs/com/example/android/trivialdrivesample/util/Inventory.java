// Stand-in for the in-app billing helper's inventory (billing is not rebuilt): unpaid, it owns nothing.
package com.example.android.trivialdrivesample.util;

public class Inventory {
	public SkuDetails getSkuDetails(String sku) {
		return null;
	}

	public Purchase getPurchase(String sku) {
		return null;
	}
}
