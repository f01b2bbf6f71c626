/*
 * Builds and runs one playable level. The constructor loads the level's sky texture and eight
 * ground textures. It then assembles a scene with a fixed-step Box2D world, SVG terrain, the
 * truck, the box stock, the finish, the controller and some per-level props, and hands the scene
 * to the scene manager. While the level runs, timer handlers on the scene poll every 0.1 s: they
 * take health for contacts and for an overturned chassis, count the boxes still near the truck,
 * tick the bonus down and report a loss through the controller, whose finished flag stops further
 * updates. UnloadResources releases the textures and the SVG elements afterwards.
 */
package com.almevio.trucrkmountain.racinggames;

import android.hardware.SensorManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.extension.physics.box2d.util.triangulation.EarClippingTriangulator;
import org.andengine.extension.physics.box2d.util.triangulation.ITriangulationAlgoritm;
import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGLoader;
import org.andengine.extension.svg.util.exception.SVGLoadException;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;

public class Level {

	public Resources res;

	/**
	 * Created in LoadScene and stepped 50 times a second. It is stepped only because LoadScene
	 * registers it as an update handler on the scene.
	 */
	public PhysicsWorld mPhysicsWorld;
	/**
	 * Holds whichever timer StartComputer or StartComputerNoBoxes created last. Stop unregisters
	 * only that one, so calling both would leave the earlier timer running.
	 */
	public TimerHandler computer;
	/**
	 * Set by GeneralComputer at the end of LoadScene. StopGeneral and StartComputerNoBoxes remove
	 * it from the scene.
	 */
	public TimerHandler generalComputer;

	public Truck truck;
	public Stocare stock;
	/**
	 * Eight ground sprites laid side by side. The first one's width times 8 sets the camera's
	 * right bound.
	 */
	public Sprite[] GroundSprites;
	public SceneManager sceneManager;
	public Finish finish;
	public Scene scene;
	public DigitalController dController;

	/**
	 * Decremented by one on each 0.1 s tick of the computer timer while positive, so 1000 lasts
	 * 100 seconds of play before it stops at 0.
	 */
	public int bonus = 1000;
	/**
	 * Counts ticks in which no box was in range of the truck. It is never reset, so it adds up
	 * empty ticks over the whole run rather than a consecutive streak.
	 */
	private int boxesOffTimes = 0;
	/**
	 * Starts at 100 and drives the health bar width, computed as healthValue * 368 / 100 in
	 * integer arithmetic: 100 gives 368 px and 50 gives 184 px.
	 */
	public int healthValue = 100;

	public int level;
	/*
	 * Object used to store background, ground etc.
	 */
	private LevelSettings levelSettings;

	/**
	 * One region per ground texture. Entry i comes from file a(i+1).jpg, so index 0 is a1.jpg.
	 */
	private TextureRegion[] Ground;
	private TextureRegion[] BgFar;
	private TextureRegion BackgroundSky;
	/**
	 * Kept so that UnloadResources can unload each ground texture.
	 */
	Texture[] textureGround;
	Texture[] textureFar;
	Texture bgSky, bgSnow;

	/**
	 * Created in LoadScene, filled by loadSVG and emptied by removeDoc.
	 */
	private SVGDoc mSVGDoc;

	public final boolean canfail = false;

	private Main base;

	/**
	 * The order of these steps matters. levelSettings must exist before LoadResources, because the
	 * sky stream opener reads it. LoadResources must finish before LoadScene, which builds sprites
	 * from BackgroundSky and Ground.
	 */
	public Level(Main Base, Resources res0, SceneManager sceneManager0,
			int level) {
		base = Base;
		res = res0;
		sceneManager = sceneManager0;
		this.level = level;
		this.levelSettings = new LevelSettings();
		LoadResources(this.level);
		LoadScene(this.level);
	}

