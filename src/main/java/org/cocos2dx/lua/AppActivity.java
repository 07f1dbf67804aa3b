/*
 * Starts the device bridge and Google Play billing once the engine activity exists, and exits
 * billing before the engine tears down.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	GooglePay m_googlePay = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new DeviceInterface(this);
		m_googlePay = new GooglePay(this);
	}

	@Override
	protected void onDestroy() {
		m_googlePay.onExit();
		super.onDestroy();
	}
}
