/*
 * Runs the game activity: it sizes the engine camera, loads three splash textures, plays a timed
 * logo sequence and then builds the main menu. Player settings such as money, effect and music
 * flags and the chosen truck live in shared preferences, while the tilt-sensor choice lives in a
 * small private file read when the scene is created. Interstitial ads are loaded through MoPub: an
 * enter ad shortly after a qualifying launch, a preloaded exit ad shown when leaving, and a
 * mid-game ad rate-limited by RequestAd. Four flags record which ad is current, and the listener
 * callbacks branch on them to log, show an ad or finish the activity.
 */
package com.almevio.trucrkmountain.racinggames;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import com.ads.adsIDs;
import com.mopub.mobileads.MoPubConversionTracker;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.sapps.ads.HelperTools;
import com.sapps.util.use_services;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseQuadIn;
import org.andengine.util.modifier.ease.EaseQuadOut;

public class Main extends BaseGameActivity  implements MoPubInterstitial.InterstitialAdListener {
	// ===========================================================
	// Fields
	// ===========================================================
	/* Some managers */
	// ---------------------------------------
	// VARIABLES
	// ---------------------------------------
	public SceneManager sceneManager;
	/**
	 * Created only in LoadMainMenu once the splash ends, so it is null before then; onStop checks
	 * for that.
	 */
	public Resources res;
	public MainMenu mainMenu;
	// ---------------------------------------
	// Resources
	// ---------------------------------------
	private TextureRegion mLoading;
	private TextureRegion mLogoAndengine;
	private TextureRegion mLogo;
	/**
	 * Set in onCreateScene before any level rows are added, so nothing may use it earlier.
	 */
	public static DatabaseHandler db;
	/**
	 * Set from preferences by SetTruck only when a non-zero id is stored, so it stays 0 on a first
	 * run.
	 */
	public static int CurrentTruck = 0;
	/**
	 * Holds either "1" or "0" after onCreateScene, taken from the settings file.
	 */
	public static String sensorOn;
	SharedPreferences settings ;
	
	/**
	 * These defaults are overwritten only for displays exactly 1280 or 1024 pixels wide; they are
	 * static, so other code sees the final size.
	 */
	public static int CAMERA_WIDTH = 800;
	public static int CAMERA_HEIGHT = 480;

	public SharedPreferences app_preferences;
	public SharedPreferences.Editor editor;
	public Scene scene;
	public BoundCamera camera;
	
	
	//adds
	private static long launchStartTime = 0;
	/**
	 * These flags tell the listener callbacks which ad is current; callEnterAds and RequestAd set
	 * them, and isBackPressed, set by exitAdsShow, takes priority over all of them.
	 */
	private Boolean adsEnter = false;
	private Boolean adsClick = false;
    private Boolean adsExit = false;
    private boolean isBackPressed = false;
    Boolean isAdmob = true;
    
