/*
 * Time moves only when the main looper is idled, so every posted task and engine callback due in
 * that span runs before control returns. Touches reach the engine as real MotionEvents through the
 * window's decor view. screenCentreOf finds a button by the identity of its texture region among
 * registered touch areas, looking at the HUD first and then at the scene shifted by the camera.
 * describe walks the entity tree and names sprites by matching their region against public fields
 * through reflection.
 */
package com.almevio.trucrkmountain.racinggames;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Runs the game in Robolectric as a person would: starts Main, lets time pass, touches the screen, lists what it shows. */
public class GameDriver {
	/**
	 * Kept public so a test can drive further lifecycle steps of the same activity.
	 */
	public final ActivityController<Main> controller;
	public final Main main;

	public GameDriver() {
		// setup() takes the activity through create, start and resume to visible before the
		// constructor continues.
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		// Without this sensor, getDefaultSensor in tilt() would find no accelerometer to send
		// events from.
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)); // as a phone has
	}

	private SensorManager sensors() {
		return (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
	}

	/** Tilts the device: the accelerometer reads this along the landscape screen's y axis. */
	public void tilt(float y) {
		Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Values are x, y, z; z holds 9.8 so the reading keeps gravity, and only y carries the
		// tilt.
		shadowOf(sensors()).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 0, y, 9.8f }).build());
	}

	/** Starts the game and lets the splash run into the main menu. */
	public static GameDriver toMenu() {
		GameDriver driver = new GameDriver();
		// Ten seconds is past the splash; MenuTest finds no menu yet at 5 s.
		driver.waitFor(10);
		return driver;
	}

	public void waitFor(double seconds) {
		// Truncates to whole milliseconds: 0.05 s becomes 50 ms and 0.0004 s becomes 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time equals event time and meta state is 0, so DOWN and UP from hold() carry
		// different down times.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		main.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}

	public void hold(float x, float y, double seconds) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitFor(seconds);
		touch(MotionEvent.ACTION_UP, x, y);
		// The short wait lets the engine handle the UP before the next step touches again.
		waitFor(0.1);
	}

	public void tap(float x, float y) {
		hold(x, y, 0.05);
	}

	/** Taps the centre of the touch area drawn with this region, on the HUD or else on the scene. */
	public void tapOn(ITextureRegion region) {
		float[] at = screenCentreOf(region);
		// Fails the test with a message here rather than letting a null reach tap().
		if (at == null) throw new AssertionError("nothing on screen takes touches with that picture");
		tap(at[0], at[1]);
	}

	public float[] screenCentreOf(ITextureRegion region) {
		Camera camera = main.getEngine().getCamera();
		// The HUD moves with the camera, so its coordinates are screen coordinates with no offset.
		if (camera.getHUD() != null) {
			float[] at = centreOf(camera.getHUD(), region, 0, 0);
			if (at != null) return at;
		}
		// Scene coordinates are shifted by the camera's minimum: a sprite centred at x 900 with
		// the camera at xMin 400 is tapped at screen x 500.
		return centreOf(main.getEngine().getScene(), region, camera.getXMin(), camera.getYMin());
	}

	private static float[] centreOf(Scene scene, ITextureRegion region, float offsetX, float offsetY) {
		List<ITouchArea> areas = scene.getTouchAreas();
		// Walks from the last registered area back, so if two areas share a region the later one
		// is found; regions are compared by identity.
		for (int i = areas.size() - 1; i >= 0; i--) {
			if (areas.get(i) instanceof Sprite && ((Sprite) areas.get(i)).getTextureRegion() == region) {
				Sprite sprite = (Sprite) areas.get(i);
				// Takes getX and getY as the sprite's top-left in its parent's coordinates and
				// adds half the size.
				return new float[] { sprite.getX() + sprite.getWidth() / 2 - offsetX, sprite.getY() + sprite.getHeight() / 2 - offsetY };
			}
		}
		return null;
	}

	/** One line per item the engine shows: the scene, then the camera's HUD. */
	public String describe() {
		StringBuilder out = new StringBuilder();
		Scene scene = main.getEngine().getScene();
		out.append("scene tag ").append(scene.getTag()).append(", camera at ").append(main.getEngine().getCamera().getXMin())
				.append(',').append(main.getEngine().getCamera().getYMin()).append('\n');
		describe(scene, scene, "  ", out);
		Scene hud = main.getEngine().getCamera().getHUD();
		if (hud != null) {
			out.append("HUD\n");
			describe(hud, hud, "  ", out);
		}
		return out.toString();
	}

	/** The name of the field (of Resources, or of the more-games page) that holds this picture, so that a person can tell the buttons apart. */
	private String pictureName(ITextureRegion region) {
		// The more-games page is searched only once the menu exists; null holders are skipped.
		Object[] holders = { main.res, main.mainMenu == null ? null : main.mainMenu.ads };
		for (Object holder : holders) {
			if (holder == null) continue;
			// getFields lists only public fields, inherited ones included.
			for (Field field : holder.getClass().getFields()) {
				try {
					Object value = field.get(holder);
					if (value == region) return field.getName();
					// Arrays are searched element by element, giving names such as
					// "levelsImage[3]".
					if (value instanceof Object[]) {
						for (int i = 0; i < ((Object[]) value).length; i++) {
							if (((Object[]) value)[i] == region) return field.getName() + "[" + i + "]";
						}
					}
				} catch (IllegalAccessException e) {
					// Turns the checked reflection exception into a test failure.
					throw new AssertionError(e);
				}
			}
		}
		return null;
	}

	private void describe(Scene scene, IEntity entity, String indent, StringBuilder out) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			IEntity child = entity.getChildByIndex(i);
			Class<?> kind = child.getClass();
			while (kind.isAnonymousClass()) kind = kind.getSuperclass();
			out.append(indent).append(kind.getSimpleName());
			if (child instanceof Sprite && main.res != null) {
				String name = pictureName(((Sprite) child).getTextureRegion());
				if (name != null) out.append(' ').append(name);
			}
			// %.0f rounds to whole pixels, which is what LevelTest's number pattern reads back.
			out.append(String.format(" at (%.0f, %.0f) size %.0fx%.0f",
					child.getX(), child.getY(), child.getWidth(), child.getHeight()));
			if (child instanceof Text) out.append(" text \"").append(((Text) child).getText()).append('"');
			if (child.getAlpha() < 1) out.append(" alpha ").append(child.getAlpha());
			if (!child.isVisible()) out.append(" hidden");
			// Touch areas are registered on the root scene, so nested children are checked against
			// the list of the scene passed down from the top.
			if (scene.getTouchAreas().contains(child)) out.append(" [takes touches]");
			out.append('\n');
			describe(scene, child, indent + "  ", out);
		}
	}
}
