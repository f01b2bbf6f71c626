// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs the game loop on the main looper: each frame is posted after the last with the frame delay,
 * and the elapsed time comes from SystemClock.uptimeMillis().
 */
public class Engine {
	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	/**
	 * Frames here are posted to the main looper's Handler, whereas AndEngine runs its updates on
	 * its own update thread, so scene and entity code called from these frames runs on the UI
	 * thread in this stub.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			Engine.this.onTick();
		}
	};
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	/** Milliseconds between frames, never 0. */
	protected long getFrameDelayMillis() {
		return 16;
	}

	public EngineOptions getEngineOptions() { return this.mEngineOptions; }
	public Camera getCamera() { return this.mEngineOptions.getCamera(); }
	public Scene getScene() { return this.mScene; }
	public void setScene(final Scene pScene) { this.mScene = pScene; }
	public TextureManager getTextureManager() { return this.mTextureManager; }
	public FontManager getFontManager() { return this.mFontManager; }
	public MusicManager getMusicManager() { return this.mMusicManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }

	public void start() {
		if (this.mRunning) {
			return;
		}
		this.mRunning = true;
		this.mLastTickMillis = SystemClock.uptimeMillis();
		this.mHandler.removeCallbacks(this.mFrame);
		this.mHandler.postDelayed(this.mFrame, this.getFrameDelayMillis());
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}

	private void onTick() {
		if (!this.mRunning) {
			return;
		}
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - this.mLastTickMillis) / 1000f;
		this.mLastTickMillis = now;
		this.onUpdate(secondsElapsed);
		if (this.mRunning) {
			this.mHandler.removeCallbacks(this.mFrame);
			this.mHandler.postDelayed(this.mFrame, this.getFrameDelayMillis());
		}
	}

	/** One frame: the scene (with its entities), the camera's HUD, then the camera chase. */
	protected void onUpdate(final float pSecondsElapsed) {
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		final Camera camera = this.getCamera();
		if (camera != null) {
			camera.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Maps the view's pixels to camera coordinates (proportionally to the view's size), offers the
	 * event to the camera's HUD in those screen coordinates, then to the scene with the camera's
	 * position added. Returns whether something handled it.
	 */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final int masked = pMotionEvent.getActionMasked();
		final int action;
		switch (masked) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				action = TouchEvent.ACTION_DOWN;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				action = TouchEvent.ACTION_UP;
				break;
			case MotionEvent.ACTION_MOVE:
				action = TouchEvent.ACTION_MOVE;
				break;
			case MotionEvent.ACTION_CANCEL:
				action = TouchEvent.ACTION_CANCEL;
				break;
			default:
				return false;
		}
		boolean handled = false;
		if (action == TouchEvent.ACTION_MOVE) {
			for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
				handled |= this.onTouch(pView, pMotionEvent, i, action);
			}
		} else {
			handled = this.onTouch(pView, pMotionEvent, pMotionEvent.getActionIndex(), action);
		}
		return handled;
	}

	private boolean onTouch(final View pView, final MotionEvent pMotionEvent, final int pPointerIndex, final int pAction) {
		final Camera camera = this.getCamera();
		float x = pMotionEvent.getX(pPointerIndex);
		float y = pMotionEvent.getY(pPointerIndex);
		if (pView != null && pView.getWidth() > 0 && pView.getHeight() > 0) {
			x = x * camera.getWidth() / pView.getWidth();
			y = y * camera.getHeight() / pView.getHeight();
		}
		final int pointerID = pMotionEvent.getPointerId(pPointerIndex);
		final HUD hud = camera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(new TouchEvent(x, y, pAction, pointerID, pMotionEvent))) {
			return true;
		}
		final Scene scene = this.mScene;
		return scene != null && scene.onSceneTouchEvent(new TouchEvent(x + camera.getXMin(), y + camera.getYMin(), pAction, pointerID, pMotionEvent));
	}
}