    private MoPubInterstitial mInterstitialEnter;
	private MoPubInterstitial mInterstitialClick;
    private MoPubInterstitial mInterstitialExit;
    

    
	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	public EngineOptions onCreateEngineOptions() 
	{
		/* Create a new scene. */
		scene = new Scene();
	
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Only these two exact widths change the camera; e.g. a 1280x800 display gets a 1280x800
		// camera, while a 1920x1080 display keeps 800x480 and is scaled by the ratio policy.
		if (metrics.widthPixels == 1280) {
			CAMERA_WIDTH = metrics.widthPixels;
			CAMERA_HEIGHT = metrics.heightPixels;
		}
		if(metrics.widthPixels == 1024){
			CAMERA_WIDTH = metrics.widthPixels;
			CAMERA_HEIGHT = metrics.heightPixels;
		}
		/*
		 * Create the camera to be used. A BoundCamera is a camera that must stay inside certain bounds and therefore adjusts scrolling
		 * and zooming automatically.
		 */
		camera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, 0, CAMERA_WIDTH, 0, CAMERA_HEIGHT);
		/*
		 * Set a resolution policy. We use a RatioResolutionPolicy to have a ratio-based resolution. The width and height is being set to
		 * 800x480 (WVGA). This makes the game screen very big for small devices. But this is just the calculation part. How big the
		 * actual device screen is does not matter.
		 */
		/* Create the engine. */
		final Engine engine = new LimitedFPSEngine(new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
				CAMERA_WIDTH, CAMERA_HEIGHT), camera), 50);
		// Keeps the screen on while the game runs; these options are read when the engine is set
		// up, so they must be set before returning.
		engine.getEngineOptions().setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		engine.getEngineOptions().getAudioOptions().setNeedsMusic(true);
		engine.getEngineOptions().getAudioOptions().setNeedsSound(true);
		engine.getEngineOptions().getTouchOptions().setNeedsMultiTouch(true);
		return engine.getEngineOptions();
	}

	/** This is a callback for resources */
	@Override
	public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception
	{
		// Each splash texture is loaded from assets right away and wrapped in a region covering
		// the whole image; the opener is called when the texture reads its bitmap.
		Texture Logo = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {
            @Override
            public InputStream open() throws IOException {
                return getAssets().open("gfx/logo.png");
            }
        });
		Logo.load();
		
		this.mLogo = TextureRegionFactory.extractFromTexture(Logo);
		
		Texture LogoAndengine = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {
            @Override
            public InputStream open() throws IOException {
                return getAssets().open("gfx/logo_andengine.png");
            }
        });
		LogoAndengine.load();
		
		this.mLogoAndengine = TextureRegionFactory.extractFromTexture(LogoAndengine);
		
		final String loadingString = "gfx/loading.png";
		Texture Loading = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {
			
            @Override
            public InputStream open() throws IOException {
                return getAssets().open(loadingString);
            }
        });
		Loading.load();
		mLoading = TextureRegionFactory.extractFromTexture(Loading);
        
		
		// Tells the engine that loading is done, so it moves on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
		
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The stored flag flips on every create: true runs ad setup and stores false, false stores
        // true, so ad setup happens on alternate creates, starting with the very first one.
        final SharedPreferences f_launch = getSharedPreferences("first_launch", MODE_PRIVATE);
        Boolean v_launch = f_launch.getBoolean("f_launch", true);
        
        if(v_launch){
        	// Initialize MoPubConversionTracker
        	MoPubConversionTracker tracker = new MoPubConversionTracker();
        	tracker.reportAppOpen(this);
        	
        	initAds();
        	
            SharedPreferences.Editor edit = f_launch.edit().putBoolean("f_launch", false);
            edit.commit();
            
            Log.v("ads","call enter on create");
        }else{
        	SharedPreferences.Editor edit = f_launch.edit().putBoolean("f_launch", true);
		    edit.commit();
        }
    }
	
	
	private void initAds() {
		new use_services(this,this);

		// Ads are scheduled only if a network is reported at this moment; nothing retries later.
		if(HelperTools.isNetworkConnected(this) == true){
			callMopubAds();
		}
	}

	
	private void callMopubAds() {
    	Handler enterAdsStart = new Handler();
    	// Both handlers post to the thread running onCreate; the enter ad is requested after 1 s
    	// and the exit ad is preloaded after 30 s so it can be ready when exitAdsShow runs.
    	enterAdsStart.postDelayed(new Runnable() {
    		
    		@Override
    		public void run() {
    			callEnterAds();
    		}
    	}, 1000);
    	
    	Handler exitAdsStart = new Handler();
    	exitAdsStart.postDelayed(new Runnable() {
    		
    		@Override
    		public void run() {
    			callexitAds();
    		}
    	}, 30000);
	}
	
  	/**
  	 * Requests the mid-game ad at most once per five minutes. launchStartTime starts at 0, so the
  	 * first call always passes; e.g. with the last request 200 s ago, 200000 < 300000 and nothing
  	 * loads, yet the flags still switch to the click ad.
  	 */
  	public void RequestAd(){
  		adsClick = true;
  		adsEnter = false;
  		adsExit = false;
  		final long FIVE_MINUTES = 5 * 60 * 1000; // five minutes in millisec
  		
  		Log.v("Mopub","Mopub ads before called "+((System.currentTimeMillis() - launchStartTime) / 1000)+" : "+(FIVE_MINUTES / 1000));
  		if(System.currentTimeMillis() - launchStartTime >= FIVE_MINUTES){
  			adsEnter = false;
  			adsClick = true;
  			adsExit = false;
  			
  			callClickAds();
  			Log.v("Ads Network","Ads Network is Mopub");
  			
  			// The window restarts only when an ad is requested, so calls inside the window do not
  			// push the next ad further out.
  			launchStartTime = System.currentTimeMillis();
  			Log.v("Mopub","Mopub ads called");
  			
  			// Clears any exit state so the click ad's callbacks are not handled as the exit ad's.
  			isBackPressed = false;
  		}
  	}
	
	@Override
	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception 
	{
		sceneManager = new SceneManager(this);
		db = new DatabaseHandler(this);
		// Every level needs its row before LevelChooser reads it: level 1 open, the rest locked.
		// addLevel skips ids that already exist, so saved progress is kept.
		for (int i = 1; i <= constants.levels; i++) {
			// Every level is passed, so a value of constants.levels below 1 adds no rows.
			db.addLevel(i, i == 1 ? "1" : "0", 0);
		}
	    // Must run before the menu reads CurrentTruck.
	    SetTruck();
		String s = "0";
		try {
			// An IOException leaves s at "0", so the sensor is off unless the file's last line is
			// exactly "1".
			s = ReadSettings();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (s.equals("1"))
		{
			sensorOn = "1";	
		}
		else
		{
			sensorOn= "0" ;
		}

		// Replaces the scene made in onCreateEngineOptions; this one is the splash scene handed to
		// the engine.
		this.scene = new Scene();

		this.scene.setBackground(new Background(new Color(1.0f, 1.0f, 1.0f)));

		// Both logos start fully left of the screen; e.g. with an 800 camera and a 200-wide logo,
		// x starts at -1000, moves to 300 (centred), then to 800, just past the right edge.
		final Sprite logo = new Sprite(-CAMERA_WIDTH - mLogo.getWidth(), (CAMERA_HEIGHT/2) - (mLogo.getHeight()/2), mLogo, this.getVertexBufferObjectManager());
		logo.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);	
		
		final Sprite logoAndengine = new Sprite(-CAMERA_WIDTH - mLogoAndengine.getWidth(), (CAMERA_HEIGHT/2) - (mLogoAndengine.getHeight()/2), mLogoAndengine, this.getVertexBufferObjectManager());
		logoAndengine.setScale(0.8f);
		logoAndengine.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		final Sprite loading = new Sprite((CAMERA_WIDTH/2) - (mLoading.getWidth()/2), (CAMERA_HEIGHT/2) - (mLoading.getHeight()/2), mLoading, this.getVertexBufferObjectManager());
		loading.setScale(0.7f);
		loading.setAlpha(0);
		loading.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// First logo: a 1 s slide in, a 1.5 s hold and a 1 s slide out, finished at 3.5 s.
		SequenceEntityModifier sequence = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {				
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
				},
				new MoveModifier(1, logo.getX(), (CAMERA_WIDTH/2) -  (logo.getWidth() / 2), logo.getY(), logo.getY(), EaseQuadIn.getInstance()),
				new DelayModifier(1.5f),
				new MoveModifier(1, (CAMERA_WIDTH / 2) -  (logo.getWidth() / 2), CAMERA_WIDTH, logo.getY(), logo.getY(), EaseQuadOut.getInstance())
				
				);
		logo.registerEntityModifier(sequence);
		
		
		// The second logo waits 4 s so it starts after the first has left, then runs the same 3.5
		// s pattern, ending at 7.5 s.
		SequenceEntityModifier sequence2 = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {				
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
				},
				new DelayModifier(4),
				new MoveModifier(1, logoAndengine.getX(), (CAMERA_WIDTH/2) -  (logoAndengine.getWidth() / 2), logoAndengine.getY(), logoAndengine.getY(), EaseQuadIn.getInstance()),
				new DelayModifier(1.5f),
				new MoveModifier(1, (CAMERA_WIDTH / 2) -  (logoAndengine.getWidth() / 2), CAMERA_WIDTH, logoAndengine.getY(), logoAndengine.getY(), EaseQuadOut.getInstance())
				);
		logoAndengine.registerEntityModifier(sequence2);
		
		
		
		// The loading image fades in from 8 s to 9.5 s; its finish listener is the only trigger
		// that builds the main menu.
		SequenceEntityModifier sequence3 = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {				
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						LoadMainMenu();
					}
				},
				new DelayModifier(8),
				new AlphaModifier(1.5f, 0, 1)
				);
		loading.registerEntityModifier(sequence3);
		
		scene.attachChild(logo);
		scene.attachChild(logoAndengine);
		scene.attachChild(loading);
		pOnCreateSceneCallback.onCreateSceneFinished(this.scene);
	}
	
	/**
	 * Money, effects, music and truck all share one preferences file, each key being the file name
	 * plus a suffix; commit writes synchronously before returning.
	 */
	public void SetMoney(int total){
		final String PACKAGE_NAME = "com.example.moneytruck";
		SharedPreferences prefs = getSharedPreferences(PACKAGE_NAME, MODE_PRIVATE);
		String var = PACKAGE_NAME + ".money";
		prefs.edit().putInt(var, total).commit();
	}
	public int GetMoney(){
		final String PACKAGE_NAME = "com.example.moneytruck";
		SharedPreferences prefs = getSharedPreferences(PACKAGE_NAME, MODE_PRIVATE);
		String var = PACKAGE_NAME + ".money";
		int t = prefs.getInt(var, 0);
		return t;
	}
	
	public void SetFx(boolean turnon){
		final String PACKAGE_NAME = "com.example.moneytruck";
		SharedPreferences prefs = getSharedPreferences(PACKAGE_NAME, MODE_PRIVATE);
		String var = PACKAGE_NAME + ".fx";
		if (turnon)
		{prefs.edit().putInt(var, 1).commit();}
		else
		{prefs.edit().putInt(var, 0).commit();}
	}
	/**
	 * Effects and music read as 1 (on) when never set.
	 */
	public int GetFx(){
		final String PACKAGE_NAME = "com.example.moneytruck";
		SharedPreferences prefs = getSharedPreferences(PACKAGE_NAME, MODE_PRIVATE);
		String var = PACKAGE_NAME + ".fx";
		int t = prefs.getInt(var, 1);
		return t;
	}
	
	public void SetMusic(boolean turnon){
		final String PACKAGE_NAME = "com.example.moneytruck";
		SharedPreferences prefs = getSharedPreferences(PACKAGE_NAME, MODE_PRIVATE);
		String var = PACKAGE_NAME + ".music";
		if (turnon)
		{prefs.edit().putInt(var, 1).commit();}
		else
		{prefs.edit().putInt(var, 0).commit();}
	}
	public int GetMusic(){
		final String PACKAGE_NAME = "com.example.moneytruck";
		SharedPreferences prefs = getSharedPreferences(PACKAGE_NAME, MODE_PRIVATE);
		String var = PACKAGE_NAME + ".music";
		int t = prefs.getInt(var, 1);
		return t;
	}
	
	/**
	 * On a first run it stores truck 1 but leaves CurrentTruck at 0 for this session; later runs
	 * copy the stored id into CurrentTruck.
	 */
	private void SetTruck(){
		final String PACKAGE_NAME = "com.example.moneytruck";
		SharedPreferences prefs = getSharedPreferences(PACKAGE_NAME, MODE_PRIVATE);
		String var = PACKAGE_NAME + ".truck";
		int t = prefs.getInt(var, 0);
		if (t != 0)
		{CurrentTruck = t;}
		else
		{prefs.edit().putInt(var, 1).commit();}
	}
	
	/**
	 * Only writes the preference; CurrentTruck picks it up on the next SetTruck call.
	 */
	public void ChangeTruck(int truckid){
		final String PACKAGE_NAME = "com.example.moneytruck";
		SharedPreferences prefs = getSharedPreferences(PACKAGE_NAME, MODE_PRIVATE);
		String var = PACKAGE_NAME + ".truck";
			prefs.edit().putInt(var, truckid).commit();
			
	}
	
	public int GetTruck(){
		final String PACKAGE_NAME = "com.example.moneytruck";
		SharedPreferences prefs = getSharedPreferences(PACKAGE_NAME, MODE_PRIVATE);
		String var = PACKAGE_NAME + ".truck";
		int t = prefs.getInt(var, 0);
		return t;
	}
	
	/**
	 * Called from the loading sprite's modifier listener on the engine's update thread; Resources
	 * is built first because MainMenu takes it.
	 */
	private void LoadMainMenu()
	{
		this.res = new Resources(this);
		this.mainMenu = new MainMenu(this,this.res,this.sceneManager);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception 
	{
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	@Override 
	public void onBackPressed()
	{
		// Overriding without calling super stops the system from closing the activity on back;
		// this line only reads the current scene's tag.
		this.getEngine().getScene().getTag();
	}


	
	public void WriteSettings(String data){
		OutputStreamWriter out;
		try {
			// Each write replaces the whole file. Write errors are silently ignored.
			out = new OutputStreamWriter(openFileOutput("settings.dat", MODE_PRIVATE));
			out.write(data);
			out.close();
		} catch (IOException e) {}
	}
	
	/**
	 * Returns the file's last line, so a multi-line file yields only its final line; a missing or
	 * empty file returns "0".
	 */
	public String ReadSettings() throws IOException{
		String data = "0";
		try {
			InputStream instream = openFileInput("settings.dat");
			if (instream != null) 
			{
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line;
				while (( line = buffreader.readLine()) != null) 
				{data = line;}
			}
			instream.close();
		} 
		catch (FileNotFoundException e)                 
		{}
		return data;
	}
	
	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();
		// resources only exist once the main menu has been loaded
		if(this.res != null && this.res.sIdle.isPlaying()) this.res.sIdle.stop();
	}
 

/*
 *  ads integration mopub
 *  */

private void callEnterAds() {
		// The flags are set before load so onInterstitialLoaded treats the result as the enter ad
		// and shows it at once.
		adsClick = false;
		adsEnter = true;
	    adsExit = false;
	    mInterstitialEnter = new MoPubInterstitial(this, adsIDs.InterstitialEnter);
	    
	    mInterstitialEnter.setInterstitialAdListener(this);
	    mInterstitialEnter.load();
}

private void callexitAds() {
	// The exit ad is only loaded here; onInterstitialLoaded logs it without showing it, and
	// exitAdsShow shows it later.
	mInterstitialExit = new MoPubInterstitial(this, adsIDs.InterstitialExit);
    mInterstitialExit.setInterstitialAdListener(this);
    mInterstitialExit.load();
}

public void exitAdsShow() {
	// Marks the exit path first so later ad callbacks end the activity; when offline, never loaded
	// or not ready, the activity finishes at once instead.
	isBackPressed = true;
    if(isConnectingToInternet() == true){
	    if (mInterstitialExit != null) {	    	
            if (mInterstitialExit.isReady()) {
            	
            	mInterstitialExit.show();
            	
            } else{
            	finish();            	
            }
	    }else{
	    	finish();
	    }
	}else{
    	finish();
    }
}

public boolean isConnectingToInternet() {
    // True as soon as any network reports CONNECTED; false if the service or its list is missing.
    ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivity != null) {
      NetworkInfo[] info = connectivity.getAllNetworkInfo();
      if (info != null)
        for (int n = 0; n < info.length; n++)
          if (info[n].getState() == NetworkInfo.State.CONNECTED) {
            return true;
          }
    }
    return false;
  }


