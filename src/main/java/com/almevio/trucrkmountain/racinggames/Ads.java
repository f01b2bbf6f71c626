/*
 * Shows a full-screen AndEngine scene that pages through eight promotional images, two per page
 * over four pages, where tapping an image opens an Android store page. The constructor calls init
 * to load every texture region, lays out a dimmed background and the close, previous, next and
 * top-games buttons, shows page 1 through show_Ads, then hands the scene to the SceneManager. The
 * previous and next handlers share page_number, wrap it within 1 to 4, and call show_Ads to swap
 * the image pair.
 */
package com.almevio.trucrkmountain.racinggames;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.color.Color;

public class Ads {
	/**
	 * Scene owned by this screen; it is passed to sceneManager.SetScene at the end of the
	 * constructor, and show_Ads keeps attaching and detaching sprites on it afterwards.
	 */
	public Scene scene;

	private Main base;
	private Resources res;
	private SceneManager sceneManager;

	/**
	 * Whole-texture regions filled by init, one per image asset; the constructor reads close_r,
	 * next_r, previous_r and top_games_r to size and place its buttons, so init has to run first.
	 */
	public ITextureRegion ad_1, ad_2, ad_3, ad_4, ad_5, ad_6, ad_7, ad_8, close_r, next_r, previous_r ,top_games_r;
	Sprite ad1, ad2, ad3, ad4, ad5, ad6, ad7, ad8;

	/**
	 * Image size in pixels; init picks 300 or 200 by camera width, and show_Ads then sets both
	 * again from the camera size before any image sprite is built.
	 */
	int w_ads = 200, h_ads = 200;
	/**
	 * h_sum is the y of the image row, w_sum the running x of the next image, and space the left
	 * margin that w_sum restarts from on every page.
	 */
	float h_sum = 0, w_sum = 0, space = 20;
	/**
	 * Current page, kept within 1 to 4 by the wrap checks in the previous and next handlers.
	 */
	int page_number = 1;

	// ===========================================================
	// Methods
	// ===========================================================

	public Ads(Main base, Resources res, SceneManager sceneManager) {

		this.base = base;
		this.res = res;
		this.sceneManager = sceneManager;

		scene = new Scene();
		// A black clear colour sits under the background sprite, which is drawn at 40% alpha, so
		// the picture shows darkened.
		scene.setBackground(new Background(new Color(Color.BLACK)));
		// Camera bounds span exactly one screen, from (0, 0) to CAMERA_WIDTH by CAMERA_HEIGHT.
		base.camera.setBounds(0, 0, base.CAMERA_WIDTH,
				base.CAMERA_HEIGHT);
		
		// Loads all texture regions; must come before any sprite below is built, since each one
		// reads a region and the button positions read their widths.
		init();

		Sprite background = new Sprite(0, 0, res.BackgroundRegion,
				base.getVertexBufferObjectManager());
		background.setSize(base.CAMERA_WIDTH, base.CAMERA_HEIGHT);
		background.setAlpha(0.4f);
		scene.attachChild(background);

		Sprite ButtonBack = new Sprite(0, 0, close_r,
				base.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Acting only on the finger lift means one tap yields one action, even though a
				// touch also delivers down and move events to this area.
				if (pSceneTouchEvent.isActionUp()) {
					// Leaves this screen by constructing a new MainMenu from the same base, res
					// and sceneManager and storing it on base.
					base.mainMenu = new MainMenu(base,res,sceneManager);
				}

				// Returning true marks the touch as handled on every event type, not just the
				// lift.
				return true;
			}
		};
		scene.attachChild(ButtonBack);
		scene.registerTouchArea(ButtonBack);

		// Anchored from the right: a 20-pixel margin, the next button, then this one; with an
		// 800-wide camera and 80-wide buttons it sits at x = 620 and next at 700.
		Sprite previous = new Sprite(base.CAMERA_WIDTH-20-(next_r.getWidth())-(previous_r.getWidth()), 0,
				previous_r, base.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// Stepping back from page 1 gives 0, which the check turns into 4, so the
					// pages wrap round; in both branches show_Ads is then called with the new
					// page.
					page_number--;
					if(page_number<=0 || page_number>=5)
					{
						page_number=4;
						show_Ads(page_number);
					}
					else
					{
						show_Ads(page_number);
					}
				}

