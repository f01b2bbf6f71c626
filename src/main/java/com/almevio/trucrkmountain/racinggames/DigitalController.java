/*
 * Builds the level's HUD and its input, then drives the truck and judges the finish each frame.
 * Pedal touches or accelerometer readings go through Pedal, which stores the gas and brake state
 * and calls Drive at once. A scene update handler calls Drive and CheckFinish every frame.
 * CheckFinish ends the level through Win, a money collection followed by Win, or Lost. Both Win
 * and Lost build a panel whose buttons call Leave, which tears everything down before starting a
 * new Level or MainMenu. The flags finished, collecting, ended and leaving make each of these
 * steps run only once.
 */
package com.almevio.trucrkmountain.racinggames;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The level's controls and end of level: gas and brake pedals (or the accelerometer when
 * Main.sensorOn is "1") on the HUD turn the truck's wheel motors, the health bar and bonus, the
 * engine sound, the finish check and the win and lose panels with their buttons.
 */
public class DigitalController {

	public HUD hud;
	/**
	 * Starts at 368x20 inside a 372x24 dark frame, which leaves a 2 px border on every side.
	 */
	public Rectangle health;
	/**
	 * Set on crossing the finish and by Win and Lost; once it is true, Drive lets the wheels roll
	 * free.
	 */
	public boolean finished = false;
	/**
	 * Only read here, by CheckFinish against boxesToWin.
	 */
	public int currentBoxes = 0;

	// Wheel speed in rad/s while the gas is held (about 9 m/s with 28 px wheels).
	public static final float SPEED = 10f;
	// Accelerometer reading (m/s^2 along the landscape screen's left) that counts as a tilt.
	public static final float TILT = 1.5f;

	private Resources res;
	private Scene scene;
	private Truck truck;
	private Main base;
	private Level level;
	private Stocare stock;
	private Finish finish;
	private int boxesToWin;

	private Text bonusText;
	private boolean gasDown = false, brakeDown = false;
	/**
	 * The gas turns the motors only while this is 1; ChangeAcceleration sets it.
	 */
	private int acceleration = 1;
	/**
	 * collecting means CheckFinish is waiting for stock.moneyCollected, ended means a result panel
	 * exists, and leaving means Leave has already run.
	 */
	private boolean collecting = false, ended = false, leaving = false;
	private SensorManager sensorManager;
	private SensorEventListener tiltListener;
	private IUpdateHandler checker;