private void callClickAds() {
	// Mid-game ad; the flags set by RequestAd make onInterstitialLoaded show it as soon as it
	// loads.
	mInterstitialClick = new MoPubInterstitial(this, adsIDs.InterstitialMid);
    mInterstitialClick.setInterstitialAdListener(this);
    mInterstitialClick.load();
}


@Override
public void onInterstitialClicked(MoPubInterstitial arg0) {
	// isBackPressed is checked first so a click on the exit ad finishes the activity even while
	// the enter or click flag is still set.
	if(isBackPressed){
	    Log.i("MoPub", "Exit-Ad is clicked.");
	    finish();
	}else if(adsEnter){
	    Log.i("MoPub", "Enter-Ad is clicked.");
	}else if(adsClick){
	    Log.i("MoPub", "Click-Ad is clicked.");
	}
}

@Override
public void onInterstitialDismissed(MoPubInterstitial arg0) {
	if(isBackPressed){
	    Log.i("MoPub", "Exit-Ad is dismissed.");
	    finish();
	}else if(adsEnter){
	    Log.i("MoPub", "Enter-Ad is dismissed.");
	}else if(adsClick){
	    Log.i("MoPub", "Click-Ad is dismissed.");
	}
}

@Override
public void onInterstitialFailed(MoPubInterstitial arg0, MoPubErrorCode arg1) {
	// Only the exit case ends the activity; a failed enter ad falls through every branch without a
	// log.
	if(isBackPressed){
	    Log.i("MoPub", "Exit-Ad is failed.");
	    finish();
	}else if(!adsEnter && adsClick){
	    Log.i("MoPub", "Click-Ad is failed.");
	}
}

