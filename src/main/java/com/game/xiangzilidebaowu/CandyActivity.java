/*
 * Hosts the game: sets up a full-screen WiEngine GL view, creates the GameManager and both billing
 * SDKs, and forwards pause and resume to the engine, the sound pool and one optional ActivityState
 * monitor. The first surface change whose shape matches the requested orientation pushes the
 * Loading scene. Every surface change also credits lives for time spent away and restarts a
 * ten-minute refill timer, which shares the MyShared store and hands label updates to the GL
 * thread.
 */
package com.game.xiangzilidebaowu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.game.xiangzilidebaowu.channel.AddSDK;
import com.game.xiangzilidebaowu.channel.CMCC_SDK;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class CandyActivity extends Activity implements Director.IDirectorLifecycleListener {

    protected WYGLSurfaceView mGLView;
    
	ActivityState state;
	private boolean mStarted;
	private GameManager g = null;
    static {
    	System.loadLibrary("wiengine");
    	System.loadLibrary("wiengine_binding");
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        try {
        	// Assets.init comes first so later image lookups find their maps. An IOException skips
        	// the rest of this block, including the view and the GameManager, yet the SDK setup
        	// below still runs.
        	Assets.init(this);
			// Window features must be requested before setContentView adds content.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
			mGLView = new WYGLSurfaceView(this);
	        RelativeLayout contentView = new RelativeLayout(this);
	        contentView.addView(mGLView);
	        setContentView(contentView);
	        
	        setVolumeControlStream(AudioManager.STREAM_MUSIC);
	        
	        Director.getInstance().addLifecycleListener(this);
	        Director.getInstance().setDisplayFPS(false);
	        g = new GameManager(this);
	    } catch (IOException e) {
			e.printStackTrace();
		}
	    
    	//脚本计费通道
	    if(addSdk == null){
			addSdk = new AddSDK(this);
			addSdk.init();
		}	

    	//cmcc计费通道
    	if(cmccSdk == null){
    		cmccSdk = new CMCC_SDK(this);
    		cmccSdk.init();
    	}	
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
		}
		Director.getInstance().end();
	}
	
    @Override
    public void onPause() {
    	super.onPause();
    	Director.getInstance().pause();
    	PubSoundPool.stop();
    	if(state!=null)
    	{
    		state.act_pause();
    	}
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	Director.getInstance().resume();
    	// Replays a nonzero curr_play_id, since onPause stopped the pool.
    	if (PubSoundPool.curr_play_id != 0) {
    		PubSoundPool.play(this, PubSoundPool.curr_play_id);
    	}
    	if(state!=null)
    	{
    		state.act_resume();
    	}
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    }

	@Override
	public void onDirectorScreenCaptured(String imagePath) {
		
	}

	@Override
	public void onSurfaceCreated() {
		
	}

	@Override
	public void onSurfaceDestroyed() {
		
	}

	@Override
	public void onSurfaceChanged(int width, int height) {
		boolean is_land = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	    Log.d("xltest", "onSurfaceChanged,w="+width+",h="+height+(!mStarted && (is_land ? (width >= height) : (height >= width))));
	    // Starts the game at most once, and only when the surface matches the requested
	    // orientation: landscape needs width >= height, any other request needs height >= width.
	    if (!mStarted && (is_land ? (width >= height) : (height >= width))) {
	    	mStarted = true;
	    	toLayer(0, 0);
	    	
	    }
        // 生命
        mShared=MyShared.getShared(Director.getInstance().getContext());
        long nowtime = System.currentTimeMillis();
        long f_time = mShared.getLastFreeTime();
        // Zero means no refill time was ever stored, so the time is only initialised.
        if (f_time == 0) {
        	mShared.setLastFreeTime(nowtime);
        } else {
        	int b_time = 1000 * 60 * 10;
        	// Counts whole ten-minute spans since the last refill. After 25 minutes away counts is
        	// 2, so the stored time moves forward 20 minutes and keeps the 5-minute remainder.
        	// With 2 lives, counts 2 is passed to setLifeTotal; with 4 lives, 4+2 reaches the cap
        	// of 5, so the cap is written instead.
        	int counts = (int)((nowtime - f_time) / b_time);
        	int lf = mShared.getLifeTotal();
        	if (lf < Constant.Free_LIFE_NUMBER) {
        		// the spans granted now are not granted again
        		mShared.setLastFreeTime(f_time + (long) counts * b_time);
        		if (lf + counts >= Constant.Free_LIFE_NUMBER) {
        			mShared.setLifeTotalBak(Constant.Free_LIFE_NUMBER);
        		} else {
        			mShared.setLifeTotal(counts);
        		}
        		
        	}
        }

        // only one refill timer may run at a time
        if (timer != null) {
        	timer.cancel();
        }
        timer = new Timer();
        // Runs first after ten minutes, then every ten minutes. Each run below the cap passes 1 to
        // setLifeTotal and restarts the span from now.
        timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				if (mShared.getLifeTotal() < Constant.Free_LIFE_NUMBER) {
					mShared.setLifeTotal(1);
					long nowtime = System.currentTimeMillis();
					mShared.setLastFreeTime(nowtime);
		        	// Stays null until some screen assigns the label, which changes on the GL thread.
		        	if (aLife_number != null) {
		        		Director.getInstance().runOnGLThread(new Runnable() {
		        			@Override
		        			public void run() {
		        				aLife_number.setText(String.format("%d", g.act.mShared.getLifeTotal()));
		        			}
		        		});
		        	}
				}
			}
		}, 600000, 600000);
	}

	Timer timer;
	MyShared mShared;
    @Override
    public void onDirectorPaused() {
        
    }

    @Override
    public void onDirectorResumed() {
        
    }

    @Override
    public void onDirectorEnded() {
        
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Parallel arrays: entry 0 pairs id 101 with price 4, and entry 1 pairs id 102 with price 6.
     */
    static final int[] payId=new int[]{101,102};
    static final int[] price=new int[]{4,6};
    
    public static int feeContentType=0;
    public static String feeIndex;
    /**
     * Stores the index in the static feeIndex, then hands it to the CMCC SDK, which exists only
     * after onCreate.
     */
    public void pay(String feeIndex_in)
    {
    	feeIndex=feeIndex_in;
    	cmccSdk.pay(feeIndex);
    }
    
    
    public void openGameMain(float f)
    {
    	Scene scene = Scene.make();
		scene.autoRelease(true);
		scene.addChild(new GameMain(g));
		Director.getInstance().replaceScene(scene);    	
    }
	/**
	 * Holds one monitor only; a later call replaces the earlier one.
	 */
	public void setStateMonitor(ActivityState monitor) {
		this.state = monitor;
	}
	
	/**
	 * Pushes Loading over the current scene; both arguments are ignored.
	 */
	public void toLayer(float f, int x) {
		Scene scene = Scene.make();
		scene.autoRelease(true);
		scene.addChild(new Loading(g));
		Director.getInstance().pushScene(scene);
	}
	
    public AddSDK addSdk;
    public CMCC_SDK cmccSdk;
	
	AtlasLabel aLife_number;
}