	public DigitalController(Resources res0, Scene scene0, Truck truck0, Main base0, Level level0,
			int boxes, int boxesToWin0, Stocare stock0, Finish finish0) {
		res = res0;
		scene = scene0;
		truck = truck0;
		base = base0;
		level = level0;
		boxesToWin = boxesToWin0;
		stock = stock0;
		finish = finish0;

		hud = new HUD();

		final Rectangle healthBack = new Rectangle(18, 18, 372, 24, base.getVertexBufferObjectManager());
		healthBack.setColor(0.15f, 0.15f, 0.15f);
		hud.attachChild(healthBack);
		health = new Rectangle(20, 20, 368, 20, base.getVertexBufferObjectManager());
		health.setColor(0.9f, 0.1f, 0.1f);
		hud.attachChild(health);

		// ChangeBonus rewrites this same Text, and 20 is its character capacity, so "bonus: "
		// leaves room for 13 digits.
		bonusText = new Text(Main.CAMERA_WIDTH - 260, 14, res.FontStroke2, "bonus: " + level.bonus, 20,
				base.getVertexBufferObjectManager());
		hud.attachChild(bonusText);

		// Main.sensorOn is read only here, so a change made in the menu applies from the next
		// level.
		if ("1".equals(Main.sensorOn)) {
			sensorManager = (SensorManager) base.getSystemService(Context.SENSOR_SERVICE);
			tiltListener = new SensorEventListener() {
				@Override
				public void onSensorChanged(SensorEvent event) {
					// Landscape: values[1] grows when the right (front of the truck) side dips.
					final float tilt = event.values[1];
					// Above 1.5 only the gas is held, below -1.5 only the brake, and in between
					// both are released; a reading of 2.0 gives Pedal(true, false).
					Pedal(tilt > TILT, tilt < -TILT);
				}

				@Override
				public void onAccuracyChanged(Sensor sensor, int accuracy) {
				}
			};
			sensorManager.registerListener(tiltListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_GAME);
		} else {
			final Sprite brake = new Sprite(20, Main.CAMERA_HEIGHT - res.btnBrake.getHeight() - 20, res.btnBrake,
					base.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						// Passing gasDown through keeps a held gas pedal held; Drive then lets the
						// gas win over the brake.
						Pedal(gasDown, true);
					} else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
						Pedal(gasDown, false);
					}
					return true;
				}
			};
			final Sprite gas = new Sprite(Main.CAMERA_WIDTH - res.btnGas.getWidth() - 20,
					Main.CAMERA_HEIGHT - res.btnGas.getHeight() - 20, res.btnGas, base.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						Pedal(true, brakeDown);
					} else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
						Pedal(false, brakeDown);
					}
					return true;
				}
			};
			hud.attachChild(brake);
			hud.attachChild(gas);
			hud.registerTouchArea(brake);
			hud.registerTouchArea(gas);
		}
		// With binding on, the move and up events go to the pedal that got the down, so a finger
		// sliding off still releases it.
		hud.setTouchAreaBindingOnActionDownEnabled(true);

		// The idle loop starts only when effects are on, but Leave stops it either way.
		if (base.GetFx() == 1) {
			res.sIdle.setLooping(true);
			res.sIdle.play();
		}

		// Every frame: the motors follow the pedal, and the finish is checked.
		checker = new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				Drive();
				CheckFinish();
			}

			@Override
			public void reset() {
			}
		};
		scene.registerUpdateHandler(checker);
	}

	private void Pedal(boolean gas, boolean brake) {
		gasDown = gas;
		brakeDown = brake;
		Drive();
	}

	/** Sets the wheel motors from the pedal: gas drives, brake holds the wheels. */
	private void Drive() {
		// The order decides priority: a finished or leaving level cuts power, then gas (only while
		// acceleration is 1), then brake holding the wheels, else free rolling.
		if (finished || leaving) {
			truck.Motor(false, 0);
		} else if (gasDown && acceleration == 1) {
			truck.Motor(true, SPEED);
		} else if (brakeDown) {
			truck.Motor(true, 0);
		} else {
			truck.Motor(false, 0);
		}
	}

	private void CheckFinish() {
		// While collecting, only the wait for the money runs; the return skips the crossing test.
		if (collecting) {
			if (stock.moneyCollected) {
				collecting = false;
				Win();
			}
			return;
		}
		// Uses the chassis sprite's X, which must be strictly past finish.X.
		if (finished || truck.Chassis.getX() <= finish.X) return;
		finished = true;
		truck.Motor(false, 0);
		if (stock.noboxes) {
			Win();
		} else if (currentBoxes >= boxesToWin) {
			// collecting is set before CollectMoney, so Win comes on a later frame, once
			// stock.moneyCollected is true.
			collecting = true;
			stock.CollectMoney();
		} else {
			Lost();
		}
	}

	public void ChangeBonus() {
		bonusText.setText("bonus: " + level.bonus);
	}

	/** 1 gives the gas back, 0 takes it away (no cargo left on the truck). */
	public void ChangeAcceleration(int a) {
		acceleration = a;
		Drive();
	}

	private void Win() {
		// Only the first of Win or Lost builds a panel.
		if (ended) return;
		ended = true;
		finished = true;
		base.SetMoney(base.GetMoney() + level.bonus);
		// With level.level 0 and 10 levels, hasNext is true and the db entry 2 gets "1", while
		// Next opens Level 1.
		final boolean hasNext = level.level + 1 < constants.levels;
		if (hasNext) {
			Main.db.updateLevel(level.level + 2, "1");
		}
		final Sprite panel = Panel("LEVEL COMPLETE");
		// Read after SetMoney, so the money shown already includes this bonus.
		final Text score = new Text(panel.getX() + 40, panel.getY() + 90, res.FontStroke2,
				"score: " + level.bonus + "\nmoney: " + base.GetMoney(), base.getVertexBufferObjectManager());
		hud.attachChild(score);
		final float y = panel.getY() + panel.getHeight() - res.btnNext.getHeight() - 25;
		// Three buttons with four equal gaps: a 400 px panel and 100 px buttons give a gap of 25,
		// so Menu sits at 25, Replay at 150 and Next at 275.
		final float gap = (panel.getWidth() - 3 * res.btnNext.getWidth()) / 4;
		if (hasNext) {
			// On the last level the Next slot stays empty, and Replay and Menu keep their places.
			Button(res.btnNext, panel.getX() + 3 * gap + 2 * res.btnNext.getWidth(), y, level.level + 1);
		}
		Button(res.btnReplay, panel.getX() + 2 * gap + res.btnNext.getWidth(), y, level.level);
		Button(res.btnMenu, panel.getX() + gap, y, -1);
		base.RequestAd();
	}

	public void Lost() {
		if (ended) return;
		ended = true;
		finished = true;
		// Lost is public, so it also cuts the motors itself for calls made before the finish.
		truck.Motor(false, 0);
		final Sprite panel = Panel("LEVEL FAILED");
		final float y = panel.getY() + panel.getHeight() - res.btnReplay.getHeight() - 25;
		// Two buttons with three gaps: a 400 px panel and 100 px buttons give a gap of about 66.7,
		// so Menu sits at 66.7 and Replay at 233.3.
		final float gap = (panel.getWidth() - 2 * res.btnReplay.getWidth()) / 3;
		Button(res.btnReplay, panel.getX() + 2 * gap + res.btnReplay.getWidth(), y, level.level);
		Button(res.btnMenu, panel.getX() + gap, y, -1);
		base.RequestAd();
	}

	private Sprite Panel(String title) {
		// Centres the panel on the camera, and the title sits 40 px right of and 30 px below its
		// corner.
		final Sprite panel = new Sprite((Main.CAMERA_WIDTH - res.panel.getWidth()) / 2,
				(Main.CAMERA_HEIGHT - res.panel.getHeight()) / 2, res.panel, base.getVertexBufferObjectManager());
		hud.attachChild(panel);
		final Text text = new Text(panel.getX() + 40, panel.getY() + 30, res.FontStroke2, title,
				base.getVertexBufferObjectManager());
		hud.attachChild(text);
		return panel;
	}

	/** A panel button on the HUD that leaves the level: to level n, or to the menu when n < 0. */
	private void Button(ITextureRegion region, float x, float y, final int n) {
		final Sprite button = new Sprite(x, y, region, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the lift of the finger leaves, so a touch that slides off an area may still
				// reach it through binding.
				if (pSceneTouchEvent.isActionUp()) {
					Leave(n);
				}
				return true;
			}
		};
		hud.attachChild(button);
		hud.registerTouchArea(button);
	}

	private void Leave(int n) {
		// A second tap, or another button, is ignored once leaving has started.
		if (leaving) return;
		leaving = true;
		// sensorManager is set only in tilt mode.
		if (sensorManager != null) {
			sensorManager.unregisterListener(tiltListener);
		}
		// Stops Drive and CheckFinish before the level's resources are unloaded below.
		scene.unregisterUpdateHandler(checker);
		res.sIdle.stop();
		base.camera.setHUD(null);
		base.camera.setChaseEntity(null);
		level.UnloadResources();
		if (n >= 0) {
			// The new Level is not kept here.
			new Level(base, res, level.sceneManager, n);
		} else {
			base.mainMenu = new MainMenu(base, res, level.sceneManager);
		}
	}
}
