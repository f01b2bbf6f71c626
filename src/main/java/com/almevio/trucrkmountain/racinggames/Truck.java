package com.almevio.trucrkmountain.racinggames;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The player's truck, top-left at (x, y). The picture (240x100) is read as: rear bed on the left,
 * cabin on the right (the truck drives to the right), wheels hanging below it. Bodies, in picture
 * fractions: chassisBody is the frame and bed floor (full width, flat top at 45%), chassisBody2 the
 * cabin, chassisBody3 the tailgate lip at the rear, chassisBody4 the front bumper; the last three
 * are welded to chassisBody. The wheels are circle bodies on motor-driven revolute joints.
 */
public class Truck {

	public Sprite Chassis, WheelLeft, WheelRight;
	public Body chassisBody, chassisBody2, chassisBody3, chassisBody4;
	private Body wheelLeftBody, wheelRightBody;
	private RevoluteJoint motorLeft, motorRight;
	private Joint[] joints;
	private PhysicsWorld mPhysicsWorld;
	private boolean exploded = false;

	// 32 px per meter. Torque per wheel in N*m: enough for a loaded truck on a 20 degree slope.
	public static final float MAX_TORQUE = 120f;
	private static final float PTM = 32f;
	// Truck parts never collide with each other.
	private static final short GROUP = -7;

	public Truck(Scene scene, Resources res, PhysicsWorld world, Main base, int y, int x) {
		mPhysicsWorld = world;
		final int slot = base.GetTruck();
		ITextureRegion picture = res.truck1;
		if (slot == 2) picture = res.truck2;
		else if (slot == 3) picture = res.truck5;
		else if (slot == 4) picture = res.truck4;
		else if (slot == 5) picture = res.truck3;

		Chassis = new Sprite(x, y, picture, base.getVertexBufferObjectManager());
		final float w = Chassis.getWidth(), h = Chassis.getHeight();

		final FixtureDef frameFixture = fixture(1.0f, 1.0f);
		final FixtureDef partFixture = fixture(0.5f, 0.5f);
		final FixtureDef wheelFixture = fixture(1.5f, 3.0f);

		// Bed floor: flat top at 45% of the picture, 28% deep, across the whole width (meters,
		// relative to the picture centre).
		final float top = (0.45f - 0.5f) * h / PTM, bottom = (0.73f - 0.5f) * h / PTM, half = w / 2 / PTM;
		chassisBody = PhysicsFactory.createPolygonBody(world, Chassis, new Vector2[] {
				new Vector2(-half, top), new Vector2(half, top), new Vector2(half, bottom), new Vector2(-half, bottom) },
				BodyType.DynamicBody, frameFixture);
		chassisBody.setSleepingAllowed(false);
		world.registerPhysicsConnector(new PhysicsConnector(Chassis, chassisBody, true, true));

		chassisBody2 = part(world, base, x + w * 0.64f, y + h * 0.05f, w * 0.33f, h * 0.40f, partFixture);
		chassisBody3 = part(world, base, x, y + h * 0.12f, w * 0.04f, h * 0.33f, partFixture);
		chassisBody4 = part(world, base, x + w * 0.95f, y + h * 0.50f, w * 0.07f, h * 0.20f, partFixture);

		final ITextureRegion wheel = res.truckWheel;
		final float r = wheel.getWidth() / 2;
		// The rear wheel stays clear of the trailer chain's hitch, 80 px behind the centre.
		WheelLeft = new Sprite(x + w * 0.30f - r, y + h * 0.86f - r, wheel, base.getVertexBufferObjectManager());
		WheelRight = new Sprite(x + w * 0.78f - r, y + h * 0.86f - r, wheel, base.getVertexBufferObjectManager());
		wheelLeftBody = PhysicsFactory.createCircleBody(world, WheelLeft, BodyType.DynamicBody, wheelFixture);
		wheelRightBody = PhysicsFactory.createCircleBody(world, WheelRight, BodyType.DynamicBody, wheelFixture);
		world.registerPhysicsConnector(new PhysicsConnector(WheelLeft, wheelLeftBody, true, true));
		world.registerPhysicsConnector(new PhysicsConnector(WheelRight, wheelRightBody, true, true));

		motorLeft = axle(wheelLeftBody);
		motorRight = axle(wheelRightBody);
		joints = new Joint[] { weld(chassisBody2), weld(chassisBody3), weld(chassisBody4), motorLeft, motorRight };

		scene.attachChild(Chassis);
		scene.attachChild(WheelLeft);
		scene.attachChild(WheelRight);
	}

	private static FixtureDef fixture(float density, float friction) {
		final FixtureDef def = PhysicsFactory.createFixtureDef(density, 0, friction);
		def.restitution = 0;
		def.filter.groupIndex = GROUP;
		return def;
	}

	/** An invisible chassis part: a box body behind a Rectangle that is never attached. */
	private Body part(PhysicsWorld world, Main base, float x, float y, float w, float h, FixtureDef def) {
		final Rectangle rect = new Rectangle(x, y, w, h, base.getVertexBufferObjectManager());
		final Body body = PhysicsFactory.createBoxBody(world, rect, BodyType.DynamicBody, def);
		world.registerPhysicsConnector(new PhysicsConnector(rect, body, true, true));
		return body;
	}

	private Joint weld(Body part) {
		final WeldJointDef def = new WeldJointDef();
		def.initialize(chassisBody, part, part.getWorldCenter());
		return mPhysicsWorld.createJoint(def);
	}

	private RevoluteJoint axle(Body wheel) {
		final RevoluteJointDef def = new RevoluteJointDef();
		def.initialize(chassisBody, wheel, wheel.getWorldCenter());
		def.collideConnected = false;
		def.enableMotor = false;
		def.motorSpeed = 0;
		def.maxMotorTorque = MAX_TORQUE;
		return (RevoluteJoint) mPhysicsWorld.createJoint(def);
	}

	/**
	 * Drives both wheels: on with a speed in rad/s (positive rolls right, 0 holds the wheels) or
	 * off to roll freely. Does nothing once the truck has exploded.
	 */
	public void Motor(boolean on, float speed) {
		if (exploded) return;
		motorLeft.enableMotor(on);
		motorRight.enableMotor(on);
		motorLeft.setMotorSpeed(on ? speed : 0);
		motorRight.setMotorSpeed(on ? speed : 0);
	}

	/** Breaks every joint of the truck and throws its parts apart. */
	public void Explode() {
		if (exploded) return;
		exploded = true;
		for (Joint joint : joints) mPhysicsWorld.destroyJoint(joint);
		final Body[] parts = { chassisBody, chassisBody2, chassisBody3, chassisBody4, wheelLeftBody, wheelRightBody };
		final float[] pushX = { 0, 3, -4, 5, -6, 6 };
		for (int i = 0; i < parts.length; i++) {
			final Body part = parts[i];
			if (part.getType() != BodyType.DynamicBody) continue;
			part.applyLinearImpulse(new Vector2(pushX[i] * part.getMass(), -7 * part.getMass()), part.getWorldCenter(), true);
			part.applyAngularImpulse((i % 2 == 0 ? 1 : -1) * part.getInertia() * 8, true);
		}
	}
}
