/*
 * Builds one cargo setup in a Box2D world for a truck level and drives it with repeating 0.05 s
 * timers. The constructor picks a builder from the id. The builders either set items on a slanted
 * static pole, where a timer nudges each item right until it stops overlapping the pole, or chain
 * a wheeled trailer or tray to the truck. Others hang items under a raised pole on chains that are
 * cut when the truck comes near, drop gems from a pipe, or place items straight on the truck.
 * Builders fill the shared boxBodies and boxSprites arrays and my_timer, and every loading timer
 * ends through Stop, which unregisters my_timer and calls level.StartComputer. CollectMoney, run
 * later, lifts the items and ends through Stop(true), which marks the money as collected instead.
 */
package com.almevio.trucrkmountain.racinggames;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.extension.physics.box2d.util.triangulation.EarClippingTriangulator;
import org.andengine.extension.physics.box2d.util.triangulation.ITriangulationAlgoritm;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.math.MathUtils;

/**
 * One instance owns one setup, and only the builder the constructor ran writes its fields, so a
 * field that builder does not touch keeps its default of null, false or 0.
 */
public class Stocare {
	/**
	 * Becomes true only through Stop(true), at the end of CollectMoney's lift.
	 */
	public boolean moneyCollected = false;
	/**
	 * boxBodies[i] and boxSprites[i] always describe the same item, because each builder fills
	 * both arrays in the same loop, and the PhysicsConnector registered for the pair moves the
	 * sprite with the body.
	 */
	public Body stockBody, paletLeftBody, paletRightBody, boxBodies[];
	/**
	 * The pole, pipe or house sprite; push timers test items against it and release timers compare
	 * the truck's x with its x.
	 */
	private Sprite stock;
	public Sprite boxSprites[];
	/**
	 * Set true by the trailer and tray builders, which make no items and leave boxBodies and
	 * boxSprites null.
	 */
	public boolean noboxes = false;
	// trailer
	public Body trailerChassisBody;
	/**
	 * Set only by trailer and tray builders; its top left corner is the reference for the wheel,
	 * stone and chain positions.
	 */
	public Sprite trailerChassis;
	/**
	 * The load welded onto the trailer in Create3 and Create21.
	 */
	public Sprite stone;
	// end trailer
	private Resources res;
	private Scene scene;
	private PhysicsWorld mPhysicsWorld;
	private Level level;
	/**
	 * Holds the handler Stop unregisters. Each builder and CollectMoney overwrite it, so Stop can
	 * only end the handler stored here most recently.
	 */
	private TimerHandler my_timer;
	/**
	 * Drawing scale applied in Create1 and Create4 after the item bodies exist, so it changes how
	 * the items look but not their collision shape.
	 */
	private float boxSize;
	/**
	 * For poles Height is a raise in pixels above the point where the pole would rest on
	 * GroundHeight, but the trailer builders use it directly as the chassis y coordinate.
	 */
	private int Height, started;
	public int GroundHeight;
	private Main base;
	
	/**
	 * Item count; it sizes boxBodies, boxSprites and each push timer's flags array. Builders that
	 * pick a texture per item from res.stone, res.gems, res.gems2 or level_13 need boxes no larger
	 * than that array.
	 */
	public int boxes;
	
	public Joint chainLink2;
	/** Every end joint CreateChain has made, so a release cuts each hanging item loose. */
	private final List<Joint> chainLinks = new ArrayList<Joint>();
	
	/**
	 * While true, CollectMoney's lift sets no velocity on the items.
	 */
	public boolean lost = false;
	
	/**
	 * Texture regions filled by the CreateLevel builders from a level asset folder; level_11 to
	 * level_16 each belong to the CreateLevel builder with the same number.
	 */
	public TextureRegion level_11, level_12,
	level_13[],
	level_14, level_15, level_16, level_17, level_18, level_19, level_20;

	public TimerHandler boxestimer;
	
	/**
	 * Stores the shared references, then builds at most one setup from id. Ids 1 to 10 use the
	 * fixed Create builders; each other listed id reuses one of six CreateLevel layouts with a
	 * folder of id - 1. An id in none of the lists builds nothing and leaves stock and the item
	 * arrays null. The trailer, tray and on-truck layouts read level.truck, so the level's truck
	 * must exist before this runs.
	 */
	public Stocare(Scene _scene, Resources _res, PhysicsWorld _mPhysicsWorld,
			int Boxes, Level _level, float _boxSize, Main _base, int height,
			int GroundH, int id) {
		this.base = _base;
		this.scene = _scene;
		this.res = _res;
		this.mPhysicsWorld = _mPhysicsWorld;
		this.boxes = Boxes;
		this.level = _level;
		this.boxSize = _boxSize;
		this.Height = height;
		this.started = 0;
		this.GroundHeight = GroundH;
		// id of the stock
		if (id == 1) {
			Create1();
		} else if (id == 2) {
			Create2();
		} else if (id == 3) {
			Create3();
		} else if (id == 4) {
			Create4();
		} else if (id == 5) {
			Create5();
		} else if (id == 6) {
			Create6();
		} else if (id == 7) {
			Create7();
		} else if (id == 8) {
			Create8();
		} else if (id == 9) {
			Create9();
		} else if (id == 10) {
			Create10();
		} else if (id == 11 || id == 17 || id == 18 || id == 19 || id == 25
				|| id == 26) {
			// Example: id 17 builds the createLevel11 layout with folder 16, reading
			// gfx/level16/gold-stone.png; id 11 reads from gfx/level10.
			createLevel11(id - 1);
		} else if (id == 12 || id == 21 || id == 34 || id == 42) {
			CreateLevel12(id - 1);
		} else if (id == 13 || id == 28 || id == 33 || id == 41) {
			CreateLevel13(id - 1);
		} else if (id == 14 || id == 22 || id == 20 || id == 31 || id == 32
				|| id == 35 || id == 37 || id == 39 || id == 40 || id == 43
				|| id == 45 || id == 47 || id == 48 || id == 49) {
			CreateLevel14(id - 1);
		} else if (id == 15 || id == 24 || id == 29 || id == 36 || id == 44) {
			CreateLevel15(id - 1);
		} else if (id == 16 || id == 23 || id == 27 || id == 30 || id == 38
				|| id == 46 || id == 50) {
			CreateLevel16(id - 1);
		}


	}
	
