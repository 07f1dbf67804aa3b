// Stand-in for the in-app billing helper's product details (billing is not rebuilt).
package com.example.android.trivialdrivesample.util;

public class SkuDetails {
}
