/*
 * Tests the static device bridge against a fresh AppActivity per test, reading results through
 * Robolectric shadows of the system services and the main looper. Each getter gets an empty
 * string, which the assertions show does not change its result.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceInterfaceTest {
	AppActivity m_activity = Robolectric.setupActivity(AppActivity.class);

	@Test
	public void deviceUdidIsDeviceIdElseMacAddress() {
		ShadowTelephonyManager phone = shadowOf(m_activity.getSystemService(TelephonyManager.class));
		phone.setDeviceId("35693803");
		assertEquals("35693803", DeviceInterface.getDeviceUDID(""));
		// With no device id, the lookup must fall back to the Wi-Fi MAC address set next.
		phone.setDeviceId(null);
		shadowOf(m_activity.getSystemService(WifiManager.class).getConnectionInfo()).setMacAddress("02:1a:2b:3c:4d:5e");
		assertEquals("02:1a:2b:3c:4d:5e", DeviceInterface.getDeviceUDID(""));
	}

	@Test
	public void deviceFacts() {
		assertEquals("default", DeviceInterface.getMerchantId(""));
		// Model and release are joined with no separator, so model "X" on release "11" gives
		// "X11".
		assertEquals(Build.MODEL + Build.VERSION.RELEASE, DeviceInterface.getDeviceInfo(""));
		assertEquals(Build.MODEL, DeviceInterface.getDeviceName(""));
		assertEquals(Locale.getDefault().toString(), DeviceInterface.getLocalLanguage(""));
	}

	@Test
	public void vibratePhoneRunsTheVibrator() {
		DeviceInterface.vibratePhone("200");
		// The duration arrives as text and must be parsed for the shadow vibrator to record 200
		// ms.
		assertEquals(200, shadowOf(m_activity.getSystemService(Vibrator.class)).getMilliseconds());
	}

	@Test
	public void updateVersionViewsTheUrlAndCatchesABadOne() {
		DeviceInterface.updateVersion("http://a.b/c.apk");
		Intent intent = shadowOf(m_activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://a.b/c.apk", intent.getDataString());
		// A null URL must not throw, and no activity may start.
		DeviceInterface.updateVersion(null);
		assertNull(shadowOf(m_activity).getNextStartedActivity());
	}

	@Test
	public void multiTouchFollowsTrue() {
		// Only the exact "false" disables multi-touch, and "True" still enables it, so the check
		// is not a case-insensitive parse.
		for (String para : Arrays.asList("true", "True", "false")) {
			DeviceInterface.setMulityTouchEnable(para);
			assertEquals(!para.equals("false"), Cocos2dxGLSurfaceView.MULITY_TOUCH_ENABLE);
		}
	}

	@Test
	public void callLuaRunsFromTheEngineQueue() {
		ShadowDeviceInterface.m_calls.clear();
		DeviceInterface.callLuaFuncOnGlThread("onEvent", "data");
		// The view stub posts queued events to the main looper, so idling it runs the Lua call the
		// shadow records.
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("onEvent:data"), ShadowDeviceInterface.m_calls);
	}
}
