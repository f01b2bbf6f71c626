/*
 * Builds and shows the level-select screen, with one thumbnail per level laid out five to a row.
 * Levels below the unlocked count are playable, and the rest are dimmed and marked with a lock.
 * Touching a playable thumbnail shows a full-screen loading image and builds the chosen Level one
 * second later. The back and truck buttons build the main menu or the truck chooser instead. The
 * unlocked count comes from the database through GetUnlockedLevels, and the grid uses 200-pixel
 * cells when the camera is wider than 1024 pixels and 144-pixel cells otherwise.
 */
package com.almevio.trucrkmountain.racinggames;

import android.util.Log;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class LevelChooser {
	public TruckChooser truckChooser;
	public Scene scene;
	public Level playingLevel;
	private Resources res;private Main base;
	private Sprite LoadingLevel;
	private SceneManager sceneManager;
	public Text totalScore;
	
	private int page = 0;
	
	/**
	 * Cell size in pixels on cameras wider than 1024; those thumbnails are also forced to this
	 * size.
	 */
	int thumb_size_hd = 200;
	/**
	 * Cell size on narrower cameras; these thumbnails keep their texture's own size, so the
	 * spacing assumes textures no larger than 144.
	 */
	int thumb_size_sd = 144;
	
	/**
	 * Top margin in pixels above the first row.
	 */
	int y_first_space = 75;

	public LevelChooser(Main b,Resources r,SceneManager s){
		base=b;
		res=r;
		sceneManager=s;

		scene = new Scene();
		scene.setBackground(new Background(new Color(Color.BLACK)));
		base.camera.setBounds(0, 0, base.CAMERA_WIDTH, base.CAMERA_HEIGHT);
		Sprite background = new Sprite(0, 0,res.BackgroundRegion, base.getVertexBufferObjectManager());
		background.setSize(base.CAMERA_WIDTH, base.CAMERA_HEIGHT);
		background.setAlpha(0.4f);
		scene.attachChild(background);
		
		final int totalLevels = constants.levels;
		// Indices below this count are playable; indices here start at 0, while database ids start
		// at 1.
		final int levelsUnlocked = GetUnlockedLevels();

		int levelNumber = 0;
		
		// The row bound is re-read after each row of five raises levelNumber, so i equals
		// levelNumber / 5 whenever a row starts: level n goes to row n / 5, column n % 5, e.g.
		// level 12 to row 2, column 2. Once levelNumber reaches totalLevels, the column loop runs
		// zero times and both loops end.
		while (levelNumber < totalLevels) { 

			// Each pass of ten levels takes the next two rows, so no two thumbnails share a cell.
			for (int i = levelNumber / 5; i < levelNumber / 5 + 2; i++) {

				for (int j = 0; (j < 5) && levelNumber < totalLevels; j++, levelNumber++) {

					Log.v("", "Level vardo" + levelNumber);
					
					// if level is achived
					if (levelNumber < levelsUnlocked) {
						
						// Copied into a final local so the touch callback and the timer capture
						// this level's index rather than the changing loop counter.
						final int index = levelNumber;
						Sprite tempLevel;
						// hires level on
						if(base.CAMERA_WIDTH > 1024){
							// HD placement: with a 1280 camera, x = 640 - 600 + 200j + 20 = 60 +
							// 200j, so the fifth column starts at 860; y is 75 + 200i.
							tempLevel = new Sprite(base.CAMERA_WIDTH / 2
									- 600 + thumb_size_hd * j+20,
									y_first_space + thumb_size_hd * i, thumb_size_hd, thumb_size_hd,
									res.levelsImage[index],
									base.getVertexBufferObjectManager()) {
								@Override
								public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
										final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
									// Show the loading overlay, then load the level after a second

									if (pSceneTouchEvent.isActionDown()) {

										// Moves the loading image from its parking place left of
										// the screen to the origin; it was attached last, so it
										// covers the grid.
										LoadingLevel.setPosition(0, 0);

										// The one-shot one-second timer lets the overlay be drawn
										// before the Level constructor runs.
										scene.registerUpdateHandler(new TimerHandler(1f, false,
												new ITimerCallback() {

											@Override
											public void onTimePassed(final TimerHandler pTimerHandler) {
												playingLevel = new Level(base,
														res, sceneManager,index);
											}
										}));
									}
									return true;
								};
							};
						// low-res level on
						}else {
							// SD placement: with an 800 camera, x = 400 - 376 + 144j = 24 + 144j,
							// so the fifth column starts at 600.
							tempLevel = new Sprite(base.CAMERA_WIDTH / 2
									- 376 + thumb_size_sd * j,
									y_first_space + thumb_size_sd * i,
									res.levelsImage[index],
									base.getVertexBufferObjectManager()) {
								@Override
								public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
										final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
									// Show the loading overlay, then load the level after a second

									if (pSceneTouchEvent.isActionDown()) {

										LoadingLevel.setPosition(0, 0);

										scene.registerUpdateHandler(new TimerHandler(1f, false,
												new ITimerCallback() {

											@Override
											public void onTimePassed(final TimerHandler pTimerHandler) {
												playingLevel = new Level(base,
														res, sceneManager,index);
											}
										}));
									}
									return true;
								};
							};
						}
						if(base.CAMERA_WIDTH > 1024){
							tempLevel.setSize(thumb_size_hd, thumb_size_hd);
						}
						scene.registerTouchArea(tempLevel);
						scene.attachChild(tempLevel);
					} else {

						// Locked levels get no touch handler and are not registered as touch
						// areas, so tapping them does nothing.
						final int index = levelNumber;
						Sprite tempLevel;
						if(base.CAMERA_WIDTH > 1024){
							// level is off
							tempLevel = new Sprite(base.CAMERA_WIDTH / 2
									- 600 + thumb_size_hd * j+20,
									y_first_space + thumb_size_hd * i, thumb_size_hd, thumb_size_hd,
									res.levelsImage[index],
									base.getVertexBufferObjectManager());
						}else {
							tempLevel = new Sprite(base.CAMERA_WIDTH / 2
									- 376 + thumb_size_sd * j,
									y_first_space + thumb_size_sd * i,
									res.levelsImage[index],
									base.getVertexBufferObjectManager());
						}
						
						
						if(base.CAMERA_WIDTH > 1024){
							tempLevel.setSize(thumb_size_hd, thumb_size_hd);
						}

						Sprite levelBlack;
						//black on the  level
						if(base.CAMERA_WIDTH > 1024){
							// level is off
							levelBlack = new Sprite(base.CAMERA_WIDTH / 2
									- 600 + thumb_size_hd * j+20,
									y_first_space + thumb_size_hd * i,
									res.levelBlack,
									base.getVertexBufferObjectManager());
						}else {
							levelBlack = new Sprite(base.CAMERA_WIDTH / 2
									- 376 + thumb_size_sd * j,
									y_first_space + thumb_size_sd * i,
									res.levelBlack,
									base.getVertexBufferObjectManager());
						}
						
						
						if(base.CAMERA_WIDTH > 1024){
							tempLevel.setSize(thumb_size_hd, thumb_size_hd);
							levelBlack.setSize(thumb_size_hd, thumb_size_hd);
						}

						// The black overlay at 40% opacity dims the thumbnail; attaching the
						// thumbnail, then the overlay, then the lock keeps that drawing order.
						levelBlack.setAlpha(0.4f);
						scene.attachChild(tempLevel);
						scene.attachChild(levelBlack);

						// Centres the lock on the thumbnail: a 200-wide thumbnail at x 60 with a
						// 64-wide lock puts the lock at 60 + 100 - 32 = 128.
						Sprite lock = new Sprite(tempLevel.getX()
								+ tempLevel.getWidth() / 2
										- res.locker.getWidth()/2, tempLevel
										.getY()
										+ tempLevel.getHeight()
										/ 2 - res.locker.getHeight()/2,
										res.locker,
										base.getVertexBufferObjectManager());
						scene.attachChild(lock);
					}
				}
			}
		}
		
		// Without the arabic flag, the score is one text with its label; with it, a label image is
		// drawn and the number text starts 20 pixels to the image's right.
		if (!res.arabic) {
			totalScore = new Text(20,base.CAMERA_HEIGHT-70 , res.FontStroke2   , "score: " + Integer.toString(base.GetMoney()), base.getVertexBufferObjectManager());
		}else {
			Sprite scoreArabic = new Sprite(20,base.CAMERA_HEIGHT-70 , res.scoreArabic   , base.getVertexBufferObjectManager());
			scene.attachChild(scoreArabic);
			totalScore = new Text(scoreArabic.getX()+scoreArabic.getWidth()+20,base.CAMERA_HEIGHT-70 , res.FontStroke2   , Integer.toString(base.GetMoney()), base.getVertexBufferObjectManager());
		}
		scene.attachChild(totalScore);	
		
		Sprite ButtonBack = new Sprite(base.CAMERA_WIDTH - res.btnBack.getWidth() - 20,base.CAMERA_HEIGHT - res.btnBack.getHeight() - 20,res.btnBack, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					base.mainMenu=new MainMenu(base, res, sceneManager);
				}
				return true;
			};
		};
		scene.attachChild(ButtonBack);
		
		// Sits 20 pixels plus one back-button width to the left of the back button; the offset
		// uses the back button's width, not this button's.
		Sprite ButtonTruck = new Sprite(ButtonBack.getX()-res.btnBack.getWidth()-20,base.CAMERA_HEIGHT - res.btnBack.getHeight() - 20,res.btnTruck, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					truckChooser=new TruckChooser(base, res, sceneManager);
					
				}
				return true;
			};
		};
		scene.attachChild(ButtonTruck);
		
		
		
		
		// Parked to the left of the screen until a thumbnail is touched, then stretched to the
		// full camera size.
		LoadingLevel = new Sprite(-res.LoadingLevelRegion.getWidth() * 5, 0,
				res.LoadingLevelRegion, base.getVertexBufferObjectManager());
		LoadingLevel.setSize(base.CAMERA_WIDTH, base.CAMERA_HEIGHT);

		// Attached after every thumbnail and button, so it draws over them once it is moved to the
		// origin.
		scene.attachChild(LoadingLevel);
		scene.registerTouchArea(ButtonBack);
		scene.registerTouchArea(ButtonTruck);
		// Binding keeps a touch with the area it went down on, so the buttons' action-up checks
		// still fire after the finger slides off.
		scene.setTouchAreaBindingOnActionDownEnabled(true);
		scene.setTag(3);

		sceneManager.SetScene(scene);
	} 

	/**
	 * Maps a level number to a group: 0 below 10, 1 from 10 to 19, 2 otherwise.
	 * @param level - current level
	 * @return - group index
	 */
	private int GetEntity(int level){
		// Negative values also fall into this first branch and map to 0.
		if (level < 10){
			return 0;
		}else if (level >= 10 && level < 20){
			return 1;
		}else if (level >= 20){
			return 2;
		}
		return 0;
	}
	
	/**
	 * This method returns a count of unlocked levels
	 * @return number of unlocked levels
	 */
	public int GetUnlockedLevels(){
		// Starts at 1 and the loop skips id 1, so level 1 always counts as unlocked, whatever it
		// stores.
		int unlockedLevels=1;
		for(int i=1;i<constants.levels+1;i++){
			// Counts every id from 2 to constants.levels whose flag is "1", not only a leading
			// run. If ids 2 and 4 are unlocked but 3 is not, the result is 3 and indices 0 to 2
			// open. Each id needs a row, because getLevel reads the first row without checking.
			if (Main.db.getLevel(i).equals("1") && i!=1){
				unlockedLevels=unlockedLevels+1;
			}
		}
		return unlockedLevels;
	}
}
