/*
 * Hosts the Unity player and wires the AppUtils SDK into it. onCreate stores the instance in a
 * static field, configures and initializes AppUtils and registers the charge callback from
 * BilinDreamSkyUtil4AndroidImpl. It also registers ad callbacks that show toasts through a
 * main-thread Handler, then logs an online config value, the queried time and the last openApp
 * event. Each lifecycle override calls super and then the matching AppUtils method. Stop and
 * back-key events are also sent to the Unity object GMBS4UnityGolbal.
 */
package net.galrania.xingjiwushuang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.dreamsky.model.AdBuyCallback;
import com.dreamsky.model.AppUtils;
import com.dreamsky.model.ArgCallback;
import com.dreamsky.model.EventData;
import com.dreamsky.model.LoginJsonCallback;
import com.unity3d.player.UnityPlayer;

import net.galrania.u3dnative.BilinDreamSkyUtil4AndroidImpl;
import net.galrania.u3dnative.LogUtil;

import org.json.JSONObject;

public class BinlinDreamSkyUnityPlayerActivity extends UnityPlayerActivity {
    public static final String TAG = "BinlinDreamSkyUnityPlayerActivity";
	/**
	 * Static handle that other classes use to reach the activity, such as the price query in
	 * BilinIAPUtil4Android; it holds the most recently created instance.
	 */
	public static BinlinDreamSkyUnityPlayerActivity thisActivity = null;

	// 登录 用到
	private LoginJsonCallback loginJsonCallback = new LoginJsonCallback() {

		@Override
		public void callback(boolean success, String text) {
			// Shows the login outcome as "flag|text", for example "true|..." on success.
			Toast.makeText(getApplicationContext(), success+"|"+text, Toast.LENGTH_SHORT).show();
		}
	};
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Assigned before super.onCreate, so any code that reads the static during that call
    	// already finds this instance.
    	thisActivity = this;
        super.onCreate(savedInstanceState);
        // new Handler() binds to the calling thread's looper, here the main thread, so the
        // runnables posted by the ad callbacks run on the UI thread.
        handler=new Handler();
        
        AppUtils.setCheckSign(false);//不校验签名
        AppUtils.setDebugable(false);

        // 初始化
        AppUtils.initial(this);
        
        //设置计费回调
        AppUtils.initChargeCallback(BilinDreamSkyUtil4AndroidImpl.chargeCallback);
        
        // 生命周期
        AppUtils.onCreate(this);
        
        //广告接入
		AppUtils.initAdBuyCallback(this,new AdBuyCallback() {
            @Override
            public void buyResultCallback(int num) {
                 LogUtil.Log(getLocalClassName(), "currency num:+"+num);
                 // The toast is posted rather than shown directly, so it is displayed on the
                 // handler's thread whichever thread delivers the callback.
                 handler.post(new Runnable() {
					public void run() {
						 Toast.makeText(BinlinDreamSkyUnityPlayerActivity.this, "currency num: " + num, Toast.LENGTH_LONG).show();	
					}
                 });
            }
			@Override
			public void onContentDismiss() {
				handler.post(new Runnable() {
					public void run() {
						Toast.makeText(BinlinDreamSkyUnityPlayerActivity.this, "窗口关闭", Toast.LENGTH_LONG).show();
					}
				});
			}
			@Override
			public void onContentShow() {
				handler.post(new Runnable() {
					public void run() {
						Toast.makeText(BinlinDreamSkyUnityPlayerActivity.this, "显示", Toast.LENGTH_LONG).show();
					}
				});
			}
        });
        // The fetched value is only logged and not used elsewhere in this method.
        String value = AppUtils.getOnlineConfig("activityData2_1", "unknown");
        LogUtil.Log(getLocalClassName(), "load online value:"+value);
        AppUtils.queryTime(new ArgCallback<Long>() {
			@Override
			public void callback(Long arg) {
				LogUtil.Log(getLocalClassName(), "nowtime:"+arg);
			}
		});
        
        AppUtils.queryLastEvent("openApp",new ArgCallback<EventData>() {
			@Override
			public void callback(EventData result) {
				LogUtil.Log(getLocalClassName(), "query event result:"+result);
				// Logging the new openApp event inside the query callback means the previous event
				// is read before this launch is recorded.
				AppUtils.logEvent("openApp", "onOpen", new ArgCallback<EventData>() {
					@Override
					public void callback(EventData result) {
						Log.i(getLocalClassName(), "result:"+result);
					}
				});
			}
		});
    }
    
    // 生命周期
    @Override
	protected void onPause() {
		super.onPause();
		AppUtils.onPause(this);
	}
    
    @Override
	protected void onResume() {
		super.onResume();
		AppUtils.onResume(this);
	}
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		AppUtils.onDestroy(this);
	}
    
    @Override
	protected void onStart() {
		super.onStart();
		AppUtils.onStart(this);
	}
    
    @Override
	protected void onStop() {
		// Unity is notified before super.onStop runs, with the fixed payload "888888".
		UnityPlayer.UnitySendMessage("GMBS4UnityGolbal", "DoStopActivity", "888888");
		super.onStop();
		AppUtils.onStop(this);
	}
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppUtils.onActivityResult(this, requestCode, resultCode, data);
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through onBackPressed, which only messages Unity, and the same event
		// is still injected into the Unity player below.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}

		return mUnityPlayer.injectEvent(event);
    }
    //点击退出键
    @Override
    public void onBackPressed()
    {
    	// super is not called, so the activity does not finish here; exiting is left to the Unity
    	// side handling "DoExitGame".
    	UnityPlayer.UnitySendMessage("GMBS4UnityGolbal", "DoExitGame", "666666");
    }
    
    /**
     * Set in onCreate; the ad callbacks dereference it, so they rely on onCreate having run.
     */
    private Handler handler;

	public void callStartLogin(JSONObject jsonObject) {
		LogUtil.Log(getLocalClassName(), "callStartLogin");
		// The jsonObject argument is not read; login always uses these fixed flags, and its result
		// goes to loginJsonCallback.
		AppUtils.startLogin(this, true, false, true,loginJsonCallback);
	}
}