				return true;
			}
		};
		scene.attachChild(previous);
		scene.registerTouchArea(previous);
		
		Sprite next = new Sprite(base.CAMERA_WIDTH-20-(next_r.getWidth()), 0,
				next_r, base.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// Stepping forward from page 4 gives 5, which the check resets to 1; any page
					// from 1 to 3 moves on by one.
					page_number++;
					if(page_number<=0 || page_number>=5)
					{
						page_number=1;
						show_Ads(page_number);
					}
					else
					{
						show_Ads(page_number);
					}
				}

				return true;
			}
		};
		scene.attachChild(next);
		scene.registerTouchArea(next);
		
		// Placed left of the previous button with a further 300-pixel gap; the offset uses the
		// texture's own width, while setSize below then forces the sprite to 300 by 100.
		Sprite top_games = new Sprite(base.CAMERA_WIDTH-20-(next_r.getWidth())-(previous_r.getWidth())-(top_games_r.getWidth())-300f, 5,
				top_games_r, base.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}

				return true;
			}
		};
		top_games.setSize(300f, 100f);
		scene.attachChild(top_games);
		scene.registerTouchArea(top_games);
		
		
		// Draws the first page once all fixed buttons are in place, so the images are attached
		// after, and drawn above, the background.
		show_Ads(1);
		
		// With binding on action down, later move and up events of a touch go to the area that got
		// the down, so the lift reaches the sprite where the touch began.
		scene.setTouchAreaBindingOnActionDownEnabled(true);
		sceneManager.SetScene(scene);
	}

	// Methods
	void init() {
		// Any IOException, thrown while a BitmapTexture opens its asset, jumps to the empty catch,
		// so every load after the failing one is skipped and its region field keeps its previous
		// value.
		try {
			// Textures
			if(base.CAMERA_WIDTH>=1024)
			{
				w_ads = 300;
				h_ads = 300;
			}
			else
			{
				w_ads = 200;
				h_ads = 200;
			}
			
			// Same three steps per asset: the BitmapTexture reads the file through the opener,
			// load() registers it with the texture manager, and extractFromTexture returns a
			// whole-texture region.
			Texture ad1 = new BitmapTexture(base.getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return base.getAssets().open(
									"gfx/ads/1.hill-climb-racing.png");
						}
					});

			ad1.load();
			ad_1 = TextureRegionFactory.extractFromTexture(ad1);

			Texture ad2 = new BitmapTexture(base.getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return base.getAssets().open(
									"gfx/ads/2.drag-race.png");
						}
					});
			ad2.load();
			ad_2 = TextureRegionFactory.extractFromTexture(ad2);

			Texture ad3 = new BitmapTexture(base.getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return base.getAssets().open(
									"gfx/ads/3.real-racing-3.png");
						}
					});
			ad3.load();
			ad_3 = TextureRegionFactory.extractFromTexture(ad3);

			Texture ad4 = new BitmapTexture(base.getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return base.getAssets().open(
								"gfx/ads/4.fast-racing-3d.png");
						}
					});
			ad4.load();
			ad_4 = TextureRegionFactory.extractFromTexture(ad4);

			Texture ad5 = new BitmapTexture(base.getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return base.getAssets().open(
								"gfx/ads/5.angry-birds-go.png");
						}
					});
			ad5.load();
			ad_5 = TextureRegionFactory.extractFromTexture(ad5);

			Texture ad6 = new BitmapTexture(base.getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return base.getAssets().open(
								"gfx/ads/6.csr-racing.png");
						}
					});
			ad6.load();
			ad_6 = TextureRegionFactory.extractFromTexture(ad6);

			Texture ad7 = new BitmapTexture(base.getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return base.getAssets().open(
								"gfx/ads/7.traffic-racer.png");
						}
					});
			ad7.load();
			ad_7 = TextureRegionFactory.extractFromTexture(ad7);

			Texture ad8 = new BitmapTexture(base.getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return base.getAssets().open(
								"gfx/ads/8.dr-driving.png");
						}
					});
			ad8.load();
			ad_8 = TextureRegionFactory.extractFromTexture(ad8);
			// close
			Texture close = new BitmapTexture(base.getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return base.getAssets().open(
								"gfx/ads/close.png");
						}
					});
			close.load();
			close_r = TextureRegionFactory.extractFromTexture(close);
			// next
			Texture next = new BitmapTexture(base.getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return base.getAssets().open(
								"gfx/ads/next.png");
						}
					});
			next.load();
			next_r = TextureRegionFactory.extractFromTexture(next);
			// previous
			Texture previous = new BitmapTexture(base.getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return base.getAssets().open(
								"gfx/ads/previous.png");
						}
					});
			previous.load();
			previous_r = TextureRegionFactory.extractFromTexture(previous);
			// top_games
			Texture top_games = new BitmapTexture(base.getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return base.getAssets().open(
								"gfx/ads/top_games.png");
						}
					});
			top_games.load();
			top_games_r = TextureRegionFactory.extractFromTexture(top_games);

		} catch (final IOException e) {
		}
	}
	
	/**
	 * Swaps the image pair for page 1 to 4: resets layout values, detaches and unregisters all
	 * eight sprites, then builds two touchable sprites side by side; other page values only clear
	 * the images.
	 */
	void show_Ads(int page)
	{
		h_sum=(base.CAMERA_HEIGHT-ad_1.getHeight())/2;
		h_sum=100f;
		w_sum=space;
		
		// Integer division splits the width minus 50 between two images: an 800 by 480 camera
		// gives 375 by 360, with the first image at x = 20, y = 100.
		w_ads = (base.CAMERA_WIDTH-50)/2;
		h_ads = base.CAMERA_HEIGHT-120;
		
		//detach
		scene.detachChild(ad1);
		scene.unregisterTouchArea(ad1);
		scene.detachChild(ad2);
		scene.unregisterTouchArea(ad2);
		scene.detachChild(ad3);
		scene.unregisterTouchArea(ad3);
		scene.detachChild(ad4);
		scene.unregisterTouchArea(ad4);
		scene.detachChild(ad5);
		scene.unregisterTouchArea(ad5);
		scene.detachChild(ad6);
		scene.unregisterTouchArea(ad6);
		scene.detachChild(ad7);
		scene.unregisterTouchArea(ad7);
		scene.detachChild(ad8);
		scene.unregisterTouchArea(ad8);
		
		// Each case builds its two sprites with the same pattern: tap on lift, create the main
		// menu, then fire an ACTION_VIEW intent at a store details URI.
		switch(page)
		{
			case 1:
				ad1 = new Sprite(w_sum, h_sum, ad_1,
						base.getVertexBufferObjectManager()) {
	
					@Override
					public boolean onAreaTouched(
							final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionUp()) {
							base.mainMenu = new MainMenu(base,res,sceneManager);
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("market://details?id=com.fingersoft.hillclimb"));
							try {
								base.startActivity(intent);
							} catch (ActivityNotFoundException e) {
								// No app to open the store link: the game stays at the main menu.
							}
						}
	
						return true;
					}
				};
				ad1.setSize(w_ads, h_ads);
				scene.attachChild(ad1);
				scene.registerTouchArea(ad1);
	
				// Shifts right by the same half-width used for the size, so with 800 pixels the
				// second image starts at 20 + 375 = 395 and ends at 770.
				w_sum=w_sum+(base.CAMERA_WIDTH-50)/2;
				ad2 = new Sprite(w_sum, h_sum, ad_2,
						base.getVertexBufferObjectManager()) {
	
					@Override
					public boolean onAreaTouched(
							final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionUp()) {
							base.mainMenu = new MainMenu(base,res,sceneManager);
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("market://details?id=com.creativemobile.DragRacing"));
							try {
								base.startActivity(intent);
							} catch (ActivityNotFoundException e) {
								// No app to open the store link: the game stays at the main menu.
							}
						}
	
						return true;
					}
				};
				ad2.setSize(w_ads, h_ads);
				scene.attachChild(ad2);
				scene.registerTouchArea(ad2);
				break;
			case 2:
				ad3 = new Sprite(w_sum, h_sum, ad_3,
						base.getVertexBufferObjectManager()) {
	
					@Override
					public boolean onAreaTouched(
							final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionUp()) {
							base.mainMenu = new MainMenu(base,res,sceneManager);
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("market://details?id=com.ea.games.r3_row"));
							try {
								base.startActivity(intent);
							} catch (ActivityNotFoundException e) {
								// No app to open the store link: the game stays at the main menu.
							}
						}
	
						return true;
					}
				};
				ad3.setSize(w_ads, h_ads);
				scene.attachChild(ad3);
				scene.registerTouchArea(ad3);
	
				w_sum=w_sum+(base.CAMERA_WIDTH-50)/2;
				ad4 = new Sprite(w_sum, h_sum, ad_4,
						base.getVertexBufferObjectManager()) {
	
					@Override
					public boolean onAreaTouched(
							final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionUp()) {
							base.mainMenu = new MainMenu(base,res,sceneManager);
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("market://details?id=com.julian.fastracing"));
							try {
								base.startActivity(intent);
							} catch (ActivityNotFoundException e) {
								// No app to open the store link: the game stays at the main menu.
							}

						}
	
						return true;
					}
				};
				ad4.setSize(w_ads, h_ads);
				scene.attachChild(ad4);
				scene.registerTouchArea(ad4);
	
				break;
			case 3:
				ad5 = new Sprite(w_sum, h_sum, ad_5,
						base.getVertexBufferObjectManager()) {
	
					@Override
					public boolean onAreaTouched(
							final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionUp()) {
							base.mainMenu = new MainMenu(base,res,sceneManager);
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("market://details?id=com.rovio.angrybirdsgo"));
							try {
								base.startActivity(intent);
							} catch (ActivityNotFoundException e) {
								// No app to open the store link: the game stays at the main menu.
							}
						}
	
						return true;
					}
				};
				ad5.setSize(w_ads, h_ads);
				scene.attachChild(ad5);
				scene.registerTouchArea(ad5);
	
				w_sum=w_sum+(base.CAMERA_WIDTH-50)/2;
				ad6 = new Sprite(w_sum, h_sum, ad_6,
						base.getVertexBufferObjectManager()) {
	
					@Override
					public boolean onAreaTouched(
							final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionUp()) {
							base.mainMenu = new MainMenu(base,res,sceneManager);
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("market://details?id=com.naturalmotion.csrracing"));
							try {
								base.startActivity(intent);
							} catch (ActivityNotFoundException e) {
								// No app to open the store link: the game stays at the main menu.
							}

						}
	
						return true;
					}
				};
				ad6.setSize(w_ads, h_ads);
				scene.attachChild(ad6);
				scene.registerTouchArea(ad6);
				break;
			case 4:
				ad7 = new Sprite(w_sum, h_sum, ad_7,
						base.getVertexBufferObjectManager()) {
	
					@Override
					public boolean onAreaTouched(
							final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionUp()) {
							base.mainMenu = new MainMenu(base,res,sceneManager);
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("market://details?id=com.skgames.trafficracer"));
							try {
								base.startActivity(intent);
							} catch (ActivityNotFoundException e) {
								// No app to open the store link: the game stays at the main menu.
							}

						}
	
						return true;
					}
				};
				ad7.setSize(w_ads, h_ads);
				scene.attachChild(ad7);
				scene.registerTouchArea(ad7);
	
				w_sum=w_sum+(base.CAMERA_WIDTH-50)/2;
				ad8 = new Sprite(w_sum, h_sum, ad_8,
						base.getVertexBufferObjectManager()) {
	
					@Override
					public boolean onAreaTouched(
							final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionUp()) {
							base.mainMenu = new MainMenu(base,res,sceneManager);
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("market://details?id=com.ansangha.drdriving"));
							try {
								base.startActivity(intent);
							} catch (ActivityNotFoundException e) {
								// No app to open the store link: the game stays at the main menu.
							}

						}
	
						return true;
					}
				};
				ad8.setSize(w_ads, h_ads);
				scene.attachChild(ad8);
				scene.registerTouchArea(ad8);
				break;
			// Pages outside 1 to 4 fall here and leave only the fixed buttons and background,
			// since every image was already detached.
			default:
		}	
	}
}
