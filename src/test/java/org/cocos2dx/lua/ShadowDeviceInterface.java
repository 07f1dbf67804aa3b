/*
 * Replaces DeviceInterface's Lua call under Robolectric, appending each call as name:parameter.
 */
package org.cocos2dx.lua;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Records what reaches the engine's native Lua bridge.
@Implements(DeviceInterface.class)
public class ShadowDeviceInterface {
	/**
	 * Static and shared across tests, so callers clear it first.
	 */
	static List<String> m_calls = new ArrayList<String>();

	@Implementation
	protected static void luaCallFunctionVoid(String name, String parameter) {
		m_calls.add(name + ":" + parameter);
	}
}
