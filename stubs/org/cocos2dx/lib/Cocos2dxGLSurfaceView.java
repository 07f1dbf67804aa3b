// Stand-in for the cocos2d-x engine's GL view (not rebuilt): with no GL thread, a queued event runs on the main thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {
	public static boolean MULITY_TOUCH_ENABLE = true;
	private static Cocos2dxGLSurfaceView m_instance;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		m_instance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return m_instance;
	}

	public void queueEvent(Runnable event) {
		new Handler(Looper.getMainLooper()).post(event);
	}
}
