// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

/** The activity's content view; it draws nothing and hands its touch events to the engine. */
public class RenderSurfaceView extends View {
	private final Engine mEngine;

	public RenderSurfaceView(final Context pContext, final Engine pEngine) {
		super(pContext);
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		this.mEngine.onTouch(this, pMotionEvent);
		return true;
	}
}
