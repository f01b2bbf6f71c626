package com.almevio.trucrkmountain.racinggames;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

/**
 * Main menu: Play, How to play, More games and Exit in the middle, and on the left the music,
 * sound effects and tilt steering toggles. A toggle is at full opacity when on and at half when
 * off, and its label reads "MUSIC: ON" or "MUSIC: OFF". The menu music plays while music is on.
 */
public class MainMenu {
	public Scene scene;
	public LevelChooser levelChooser;
	public Howtoplay howtoplay;
	public Ads ads;

	private Main base;
	private Resources res;
	private SceneManager sceneManager;

	private Sprite musicToggle, fxToggle, tiltToggle;
	private Text musicText, fxText, tiltText;

	public MainMenu(Main b, Resources r, SceneManager s) {
		base = b;
		res = r;
		sceneManager = s;

		scene = new Scene();
		scene.setBackground(new Background(new Color(Color.BLACK)));
		base.camera.setBounds(0, 0, Main.CAMERA_WIDTH, Main.CAMERA_HEIGHT);
		Sprite background = new Sprite(0, 0, res.BackgroundRegion, base.getVertexBufferObjectManager());
		background.setSize(Main.CAMERA_WIDTH, Main.CAMERA_HEIGHT);
		scene.attachChild(background);

		Text title = new Text(0, 20, res.FontStroke2, "TRUCK MOUNTAIN", base.getVertexBufferObjectManager());
		title.setPosition(Main.CAMERA_WIDTH / 2 - title.getWidth() / 2, 20);
		scene.attachChild(title);

		// buttons: one column in the middle, 80 px apart
		final float x = Main.CAMERA_WIDTH / 2 - res.btnPlay.getWidth() / 2;
		Sprite ButtonPlay = new Sprite(x, 100, res.btnPlay, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					levelChooser = new LevelChooser(base, res, sceneManager);
				}
				return true;
			}
		};
		Sprite ButtonHowToPlay = new Sprite(x, 180, res.btnHowToPlay, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					howtoplay = new Howtoplay(base, res, sceneManager);
				}
				return true;
			}
		};
		Sprite ButtonMoreGames = new Sprite(x, 260, res.btnMoreGames, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					ads = new Ads(base, res, sceneManager);
				}
				return true;
			}
		};
		// the only way out of the game: the back key does nothing
		Sprite ButtonExit = new Sprite(x, 340, res.btnExit, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					base.exitAdsShow();
				}
				return true;
			}
		};

		// toggles: one column on the left, each with its state label below it
		musicText = new Text(30, 155, res.FontStroke2, "", 16, base.getVertexBufferObjectManager());
		musicToggle = new Sprite(30, 100, res.btnMusic, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					base.SetMusic(base.GetMusic() != 1);
					PlayMusic();
				}
				return true;
			}
		};
		fxText = new Text(30, 255, res.FontStroke2, "", 16, base.getVertexBufferObjectManager());
		fxToggle = new Sprite(30, 200, res.btnFx, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					base.SetFx(base.GetFx() != 1);
					ShowToggles();
				}
				return true;
			}
		};
		tiltText = new Text(30, 355, res.FontStroke2, "", 16, base.getVertexBufferObjectManager());
		tiltToggle = new Sprite(30, 300, res.btnTilt, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// kept in settings.dat, which Main reads back at start
					Main.sensorOn = "1".equals(Main.sensorOn) ? "0" : "1";
					base.WriteSettings(Main.sensorOn);
					ShowToggles();
				}
				return true;
			}
		};

		Sprite[] buttons = { ButtonPlay, ButtonHowToPlay, ButtonMoreGames, ButtonExit, musicToggle, fxToggle, tiltToggle };
		for (Sprite button : buttons) {
			scene.attachChild(button);
			scene.registerTouchArea(button);
		}
		scene.attachChild(musicText);
		scene.attachChild(fxText);
		scene.attachChild(tiltText);

		PlayMusic();

		scene.setTouchAreaBindingOnActionDownEnabled(true);
		scene.setTag(1);
		sceneManager.SetScene(scene);
	}

	/** Plays the menu music while music is on and pauses it otherwise, then shows the toggles. */
	private void PlayMusic() {
		if (base.GetMusic() == 1) {
			if (!res.sBackgroundMenu.isPlaying()) {
				res.sBackgroundMenu.play();
			}
		} else if (res.sBackgroundMenu.isPlaying()) {
			res.sBackgroundMenu.pause();
		}
		ShowToggles();
	}

	private void ShowToggles() {
		Show(musicToggle, musicText, "MUSIC", base.GetMusic() == 1);
		Show(fxToggle, fxText, "SOUND", base.GetFx() == 1);
		Show(tiltToggle, tiltText, "TILT", "1".equals(Main.sensorOn));
	}

	private void Show(Sprite toggle, Text label, String name, boolean on) {
		toggle.setAlpha(on ? 1f : 0.5f);
		label.setText(name + (on ? ": ON" : ": OFF"));
	}
}
