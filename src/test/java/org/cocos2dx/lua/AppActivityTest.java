/*
 * Drives AppActivity through a full Robolectric lifecycle, checking that creation wires the engine
 * view, billing login and device bridge, and that destruction releases the billing helper.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Test
	public void startJoinsEngineBillingAndDeviceInterface() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
		// True because the billing stub's startSetup reports success at once.
		assertTrue(activity.m_googlePay.googlePlayLogged);
		assertSame(activity, DeviceInterface.m_activity);
		controller.destroy();
		// Checked after destroy, because onDestroy calls onExit, which is expected to clear
		// mHelper.
		assertNull(activity.m_googlePay.mHelper);
	}
}