	/**
	 * Every 0.1 s, while the controller is not finished, it reinstalls the contact listener and
	 * applies the overturn penalty. When health reaches zero or below, it explodes the truck,
	 * reports the loss, marks the level finished and unregisters itself. If finished is set
	 * elsewhere first, the handler stays registered but does nothing.
	 */
	public void GeneralComputer() {
		generalComputer = new TimerHandler(0.1f, true,
				new ITimerCallback() {

					public void onTimePassed(TimerHandler pTimerHandler) {
						if (dController.finished == false) {

							CheckHealth();
							// Check if upside down

							UpsideDown();

							// A single check covers damage from both sources. That includes
							// contact damage that the listener applied during earlier physics
							// steps.
							if (healthValue <= 0) {
								truck.Explode();
								dController.Lost();
								dController.finished = true;
								StopGeneral();
							}

						}
					}

				});
		
		scene.registerUpdateHandler(generalComputer);
	}

	/**
	 * Box-tracking timer. Each 0.1 s it counts the boxes lying from 4 m behind to 1.5 m ahead of
	 * the chassis, in Box2D metres. Health checks are left to generalComputer. Once the level is
	 * finished, the next tick unregisters the timer.
	 */
	public void StartComputer() {
		computer = new TimerHandler(0.1f, true,
				new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (dController.finished == false) {

							int totalBoxes = 0;

							for (int i = 0; i < stock.boxBodies.length; i++) {
								// The condition is truck.x < box.x + 4 and truck.x > box.x - 1.5.
								// With the chassis at x 10, a box at 7 counts (10 < 11 and 10 >
								// 5.5); a box at 5 does not (10 < 9 fails).
								if (truck.chassisBody.getPosition().x < stock.boxBodies[i]
										.getPosition().x + 4
										&& truck.chassisBody.getPosition().x > stock.boxBodies[i]
												.getPosition().x - 1.5) {
									totalBoxes++;
								}
							}

							if (totalBoxes == 0) {
								boxesOffTimes++;
							}

							// The level is lost after more than 15 empty ticks in total. That is
							// 16 ticks, about 1.6 s of time without boxes.
							if (boxesOffTimes > 15) {
								dController.Lost();
								dController.finished = true;
								Stop();
							}

							if (bonus > 0) {

								bonus--;
								dController.ChangeBonus();
							}

							// Acceleration is switched to 1 while any box is in range and to 0
							// otherwise.
							if (totalBoxes > 0) {

								dController.ChangeAcceleration(1);
							} else {

								dController.ChangeAcceleration(0);
							}

							// Publishes this tick's count so that the controller can read it.
							dController.currentBoxes = totalBoxes;

						} else {
							Stop();
						}

					}
				});

		scene.registerUpdateHandler(computer);
	}


	/**
	 * Variant without box tracking. It runs CheckHealth and the upside-down penalty itself, so it
	 * unregisters GeneralComputer, which LoadScene registers after the stock is built.
	 */
	public void StartComputerNoBoxes() {
		// Because this runs every tick, generalComputer is unregistered on the first one. From
		// then on, health and overturn checks happen only in this timer.
		computer = new TimerHandler(0.1f, true,
				new ITimerCallback() {

					public void onTimePassed(TimerHandler pTimerHandler) {
						if (dController.finished == false) {
							StopGeneral();

							if (bonus > 0) {

								bonus--;
								dController.ChangeBonus();
							}

							CheckHealth();
							// Check if upside down

							UpsideDown();

							// Same loss sequence as in GeneralComputer. Stop ends this timer,
							// because generalComputer has already been removed.
							if (healthValue <= 0) {
								truck.Explode();
								dController.Lost();
								dController.finished = true;
								Stop();
							}

						} else {
							Stop();
						}

					}

				});
		
		scene.registerUpdateHandler(computer);
	}

	/**
	 * Reads chassisBody4 only. Each tick spent overturned costs 15 health, so from 100 it takes 7
	 * ticks (100 - 105 = -5), about 0.7 s, to reach zero.
	 */
	public void UpsideDown() {

		// Box2D does not wrap body angles, so the angle is wrapped into -pi..pi first: a truck that
		// has rolled a full turn is upright again. Beyond ±2.5 rad (about 143°) it is upside down.
		final double angle = Math.IEEEremainder(truck.chassisBody4.getAngle(), 2 * Math.PI);
		if (angle < -2.5
				|| angle > 2.5) {
			healthValue -= 15;
			dController.health.setWidth(healthValue * 368 / 100);
		}

	}

	/**
	 * Each call replaces the world's contact listener with a new one, and only beginContact acts.
	 * A stone touching a body tagged "Truck" costs 2 health per new contact; a body tagged "Stock"
	 * costs 1. Contact that continues does not drain more, but touching two of the four truck
	 * bodies counts twice.
	 */
	public void CheckHealth() {

		mPhysicsWorld.setContactListener(new ContactListener() {

			@Override
			public void endContact(Contact contact) {

			}

			public void beginContact(Contact contact) {
				// Every body's user data must be a String or null here, since the casts would
				// throw otherwise. Untagged bodies give null and are ignored.
				String a = (String) contact.getFixtureA().getBody()
						.getUserData();
				String b = (String) contact.getFixtureB().getBody()
						.getUserData();

				if (a != null && b != null) {
					if ((a.equals("Truck") && b.equals("stone"))
							|| (a.equals("stone") && b.equals("Truck"))) {
						healthValue -= 2;
						// Recomputes the bar from the new health with the same 368 px scale as
						// UpsideDown.
						dController.health.setWidth(healthValue * 368 / 100);
					}

					if ((a.equals("Truck") && b.equals("Stock"))
							|| (a.equals("Stock") && b.equals("Truck"))) {
						healthValue -= 1;
						dController.health.setWidth(healthValue * 368 / 100);
					}
				}

			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {

			}
		});
	}

	/**
	 * Removes only the timer currently held in computer.
	 */
	private void Stop() {
		scene.unregisterUpdateHandler(computer);
	}
	
	private void StopGeneral(){
		scene.unregisterUpdateHandler(generalComputer);
	}

	/**
	 * Sky file names come from levelSettings; ground files come from gfx/levelN/, so level 3 loads
	 * gfx/level3/a1.jpg to a8.jpg. On an IOException it logs a warning and leaves the remaining
	 * textures and regions unset. LoadScene's per-sprite try then skips any null region.
	 */
	private void LoadResources(final int level) {
		try {

			bgSky = new BitmapTexture(base.getTextureManager(),
					new IInputStreamOpener() {

						public InputStream open() throws IOException {
							return base.getAssets().open(
									"gfx/backgroundSky/backgroundSky"
											+ levelSettings
													.GetBackgroundSky(Level.this.level)
											+ ".jpg");
						}
					});
			bgSky.load();

			BackgroundSky = TextureRegionFactory.extractFromTexture(bgSky);

			Ground = new TextureRegion[8];
			textureGround = new Texture[8];

			for (int i = 0; i < Ground.length; i++) {
				// j is a final copy of i, because the anonymous opener cannot capture the changing
				// loop variable.
				final int j = i;
				textureGround[i] = new BitmapTexture(base.getTextureManager(),
						new IInputStreamOpener() {

							public InputStream open() throws IOException {
								return base
										.getAssets()
										.open("gfx/level"
												+ Integer.toString(level)
												+ "/a"
												+ Integer.toString(j + 1)
												+ ".jpg");
							}
						}, TextureOptions.BILINEAR);
				textureGround[i].load();
				Ground[i] = TextureRegionFactory.extractFromTexture(textureGround[i]);
			}
		} catch (IOException e) {
			Log.w("DEBUG", e.getMessage());
		}
	}

	/**
	 * The fixed count of 8 matches the sizes of the arrays created in LoadResources. It also
	 * clears the SVG elements.
	 */
	public void UnloadResources() {
		for (int i = 0; i < 8; i++)
			textureGround[i].unload();
		bgSky.unload();
		removeDoc();
	}

	// / LOAD SCENE

	private void LoadScene(int level) {

		// The solid background set here is replaced by the parallax background further down.
		scene = new Scene();

		scene.setBackground(new Background(new Color(1f, 0f, 0f)));

		// Steps at 50 Hz with gravity along +y, which points down the screen in AndEngine's
		// coordinates.
		mPhysicsWorld = new FixedStepPhysicsWorld(50,
				new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		mPhysicsWorld.setContinuousPhysics(false);
		// Density 1, elasticity 0, friction 1. This one fixture definition is shared by the left
		// wall, the stand, the plank and every prop below.
		FixtureDef physicsFixture = PhysicsFactory.createFixtureDef(1.0f, 0.0f,
				1.0f);
		physicsFixture.restitution = 0.0f;
		// //////////////////////////////// BACKGROUND

		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 5);

		Sprite SkyBackground = new Sprite(0, 0, BackgroundSky,
				base.getVertexBufferObjectManager());
		// Scales the sky to the camera height and keeps its aspect ratio. A 1024 by 512 image with
		// a camera height of 480 becomes 960 by 480.
		SkyBackground.setSize(BackgroundSky.getWidth()
				* Main.CAMERA_HEIGHT
				/ BackgroundSky.getHeight(), Main.CAMERA_HEIGHT);
		autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-5,
				SkyBackground));

		scene.setBackground(autoParallaxBackground);

		// /////////////////////// Y = 0 limit

		final Rectangle limitZero = new Rectangle(0, 0, 1,
				levelSettings.GetGroundHeight(level),
				base.getVertexBufferObjectManager());

		// A static box 1 px wide at x 0, as tall as the level's ground height. It forms a wall at
		// the left edge, while its rectangle is never attached to the scene.
		final Body limitZeroBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				limitZero, BodyType.StaticBody, physicsFixture);

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(limitZero,
				limitZeroBody, true, true));

		// ///////////////////////////////// GROUND
		GroundSprites = new Sprite[8];
		// Each sprite is placed at i times its own region's width, so the strip is seamless only
		// when all eight regions are equally wide. Culling skips drawing the ones that are off
		// screen.
		for (int i = 0; i < Ground.length; i++) {
			try {
				GroundSprites[i] = new Sprite(i * Ground[i].getWidth(), 0,
						Ground[i], base.getVertexBufferObjectManager());
				GroundSprites[i].setCullingEnabled(true);
				scene.attachChild(GroundSprites[i]);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// //////////////////////// FINE GROUND - SVG /////////////

		mSVGDoc = new SVGDoc(base, mPhysicsWorld, base.getEngine()
				.getTextureManager());
		// Must run before attaching the document, since loadSVG first clears it and then loads
		// this level's terrain into it.
		loadSVG();
		scene.attachChild(mSVGDoc);

		// ///////////////// TRUCK /////////////////
		int truckX = 280;
		// truckHeight lifts the truck: Truck gets y = groundHeight - 150 - truckHeight. With
		// ground 1000 and stock 300 plus 100, y is 450. Later checks override earlier ones. Level
		// 19 gets +100, then +150 at x 280; level 26 gets x 10 with +100, then +150; level 38 gets
		// +300.
		int truckHeight = levelSettings.GetStock(level);

		if (level == 0) {
			truckX = 10;
		}
		if (level == 5) {
			truckHeight = levelSettings.GetStock(level) + 100;
		}

		if (level == 10 || level == 16 || level == 17 || level == 18) {
			truckX = 280;
			truckHeight = levelSettings.GetStock(level) + 100;
		}

		if (level == 9)
			truckX = 10;

		if (level == 13 || level == 19 || level == 21 || level == 31
				|| level == 34 || level == 36 || level == 38 || level == 39
				|| level == 42 || level == 44 || level == 46 || level == 47
				|| level == 48) {
			truckHeight = levelSettings.GetStock(level) + 100;

			if (level == 34)
				truckX = 300;
			if (level == 38)
				truckHeight = levelSettings.GetStock(level) + 300;
			if (level == 44)
				truckX = 300;

		}
		if (level == 14 || level == 23 || level == 28) {
			truckX = 280;
			truckHeight = levelSettings.GetStock(level) + 150;
		}
		if (level == 15 || level == 22 || level == 26 || level == 29
				|| level == 49) {
			truckX = 10;
			truckHeight = levelSettings.GetStock(level) + 100;
			if (level == 29)
				truckHeight = levelSettings.GetStock(level) + 200;
		}
		if (level == 19) {
			truckX = 280;
			truckHeight = levelSettings.GetStock(level) + 150;
		}
		if (level == 26) {
			truckHeight = levelSettings.GetStock(level) + 150;

		}

		truck = new Truck(
				scene,
				res,
				mPhysicsWorld,
				base,
				(levelSettings.GetGroundHeight(level) - 150 - truckHeight),
				truckX);

		// All four chassis bodies get the "Truck" tag so that the contact listener can recognise
		// them.
		truck.chassisBody.setUserData("Truck");
		truck.chassisBody2.setUserData("Truck");
		truck.chassisBody3.setUserData("Truck");
		truck.chassisBody4.setUserData("Truck");

		// ///////////// STOCK //////////////

		stock = new Stocare(scene, res, mPhysicsWorld,
				levelSettings.GetBoxes(level), this,
				levelSettings.GetBoxesSize(level), base,
				levelSettings.GetStock(level),
				levelSettings.GetGroundHeight(level),
				levelSettings.GetStockID(level));

		// / deals with the z positions

		truck.Chassis.setZIndex(100);
		// Wheels at 101 draw above the chassis at 100 once sortChildren runs just below.
		truck.WheelLeft.setZIndex(101);
		truck.WheelRight.setZIndex(101);

		scene.sortChildren();

		// /////////////// FINISH //////////////

		finish = new Finish(scene, res, mPhysicsWorld, stock, this, base,
				levelSettings.GetFinishX(level),
				levelSettings.GetFinishY(level),
				levelSettings.GetGroundHeight(level),
				levelSettings.GetFinishID(level));

		// /////////////// CONTROLLER //////////////

		dController = new DigitalController(res, scene, truck, base, this,
				levelSettings.GetBoxes(level),
				levelSettings.GetBoxesToWin(level), stock, finish);

		// ////////////////////////////// EXTRA OBJECTS

		if (level == 2) {

			// The stand is centred on x 915, and its bottom sits 296 px above the ground line.
			Sprite stand = new Sprite(915 - res.stand.getWidth() / 2,
					levelSettings.GetGroundHeight(level) - 296
							- res.stand.getHeight(), res.stand,
					base.getVertexBufferObjectManager());
			scene.attachChild(stand);
			Body standBody = PhysicsFactory.createBoxBody(mPhysicsWorld, stand,
					BodyType.StaticBody, physicsFixture);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stand,
					standBody, true, true));

			// / CREATE IRON

			Sprite plank = new Sprite(915 - res.iron.getWidth() / 2,
					levelSettings.GetGroundHeight(level) - 324
							- res.iron.getHeight(), res.iron,
					base.getVertexBufferObjectManager());
			scene.attachChild(plank);
			// The plank's collision shape is a quadrilateral. Its vertices are fractions of the
			// sprite's size in metres, measured from the centre. Ear clipping splits it into
			// triangles for a dynamic body.
			ITriangulationAlgoritm triangulationAlgoritm = new EarClippingTriangulator();

			final float widthUnit = plank.getWidthScaled()
					/ PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			final float heightUnit = plank.getHeightScaled()
					/ PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

			List<Vector2> mVertices = new ArrayList<Vector2>();

			mVertices.add(new Vector2(-0.36071f * widthUnit, -0.45455f
					* heightUnit));
			mVertices.add(new Vector2(0.36429f * widthUnit, -0.45455f
					* heightUnit));

			mVertices.add(new Vector2(+0.47500f * widthUnit, +0.40909f
					* heightUnit));

			mVertices.add(new Vector2(-0.50357f * widthUnit, +0.45455f
					* heightUnit));

			List<Vector2> triangles = triangulationAlgoritm
					.computeTriangles(mVertices);

			Body triangulatedBody = PhysicsFactory.createTrianglulatedBody(
					mPhysicsWorld, plank, triangles, BodyType.DynamicBody,
					physicsFixture);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(plank,
					triangulatedBody, true, true));
			// Sleeping is turned off so the plank stays simulated even while it rests.
			triangulatedBody.setSleepingAllowed(false);

			// Rotates the plank to -30 degrees in place, keeping its current position.
			triangulatedBody.setTransform(triangulatedBody.getPosition(),
					MathUtils.degToRad(-30));

			// Builds a six-link rope starting at x 2301.
			CreateChain(2301, levelSettings.GetGroundHeight(level) - 285, 6);
		}
		if (level == 0) {

			Sprite slab = new Sprite(3507, levelSettings
					.GetGroundHeight(level) - 578, res.slab,
					base.getVertexBufferObjectManager());
			// The 0.9 vertical scale is applied before building the body, so the collision box is
			// built from the scaled size, 90 % of the height. Resetting the scale afterwards draws
			// the full-height sprite.
			slab.setScale(1, 0.9f);

			Body slabBody = PhysicsFactory.createBoxBody(mPhysicsWorld, slab,
					BodyType.DynamicBody, physicsFixture);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(slab,
					slabBody, true, true));
			slab.setScale(1, 1);

			scene.attachChild(slab);

		}
		if (level == 9) {

			final Sprite ironStand = new Sprite(2343, levelSettings
					.GetGroundHeight(level) - 519, res.ironStand,
					base.getVertexBufferObjectManager());
			final Body ironBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
					ironStand, BodyType.DynamicBody, physicsFixture);

			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					ironStand, ironBody, true, true));

			scene.attachChild(ironStand);

		}
		if (level == 12 || level == 27) {

			final Sprite slab = new Sprite(2475, levelSettings
					.GetGroundHeight(level) - 510, res.slab,
					base.getVertexBufferObjectManager());
			slab.setScale(1, 0.9f);

			final Body slabBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
					slab, BodyType.DynamicBody, physicsFixture);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(slab,
					slabBody, true, true));
			slab.setScale(1, 1);
			scene.attachChild(slab);

		}
		// Two identical dynamic stands placed 106 px apart.
		if (level == 13 || level == 21) {

			final Sprite ironStand = new Sprite(1260, levelSettings
					.GetGroundHeight(level) - 430, res.iron1,
					base.getVertexBufferObjectManager());
			final Body ironBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
					ironStand, BodyType.DynamicBody, physicsFixture);

			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					ironStand, ironBody, true, true));

			scene.attachChild(ironStand);

			final Sprite ironStand2 = new Sprite(1260 + 106, levelSettings
					.GetGroundHeight(level) - 430, res.iron1,
					base.getVertexBufferObjectManager());
			final Body ironBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld,
					ironStand2, BodyType.DynamicBody, physicsFixture);

			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					ironStand2, ironBody2, true, true));

			scene.attachChild(ironStand2);

		}
		if (level == 14 || level == 23 || level == 28) {

			final Sprite slab = new Sprite(2650, levelSettings
					.GetGroundHeight(level) - 742, res.slab,
					base.getVertexBufferObjectManager());
			slab.setScale(1, 0.9f);

			final Body slabBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
					slab, BodyType.DynamicBody, physicsFixture);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(slab,
					slabBody, true, true));
			slab.setScale(1, 1);
			scene.attachChild(slab);

		}
		// Adds a big stand and two small stands 26 px apart. It also adds a fan on a pivot and a
		// rope.
		if (level == 22 || level == 26 || level == 46) {

			final Sprite ironStandBig = new Sprite(3238, levelSettings
					.GetGroundHeight(level) - 590, res.ironStand,
					base.getVertexBufferObjectManager());
			final Body ironBigBody = PhysicsFactory.createBoxBody(
					mPhysicsWorld, ironStandBig, BodyType.DynamicBody,
					physicsFixture);

			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					ironStandBig, ironBigBody, true, true));

			scene.attachChild(ironStandBig);
			final Sprite ironStand = new Sprite(3365, levelSettings
					.GetGroundHeight(level) - 372, res.iron1,
					base.getVertexBufferObjectManager());
			final Body ironBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
					ironStand, BodyType.DynamicBody, physicsFixture);

			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					ironStand, ironBody, true, true));

			scene.attachChild(ironStand);

			final Sprite ironStand2 = new Sprite(3391, levelSettings
					.GetGroundHeight(level) - 372, res.iron1,
					base.getVertexBufferObjectManager());
			final Body ironBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld,
					ironStand2, BodyType.DynamicBody, physicsFixture);

			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					ironStand2, ironBody2, true, true));

			scene.attachChild(ironStand2);

			// A 5 by 5 static box that serves as the fan's pivot.
			IAreaShape fancenter = new Rectangle(2820, levelSettings
					.GetGroundHeight(level) - 512, 5, 5, base
					.getVertexBufferObjectManager());

			Body fancenterBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
					fancenter, BodyType.StaticBody, physicsFixture);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					fancenter, fancenterBody, true, true));

			scene.attachChild(fancenter);

			Sprite fan = new Sprite(2800 - res.ironFan.getWidth() / 2,
					(levelSettings.GetGroundHeight(level) - levelSettings
							.GetStock(level) - res.ironFan.getHeight() / 2) - 200,
					res.ironFan, base.getVertexBufferObjectManager());

			final float widthUnit = fan.getWidthScaled()
					/ PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			final float heightUnit = fan.getHeightScaled()
					/ PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

			List<Vector2> mVertices = new ArrayList<Vector2>();

			// The nine vertices outline the fan, as fractions of its size in metres measured from
			// its centre. Ear clipping turns them into triangles.
			mVertices.add(new Vector2(-0.50000f * widthUnit, -0.03333f
					* heightUnit));

			mVertices.add(new Vector2(0.07586f * widthUnit, -0.00741f
					* heightUnit));

			mVertices.add(new Vector2(+0.40000f * widthUnit, -0.49630f
					* heightUnit));

			mVertices.add(new Vector2(+0.44828f * widthUnit, -0.45926f
					* heightUnit));

			mVertices.add(new Vector2(+0.14138f * widthUnit, +0.02593f
					* heightUnit));

			mVertices.add(new Vector2(+0.48966f * widthUnit, +0.44444f
					* heightUnit));

			mVertices.add(new Vector2(+0.44138f * widthUnit, +0.49630f
					* heightUnit));

			mVertices.add(new Vector2(+0.06207f * widthUnit, +0.05926f
					* heightUnit));

			mVertices.add(new Vector2(-0.49655f * widthUnit, +0.03333f
					* heightUnit));

			ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();
			List<Vector2> triangles = triangulationAlgorithm
					.computeTriangles(mVertices);

			Body ironFanBody = PhysicsFactory.createTrianglulatedBody(
					mPhysicsWorld, fan, triangles, BodyType.DynamicBody,
					physicsFixture);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fan,
					ironFanBody, true, true));
			scene.attachChild(fan);

			RevoluteJointDef fanJointDef = new RevoluteJointDef();

			fanJointDef.collideConnected = false;

			// initialize sets the anchors from the pivot's world centre. The two lines after it
			// overwrite them, so the joint pins the two bodies' centres of mass together instead.
			// With no motor and no limit, the fan spins freely, and collideConnected false keeps
			// it from colliding with its pivot.
			fanJointDef.initialize(fancenterBody, ironFanBody,
					fancenterBody.getWorldCenter());
			fanJointDef.localAnchorA.set(fancenterBody.getLocalCenter());
			fanJointDef.localAnchorB.set(ironFanBody.getLocalCenter());

			fanJointDef.enableMotor = false;
			fanJointDef.motorSpeed = 0;
			fanJointDef.enableLimit = false;

			mPhysicsWorld.createJoint(fanJointDef);

			// Builds a six-link rope starting at x 2303.
			CreateChain(2303, levelSettings.GetGroundHeight(level) - 279, 6);

		}

		res.sBackgroundMenu.stop();

		scene.sortChildren();

		base.camera.setHUD(dController.hud);
		base.camera.setChaseEntity(truck.Chassis);
		// Allows the camera to go 400 px above y 0. Eight ground sprites 1024 px wide give a right
		// bound of 8192.
		base.camera.setBounds(0, -400, GroundSprites[0].getWidth() * 8,
				GroundSprites[0].getHeight());

		// Recentres the camera on the chassis's middle on a 0.003 s timer.
		scene.registerUpdateHandler(new TimerHandler(0.003f, true,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						if (truck != null) {
							base.camera
									.setCenter(
											truck.Chassis.getX()
													+ truck.Chassis.getWidth()
													/ 2,
											truck.Chassis.getY()
													+ truck.Chassis.getHeight()
													/ 2);
						}
					}
				}));
		
		// Must come after dController and truck exist, because the timer's callbacks use both.
		GeneralComputer();
		scene.registerUpdateHandler(mPhysicsWorld);

		scene.setTag(5);

		sceneManager.SetScene(scene);
	}

	/**
	 * Builds a rope between two static end links. The first sits at (X, Y); the last sits (lenght
	 * - 1) rope widths to the right and one rope height higher. Between them are lenght - 2
	 * dynamic links, each one rope width further right plus 1 px. So lenght 6 gives 2 static and 4
	 * dynamic links. Each adjacent pair is joined at the right end of the earlier link and the
	 * left end of the later one.
	 */
	private void CreateChain(float X, float Y, int lenght) {

		FixtureDef physicsFixture = PhysicsFactory.createFixtureDef(1.0f, 0.0f,
				1.0f);
		physicsFixture.restitution = 0.0f;

		final Sprite PlankSprite1 = new Sprite(X, Y, res.rope,
				base.getVertexBufferObjectManager());
		scene.attachChild(PlankSprite1);

		Body PlankBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld,
				PlankSprite1, BodyType.StaticBody, physicsFixture);

		mPhysicsWorld.registerPhysicsConnector((new PhysicsConnector(
				PlankSprite1, PlankBody1)));

		Body PreviousBody = PlankBody1;

		// With lenght below 3 this loop does not run, and the two static ends are joined directly.
		for (int i = 0; i < lenght - 2; i++) {
			final Sprite PlankSprite = new Sprite(
					res.rope.getWidth() * (i + 1) + X + 1, Y, res.rope,
					base.getVertexBufferObjectManager());

			scene.attachChild(PlankSprite);

			Body PlankBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
					PlankSprite, BodyType.DynamicBody, physicsFixture);

			mPhysicsWorld.registerPhysicsConnector((new PhysicsConnector(
					PlankSprite, PlankBody)));

			RevoluteJointDef chainLinkDef = new RevoluteJointDef();

			chainLinkDef.collideConnected = false;

			chainLinkDef.initialize(PreviousBody, PlankBody,
					PreviousBody.getWorldCenter());
			// Overwrites the anchors chosen by initialize. Half a link's width in metres puts them
			// at the link ends, which relies on every link using the same rope region.
			chainLinkDef.localAnchorA.set(PlankSprite.getWidth() / 2
					/ PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, 0);

			chainLinkDef.localAnchorB
					.set((-(PlankSprite.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT)),
							0);

			chainLinkDef.enableMotor = false;
			chainLinkDef.motorSpeed = 0;
			chainLinkDef.enableLimit = false;
			// These angles have no effect while enableLimit is false.
			chainLinkDef.lowerAngle = MathUtils.degToRad(45);
			chainLinkDef.upperAngle = MathUtils.degToRad(90);

			mPhysicsWorld.createJoint(chainLinkDef);

			// Each new link becomes the left-hand partner for the next joint.
			PreviousBody = PlankBody;

		}
		final Sprite PlankSprite2 = new Sprite(
				res.rope.getWidth() * (lenght - 1) + X, Y
						- res.rope.getHeight(), res.rope,
				base.getVertexBufferObjectManager());
		scene.attachChild(PlankSprite2);

		Body PlankBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld,
				PlankSprite2, BodyType.StaticBody, physicsFixture);

		mPhysicsWorld.registerPhysicsConnector((new PhysicsConnector(
				PlankSprite2, PlankBody2)));

		RevoluteJointDef chainLinkDef = new RevoluteJointDef();

		chainLinkDef.collideConnected = false;

		// The last joint ties the final link to the raised static end, pulling their ends together
		// once the world steps.
		chainLinkDef.initialize(PreviousBody, PlankBody2,
				PreviousBody.getWorldCenter());
		chainLinkDef.localAnchorA.set(
				PlankSprite2.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, 0);

		chainLinkDef.localAnchorB
				.set(-(PlankSprite2.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT),
						0);

		chainLinkDef.enableMotor = false;
		chainLinkDef.motorSpeed = 0;
		chainLinkDef.enableLimit = false;
		chainLinkDef.lowerAngle = MathUtils.degToRad(45);
		chainLinkDef.upperAngle = MathUtils.degToRad(90);

		mPhysicsWorld.createJoint(chainLinkDef);

	}

	/**
	 * Clears the document first, then loads gfx/levelN/levelN.svg; level 7 reads
	 * gfx/level7/level7.svg. Any exception is printed, and the scene keeps whatever loaded.
	 */
	private void loadSVG() {

		try {

			removeDoc();

			SVGLoader svgLoader = new SVGLoader(mSVGDoc,
					base.getVertexBufferObjectManager());
			svgLoader.loadFromAsset("gfx/level" + Integer.toString(level)
					+ "/level" + Integer.toString(level) + ".svg");
		} catch (final SVGLoadException svgle) {
			svgle.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	private void removeDoc() {
		mSVGDoc.removeElements();
	}

}