@Override
public void onInterstitialLoaded(MoPubInterstitial interstitial) {
	// The branch comes from the flags in the order isBackPressed, adsEnter, adsClick; the passed
	// interstitial is used only for the readiness check.
	if(interstitial.isReady()){
		if(isBackPressed){
			Log.i("MoPub", "Exit-Ad is loaded.");
        }else if(adsEnter){
    	    Log.i("MoPub", "Enter-Ad is loaded.");
    	    mInterstitialEnter.show();
    	}else if(adsClick){
    		Log.i("MoPub", "Click-Ad is loaded.");
    		mInterstitialClick.show();
    	}
	}else{
		// An exit ad that loads but is not ready ends the activity, like exitAdsShow's not-ready
		// path.
		if(isBackPressed){
			Log.i("MoPub", "Exit-Ad is loaded and not ready.");
        	finish();
        }else if(adsEnter){
    		Log.i("MoPub", "Enter-Ad is loaded and not ready.");
    	}else if(adsClick){
    		Log.i("MoPub", "Click-Ad is loaded and not ready.");
    	}
	}
}

@Override
public void onInterstitialShown(MoPubInterstitial arg0) {
	if(isBackPressed){
	    Log.i("MoPub", "Exit-Ad is shown.");
	}else if(adsEnter){
	    Log.i("MoPub", "Enter-Ad is shown.");
	}else if(adsClick){
	    Log.i("MoPub", "Click-Ad is shown.");
	}
}

/*
 * Internet connection checker for Mopub
 * 
 */
private boolean haveNetworkConnection() {
    // Counts only networks whose type name is WIFI or MOBILE, ignoring other types, unlike
    // isConnectingToInternet.
    boolean haveConnectedWifi = false;
    boolean haveConnectedMobile = false;

    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo[] netInfo = cm.getAllNetworkInfo();
    for (NetworkInfo ni : netInfo) {
        if (ni.getTypeName().equalsIgnoreCase("WIFI"))
            if (ni.isConnected())
                haveConnectedWifi = true;
        if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
            if (ni.isConnected())
                haveConnectedMobile = true;
    }
    return haveConnectedWifi || haveConnectedMobile;
}

}