	/**
	 * Pole layout with money bags: a static slanted pole, the bags lined up along its top, and a
	 * push timer that slides each bag right until it clears the pole, then hands on to the
	 * computer.
	 */
	private void Create1() {
		
		// createFixtureDef takes density, elasticity and friction; the elasticity of 0.5 is
		// overwritten by restitution = 0 next, leaving density 1, friction 0.5 and no bounce.
		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;

		// Item fixture: density 1, friction 1 and no bounce.
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;
		
		// The pole's top left is placed so its bottom would sit Height pixels above GroundHeight.
		// The touch override reports every touch as handled and does nothing else.
		stock = new Sprite(
				0,
				(GroundHeight - res.PoleRegion.getHeight() - Height),
				res.PoleRegion, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};
		scene.attachChild(stock);
		
		// Sprite size converted to meters, since the outline below is a fraction of it. With the
		// default ratio of 32 px per meter, a 320 px wide pole gives w = 10.
		float w = stock.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h = stock.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		List<Vector2> mVertices = new ArrayList<Vector2>();

		// Four corners of a thin strip around the sprite's center, with y growing downward: the
		// right end sits at the top edge near -0.5h and the left end near mid height, so the strip
		// slopes down to the left. With h = 5 m the right end spans y -2.54 to -2.14 m and the
		// left end -0.51 to 0.29 m.
		mVertices.add(new Vector2(0.47292f * w, -0.50802f * h));
		mVertices.add(new Vector2(0.49097f * w, -0.42781f * h));
		mVertices.add(new Vector2(-0.50903f * w, 0.05882f * h));
		mVertices.add(new Vector2(-0.50181f * w, -0.1016f * h));

		// Ear clipping splits the polygon into triangles and returns them as a flat list of three
		// vertices per triangle, which createTrianglulatedBody turns into one fixture each.
		ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

		List<Vector2> triangles = triangulationAlgorithm
				.computeTriangles(mVertices);

		// Static, so the pole never moves; the connector still copies its pose to the sprite.
		stockBody = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld,
				stock, triangles, BodyType.StaticBody, PoleFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock,
				stockBody, true, true));
		// The string tag lets any code holding this body recognise it as the stock.
		stockBody.setUserData("Stock");

		
		
		// creating boxes
		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];
		
		for (int i = 0; i < boxes; i++) {
			// Bags start at the pole's top left, 60 px apart; bag 2 starts at pole x + 120.
			boxSprites[i] = new Sprite(stock.getX() + i * 60, stock.getY(),
					res.moneyBag, base.getVertexBufferObjectManager());
			boxSprites[i].setRotation(0.5f);
			// The box body is sized from the 0.8 scale in force when it is built;
			// setScale(boxSize) below changes only how the bag is drawn.
			boxSprites[i].setScale(0.8f);
			boxBodies[i] = PhysicsFactory.createBoxBody(mPhysicsWorld,
					boxSprites[i], BodyType.DynamicBody, objectFixtureDef);

			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));
			boxSprites[i].setScale(boxSize);
			scene.attachChild(boxSprites[i]);
		}

		
		
		scene.registerTouchArea(stock);

		// Push timer, every 0.05 s and repeating. Each tick visits one item in round-robin order:
		// an item still overlapping the pole gets 3 m/s to the right, and an item that no longer
		// overlaps is stopped and flagged. flags and i are fields of the callback object, so they
		// persist between ticks.
		my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
							int flags[] = new int[boxes];
							int i = 0;

							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								// With boxes = 0 flags is empty, AllDone returns true on the first
								// tick and Stop runs at once, so the modulo by boxes below is
								// never reached.
								if (!AllDone(flags)) {
									// collidesWith tests the drawn sprites, not the physics
									// bodies.
									if (boxSprites[i].collidesWith(stock)) {
										boxBodies[i].setLinearVelocity(3, 0);
									} else {
										// Velocity is zeroed when the item first stops
										// overlapping, and again each time a flagged item is
										// visited later.
										boxBodies[i].setLinearVelocity(0, 0);
										flags[i] = 1;
									}

									// Skips the next item if it is already flagged. Example with
									// boxes = 3, i = 2 and flags = {1, 0, 0}: flags[0] is 1, so i
									// becomes (2 + 2) % 3 = 1. The item the jump lands on is not
									// checked and may also be flagged.
									if (flags[(i + 1) % boxes] == 1) {
										i = (i + 2) % boxes;
									} else {
										i = (i + 1) % boxes;
									}
								} else {
									// Every item has cleared the pole: unregister this timer and
									// start the computer through Stop(false).
									Stop(false);
								}

							}
						});
		scene.registerUpdateHandler(my_timer);
		
	}
	
	/**
	 * Same pole and push timer as Create1, but each item takes its own texture from res.stone and
	 * an eight-point outline instead of a box, and is drawn at its natural scale.
	 */
	private void Create2() {
		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;

		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;
		
		
		stock = new Sprite(
				0,
				(GroundHeight - res.PoleRegion.getHeight() - Height),
				res.PoleRegion, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};
		scene.attachChild(stock);
		
		float w = stock.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h = stock.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		List<Vector2> mVertices = new ArrayList<Vector2>();

		mVertices.add(new Vector2(0.47292f * w, -0.50802f * h));
		mVertices.add(new Vector2(0.49097f * w, -0.42781f * h));
		mVertices.add(new Vector2(-0.50903f * w, 0.05882f * h));
		mVertices.add(new Vector2(-0.50181f * w, -0.1016f * h));

		ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

		List<Vector2> triangles = triangulationAlgorithm
				.computeTriangles(mVertices);

		stockBody = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld,
				stock, triangles, BodyType.StaticBody, PoleFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock,
				stockBody, true, true));
		stockBody.setUserData("Stock");
		
		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];
		for (int i = 0; i < boxes; i++) {
			// res.stone is indexed by item, so boxes must not exceed its length.
			boxSprites[i] = new Sprite(stock.getX() + i * 60, stock.getY(),
					res.stone[i], base.getVertexBufferObjectManager());

			ITriangulationAlgoritm triangulationAlgorithm2 = new EarClippingTriangulator();

			// The outline is scaled from each item's own size, so stones of different sizes each
			// get a matching hull.
			float w2 = boxSprites[i].getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			float h2 = boxSprites[i].getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			List<Vector2> mVertices2 = new ArrayList<Vector2>();

			// Eight points of a rounded outline within about -0.42 to 0.40 of the width and -0.41
			// to 0.37 of the height, so the body is a little smaller than the sprite.
			mVertices2.add(new Vector2(-0.42f * w2, -0.035f * h2));
			mVertices2.add(new Vector2(-0.235f * w2, -0.275f * h2));
			mVertices2.add(new Vector2(0.115f * w2, -0.405f * h2));
			mVertices2.add(new Vector2(0.395f * w2, -0.365f * h2));
			mVertices2.add(new Vector2(0.36f * w2, -0.025f * h2));
			mVertices2.add(new Vector2(0.14f * w2, 0.26f * h2));
			mVertices2.add(new Vector2(-0.11f * w2, 0.37f * h2));
			mVertices2.add(new Vector2(-0.34f * w2, 0.245f * h2));

			List<Vector2> triangles2 = triangulationAlgorithm2
					.computeTriangles(mVertices2);

			// Uses the item fixture with friction 1, whereas Create4 and Create7 give their items
			// the pole's friction of 0.5.
			boxBodies[i] = PhysicsFactory.createTrianglulatedBody(
					mPhysicsWorld, boxSprites[i], triangles2,
					BodyType.DynamicBody, objectFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));
			scene.attachChild(boxSprites[i]);
		}
		
		
		
		scene.registerTouchArea(stock);
		my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
							int flags[] = new int[boxes];
							int i = 0;

							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								if (!AllDone(flags)) {
									if (boxSprites[i].collidesWith(stock)) {
										boxBodies[i].setLinearVelocity(3, 0);
									} else {
										boxBodies[i].setLinearVelocity(0, 0);
										flags[i] = 1;
									}

									if (flags[(i + 1) % boxes] == 1) {
										i = (i + 2) % boxes;
									} else {
										i = (i + 1) % boxes;
									}
								} else {
									Stop(false);
								}

							}
						});
		scene.registerUpdateHandler(my_timer);
		

	}

	/**
	 * Trailer layout with no loose items: a dynamic box chassis on two free wheels, a stone welded
	 * on top and a five-link chain from the trailer to the truck. It registers no timer and starts
	 * the computer at once through StartComputerNoBoxes.
	 */
	public void Create3() {
		noboxes = true;

		// Height is the chassis' y coordinate here, not a raise above the ground.
		trailerChassis = new Sprite(20, Height, res.trailerChassis1,
				base.getVertexBufferObjectManager());

		// Chassis and stone: density 1, friction 0. The wheels get friction 5 for grip.
		final FixtureDef boxFixtureDef = PhysicsFactory.createFixtureDef(1, 0,
				0);
		boxFixtureDef.restitution = 0;
		final FixtureDef wheelFixtureDef = PhysicsFactory.createFixtureDef(1, 0,
				5f);
		wheelFixtureDef.restitution = 0;

		trailerChassisBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				trailerChassis, BodyType.DynamicBody, boxFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				trailerChassis, trailerChassisBody, true, true));
		// With sleeping disabled on chassis, wheels and stone, Box2D keeps simulating them while
		// at rest.
		trailerChassisBody.setSleepingAllowed(false);

		// Wheels sit 38 px and 182 px right of, and 104 px below, the chassis top left.
		Sprite WheelLeft = new Sprite(trailerChassis.getX() + 38, trailerChassis.getY() + 104, 
				res.Wheel1, base.getVertexBufferObjectManager());
		// The circle radius comes from the 0.9 scale in force here; returning to scale 1
		// afterwards draws the wheel larger than its collision circle.
		WheelLeft.setScale(0.9f);

		Body leftWheelBody = PhysicsFactory.createCircleBody(mPhysicsWorld,
				WheelLeft, BodyType.DynamicBody, wheelFixtureDef);
		WheelLeft.setScale(1.f);

		leftWheelBody.setSleepingAllowed(false);

		Sprite WheelRight = new Sprite(trailerChassis.getX() + 182, trailerChassis.getY() + 104, 
				res.Wheel1, base.getVertexBufferObjectManager());
		WheelRight.setScale(0.9f);

		Body rightWheelBody = PhysicsFactory.createCircleBody(mPhysicsWorld,
				WheelRight, BodyType.DynamicBody, wheelFixtureDef);
		WheelRight.setScale(1.f);

		rightWheelBody.setSleepingAllowed(false);

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(WheelLeft,
				leftWheelBody, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(WheelRight,
				rightWheelBody, true, true));

		leftWheelBody.setSleepingAllowed(false);
		rightWheelBody.setSleepingAllowed(false);

		// Left axle. The anchors are set directly, without initialize: a point 1.5 m left of and 1
		// m below the chassis center, with y growing downward, is pinned to the wheel's center.
		final RevoluteJointDef revoluteJointDefLeft = new RevoluteJointDef();
		revoluteJointDefLeft.bodyA = trailerChassisBody;
		revoluteJointDefLeft.bodyB = leftWheelBody;
		revoluteJointDefLeft.localAnchorA.set(-1.5f, +1);
		revoluteJointDefLeft.localAnchorB.set(0.0f, 0.0f);
		// The motor is enabled but its maximum torque is 0, so it applies nothing and the wheel
		// turns freely.
		revoluteJointDefLeft.enableMotor = true;
		revoluteJointDefLeft.maxMotorTorque = 0;
		revoluteJointDefLeft.motorSpeed = 0;
		revoluteJointDefLeft.collideConnected = false;

		mPhysicsWorld.createJoint(revoluteJointDefLeft);

		// Mirror of the left axle, 1.5 m right of the chassis center.
		final RevoluteJointDef revoluteJointDefRight = new RevoluteJointDef();
		revoluteJointDefRight.bodyA = trailerChassisBody;
		revoluteJointDefRight.bodyB = rightWheelBody;
		revoluteJointDefRight.localAnchorA.set(1.5f, +1f);
		revoluteJointDefRight.localAnchorB.set(0.0f, 0.0f);
		revoluteJointDefRight.enableMotor = true;
		revoluteJointDefRight.maxMotorTorque = 0;
		revoluteJointDefRight.motorSpeed = 0;
		revoluteJointDefRight.collideConnected = false;

		mPhysicsWorld.createJoint(revoluteJointDefRight);
		// trailer ended

		// stone
		stone = new Sprite(trailerChassis.getX() + trailerChassis.getWidth()/2 - res.trailerStone.getWidth()/2, trailerChassis.getY() - res.trailerStone.getHeight(),
				res.trailerStone, base.getVertexBufferObjectManager());
		// The stone is centered horizontally on the chassis, with its bottom on the chassis top
		// edge.
		scene.attachChild(stone);
		ITriangulationAlgoritm triangulationAlgoritm = new EarClippingTriangulator();

		float w = stone.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h = stone.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		List<Vector2> mVertices = new ArrayList<Vector2>();

		// Eight-point outline reaching the full half width and half height of the stone sprite.
		mVertices.add(new Vector2(-0.5f * w, 0.08654f * h));
		mVertices.add(new Vector2(-0.32857f * w, -0.28846f * h));
		mVertices.add(new Vector2(-0.01429f * w, -0.5f * h));
		mVertices.add(new Vector2(0.28571f * w, -0.30769f * h));
		mVertices.add(new Vector2(0.47857f * w, 0.05769f * h));
		mVertices.add(new Vector2(0.33571f * w, 0.46154f * h));
		mVertices.add(new Vector2(0f * w, 0.48558f * h));
		mVertices.add(new Vector2(-0.3f * w, 0.46635f * h));

		List<Vector2> triangles = triangulationAlgoritm
				.computeTriangles(mVertices);


		// Built with the chassis fixture: density 1, friction 0.
		final Body stoneBody = PhysicsFactory.createTrianglulatedBody(
				mPhysicsWorld, stone, triangles, BodyType.DynamicBody,
				boxFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stone,
				stoneBody, true, true));
		stoneBody.setSleepingAllowed(false);
		stoneBody.setUserData("stone");
		// end stone
		
		WeldJointDef weldJointDef = new WeldJointDef();
		// The weld at the stone's center locks it to the chassis in their current relative pose,
		// so the two move as one.
		weldJointDef.initialize(trailerChassisBody, stoneBody, stoneBody.getWorldCenter());
		mPhysicsWorld.createJoint(weldJointDef);

		// Five links from the trailer, starting 167 px right of and 25 px below its top left, to
		// the truck chassis. CreateChain2 keeps no reference to its end joint, so this chain is
		// never cut here.
		CreateChain2(trailerChassis.getX() + 167, trailerChassis.getY() + 25,
				5, trailerChassisBody, level.truck.chassisBody,
				level.truck.Chassis.getX(), level.truck.Chassis.getY());

		// Trailer and wheels are attached after the stone and chain, so they are drawn over them.
		scene.attachChild(trailerChassis);
		scene.attachChild(WheelLeft);
		scene.attachChild(WheelRight);

		// No timer runs here, so the computer starts at once.
		level.StartComputerNoBoxes();

	}

	/**
	 * Builds a chain of lenght links from body1 to body2 and stores the final joint in chainLink2
	 * and chainLinks so a timer can cut it. There is one first link, lenght - 2 middle links and
	 * one last link, so lenght must be at least 2. With 2 the loop is skipped.
	 */
	private void CreateChain(float X, float Y, int lenght, Body body1,
			Body body2, float X2, float Y2) {
		// Chain links: density 1, friction 1, no bounce.
		final FixtureDef chainFixtureDef = PhysicsFactory.createFixtureDef(1, 0,
				1);
		chainFixtureDef.restitution = 0;

		// The first link's top left is at (X, Y).
		Sprite firstRopePiece = new Sprite( X, Y, res.chain, base.getVertexBufferObjectManager());
		scene.attachChild(firstRopePiece);

		Body previousBodyPiece = PhysicsFactory.createBoxBody(mPhysicsWorld,
				firstRopePiece, BodyType.DynamicBody, chainFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(firstRopePiece,
				previousBodyPiece));

		RevoluteJointDef firstLinkDef = new RevoluteJointDef();
		firstLinkDef.collideConnected = false;
		// initialize fills in the two bodies and the reference angle from their current poses; the
		// anchors it computes are replaced by the two set calls below.
		firstLinkDef.initialize(body1, previousBodyPiece,
				previousBodyPiece.getWorldCenter());
		// Joins a point 1 m right of and 0.5 m below body1's center to the link's left end, half a
		// link width left of its center.
		firstLinkDef.localAnchorA.set(1, 0.5f);
		firstLinkDef
				.localAnchorB.set(-(firstRopePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
		firstLinkDef.enableMotor = false;
		firstLinkDef.motorSpeed = 0;
		// With the limit disabled the 45 degree lower and upper angles have no effect, and the
		// link swings freely.
		firstLinkDef.enableLimit = false;
		firstLinkDef.lowerAngle = MathUtils.degToRad(45);
		firstLinkDef.upperAngle = MathUtils.degToRad(45);

		mPhysicsWorld.createJoint(firstLinkDef);

		// Each middle link is placed one chain width further right, plus 1 px. Each one is jointed
		// right end to left end onto the previous link, and previousBodyPiece advances so the next
		// link hangs off this one.
		for (int i = 0; i < lenght - 2; i++) {
			// Example with a 20 px link at X = 100: middle link i = 0 starts at x 121 and i = 1 at
			// 141.
			Sprite ropePiece = new Sprite(res.chain.getWidth() * (i + 1) + X + 1, Y, res.chain, base.getVertexBufferObjectManager());
			scene.attachChild(ropePiece);

			final Body bodyPiece = PhysicsFactory.createBoxBody(
					mPhysicsWorld, ropePiece, BodyType.DynamicBody,
					chainFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(ropePiece,
					bodyPiece));

			RevoluteJointDef chainLinkDef = new RevoluteJointDef();
			chainLinkDef.collideConnected = false;
			chainLinkDef.initialize(previousBodyPiece, bodyPiece,
					previousBodyPiece.getWorldCenter());
			// Joins the previous link's right end to this link's left end, each half a link width
			// from its center along the link's x axis.
			chainLinkDef.localAnchorA.set( (ropePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
			chainLinkDef
					.localAnchorB.set(-(ropePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
			chainLinkDef.enableMotor = false;
			chainLinkDef.motorSpeed = 0;
			chainLinkDef.enableLimit = false;
			chainLinkDef.lowerAngle = MathUtils.degToRad(45);
			chainLinkDef.upperAngle = MathUtils.degToRad(45);

			mPhysicsWorld.createJoint(chainLinkDef);

			previousBodyPiece = bodyPiece;
		}

		// The last link is placed from X2, Y2 rather than from the end of the chain: lenght - 1
		// link widths right of X2 and one link height above Y2. Example: lenght 5, a 20 px link
		// and X2 = 300 give x 380; the joints then pull it into line.
		Sprite lastRopePiece = new Sprite( res.chain.getWidth()* (lenght - 1) + X2, Y2 -res.chain.getHeight(), res.chain, base.getVertexBufferObjectManager());
		scene.attachChild(lastRopePiece);

		final Body lastBodyPiece = PhysicsFactory.createBoxBody(
				mPhysicsWorld, lastRopePiece, BodyType.DynamicBody,
				chainFixtureDef);

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(lastRopePiece,
				lastBodyPiece));

		// previousBodyPiece is the last middle link, or the first link when the loop ran zero
		// times, so the run of links stays connected either way.
		RevoluteJointDef chainLinkDef = new RevoluteJointDef();
		chainLinkDef.collideConnected = false;
		chainLinkDef.initialize(previousBodyPiece, lastBodyPiece,
				previousBodyPiece.getWorldCenter());
		chainLinkDef.localAnchorA.set( (lastRopePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
		chainLinkDef
				.localAnchorB.set(-(lastRopePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
		chainLinkDef.enableMotor = false;
		chainLinkDef.motorSpeed = 0;
		chainLinkDef.enableLimit = false;
		chainLinkDef.lowerAngle = MathUtils.degToRad(45);
		chainLinkDef.upperAngle = MathUtils.degToRad(45);

		mPhysicsWorld.createJoint(chainLinkDef);

		RevoluteJointDef endLinkDef = new RevoluteJointDef();
		endLinkDef.collideConnected = false;
		// The anchors are again overwritten: a point 0.5 m above body2's center is joined to the
		// last link's right end. The chain runs body1, first link, middle links, last link, body2,
		// lenght links in all.
		endLinkDef.initialize(body2, lastBodyPiece,
				previousBodyPiece.getWorldCenter());
		endLinkDef.localAnchorA.set(0, -(0.5f));
		endLinkDef
				.localAnchorB.set(lastRopePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, 0);
		endLinkDef.enableMotor = false;
		endLinkDef.motorSpeed = 0;
		endLinkDef.enableLimit = false;
		endLinkDef.lowerAngle = MathUtils.degToRad(45);
		endLinkDef.upperAngle = MathUtils.degToRad(45);

		// Each call replaces chainLink2, so a builder that makes several chains keeps only the
		// joint from the last call there; chainLinks keeps them all.
		chainLink2 = mPhysicsWorld.createJoint(endLinkDef);
		chainLinks.add(chainLink2);
	}

	/**
	 * Same link-by-link chain as CreateChain, but the ends join 2.4 m right of body1's center and
	 * 2.5 m left of and 0.5 m below body2's center, and the end joint is not recorded.
	 */
	private void CreateChain2(float X, float Y, int lenght, Body body1,
			Body body2, float X2, float Y2) {
		final FixtureDef chainFixtureDef = PhysicsFactory.createFixtureDef(1, 0,
				1);
		chainFixtureDef.restitution = 0;

		Sprite firstRopePiece = new Sprite( X, Y, res.chain, base.getVertexBufferObjectManager());
		scene.attachChild(firstRopePiece);

		Body previousBodyPiece = PhysicsFactory.createBoxBody(mPhysicsWorld,
				firstRopePiece, BodyType.DynamicBody, chainFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(firstRopePiece,
				previousBodyPiece));

		RevoluteJointDef firstLinkDef = new RevoluteJointDef();
		firstLinkDef.collideConnected = false;
		firstLinkDef.initialize(body1, previousBodyPiece,
				previousBodyPiece.getWorldCenter());
		// In each caller body1 is a trailer chassis, so the chain leaves 2.4 m right of the
		// trailer's center, level with it.
		firstLinkDef.localAnchorA.set(2.4f, 0f);
		firstLinkDef
				.localAnchorB.set(-(firstRopePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
		firstLinkDef.enableMotor = false;
		firstLinkDef.motorSpeed = 0;
		firstLinkDef.enableLimit = false;
		firstLinkDef.lowerAngle = MathUtils.degToRad(45);
		firstLinkDef.upperAngle = MathUtils.degToRad(45);

		mPhysicsWorld.createJoint(firstLinkDef);

		for (int i = 0; i < lenght - 2; i++) {
			Sprite ropePiece = new Sprite(res.chain.getWidth() * (i + 1) + X + 1, Y, res.chain, base.getVertexBufferObjectManager());
			scene.attachChild(ropePiece);

			final Body bodyPiece = PhysicsFactory.createBoxBody(
					mPhysicsWorld, ropePiece, BodyType.DynamicBody,
					chainFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(ropePiece,
					bodyPiece));

			RevoluteJointDef chainLinkDef = new RevoluteJointDef();
			chainLinkDef.collideConnected = false;
			chainLinkDef.initialize(previousBodyPiece, bodyPiece,
					previousBodyPiece.getWorldCenter());
			chainLinkDef.localAnchorA.set( (ropePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
			chainLinkDef
					.localAnchorB.set(-(ropePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
			chainLinkDef.enableMotor = false;
			chainLinkDef.motorSpeed = 0;
			chainLinkDef.enableLimit = false;
			chainLinkDef.lowerAngle = MathUtils.degToRad(45);
			chainLinkDef.upperAngle = MathUtils.degToRad(45);

			mPhysicsWorld.createJoint(chainLinkDef);

			previousBodyPiece = bodyPiece;
		}

		Sprite lastRopePiece = new Sprite( res.chain.getWidth()* (lenght - 1) + X2, Y2 -res.chain.getHeight(), res.chain, base.getVertexBufferObjectManager());
		scene.attachChild(lastRopePiece);

		final Body lastBodyPiece = PhysicsFactory.createBoxBody(
				mPhysicsWorld, lastRopePiece, BodyType.DynamicBody,
				chainFixtureDef);

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(lastRopePiece,
				lastBodyPiece));

		RevoluteJointDef chainLinkDef = new RevoluteJointDef();
		chainLinkDef.collideConnected = false;
		chainLinkDef.initialize(previousBodyPiece, lastBodyPiece,
				previousBodyPiece.getWorldCenter());
		chainLinkDef.localAnchorA.set( (lastRopePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
		chainLinkDef
				.localAnchorB.set(-(lastRopePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
		chainLinkDef.enableMotor = false;
		chainLinkDef.motorSpeed = 0;
		chainLinkDef.enableLimit = false;
		chainLinkDef.lowerAngle = MathUtils.degToRad(45);
		chainLinkDef.upperAngle = MathUtils.degToRad(45);

		mPhysicsWorld.createJoint(chainLinkDef);

		RevoluteJointDef endLinkDef = new RevoluteJointDef();
		endLinkDef.collideConnected = false;
		endLinkDef.initialize(body2, lastBodyPiece,
				previousBodyPiece.getWorldCenter());
		// In Create3, Create9 and Create21 body2 is the truck chassis, so the chain ends 2.5 m
		// behind and 0.5 m below the truck's center.
		endLinkDef.localAnchorA.set(-2.5f, 0.5f);
		endLinkDef
				.localAnchorB.set(lastRopePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, 0);
		endLinkDef.enableMotor = false;
		endLinkDef.motorSpeed = 0;
		endLinkDef.enableLimit = false;
		endLinkDef.lowerAngle = MathUtils.degToRad(45);
		endLinkDef.upperAngle = MathUtils.degToRad(45);

		// The joint is created and not stored, so it stays for as long as both bodies exist.
		mPhysicsWorld.createJoint(endLinkDef);
	}

	/**
	 * Identical to CreateChain2 except for the first anchor, which is 2 m lower on body1; Create12
	 * and CreateLevel12 use it for the tray.
	 */
	private void CreateChain3(float X, float Y, int lenght, Body body1,
			Body body2, float X2, float Y2) {
		final FixtureDef chainFixtureDef = PhysicsFactory.createFixtureDef(1, 0,
				1);
		chainFixtureDef.restitution = 0;

		Sprite firstRopePiece = new Sprite( X, Y, res.chain, base.getVertexBufferObjectManager());
		scene.attachChild(firstRopePiece);

		Body previousBodyPiece = PhysicsFactory.createBoxBody(mPhysicsWorld,
				firstRopePiece, BodyType.DynamicBody, chainFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(firstRopePiece,
				previousBodyPiece));

		RevoluteJointDef firstLinkDef = new RevoluteJointDef();
		firstLinkDef.collideConnected = false;
		firstLinkDef.initialize(body1, previousBodyPiece,
				previousBodyPiece.getWorldCenter());
		// 2.4 m right of and 2 m below the tray's center.
		firstLinkDef.localAnchorA.set(2.4f, 2f);
		firstLinkDef
				.localAnchorB.set(-(firstRopePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
		firstLinkDef.enableMotor = false;
		firstLinkDef.motorSpeed = 0;
		firstLinkDef.enableLimit = false;
		firstLinkDef.lowerAngle = MathUtils.degToRad(45);
		firstLinkDef.upperAngle = MathUtils.degToRad(45);

		mPhysicsWorld.createJoint(firstLinkDef);

		for (int i = 0; i < lenght - 2; i++) {
			Sprite ropePiece = new Sprite(res.chain.getWidth() * (i + 1) + X + 1, Y, res.chain, base.getVertexBufferObjectManager());
			scene.attachChild(ropePiece);

			final Body bodyPiece = PhysicsFactory.createBoxBody(
					mPhysicsWorld, ropePiece, BodyType.DynamicBody,
					chainFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(ropePiece,
					bodyPiece));

			RevoluteJointDef chainLinkDef = new RevoluteJointDef();
			chainLinkDef.collideConnected = false;
			chainLinkDef.initialize(previousBodyPiece, bodyPiece,
					previousBodyPiece.getWorldCenter());
			chainLinkDef.localAnchorA.set( (ropePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
			chainLinkDef
					.localAnchorB.set(-(ropePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
			chainLinkDef.enableMotor = false;
			chainLinkDef.motorSpeed = 0;
			chainLinkDef.enableLimit = false;
			chainLinkDef.lowerAngle = MathUtils.degToRad(45);
			chainLinkDef.upperAngle = MathUtils.degToRad(45);

			mPhysicsWorld.createJoint(chainLinkDef);

			previousBodyPiece = bodyPiece;
		}

		Sprite lastRopePiece = new Sprite( res.chain.getWidth()* (lenght - 1) + X2, Y2 -res.chain.getHeight(), res.chain, base.getVertexBufferObjectManager());
		scene.attachChild(lastRopePiece);

		final Body lastBodyPiece = PhysicsFactory.createBoxBody(
				mPhysicsWorld, lastRopePiece, BodyType.DynamicBody,
				chainFixtureDef);

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(lastRopePiece,
				lastBodyPiece));

		RevoluteJointDef chainLinkDef = new RevoluteJointDef();
		chainLinkDef.collideConnected = false;
		chainLinkDef.initialize(previousBodyPiece, lastBodyPiece,
				previousBodyPiece.getWorldCenter());
		chainLinkDef.localAnchorA.set( (lastRopePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
		chainLinkDef
				.localAnchorB.set(-(lastRopePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
		chainLinkDef.enableMotor = false;
		chainLinkDef.motorSpeed = 0;
		chainLinkDef.enableLimit = false;
		chainLinkDef.lowerAngle = MathUtils.degToRad(45);
		chainLinkDef.upperAngle = MathUtils.degToRad(45);

		mPhysicsWorld.createJoint(chainLinkDef);

		RevoluteJointDef endLinkDef = new RevoluteJointDef();
		endLinkDef.collideConnected = false;
		endLinkDef.initialize(body2, lastBodyPiece,
				previousBodyPiece.getWorldCenter());
		endLinkDef.localAnchorA.set(-2.5f, 0.5f);
		endLinkDef
				.localAnchorB.set(lastRopePiece.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, 0);
		endLinkDef.enableMotor = false;
		endLinkDef.motorSpeed = 0;
		endLinkDef.enableLimit = false;
		endLinkDef.lowerAngle = MathUtils.degToRad(45);
		endLinkDef.upperAngle = MathUtils.degToRad(45);

		mPhysicsWorld.createJoint(endLinkDef);
	}
	
	/**
	 * Pole layout like Create1 with res.object items spaced 70 px apart, each on an eleven-point
	 * outline and built with the pole's fixture, friction 0.5, instead of the item fixture.
	 */
	private void Create4() {
		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;
		
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;
		
		
		stock = new Sprite(0,(GroundHeight - res.PoleRegion.getHeight() - Height), res.PoleRegion, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};
		scene.attachChild(stock);
		
		float w = stock.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h = stock.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		List<Vector2> mVertices = new ArrayList<Vector2>();

		mVertices.add(new Vector2(0.47292f * w, -0.50802f * h));
		mVertices.add(new Vector2(0.49097f * w, -0.42781f * h));
		mVertices.add(new Vector2(-0.50903f * w, 0.05882f * h));
		mVertices.add(new Vector2(-0.50181f * w, -0.1016f * h));

		ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

		List<Vector2> triangles = triangulationAlgorithm
				.computeTriangles(mVertices);

		stockBody = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld,
				stock, triangles, BodyType.StaticBody, PoleFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock,
				stockBody, true, true));
		stockBody.setUserData("Stock");

		
		
		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];

		
		for (int i = 0; i < boxes; i++) {
			// 70 px spacing: item 3 starts at pole x + 210.
			boxSprites[i] = new Sprite(stock.getX() + i * 70, stock.getY(),
					res.object, base.getVertexBufferObjectManager());

			float w2 = boxSprites[i].getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			float h2 = boxSprites[i].getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			List<Vector2> mVertices2 = new ArrayList<Vector2>();

			// Eleven points of an irregular outline; the same triangulator object as the pole's is
			// reused for each item.
			mVertices2.add(new Vector2( -0.52083f * w2, 0.12667f * h2));
			mVertices2.add(new Vector2( -0.34167f * w2, 0.11333f * h2));
			mVertices2.add(new Vector2( -0.25f * w2, -0.1f * h2));
			mVertices2.add(new Vector2( 0.00417f * w2, -0.12667f * h2));
			mVertices2.add(new Vector2( 0.09583f * w2, -0.48667f * h2));
			mVertices2.add(new Vector2( 0.47083f * w2, -0.26f * h2));
			mVertices2.add(new Vector2( 0.39167f * w2, 0.23333f * h2));
			mVertices2.add(new Vector2( 0.06667f * w2, 0.21333f * h2));
			mVertices2.add(new Vector2( -0.12917f * w2, 0.39333f * h2));
			mVertices2.add(new Vector2( -0.25833f * w2, 0.38667f * h2));
			mVertices2.add(new Vector2( -0.37917f * w2, 0.5f * h2));

			List<Vector2> triangles2 = triangulationAlgorithm
					.computeTriangles(mVertices2);

			boxBodies[i] = PhysicsFactory.createTrianglulatedBody(
					mPhysicsWorld, boxSprites[i], triangles2,
					BodyType.DynamicBody, PoleFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));
			// As in Create1, boxSize rescales only the drawing; the body was built at the sprite's
			// natural size.
			boxSprites[i].setScale(boxSize);
			scene.attachChild(boxSprites[i]);
		}

		
		scene.registerTouchArea(stock);
		my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
							int flags[] = new int[boxes];
							int i = 0;

							@Override
							public void onTimePassed(
									TimerHandler pTimerHandler) {
								if (!AllDone(flags)) {
									if (boxSprites[i].collidesWith(stock)) {
										boxBodies[i].setLinearVelocity(3, 0);
									} else {
										boxBodies[i].setLinearVelocity(0, 0);
										flags[i] = 1;
									}

									if (flags[(i + 1) % boxes] == 1) {
										i = (i + 2) % boxes;
									} else {
										i = (i + 1) % boxes;
									}
								} else {
									Stop(false);
								}

							}
						});
		scene.registerUpdateHandler(my_timer);
		
	}
	
	/**
	 * Pipe layout: a drop pipe with no physics body, and a one-shot timer that creates every gem
	 * once the truck comes near and then stops. Until that tick boxBodies and boxSprites stay
	 * null.
	 */
	private void Create5() {
		FixtureDef pipeFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		pipeFixtureDef.restitution = 0;
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;
		// The pipe's left edge is at x 228, and its bottom sits Height pixels above GroundHeight.
		stock = new Sprite(228,
				(GroundHeight - res.dropPipe.getHeight() - Height), res.dropPipe,
				base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};

		scene.attachChild(stock);
		
		my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				// Release point: truck chassis x > 228 - 75 = 153.
				if (level.truck.Chassis.getX() > stock.getX() - 75) {
					// The arrays are made on the release tick, not at build time.
					boxBodies = new Body[boxes];
					boxSprites = new Sprite[boxes];

					for (int i = 0; i < boxes; i++) {
						// Every gem starts at the same point, 20 px right of the pipe's left edge
						// with its bottom level with the pipe's bottom, so with boxes > 1 the gems
						// start overlapping.
						boxSprites[i] = new Sprite(stock.getX() + 20, stock
								.getY()
								+ res.dropPipe.getHeight()
								- res.gem1.getHeight(), res.gem1,
								base.getVertexBufferObjectManager());
						float w = boxSprites[i].getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
						float h = boxSprites[i].getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
						List<Vector2> mVertices = new ArrayList<Vector2>();

						mVertices.add(new Vector2(-0.45098f * w, 0.07377f * h));
						mVertices.add(new Vector2(-0.29412f * w, -0.21311f * h));
						mVertices.add(new Vector2(-0.01961f * w, -0.48361f * h));
						mVertices.add(new Vector2(0.27451f * w, -0.18852f * h));
						mVertices.add(new Vector2(0.43137f * w, 0.11475f * h));
						mVertices.add(new Vector2(0.41176f * w, 0.38525f * h));
						mVertices.add(new Vector2(-0.01961f * w, 0.4918f * h));
						mVertices.add(new Vector2(-0.4902f * w, 0.36885f * h));

						ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

						List<Vector2> triangles = triangulationAlgorithm
								.computeTriangles(mVertices);

						// Gems use the pipe fixture: density 1, friction 0.5, no bounce.
						boxBodies[i] = PhysicsFactory
								.createTrianglulatedBody(mPhysicsWorld,
										boxSprites[i], triangles,
										BodyType.DynamicBody,
										pipeFixtureDef);
						mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
								boxSprites[i], boxBodies[i], true, true));
						scene.attachChild(boxSprites[i]);

						// A z-index of 10 plus a re-sort draws the pipe over the gems, whose
						// z-index stays at the default; the sort runs once per gem inside the
						// loop.
						stock.setZIndex(10);
						scene.sortChildren();
					}
					// The single release is done, so the timer ends and the computer starts.
					Stop(false);
				}

			}
		});
		scene.registerUpdateHandler(my_timer);
		scene.registerTouchArea(stock);
		
	}
	
	/**
	 * Pole layout with res.box crates 60 px above the pole top, each at half its computed mass,
	 * and a push that adds a small upward speed.
	 */
	private void Create6() {
		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;

		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;
		
		stock = new Sprite(
				0,
				(GroundHeight - res.PoleRegion.getHeight() - Height),
				res.PoleRegion, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};
		scene.attachChild(stock);
		
		float w = stock.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h = stock.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		List<Vector2> mVertices = new ArrayList<Vector2>();

		mVertices.add(new Vector2(0.47292f * w, -0.50802f * h));
		mVertices.add(new Vector2(0.49097f * w, -0.42781f * h));
		mVertices.add(new Vector2(-0.50903f * w, 0.05882f * h));
		mVertices.add(new Vector2(-0.50181f * w, -0.1016f * h));

		ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

		List<Vector2> triangles = triangulationAlgorithm
				.computeTriangles(mVertices);

		stockBody = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld,
				stock, triangles, BodyType.StaticBody, PoleFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock,
				stockBody, true, true));
		stockBody.setUserData("Stock");

		
		
		// creating boxes
		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];
		for (int i = 0; i < boxes; i++) {
			// Item i starts at (pole x + 60i, pole y - 60).
			boxSprites[i] = new Sprite(stock.getX() + i * 60,
					stock.getY() - 60, res.box, base.getVertexBufferObjectManager());
			boxSprites[i].setScale(0.8f);
			boxBodies[i] = PhysicsFactory.createBoxBody(mPhysicsWorld,
					boxSprites[i], BodyType.DynamicBody, objectFixtureDef);

			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));
			
			// halve the box mass
			final MassData ms = boxBodies[i].getMassData();
			float scaleFactor = boxBodies[i].getMass() / 2f / boxBodies[i].getMass();
			ms.mass *= scaleFactor;
			ms.I *= scaleFactor;
			// setMassData replaces the mass and inertia Box2D computed from density and shape.
			boxBodies[i].setMassData(ms);
			
			// Back to full scale for drawing; the body keeps the 0.8-scale box, so the crate is
			// drawn 1.25 times its body size.
			boxSprites[i].setScale(1.f);
			scene.attachChild(boxSprites[i]);
		}

		scene.registerTouchArea(stock);
		
		my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
							int flags[] = new int[boxes];
							int i = 0;

							@Override
							public void onTimePassed(
									TimerHandler pTimerHandler) {
								if (!AllDone(flags)) {
									if (boxSprites[i].collidesWith(stock)) {
										// 3 m/s right and 0.7 m/s up, since negative y is upward,
										// unlike Create1's level push.
										boxBodies[i].setLinearVelocity(3, -0.7f);
									} else {
										boxBodies[i].setLinearVelocity(0, 0);
										flags[i] = 1;
									}

									if (flags[(i + 1) % boxes] == 1) {
										i = (i + 2) % boxes;
									} else {
										i = (i + 1) % boxes;
									}
								} else {
									Stop(false);
								}
							}
						});
		scene.registerUpdateHandler(my_timer);
		
	}
	
	/**
	 * Pole layout with golden balls on a six-point outline, 50 px above the pole top, built with
	 * the pole fixture and pushed with Create6's upward speed.
	 */
	private void Create7() {
		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;

		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;
		
		
		stock = new Sprite(
				0,
				(GroundHeight - res.PoleRegion.getHeight() - Height),
				res.PoleRegion, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};
		scene.attachChild(stock);
		
		float w = stock.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h = stock.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		List<Vector2> mVertices = new ArrayList<Vector2>();

		mVertices.add(new Vector2(0.47292f * w, -0.50802f * h));
		mVertices.add(new Vector2(0.49097f * w, -0.42781f * h));
		mVertices.add(new Vector2(-0.50903f * w, 0.05882f * h));
		mVertices.add(new Vector2(-0.50181f * w, -0.1016f * h));

		ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

		List<Vector2> triangles = triangulationAlgorithm
				.computeTriangles(mVertices);

		stockBody = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld,
				stock, triangles, BodyType.StaticBody, PoleFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock,
				stockBody, true, true));
		stockBody.setUserData("Stock");

		
		
		
		// creating boxes
		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];
		for (int i = 0; i < boxes; i++) {
			boxSprites[i] = new Sprite(stock.getX() + i * 60,
					stock.getY() - 50, res.goldenBall,
					base.getVertexBufferObjectManager());

			float w2 = boxSprites[i].getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			float h2 = boxSprites[i].getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			List<Vector2> mVertices2 = new ArrayList<Vector2>();

			// Six-point outline; its leftmost point at -0.517 of the width reaches a little past
			// the sprite's left edge.
			mVertices2.add(new Vector2(- 0.51724f * w2, 0.17241f * h2));
			mVertices2.add(new Vector2( - 0.37931f * w2, -0.18966f * h2));
			mVertices2.add(new Vector2( - 0.05172f * w2, -0.5f * h2));
			mVertices2.add(new Vector2( 0.41379f * w2, -0.15517f * h2));
			mVertices2.add(new Vector2( 0.32759f * w2, 0.2931f * h2));
			mVertices2.add(new Vector2( - 0.06897f * w2, 0.5f * h2));

			// The pole's triangulator object is reused for each ball.
			List<Vector2> triangles2 = triangulationAlgorithm
					.computeTriangles(mVertices2);

			boxBodies[i] = PhysicsFactory.createTrianglulatedBody(
					mPhysicsWorld, boxSprites[i], triangles2,
					BodyType.DynamicBody, PoleFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));
			scene.attachChild(boxSprites[i]);
			
		}
		
		
		
		scene.registerTouchArea(stock);
		
		my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
							int flags[] = new int[boxes];
							int i = 0;

							@Override
							public void onTimePassed(
									TimerHandler pTimerHandler) {
								if (!AllDone(flags)) {
									if (boxSprites[i].collidesWith(stock)) {
										boxBodies[i].setLinearVelocity(3, -0.7f);
									} else {
										boxBodies[i].setLinearVelocity(0, 0);
										flags[i] = 1;
									}

									if (flags[(i + 1) % boxes] == 1) {
										i = (i + 2) % boxes;
									} else {
										i = (i + 1) % boxes;
									}
								} else {
									Stop(false);
								}

							}
						});
		scene.registerUpdateHandler(my_timer);
		
	}
	
	/**
	 * Pole layout like Create1 with golden bars as plain boxes 50 px above the pole top and a
	 * level push.
	 */
	private void Create8() {
		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;
		
		stock = new Sprite(
				0,
				(GroundHeight - res.PoleRegion.getHeight() - Height),
				res.PoleRegion, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};
		scene.attachChild(stock);
		
		float w = stock.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h = stock.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		List<Vector2> mVertices = new ArrayList<Vector2>();

		mVertices.add(new Vector2(0.47292f * w, -0.50802f * h));
		mVertices.add(new Vector2(0.49097f * w, -0.42781f * h));
		mVertices.add(new Vector2(-0.50903f * w, 0.05882f * h));
		mVertices.add(new Vector2(-0.50181f * w, -0.1016f * h));

		ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

		List<Vector2> triangles = triangulationAlgorithm
				.computeTriangles(mVertices);

		stockBody = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld,
				stock, triangles, BodyType.StaticBody, PoleFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock,
				stockBody, true, true));
		stockBody.setUserData("Stock");
		

		
		// creating boxes
		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];
		for (int i = 0; i < boxes; i++) {
			boxSprites[i] = new Sprite(stock.getX() + i * 60,
					stock.getY() - 50, res.goldenBar,
					base.getVertexBufferObjectManager());
			// The 0.75 scale is never reset, so the drawing and the box body have the same size.
			boxSprites[i].setScale(0.75f);
			boxBodies[i] = PhysicsFactory.createBoxBody(mPhysicsWorld,
					boxSprites[i], BodyType.DynamicBody, objectFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));
		
			scene.attachChild(boxSprites[i]);
		}

		
		scene.registerTouchArea(stock);
		
		my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
							int flags[] = new int[boxes];
							int i = 0;

							@Override
							public void onTimePassed(
									TimerHandler pTimerHandler) {
								if (!AllDone(flags)) {
									if (boxSprites[i].collidesWith(stock)) {
										boxBodies[i].setLinearVelocity(3, 0);
									} else {
										boxBodies[i].setLinearVelocity(0, 0);
										flags[i] = 1;
									}

									if (flags[(i + 1) % boxes] == 1) {
										i = (i + 2) % boxes;
									} else {
										i = (i + 1) % boxes;
									}
								} else {
									Stop(false);
								}

							}
						});
		scene.registerUpdateHandler(my_timer);
	}
	
	/**
	 * Trailer layout like Create3 with the trailerChassis2 and trailerWheel1 textures, no stone,
	 * half the chassis mass and a six-link chain.
	 */
	public void Create9() {

		noboxes = true;
		trailerChassis = new Sprite(20, Height, res.trailerChassis2,
				base.getVertexBufferObjectManager());

		final FixtureDef boxFixtureDef = PhysicsFactory.createFixtureDef(1, 0,
				0);
		boxFixtureDef.restitution = 0;
		final FixtureDef wheelFixtureDef = PhysicsFactory.createFixtureDef(1, 0,
				5f);
		wheelFixtureDef.restitution = 0;

		trailerChassisBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				trailerChassis, BodyType.DynamicBody, boxFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				trailerChassis, trailerChassisBody, true, true));
		trailerChassisBody.setSleepingAllowed(false);
		// mass / 2 / mass = 0.5, so a 4 kg chassis becomes 2 kg, with inertia halved to match.
		final MassData ms = trailerChassisBody.getMassData();
		float scaleFactor = trailerChassisBody.getMass() / 2f / 
				trailerChassisBody.getMass();
		ms.mass *= scaleFactor;
		ms.I *= scaleFactor;
		trailerChassisBody.setMassData(ms);

		Sprite WheelLeft = new Sprite(trailerChassis.getX() + 38, trailerChassis.getY() + 104, 
				res.trailerWheel1, base.getVertexBufferObjectManager());
		WheelLeft.setScale(0.9f);

		Body leftWheelBody = PhysicsFactory.createCircleBody(mPhysicsWorld,
				WheelLeft, BodyType.DynamicBody, wheelFixtureDef);
		WheelLeft.setScale(1.f);

		leftWheelBody.setSleepingAllowed(false);

		Sprite WheelRight = new Sprite(trailerChassis.getX() + 182, trailerChassis.getY() + 104, 
				res.trailerWheel1, base.getVertexBufferObjectManager());
		WheelRight.setScale(0.9f);

		Body rightWheelBody = PhysicsFactory.createCircleBody(mPhysicsWorld,
				WheelRight, BodyType.DynamicBody, wheelFixtureDef);
		WheelRight.setScale(1.f);

		rightWheelBody.setSleepingAllowed(false);

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(WheelLeft,
				leftWheelBody, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(WheelRight,
				rightWheelBody, true, true));

		leftWheelBody.setSleepingAllowed(false);
		rightWheelBody.setSleepingAllowed(false);

		final RevoluteJointDef revoluteJointDefLeft = new RevoluteJointDef();
		revoluteJointDefLeft.bodyA = trailerChassisBody;
		revoluteJointDefLeft.bodyB = leftWheelBody;
		revoluteJointDefLeft.localAnchorA.set(-1.5f, +1);
		revoluteJointDefLeft.localAnchorB.set(0.0f, 0.0f);
		revoluteJointDefLeft.enableMotor = true;
		revoluteJointDefLeft.maxMotorTorque = 0;
		revoluteJointDefLeft.motorSpeed = 0;
		revoluteJointDefLeft.collideConnected = false;

		mPhysicsWorld.createJoint(revoluteJointDefLeft);

		final RevoluteJointDef revoluteJointDefRight = new RevoluteJointDef();
		revoluteJointDefRight.bodyA = trailerChassisBody;
		revoluteJointDefRight.bodyB = rightWheelBody;
		revoluteJointDefRight.localAnchorA.set(1.5f, +1f);
		revoluteJointDefRight.localAnchorB.set(0.0f, 0.0f);
		revoluteJointDefRight.enableMotor = true;
		revoluteJointDefRight.maxMotorTorque = 0;
		revoluteJointDefRight.motorSpeed = 0;
		revoluteJointDefRight.collideConnected = false;

		mPhysicsWorld.createJoint(revoluteJointDefRight);

		// Six links here, against five in Create3.
		CreateChain2(trailerChassis.getX() + 167, trailerChassis.getY() + 25,
				6, trailerChassisBody, level.truck.chassisBody,
				level.truck.Chassis.getX(), level.truck.Chassis.getY());

		scene.attachChild(trailerChassis);
		scene.attachChild(WheelLeft);
		scene.attachChild(WheelRight);

		level.StartComputerNoBoxes();

	}
	
	/**
	 * Hanging layout: a static house pole raised 270 px, with each item hung under it on a
	 * five-link chain, and a timer that cuts every chain once the truck is close.
	 */
	private void Create10() {
		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;

		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;
		 
			// Left edge at x 312, and 270 px higher than a pole resting Height above the ground.
			stock = new Sprite(
					312,
					(GroundHeight - res.housePole.getHeight() - Height - 270),
					res.housePole, base.getVertexBufferObjectManager());
			scene.attachChild(stock);
			
			// A plain static box body; this sprite has no touch override.
			stockBody = PhysicsFactory.createBoxBody(mPhysicsWorld, stock,
					BodyType.StaticBody, PoleFixtureDef);

			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock,
					stockBody, true, true));
			stockBody.setUserData("Stock");
		 

		
		// creating boxes
		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];
		for (int i = 0; i < boxes; i++) {
			// Every item goes to the same point, centered 110 px right of the pole's left edge for
			// a caseBox-sized sprite, with its top at the pole's bottom, so with boxes > 1 they
			// start overlapping.
			boxSprites[i] = new Sprite(stock.getX() + 110
					- res.caseBox.getWidth() / 2, stock.getY()
					+ stock.getHeight(), res.caseBox, base.getVertexBufferObjectManager());
			boxSprites[i].setScale(0.9f);
			boxBodies[i] = PhysicsFactory.createBoxBody(mPhysicsWorld,
					boxSprites[i], BodyType.DynamicBody, objectFixtureDef);

			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));
			scene.attachChild(boxSprites[i]);
			// rope holding the box

				CreateChain(stock.getX()+ 110 - res.caseBox.getWidth() / 2, stock.getY()
					+ stock.getHeight(), 5, stockBody, boxBodies[i], boxSprites[i].getX(), boxSprites[i].getY());
				// Each item gets its own chain from the pole, whose end joint goes into
				// chainLinks; the 1 m/s velocity starts the item moving right as it hangs.
				boxBodies[i].setLinearVelocity(1, 0);

			
			 
			// ends rope part
		}

		
		scene.registerTouchArea(stock);

		// when truck is close to him he lets go
		 
			my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {

					// The release point is chassis x > pole x - 75, which is 237 with the pole at
					// 312. Every item's chain is cut.
					if (level.truck.Chassis.getX() > stock.getX() - 75) {

						// Destroys every recorded end joint in the same tick, so each item drops
						// from its chain while the links stay joined to the pole.
						for (Joint link : chainLinks) {
							mPhysicsWorld.destroyJoint(link);
						}
						// Stopping here also keeps the joints from being destroyed a second time,
						// since chainLinks is not emptied.
						Stop(false);
					}

				}
			});

		 
		scene.registerUpdateHandler(my_timer);
		
	}

	/**
	 * Pole layout like Create8 with golden stones at 0.75 scale and a level push; the constructor
	 * does not dispatch to it.
	 */
	public void Create11() {
		
		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;

		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;

		stock = new Sprite(
				0,
				(GroundHeight - res.PoleRegion.getHeight() - Height),
				res.PoleRegion, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};
		scene.attachChild(stock);

		float w = stock.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h = stock.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		List<Vector2> mVertices = new ArrayList<Vector2>();

		mVertices.add(new Vector2(0.47292f * w, -0.50802f * h));
		mVertices.add(new Vector2(0.49097f * w, -0.42781f * h));
		mVertices.add(new Vector2(-0.50903f * w, 0.05882f * h));
		mVertices.add(new Vector2(-0.50181f * w, -0.1016f * h));

		ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

		List<Vector2> triangles = triangulationAlgorithm
				.computeTriangles(mVertices);

		stockBody = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld,
				stock, triangles, BodyType.StaticBody, PoleFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock,
				stockBody, true, true));
		stockBody.setUserData("Stock");
		



		// creating boxes
		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];
		for (int i = 0; i < boxes; i++) {
			boxSprites[i] = new Sprite(stock.getX() + i * 60,
					stock.getY() - 50, res.goldenStone,
					base.getVertexBufferObjectManager());
			boxSprites[i].setScale(0.75f);
			boxBodies[i] = PhysicsFactory.createBoxBody(mPhysicsWorld,
					boxSprites[i], BodyType.DynamicBody, objectFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));

			scene.attachChild(boxSprites[i]);
		}

		
		scene.registerTouchArea(stock);

		my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
							int flags[] = new int[boxes];
							int i = 0;

							@Override
							public void onTimePassed(
									TimerHandler pTimerHandler) {
								if (!AllDone(flags)) {
									if (boxSprites[i].collidesWith(stock)) {
										boxBodies[i].setLinearVelocity(3, 0);
									} else {
										boxBodies[i].setLinearVelocity(0, 0);
										flags[i] = 1;
									}

									if (flags[(i + 1) % boxes] == 1) {
										i = (i + 2) % boxes;
									} else {
										i = (i + 1) % boxes;
									}
								} else {
									Stop(false);
								}

							}
						});
		scene.registerUpdateHandler(my_timer);
		
	}

	/**
	 * Tray layout: a dynamic tray with no wheels, at a quarter of its computed mass, chained to
	 * the truck with CreateChain3's lower anchor; the computer starts at once.
	 */
	public void Create12() {
		noboxes = true;
		trailerChassis = new Sprite(20, Height, res.tray,
				base.getVertexBufferObjectManager());

		final FixtureDef boxFixtureDef = PhysicsFactory.createFixtureDef(1, 0,
				0);
		boxFixtureDef.restitution = 0;
		final FixtureDef wheelFixtureDef = PhysicsFactory.createFixtureDef(1, 0,
				5f);
		wheelFixtureDef.restitution = 0;

		trailerChassisBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				trailerChassis, BodyType.DynamicBody, boxFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				trailerChassis, trailerChassisBody, true, true));
		trailerChassisBody.setSleepingAllowed(false);
		final MassData ms = trailerChassisBody.getMassData();
		// mass / 4 / mass = 0.25, so a 4 kg tray becomes 1 kg, with inertia scaled the same way.
		float scaleFactor = trailerChassisBody.getMass() / 4f / 
				trailerChassisBody.getMass();
		ms.mass *= scaleFactor;
		ms.I *= scaleFactor;
		trailerChassisBody.setMassData(ms);
		// Six links, starting 167 px right of and 25 px below the tray's top left.
		CreateChain3(trailerChassis.getX() + 167, trailerChassis.getY() + 25,
				6, trailerChassisBody, level.truck.chassisBody,
				level.truck.Chassis.getX(), level.truck.Chassis.getY());

		scene.attachChild(trailerChassis);

		level.StartComputerNoBoxes();
		
	}

	/**
	 * Same as Create2 with textures from res.gems; boxes must not exceed the length of res.gems.
	 */
	public void Create13() {
	
		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;

		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;

		stock = new Sprite(
				0,
				(GroundHeight - res.PoleRegion.getHeight() - Height),
				res.PoleRegion, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};
		scene.attachChild(stock);

		float w = stock.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h = stock.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		List<Vector2> mVertices = new ArrayList<Vector2>();

		mVertices.add(new Vector2(0.47292f * w, -0.50802f * h));
		mVertices.add(new Vector2(0.49097f * w, -0.42781f * h));
		mVertices.add(new Vector2(-0.50903f * w, 0.05882f * h));
		mVertices.add(new Vector2(-0.50181f * w, -0.1016f * h));

		ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

		List<Vector2> triangles = triangulationAlgorithm
				.computeTriangles(mVertices);

		stockBody = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld,
				stock, triangles, BodyType.StaticBody, PoleFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock,
				stockBody, true, true));
		stockBody.setUserData("Stock");
		
		
		
		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];
		for (int i = 0; i < boxes; i++) {
			// The item texture is picked by index, one gem image per item.
			boxSprites[i] = new Sprite(stock.getX() + i * 60, stock.getY(),
					res.gems[i], base.getVertexBufferObjectManager());

			ITriangulationAlgoritm triangulationAlgorithm2 = new EarClippingTriangulator();

			float w2 = boxSprites[i].getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			float h2 = boxSprites[i].getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			List<Vector2> mVertices2 = new ArrayList<Vector2>();

			mVertices2.add(new Vector2(-0.42f * w2, -0.035f * h2));
			mVertices2.add(new Vector2(-0.235f * w2, -0.275f * h2));
			mVertices2.add(new Vector2(0.115f * w2, -0.405f * h2));
			mVertices2.add(new Vector2(0.395f * w2, -0.365f * h2));
			mVertices2.add(new Vector2(0.36f * w2, -0.025f * h2));
			mVertices2.add(new Vector2(0.14f * w2, 0.26f * h2));
			mVertices2.add(new Vector2(-0.11f * w2, 0.37f * h2));
			mVertices2.add(new Vector2(-0.34f * w2, 0.245f * h2));

			List<Vector2> triangles2 = triangulationAlgorithm2
					.computeTriangles(mVertices2);

			boxBodies[i] = PhysicsFactory.createTrianglulatedBody(
					mPhysicsWorld, boxSprites[i], triangles2,
					BodyType.DynamicBody, objectFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));
			scene.attachChild(boxSprites[i]);
		}
		
		
		
		scene.registerTouchArea(stock);
		my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
							int flags[] = new int[boxes];
							int i = 0;

							@Override
							public void onTimePassed(
									TimerHandler pTimerHandler) {
								if (!AllDone(flags)) {
									if (boxSprites[i].collidesWith(stock)) {
										boxBodies[i].setLinearVelocity(3, 0);
									} else {
										boxBodies[i].setLinearVelocity(0, 0);
										flags[i] = 1;
									}

									if (flags[(i + 1) % boxes] == 1) {
										i = (i + 2) % boxes;
									} else {
										i = (i + 1) % boxes;
									}
								} else {
									Stop(false);
								}

							}
						});
		scene.registerUpdateHandler(my_timer);
		

	}
	
	/**
	 * Same layout as Create7, with goldenBall_14 items on the six-point outline and the upward
	 * push.
	 */
	public void Create14() {

		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;

		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;

		stock = new Sprite(
				0,
				(GroundHeight - res.PoleRegion.getHeight() - Height),
				res.PoleRegion, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};
		scene.attachChild(stock);

		float w = stock.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h = stock.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		List<Vector2> mVertices = new ArrayList<Vector2>();

		mVertices.add(new Vector2(0.47292f * w, -0.50802f * h));
		mVertices.add(new Vector2(0.49097f * w, -0.42781f * h));
		mVertices.add(new Vector2(-0.50903f * w, 0.05882f * h));
		mVertices.add(new Vector2(-0.50181f * w, -0.1016f * h));

		ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

		List<Vector2> triangles = triangulationAlgorithm
				.computeTriangles(mVertices);

		stockBody = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld,
				stock, triangles, BodyType.StaticBody, PoleFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock,
				stockBody, true, true));
		stockBody.setUserData("Stock");

		

		// creating boxes
		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];
		for (int i = 0; i < boxes; i++) {
			boxSprites[i] = new Sprite(stock.getX() + i * 60,
					stock.getY() - 50, res.goldenBall_14,
					base.getVertexBufferObjectManager());
			float w2 = boxSprites[i].getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			float h2 = boxSprites[i].getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			List<Vector2> mVertices2 = new ArrayList<Vector2>();

			mVertices2.add(new Vector2(-0.51724f * w2, 0.17241f * h2));
			mVertices2.add(new Vector2(-0.37931f * w2, -0.18966f * h2));
			mVertices2.add(new Vector2(-0.05172f * w2, -0.5f * h2));
			mVertices2.add(new Vector2(0.41379f * w2, -0.15517f * h2));
			mVertices2.add(new Vector2(0.32759f * w2, 0.2931f * h2));
			mVertices2.add(new Vector2(-0.06897f * w2, 0.5f * h2));
			
			List<Vector2> triangles2 = triangulationAlgorithm
					.computeTriangles(mVertices2);

			boxBodies[i] = PhysicsFactory.createTrianglulatedBody(
					mPhysicsWorld, boxSprites[i], triangles2,
					BodyType.DynamicBody, PoleFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));
			scene.attachChild(boxSprites[i]);

		}

		
		scene.registerTouchArea(stock);
		my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
							int flags[] = new int[boxes];
							int i = 0;

							@Override
							public void onTimePassed(
									TimerHandler pTimerHandler) {
								if (!AllDone(flags)) {
									if (boxSprites[i].collidesWith(stock)) {
										boxBodies[i].setLinearVelocity(3, -0.7f);
									} else {
										boxBodies[i].setLinearVelocity(0, 0);
										flags[i] = 1;
									}

									if (flags[(i + 1) % boxes] == 1) {
										i = (i + 2) % boxes;
									} else {
										i = (i + 1) % boxes;
									}
								} else {
									Stop(false);
								}

							}
						});
		scene.registerUpdateHandler(my_timer);
		
	}
	
	/**
	 * On-truck layout: no pole and no timer; the items are created on the truck and the computer
	 * starts at once through StartComputer.
	 */
	public void Create15() {
		
		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;

		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];
		for (int i = 0; i < boxes; i++) {
			// All items start at one point, 50 px right of and 100 px above the truck chassis' top
			// left, so with boxes > 1 they overlap.
			boxSprites[i] = new Sprite(level.truck.Chassis.getX() + 50, level.truck.Chassis.getY() - 100,
					res.yellow, base.getVertexBufferObjectManager()
					);
			// The 0.6 scale sizes both the body and the drawing, since it is not reset.
			boxSprites[i].setScale(0.6f);
			boxBodies[i] = PhysicsFactory.createBoxBody(mPhysicsWorld,
					boxSprites[i], BodyType.DynamicBody, objectFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));
			scene.attachChild(boxSprites[i]);
		}
		
		// Items are already on the truck, so the computer starts with no push step.
		level.StartComputer();
		
		
	}
	
	/**
	 * Same in effect as Create14: goldenBall_14 items on the six-point outline with the pole
	 * fixture and the upward push.
	 */
	public void Create16() {
		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;

		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;
		 

		stock = new Sprite(0,(GroundHeight - res.PoleRegion.getHeight() - Height), res.PoleRegion, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};
		scene.attachChild(stock);
		float w = stock.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h = stock.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		List<Vector2> mVertices = new ArrayList<Vector2>();

		mVertices.add(new Vector2(0.47292f * w, -0.50802f * h));
		mVertices.add(new Vector2(0.49097f * w, -0.42781f * h));
		mVertices.add(new Vector2(-0.50903f * w, 0.05882f * h));
		mVertices.add(new Vector2(-0.50181f * w, -0.1016f * h));

		ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

		List<Vector2> triangles = triangulationAlgorithm
				.computeTriangles(mVertices);

		stockBody = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld,
				stock, triangles, BodyType.StaticBody, PoleFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock, stockBody, true, true));
		stockBody.setUserData("Stock");


		
		// creating boxes
		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];

		for (int i = 0; i < boxes; i++) {
			boxSprites[i] = new Sprite(stock.getX() + i * 60, stock.getY() - 50,
					res.goldenBall_14, base.getVertexBufferObjectManager());
			float w2 = boxSprites[i].getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			float h2 = boxSprites[i].getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			List<Vector2> mVertices2 = new ArrayList<Vector2>();

			mVertices2.add(new Vector2(- 0.51724f * w2, 0.17241f * h2));
			mVertices2.add(new Vector2( - 0.37931f * w2, -0.18966f * h2));
			mVertices2.add(new Vector2( - 0.05172f * w2, -0.5f * h2));
			mVertices2.add(new Vector2( 0.41379f * w2, -0.15517f * h2));
			mVertices2.add(new Vector2( 0.32759f * w2, 0.2931f * h2));
			mVertices2.add(new Vector2( - 0.06897f * w2, 0.5f * h2));

			List<Vector2> triangles2 = triangulationAlgorithm
					.computeTriangles(mVertices2);

			boxBodies[i] = PhysicsFactory.createTrianglulatedBody(
					mPhysicsWorld, boxSprites[i], triangles2,
					BodyType.DynamicBody, PoleFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));
			scene.attachChild(boxSprites[i]);
		}
		
		
		
		scene.registerTouchArea(stock);
		my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
			int flags[] = new int[boxes];
			int i = 0;

			@Override
			public void onTimePassed(
					TimerHandler pTimerHandler) {
				if (!AllDone(flags)) {
					if (boxSprites[i].collidesWith(stock)) {
						boxBodies[i].setLinearVelocity(3, -0.7f);
					} else {
						boxBodies[i]
								.setLinearVelocity(0,
										0);
						flags[i] = 1;
					}

					if (flags[(i + 1) % boxes] == 1) {
						i = (i + 2) % boxes;
					} else {
						i = (i + 1) % boxes;
					}
				} else {
					Stop(false);
				}

			}
		});
		scene.registerUpdateHandler(my_timer);
		
	}
	
	
	/**
	 * Delegates to Create6, the crate layout with halved masses.
	 */
	public void Create17() {
		Create6();
	}

	
	/**
	 * Same as Create2 with textures from res.gems2; boxes must not exceed the length of res.gems2.
	 */
	public void Create18() {
		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;

		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;
		 

		stock = new Sprite(0,(GroundHeight - res.PoleRegion.getHeight() - Height), res.PoleRegion, base.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
				}
				return true;
			}
		};
		scene.attachChild(stock);

		float w = stock.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h = stock.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		List<Vector2> mVertices = new ArrayList<Vector2>();

		mVertices.add(new Vector2(0.47292f * w, -0.50802f * h));
		mVertices.add(new Vector2(0.49097f * w, -0.42781f * h));
		mVertices.add(new Vector2(-0.50903f * w, 0.05882f * h));
		mVertices.add(new Vector2(-0.50181f * w, -0.1016f * h));

		ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

		List<Vector2> triangles = triangulationAlgorithm
				.computeTriangles(mVertices);

		stockBody = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld,
				stock, triangles, BodyType.StaticBody, PoleFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock, stockBody, true, true));
		stockBody.setUserData("Stock");
		
		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];
		for (int i = 0; i < boxes; i++) {
			// One texture per item, picked by index.
			boxSprites[i] = new Sprite(stock.getX() + i * 60, stock.getY(),
					res.gems2[i], base.getVertexBufferObjectManager());

			ITriangulationAlgoritm triangulationAlgorithm2 = new EarClippingTriangulator();

			float w2 = boxSprites[i].getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			float h2 = boxSprites[i].getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			List<Vector2> mVertices2 = new ArrayList<Vector2>();

			mVertices2.add(new Vector2(-0.42f * w2, -0.035f * h2));
			mVertices2.add(new Vector2(-0.235f * w2, -0.275f * h2));
			mVertices2.add(new Vector2(0.115f * w2, -0.405f * h2));
			mVertices2.add(new Vector2(0.395f * w2, -0.365f * h2));
			mVertices2.add(new Vector2(0.36f * w2, -0.025f * h2));
			mVertices2.add(new Vector2(0.14f * w2, 0.26f * h2));
			mVertices2.add(new Vector2(-0.11f * w2, 0.37f * h2));
			mVertices2.add(new Vector2(-0.34f * w2, 0.245f * h2));

			List<Vector2> triangles2 = triangulationAlgorithm2
					.computeTriangles(mVertices2);

			boxBodies[i] = PhysicsFactory.createTrianglulatedBody(
					mPhysicsWorld, boxSprites[i], triangles2,
					BodyType.DynamicBody, objectFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));
			scene.attachChild(boxSprites[i]);
		}
		
		
		
		scene.registerTouchArea(stock);
		
		my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
							int flags[] = new int[boxes];
							int i = 0;

							@Override
							public void onTimePassed(
									TimerHandler pTimerHandler) {
								if (!AllDone(flags)) {
									if (boxSprites[i].collidesWith(stock)) {
										boxBodies[i].setLinearVelocity(3, 0);
									} else {
										boxBodies[i]
												.setLinearVelocity(0,
														0);
										flags[i] = 1;
									}

									if (flags[(i + 1) % boxes] == 1) {
										i = (i + 2) % boxes;
									} else {
										i = (i + 1) % boxes;
									}
								} else {
									Stop(false);
								}

							}
						});
		scene.registerUpdateHandler(my_timer);
		
	}

	/**
	 * Delegates to Create5, the pipe layout.
	 */
	public void Create19() {
		Create5();
	}

	
	/**
	 * Hanging layout like Create10 with the pole at x 319, three-link chains and gempending items;
	 * the chains are cut when the truck chassis x passes 319 - 75 = 244.
	 */
	public void Create20() {
		
		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;
		stock = new Sprite(
				319,
				(GroundHeight - res.housePole.getHeight() - Height - 270),
				res.housePole, base.getVertexBufferObjectManager());
		scene.attachChild(stock);
		
		stockBody = PhysicsFactory.createBoxBody(mPhysicsWorld, stock,
				BodyType.StaticBody, PoleFixtureDef);

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock,
				stockBody, true, true));
		stockBody.setUserData("Stock");
		
		
		
		
		// creating boxes
		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];
		for (int i = 0; i < boxes; i++) {
			// Placed using caseBox's width, not gempending's, so the item's left edge is where a
			// caseBox would sit centered 110 px in.
			boxSprites[i] = new Sprite(stock.getX() + 110
					- res.caseBox.getWidth() / 2, stock.getY()
					+ stock.getHeight(), res.gempending, base.getVertexBufferObjectManager());
			boxSprites[i].setScale(0.9f);
			boxBodies[i] = PhysicsFactory.createBoxBody(mPhysicsWorld,
					boxSprites[i], BodyType.DynamicBody, objectFixtureDef);

			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));
			scene.attachChild(boxSprites[i]);
			// rope holding the box

			
				CreateChain(stock.getX()+ 110 - res.caseBox.getWidth() / 2, stock.getY()
					+ stock.getHeight(), 3, stockBody, boxBodies[i], boxSprites[i].getX(), boxSprites[i].getY());
				// Sets the item moving right at 1 m/s on its chain, as in Create10.
				boxBodies[i].setLinearVelocity(1, 0);

			
			
			// ends rope part
		}

		
		scene.registerTouchArea(stock);
		
			my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {

					if (level.truck.Chassis.getX() > stock.getX() - 75) {

						// Cuts every chain CreateChain recorded, as in Create10.
						for (Joint link : chainLinks) {
							mPhysicsWorld.destroyJoint(link);
						}
						Stop(false);
					}

				}
			});

		 
		scene.registerUpdateHandler(my_timer);
		
	}
	
	/**
	 * Trailer like Create3, but the welded load is a plain box drawn with extraTruck2, at one
	 * fifth of its computed mass.
	 */
	public void Create21() {
		// trailer with a load welded on board
		// trailer
				noboxes = true;

				trailerChassis = new Sprite(20, Height, res.trailerChassis1,
						base.getVertexBufferObjectManager());

				final FixtureDef boxFixtureDef = PhysicsFactory.createFixtureDef(1, 0,
						0);
				boxFixtureDef.restitution = 0;
				final FixtureDef wheelFixtureDef = PhysicsFactory.createFixtureDef(
						1, 0, 5f);
				wheelFixtureDef.restitution = 0;

				trailerChassisBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
						trailerChassis, BodyType.DynamicBody, boxFixtureDef);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						trailerChassis, trailerChassisBody, true, true));
				trailerChassisBody.setSleepingAllowed(false);

				Sprite WheelLeft = new Sprite(trailerChassis.getX() + 38, trailerChassis.getY() + 104, 
						res.Wheel1, base.getVertexBufferObjectManager());
				WheelLeft.setScale(0.9f);

				Body leftWheelBody = PhysicsFactory.createCircleBody(mPhysicsWorld,
						WheelLeft, BodyType.DynamicBody, wheelFixtureDef);
				WheelLeft.setScale(1.f);

				leftWheelBody.setSleepingAllowed(false);

				Sprite WheelRight = new Sprite(trailerChassis.getX() + 182, trailerChassis.getY() + 104, 
						res.Wheel1, base.getVertexBufferObjectManager());
				WheelRight.setScale(0.9f);

				Body rightWheelBody = PhysicsFactory.createCircleBody(mPhysicsWorld,
						WheelRight, BodyType.DynamicBody, wheelFixtureDef);
				WheelRight.setScale(1.f);

				rightWheelBody.setSleepingAllowed(false);

				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(WheelLeft,
						leftWheelBody, true, true));
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(WheelRight,
						rightWheelBody, true, true));

				leftWheelBody.setSleepingAllowed(false);
				rightWheelBody.setSleepingAllowed(false);

				final RevoluteJointDef revoluteJointDefLeft = new RevoluteJointDef();
				revoluteJointDefLeft.bodyA = trailerChassisBody;
				revoluteJointDefLeft.bodyB = leftWheelBody;
				revoluteJointDefLeft.localAnchorA.set(-1.5f, +1);
				revoluteJointDefLeft.localAnchorB.set(0.0f, 0.0f);
				revoluteJointDefLeft.enableMotor = true;
				revoluteJointDefLeft.maxMotorTorque = 0;
				revoluteJointDefLeft.motorSpeed = 0;
				revoluteJointDefLeft.collideConnected = false;

				mPhysicsWorld.createJoint(revoluteJointDefLeft);

				final RevoluteJointDef revoluteJointDefRight = new RevoluteJointDef();
				revoluteJointDefRight.bodyA = trailerChassisBody;
				revoluteJointDefRight.bodyB = rightWheelBody;
				revoluteJointDefRight.localAnchorA.set(1.5f, +1f);
				revoluteJointDefRight.localAnchorB.set(0.0f, 0.0f);
				revoluteJointDefRight.enableMotor = true;
				revoluteJointDefRight.maxMotorTorque = 0;
				revoluteJointDefRight.motorSpeed = 0;
				revoluteJointDefRight.collideConnected = false;

				mPhysicsWorld.createJoint(revoluteJointDefRight);
				// trailer ended

				// stone
				stone = new Sprite(
						trailerChassis.getX() + trailerChassis.getWidth() / 2
								- res.extraTruck2.getWidth() / 2,
						trailerChassis.getY() - res.extraTruck2.getHeight(),
						res.extraTruck2, base.getVertexBufferObjectManager());
				scene.attachChild(stone);
				
				// A box body here, where Create3 gives its stone a triangulated outline.
				Body stoneBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
						stone, BodyType.DynamicBody, boxFixtureDef);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stone,
						stoneBody, true, true));
				stoneBody.setSleepingAllowed(false);
				stoneBody.setUserData("stone");
				// end stone
				
				final MassData ms = stoneBody.getMassData();
				// mass / 5 / mass = 0.2, so a 10 kg load becomes 2 kg, with inertia scaled to
				// match.
				float scaleFactor = stoneBody.getMass() / 5f
						/ stoneBody.getMass();
				ms.mass *= scaleFactor;
				ms.I *= scaleFactor;
				stoneBody.setMassData(ms);

				WeldJointDef weldJointDef = new WeldJointDef();
				weldJointDef.initialize(trailerChassisBody, stoneBody,
						stoneBody.getWorldCenter());
				mPhysicsWorld.createJoint(weldJointDef);

				// Five links from the trailer to the truck, as in Create3.
				CreateChain2(trailerChassis.getX() + 167,
						trailerChassis.getY() + 25, 5, trailerChassisBody,
						level.truck.chassisBody, level.truck.Chassis.getX(),
						level.truck.Chassis.getY());

				scene.attachChild(trailerChassis);
				scene.attachChild(WheelLeft);
				scene.attachChild(WheelRight);

				level.StartComputerNoBoxes();
		
	}

	/**
	 * Delegates to Create7, the golden-ball layout.
	 */
	public void Create22() {
		Create7();
	}

	/**
	 * On-truck layout like Create15 with gempending items.
	 */
	public void Create23() {
		
		FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		PoleFixtureDef.restitution = 0;
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
				1.0f);
		objectFixtureDef.restitution = 0;
		
	
		// creating boxes on top of the truck
		boxBodies = new Body[boxes];
		boxSprites = new Sprite[boxes];
		for (int i = 0; i < boxes; i++) {
			boxSprites[i] = new Sprite(
					level.truck.Chassis.getX() + 50, level.truck.Chassis.getY() - 100,
					res.gempending, base.getVertexBufferObjectManager()
					);
			// Scale 0.8 sizes the body and the drawing alike, since it is not reset.
			boxSprites[i].setScale(0.8f);
			boxBodies[i] = PhysicsFactory.createBoxBody(mPhysicsWorld,
					boxSprites[i], BodyType.DynamicBody, objectFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					boxSprites[i], boxBodies[i], true, true));
			scene.attachChild(boxSprites[i]);
		}
		

		level.StartComputer();
		
	}
	
	/**
	 * Delegates to Create8, the golden-bar layout.
	 */
	public void Create24() {
		Create8();
	}

	/**
	 * True when no flag is 0; an empty array gives true. The loop scans the whole array even after
	 * it finds a 0.
	 */
	private boolean AllDone(int[] flags) {
		boolean done = true;
		for (int i = 0; i < flags.length; i++) {
			if (flags[i] == 0) {
				done = false;
			}
		}
		return done;
	}

	/**
	 * Freezes the truck and lifts the items. Call it only once boxBodies exists and holds at least
	 * one item, since boxBodies[0] is read on every tick, and after the loading timer has ended,
	 * since my_timer is replaced here and Stop can then reach only the new handler.
	 */
	public void CollectMoney() {
		// Keeps the chassis position with its angle set to 0, then makes the body static so it no
		// longer moves.
		level.truck.chassisBody.setTransform(level.truck.chassisBody.getPosition(), 0);
		level.truck.chassisBody.setType(BodyType.StaticBody);

		my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
							@Override
							public void onTimePassed(
									TimerHandler pTimerHandler) {
								
								// boxBodies[0] alone decides: while its y is above 0 m, with y
								// growing downward, every item rises at 2 m/s unless lost is true.
								if(boxBodies[0].getPosition().y > 0) {
									for (int i = 0; i < boxBodies.length; i++) {
										if(!lost) {
											boxBodies[i].setLinearVelocity(0, -2);
										}
									}
								} else {
									// Once item 0 reaches y = 0, every item is flung up and to the
									// left at 100 m/s on each axis, and Stop(true) sets
									// moneyCollected without starting the computer.
									for (int i = 0; i < boxBodies.length; i++) {
										boxBodies[i].setLinearVelocity(-100, -100);
									}
									Stop(true);
								}

							}
						});
		scene.registerUpdateHandler(my_timer);
		
	}

	/**
	 * Ends the handler in my_timer. win = false, passed by every loading timer, calls
	 * level.StartComputer; win = true, passed only by CollectMoney, just sets moneyCollected.
	 */
	public void Stop(boolean win) {
		scene.unregisterUpdateHandler(my_timer);
		if (!win) {
			level.StartComputer();
		} else {
			moneyCollected = true;
		}
	}


	/**
	 * Same pole layout as Create11, but the stone texture is read from
	 * gfx/level<folder>/gold-stone.png in the assets, e.g. gfx/level10/gold-stone.png for folder
	 * 10. The texture is made first, so if opening the asset throws IOException the catch discards
	 * it and no pole or items are built.
	 */
	void createLevel11(final int folder) {
		try {
			Texture goldStoneTexture = new BitmapTexture(base.getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							// BitmapTexture calls this opener when it reads the image; folder is
							// final so the anonymous opener can capture it.
							return base.getAssets().open("gfx/level" + folder
									+ "/gold-stone.png");
						}
					}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// load() registers the texture with the texture manager; extractFromTexture then takes
			// a region covering the whole image.
			goldStoneTexture.load();
			level_11 = TextureRegionFactory.extractFromTexture(goldStoneTexture);

			FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
					0.5f);
			PoleFixtureDef.restitution = 0;
			FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
					1.0f);
			objectFixtureDef.restitution = 0;
			stock = new Sprite(
					0,
					(GroundHeight - res.PoleRegion.getHeight() - Height),
					res.PoleRegion, base.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp()) {
					}
					return true;
				}
			};
			scene.attachChild(stock);
			
			float w = stock.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			float h = stock.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			List<Vector2> mVertices = new ArrayList<Vector2>();

			mVertices.add(new Vector2(0.47292f * w, -0.50802f * h));
			mVertices.add(new Vector2(0.49097f * w, -0.42781f * h));
			mVertices.add(new Vector2(-0.50903f * w, 0.05882f * h));
			mVertices.add(new Vector2(-0.50181f * w, -0.1016f * h));

			ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

			List<Vector2> triangles = triangulationAlgorithm
					.computeTriangles(mVertices);

			stockBody = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld,
					stock, triangles, BodyType.StaticBody, PoleFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock, stockBody, true, true));
			stockBody.setUserData("Stock");

			boxBodies = new Body[boxes];
			boxSprites = new Sprite[boxes];
			for (int i = 0; i < boxes; i++) {
				boxSprites[i] = new Sprite(stock.getX() + i * 60,
						stock.getY() - 50, level_11,
						base.getVertexBufferObjectManager());
				// The 0.75 scale sizes both body and drawing, since it is not reset.
				boxSprites[i].setScale(0.75f);
				boxBodies[i] = PhysicsFactory.createBoxBody(mPhysicsWorld,
						boxSprites[i], BodyType.DynamicBody, objectFixtureDef);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						boxSprites[i], boxBodies[i], true, true));
				scene.attachChild(boxSprites[i]);
			}

			
			scene.registerTouchArea(stock);
			my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
								int flags[] = new int[boxes];
								int i = 0;

								@Override
								public void onTimePassed(
										TimerHandler pTimerHandler) {
									if (!AllDone(flags)) {
										if (boxSprites[i].collidesWith(stock)) {
											boxBodies[i].setLinearVelocity(3, 0);
										} else {
											boxBodies[i].setLinearVelocity(0, 0);
											flags[i] = 1;
										}

										if (flags[(i + 1) % boxes] == 1) {
											i = (i + 2) % boxes;
										} else {
											i = (i + 1) % boxes;
										}
									} else {
										Stop(false);
									}

								}
							});
			scene.registerUpdateHandler(my_timer);

		} catch (IOException e) {
		}

	}

	/**
	 * Texture-loading version of Create12, reading tray.png from the level folder for the tray; an
	 * IOException from the load is discarded and nothing is built.
	 */
	public void CreateLevel12(final int folder) {
		
			try {

				Texture trayTexture = new BitmapTexture(base.getTextureManager(),
						new IInputStreamOpener() {
							@Override
							public InputStream open() throws IOException {
								return base.getAssets().open("gfx/level" + folder
										+ "/tray.png");
							}
						}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				trayTexture.load();
				level_12 = TextureRegionFactory.extractFromTexture(trayTexture);

				// noboxes is set only after the texture has loaded, so a failed load leaves it
				// false.
				noboxes = true;
				trailerChassis = new Sprite(20, Height, level_12,
						base.getVertexBufferObjectManager());

				final FixtureDef boxFixtureDef = PhysicsFactory.createFixtureDef(1, 0,
						0);
				boxFixtureDef.restitution = 0;
				final FixtureDef wheelFixtureDef = PhysicsFactory.createFixtureDef(
						1, 0, 5f);
				wheelFixtureDef.restitution = 0;

				trailerChassisBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
						trailerChassis, BodyType.DynamicBody, boxFixtureDef);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						trailerChassis, trailerChassisBody, true, true));
				trailerChassisBody.setSleepingAllowed(false);

				final MassData ms = trailerChassisBody.getMassData();
				// mass / 4 / mass = 0.25, a quarter of the tray's computed mass and inertia.
				float scaleFactor = trailerChassisBody.getMass() / 4f
						/ trailerChassisBody.getMass();
				ms.mass *= scaleFactor;
				ms.I *= scaleFactor;
				trailerChassisBody.setMassData(ms);

				// Six links with CreateChain3's lower first anchor, as in Create12.
				CreateChain3(trailerChassis.getX() + 167,
						trailerChassis.getY() + 25, 6, trailerChassisBody,
						level.truck.chassisBody, level.truck.Chassis.getX(),
						level.truck.Chassis.getY());

				scene.attachChild(trailerChassis);

				level.StartComputerNoBoxes();

			} catch (IOException e) {
			}

	}

	/**
	 * Texture-loading version of Create13 that reads gem1.png to gem4.png into level_13. The catch
	 * takes any Exception, so a failed load, or boxes above 4, ends the method quietly, with
	 * whatever was already attached left in the scene.
	 */
	public void CreateLevel13(final int folder) {
		try {
			level_13 = new TextureRegion[4];
			for (int i = 0; i < 4; i++) {
				// textureNumber is a fresh final copy on each pass, so each opener reads its own
				// file: pass 0 reads gem1.png and pass 3 reads gem4.png.
				final int textureNumber = i + 1;
				Texture gemTexture = new BitmapTexture(base.getTextureManager(),
						new IInputStreamOpener() {
							@Override
							public InputStream open() throws IOException {
								return base.getAssets().open("gfx/level" + folder
										+ "/gem" + textureNumber + ".png");
							}
						}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				gemTexture.load();
				level_13[i] = TextureRegionFactory.extractFromTexture(gemTexture);
			}
			
			FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
					0.5f);
			PoleFixtureDef.restitution = 0;

			FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
					1.0f);
			objectFixtureDef.restitution = 0;

			stock = new Sprite(
					0,
					(GroundHeight - res.PoleRegion.getHeight() - Height),
					res.PoleRegion, base.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp()) {
					}
					return true;
				}
			};
			scene.attachChild(stock);

			float w = stock.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			float h = stock.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			List<Vector2> mVertices = new ArrayList<Vector2>();

			mVertices.add(new Vector2(0.47292f * w, -0.50802f * h));
			mVertices.add(new Vector2(0.49097f * w, -0.42781f * h));
			mVertices.add(new Vector2(-0.50903f * w, 0.05882f * h));
			mVertices.add(new Vector2(-0.50181f * w, -0.1016f * h));

			ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

			List<Vector2> triangles = triangulationAlgorithm
					.computeTriangles(mVertices);

			stockBody = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld,
					stock, triangles, BodyType.StaticBody, PoleFixtureDef);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock, stockBody, true, true));
			stockBody.setUserData("Stock");
			
			boxBodies = new Body[boxes];
			boxSprites = new Sprite[boxes];
			
			for (int i = 0; i < boxes; i++) {
				// level_13 holds four regions, so an item index of 4 or more throws here and the
				// catch ends the build.
				boxSprites[i] = new Sprite(stock.getX() + i * 60, stock.getY(),
						level_13[i], base.getVertexBufferObjectManager());

				ITriangulationAlgoritm triangulationAlgorithm2 = new EarClippingTriangulator();

				float w2 = boxSprites[i].getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
				float h2 = boxSprites[i].getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
				List<Vector2> mVertices2 = new ArrayList<Vector2>();

				mVertices2.add(new Vector2(-0.42f * w2, -0.035f * h2));
				mVertices2.add(new Vector2(-0.235f * w2, -0.275f * h2));
				mVertices2.add(new Vector2(0.115f * w2, -0.405f * h2));
				mVertices2.add(new Vector2(0.395f * w2, -0.365f * h2));
				mVertices2.add(new Vector2(0.36f * w2, -0.025f * h2));
				mVertices2.add(new Vector2(0.14f * w2, 0.26f * h2));
				mVertices2.add(new Vector2(-0.11f * w2, 0.37f * h2));
				mVertices2.add(new Vector2(-0.34f * w2, 0.245f * h2));

				List<Vector2> triangles2 = triangulationAlgorithm2
						.computeTriangles(mVertices2);

				boxBodies[i] = PhysicsFactory.createTrianglulatedBody(
						mPhysicsWorld, boxSprites[i], triangles2,
						BodyType.DynamicBody, objectFixtureDef);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						boxSprites[i], boxBodies[i], true, true));
				scene.attachChild(boxSprites[i]);
			}
			
			
			
			scene.registerTouchArea(stock);
			
			my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
								int flags[] = new int[boxes];
								int i = 0;

								@Override
								public void onTimePassed(
										TimerHandler pTimerHandler) {
									if (!AllDone(flags)) {
										if (boxSprites[i].collidesWith(stock)) {
											boxBodies[i].setLinearVelocity(3, 0);
										} else {
											boxBodies[i].setLinearVelocity(0, 0);
											flags[i] = 1;
										}

										if (flags[(i + 1) % boxes] == 1) {
											i = (i + 2) % boxes;
										} else {
											i = (i + 1) % boxes;
										}
									} else {
										Stop(false);
									}

								}
							});
			scene.registerUpdateHandler(my_timer);
		} catch (Exception e) {
		}
		
	}

	/**
	 * Texture-loading version of the Create14 layout, reading golden-ball.png from the level
	 * folder. The items are drawn with it, as level_14.
	 */
	public void CreateLevel14(final int folder) {

			// Any exception from loading or building is caught and dropped, so a missing
			// golden-ball.png leaves no pole or items.
			try {
				Texture goldenBallTexture = new BitmapTexture(base.getTextureManager(),
						new IInputStreamOpener() {
							@Override
							public InputStream open() throws IOException {
								return base.getAssets().open("gfx/level" + folder
										+ "/golden-ball.png");
							}
						}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				goldenBallTexture.load();
				// The region is kept in level_14 and used below as the texture of every item.
				level_14 = TextureRegionFactory.extractFromTexture(goldenBallTexture);

				FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
						0.5f);
				PoleFixtureDef.restitution = 0;

				FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
						1.0f);
				objectFixtureDef.restitution = 0;

				stock = new Sprite(
						0,
						(GroundHeight - res.PoleRegion.getHeight() - Height),
						res.PoleRegion, base.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionUp()) {
						}
						return true;
					}
				};
				scene.attachChild(stock);

				float w = stock.getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
				float h = stock.getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
				List<Vector2> mVertices = new ArrayList<Vector2>();

				mVertices.add(new Vector2(0.47292f * w, -0.50802f * h));
				mVertices.add(new Vector2(0.49097f * w, -0.42781f * h));
				mVertices.add(new Vector2(-0.50903f * w, 0.05882f * h));
				mVertices.add(new Vector2(-0.50181f * w, -0.1016f * h));


				ITriangulationAlgoritm triangulationAlgorithm = new EarClippingTriangulator();

				List<Vector2> triangles = triangulationAlgorithm
						.computeTriangles(mVertices);

				stockBody = PhysicsFactory.createTrianglulatedBody(mPhysicsWorld,
						stock, triangles, BodyType.StaticBody, PoleFixtureDef);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock, stockBody, true, true));
				stockBody.setUserData("Stock");
				

				boxBodies = new Body[boxes];
				boxSprites = new Sprite[boxes];
				for (int i = 0; i < boxes; i++) {
					boxSprites[i] = new Sprite(stock.getX() + i * 60,
							stock.getY() - 50, level_14,
							base.getVertexBufferObjectManager());
					float w2 = boxSprites[i].getWidthScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
					float h2 = boxSprites[i].getHeightScaled() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
					List<Vector2> mVertices2 = new ArrayList<Vector2>();

					mVertices2.add(new Vector2(-0.51724f * w2, 0.17241f * h2));
					mVertices2.add(new Vector2(-0.37931f * w2, -0.18966f * h2));
					mVertices2.add(new Vector2(-0.05172f * w2, -0.5f * h2));
					mVertices2.add(new Vector2(0.41379f * w2, -0.15517f * h2));
					mVertices2.add(new Vector2(0.32759f * w2, 0.2931f * h2));
					mVertices2.add(new Vector2(-0.06897f * w2, 0.5f * h2));


					List<Vector2> triangles2 = triangulationAlgorithm
							.computeTriangles(mVertices2);

					boxBodies[i] = PhysicsFactory.createTrianglulatedBody(
							mPhysicsWorld, boxSprites[i], triangles2,
							BodyType.DynamicBody, PoleFixtureDef);
					mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
							boxSprites[i], boxBodies[i], true, true));
					scene.attachChild(boxSprites[i]);
				}

				
				scene.registerTouchArea(stock);

				my_timer = new TimerHandler(0.05f, true, new ITimerCallback() {
									int flags[] = new int[boxes];
									int i = 0;

									@Override
									public void onTimePassed(
											TimerHandler pTimerHandler) {
										if (!AllDone(flags)) {
											if (boxSprites[i].collidesWith(stock)) {
												// Same upward push as Create14: 3 m/s right and 0.7
												// m/s up.
												boxBodies[i].setLinearVelocity(3, -0.7f);
											} else {
												boxBodies[i].setLinearVelocity(0, 0);
												flags[i] = 1;
											}

											if (flags[(i + 1) % boxes] == 1) {
												i = (i + 2) % boxes;
											} else {
												i = (i + 1) % boxes;
											}
										} else {
											Stop(false);
										}

									}
								});
				scene.registerUpdateHandler(my_timer);

			} catch (Exception e) {
			}

		
	}

	/**
	 * Texture-loading version of the Create15 layout, reading yellow.png. The items are drawn with
	 * it, as level_15, and placed on the truck.
	 */
	public void CreateLevel15(final int folder) {

			// Any exception is dropped; since the texture loads first, a missing yellow.png builds
			// no items and never calls StartComputer.
			try {
				Texture yellowTexture = new BitmapTexture(base.getTextureManager(),
						new IInputStreamOpener() {
							@Override
							public InputStream open() throws IOException {
								return base.getAssets().open("gfx/level" + folder
										+ "/yellow.png");
							}
						}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				yellowTexture.load();
				// Every item below is drawn with this one region.
				level_15 = TextureRegionFactory.extractFromTexture(yellowTexture);

				FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
						0.5f);
				PoleFixtureDef.restitution = 0;
				FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
						1.0f);
				objectFixtureDef.restitution = 0;

				boxBodies = new Body[boxes];
				boxSprites = new Sprite[boxes];
				for (int i = 0; i < boxes; i++) {
					// As in Create15, all items start at one point, 50 px right of and 100 px
					// above the truck chassis' top left.
					boxSprites[i] = new Sprite(level.truck.Chassis.getX() + 50, level.truck.Chassis.getY() - 100,
							level_15, base.getVertexBufferObjectManager()
							);
					boxSprites[i].setScale(0.6f);
					boxBodies[i] = PhysicsFactory.createBoxBody(mPhysicsWorld,
							boxSprites[i], BodyType.DynamicBody, objectFixtureDef);
					mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
							boxSprites[i], boxBodies[i], true, true));
					scene.attachChild(boxSprites[i]);
				}
				

				level.StartComputer();

			} catch (Exception e) {
			}

	}
	
	/**
	 * Texture-loading version of the Create20 hanging layout, reading gempending.png. It uses
	 * 3-link chains and releases every chained item when the truck's chassis x passes pole x -
	 * 75, which is 244.
	 */
	public void CreateLevel16(final int folder) {

			// Any exception is dropped; a missing gempending.png leaves no pole, chains or timer.
			try {

				Texture gempendingTexture = new BitmapTexture(base.getTextureManager(),
						new IInputStreamOpener() {
							@Override
							public InputStream open() throws IOException {
								return base.getAssets().open("gfx/level" + folder
										+ "/gempending.png");
							}
						}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				gempendingTexture.load();
				level_16 = TextureRegionFactory.extractFromTexture(gempendingTexture);

				FixtureDef PoleFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
						0.5f);
				PoleFixtureDef.restitution = 0;
				FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.0f,
						1.0f);
				objectFixtureDef.restitution = 0;
				// Left edge at x 319, raised 270 px above a pole resting Height above the ground,
				// as in Create20.
				stock = new Sprite(
						319,
						(GroundHeight - res.housePole.getHeight() - Height - 270),
						res.housePole, base.getVertexBufferObjectManager());
				scene.attachChild(stock);
				stockBody = PhysicsFactory.createBoxBody(mPhysicsWorld, stock,
						BodyType.StaticBody, PoleFixtureDef);

				  mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(stock,
						stockBody, true, true));
				stockBody.setUserData("Stock");
				
				// creating boxes
				boxBodies = new Body[boxes];
				boxSprites = new Sprite[boxes];
				for (int i = 0; i < boxes; i++) {
					// Placed using caseBox's width, as in Create20, with the top at the pole's
					// bottom.
					boxSprites[i] = new Sprite(stock.getX() + 110
							- res.caseBox.getWidth() / 2, stock.getY()
							+ stock.getHeight(), level_16, base.getVertexBufferObjectManager());
					boxSprites[i].setScale(0.9f);
					boxBodies[i] = PhysicsFactory.createBoxBody(mPhysicsWorld,
							boxSprites[i], BodyType.DynamicBody, objectFixtureDef);

					mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
							boxSprites[i], boxBodies[i], true, true));
					scene.attachChild(boxSprites[i]);

					// Three-link chain per item, its end joint recorded in chainLinks for the
					// release below.
					CreateChain(stock.getX()+ 110 - res.caseBox.getWidth() / 2, stock.getY()
							+ stock.getHeight(), 3, stockBody, boxBodies[i], boxSprites[i].getX(), boxSprites[i].getY());
					boxBodies[i].setLinearVelocity(1, 0);
				}

				
				scene.registerTouchArea(stock);
				// when truck is close to him he lets go
				 my_timer = new TimerHandler(0.05f, true, new ITimerCallback()
									{

										@Override
										public void onTimePassed(
												TimerHandler pTimerHandler)
										{

											// Release point: truck chassis x > 319 - 75 = 244.
											if(level.truck.Chassis.getX() > stock.getX() - 75)
											{

												for (Joint link : chainLinks) {
													mPhysicsWorld.destroyJoint(link);
												}
												// Stopping after the cut keeps the recorded joints
												// from being destroyed again and starts the
												// computer.
												Stop(false);
											}

										}
									});

				scene.registerUpdateHandler(my_timer);
				
			} catch (Exception e) {
			}

	}
	
}
