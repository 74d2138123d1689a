/*
 * Hosts the Unity player as the whole screen and exposes public methods that the game calls by
 * name to drive ads, WeChat login and GrowingIO analytics. onCreate builds the player, creates the
 * four ad maps and the WeChat API handle, then pushes device info to the Unity object "Game" and
 * tracks a first event. Ads are cached per id string, with one map per kind; the Load and Play
 * methods create a missing entry through the matching Init method before using it. Banner show and
 * hide work is posted to the decor view so it runs on the UI thread. Lifecycle, memory, focus and
 * input callbacks are forwarded to the player.
 */
package com.jaldeto.cybighero;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.SupportActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.growingio.android.sdk.collection.GrowingIO;
import com.jaldeto.cybighero.wxapi.WXEntryActivity;
import com.open.sdk.OpenSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;
import com.selsabex.utils.PhoneUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends SupportActivity {
    protected UnityPlayer mUnityPlayer;
    /**
     * App id used both to create the WeChat API handles and to register them with the WeChat app.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private PayReq req = new PayReq();
    private IWXAPI api;
    /**
     * Created in onCreate and used by openWechatLogin; the separate api field is set only by
     * regToWx.
     */
    private IWXAPI msgApi = null;

    /**
     * One ad object per ad id string; entries are created on first Init and never removed, so
     * later calls for the same id reuse the same object.
     */
    private HashMap<String, FullScreenAd> videoAdsDic;
    private HashMap<String, FullScreenAd> popUpAdsDic;
    private HashMap<String, FullScreenAd> insertionAdsDic;
    private HashMap<String, BannerAd> bannerAdsDic;
    /**
     * Set by the application's activation callback to the campaign id and sent to Unity by
     * GetDeviceId; it stays empty until that callback has run.
     */
    public static String Channl ="";
    /**
     * Banner width last parsed from a Unity call, shared by every banner.
     */
    public static Integer _widtch = 0;

    private int count = 1;
    private final static int INTERVAL = 1000 * 60 * 60 * 24;//24小时

    private GrowingIO gio;

    @Override
    protected void onCreate(Bundle bundle) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);


        // Passes the intent's "unity" extra through the override hook and writes the result back
        // before the player is created.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        // The maps must exist before any Unity call arrives, since every ad method reads them
        // without a null check.
        videoAdsDic = new HashMap<String, FullScreenAd>();
        popUpAdsDic = new HashMap<String,FullScreenAd>();
        insertionAdsDic = new HashMap<String,FullScreenAd>();
        bannerAdsDic = new HashMap<String,BannerAd>();

        msgApi = WXAPIFactory.createWXAPI(this, APP_ID);
        msgApi.registerApp(APP_ID);

        // Channl holds whatever the activation callback has stored by this point, or the empty
        // string.
        GetDeviceId();

        SendEvent("ShowLogin");

    }


    /**
     * Starts this activity in a cleared new task, then kills the current process so the game comes
     * back in a fresh one; startActivity has to come first or the process dies before the launch
     * request is made.
     */
    public void RestartAPP(){
        Intent intent = new Intent(this, UnityPlayerActivity.class);
        intent.putExtra("packageName",getPackageName());
        // a new task of the activity, which the system starts in a new process
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        //结束以前的进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    /**
     * Stores the Unity target object and method name in WXEntryActivity's static fields, then
     * sends an auth request through msgApi. When the WeChat package is not found it shows a toast
     * and still sends the request.
     */
    public void openWechatLogin(String GameObjectName ,String CallBackFuncName){
        WXEntryActivity.GameObjectName = GameObjectName;
        WXEntryActivity.CallBackFuncName = CallBackFuncName;

        boolean isInstalled = isWeixinAvilible(this);
        if (!isInstalled) {
            Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "com.hit.monster.tower";
        msgApi.sendReq(req);
    }

    /**
     * Creates a second handle with signature checking on, registers it, re-registers on every
     * refresh broadcast, then starts a login through api.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        LoginWechat();
    }

    /**
     * Uses api, which only regToWx sets; calling this first throws NullPointerException.
     */
    public void LoginWechat() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Walks every installed package looking for the WeChat package name; returns false when the
     * list is null or nothing matches.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        final List<PackageInfo> packages = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                final String packageName = packages.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    //--------------------------------------------------------UnityCallAndroid--------------------------------------------------------
    public void UnityCallAndroid(){

    }


    /**
     * The id is parsed before the map is touched, so a non-numeric id throws NumberFormatException
     * and no entry is created. For a known id, InitAds runs again on the existing object.
     */
    public void InitVideoAds(String AdsId,String curScene,String ExtraData){
        Log.d("UmengStatistics", "InitVideoAds: "+AdsId+"__"+curScene);
        Long AdsIdL = Long.parseLong(AdsId);
        if(!videoAdsDic.containsKey(AdsId)){
            FullScreenAd videoAd = new FullScreenAd();
            videoAdsDic.put(AdsId,videoAd);
        }
        videoAdsDic.get(AdsId).InitAds(this,158,AdsIdL,curScene,ExtraData);
    }

    /**
     * A missing id is created and loaded through LoadVideoAds first. Every branch below makes the
     * same LoadAndPlayTaskRunnable call, whatever isCheckOpen and isLoad say.
     */
    public void PlayVideoAds(String AdsId,String curScene,String ExtraData){

        Log.e("UmengStatistics", "PlayVideoAds: "+ curScene);
        if(!videoAdsDic.containsKey(AdsId)){
            LoadVideoAds(AdsId.toString(),curScene,ExtraData);
        }
        FullScreenAd videoAd = videoAdsDic.get(AdsId);


        if(OpenSdk.isCheckOpen()){
            videoAd.LoadAndPlayTaskRunnable(this);
        }else{
            if(videoAd.isLoad){
                videoAd.LoadAndPlayTaskRunnable(this);
            }else{
                videoAd.LoadAndPlayTaskRunnable(this);
            }
        }
    }

    public void InitPopUpAds(String AdsId,String curScene,String ExtraData){
        Long AdsIdL = Long.parseLong(AdsId);
        if(!popUpAdsDic.containsKey(AdsId)){
            FullScreenAd popUpAd = new FullScreenAd();
            popUpAdsDic.put(AdsId,popUpAd);
        }
        popUpAdsDic.get(AdsId).InitAds(this,159,AdsIdL,curScene,ExtraData);
    }

    /**
     * A non-numeric width throws NumberFormatException and leaves the previous value in place.
     */
    public void SetBannerWidtch(String width){
        _widtch = Integer.parseInt(width);
    }

    /**
     * Creates the banner for the id if needed, overwrites the shared width, initializes the banner
     * against the decor view, loads it at that width and hides it until PlayBannerAds shows it.
     */
    public void InitBannerAds(String AdsId,String curScene,String width){
        Long AdsIdL = Long.parseLong(AdsId);
        if(!bannerAdsDic.containsKey(AdsId)){
            BannerAd bannerAd = new BannerAd();
            bannerAdsDic.put(AdsId,bannerAd);
        }
        final BannerAd banner = bannerAdsDic.get(AdsId);
        _widtch = Integer.parseInt(width);
        banner.InitBannerAd(this,175,AdsIdL,curScene,curScene, getWindow().getDecorView());

        banner.LoadBannerAd(_widtch);

        banner.SetShow(false);

    }

    /**
     * Unlike the video and pop-up Init methods, this one starts loading straight away.
     * Long.valueOf throws on a bad id just as parseLong does.
     */
    public void InitInsertionAds(String AdsId,String curScene,String ExtraData){
        Long AdsIdL = Long.valueOf(AdsId);
        if(!insertionAdsDic.containsKey(AdsId)){
            FullScreenAd insertionAd = new FullScreenAd();
            insertionAdsDic.put(AdsId,insertionAd);
        }
        FullScreenAd insertionAd = insertionAdsDic.get(AdsId);
        insertionAd.InitAds(this,162,AdsIdL,curScene,ExtraData);

        insertionAd.LoadFullScreenAd(this);
    }

    /**
     * The entry is read before and after the optional Init so both log lines can report it; the
     * first read is null-guarded because the id may be new. Loading is skipped once isLoad is set.
     */
    public void LoadVideoAds(String AdsId,String curScene,String ExtraData) {
        FullScreenAd videoAd = videoAdsDic.get(AdsId);
        Log.e("UmengStatistics", "1videoAd.isLoad: "+(videoAd != null && videoAd.isLoad));
        if (!videoAdsDic.containsKey(AdsId)) {
            InitVideoAds(AdsId, curScene, ExtraData);
        }
        videoAd = videoAdsDic.get(AdsId);
        Log.e("UmengStatistics", "2videoAd.isLoad: "+videoAd.isLoad);

        if (!videoAd.isLoad) {
            videoAd.LoadFullScreenAd(this);
        }
    }

    /**
     * Only creates and initializes a missing entry; it does not load anything.
     */
    public void GetVideoAds(String AdsId,String curScene,String ExtraData){
        if(!videoAdsDic.containsKey(AdsId)){
            InitVideoAds(AdsId,curScene,ExtraData);
        }
    }

    /**
     * A new id goes through InitPopUpAds, then loading runs unless isLoad is already set.
     */
    public void LoadPopUpAds(String AdsId,String curScene,String ExtraData){
        if(!popUpAdsDic.containsKey(AdsId)){
            InitPopUpAds(AdsId,curScene,ExtraData);
        }
        FullScreenAd popUpAd = popUpAdsDic.get(AdsId);
        Log.e("UnityPlayerActivity", "LoadPopUpAds: "+AdsId+"_"+curScene+"_"+ExtraData+"_"+(popUpAd==null));
        if(!popUpAd.isLoad){
            popUpAd.LoadFullScreenAd(this);
        }
    }

    /**
     * For a new id, InitInsertionAds has already called LoadFullScreenAd once before the isLoad
     * check here runs.
     */
    public void LoadInsertionAds(String AdsId,String curScene,String ExtraData){
        if(!insertionAdsDic.containsKey(AdsId)){
            InitInsertionAds(AdsId,curScene,ExtraData);
        }
        FullScreenAd insertionAd = insertionAdsDic.get(AdsId);
        if(!insertionAd.isLoad){
            insertionAd.LoadFullScreenAd(this);
        }
    }

    /**
     * A missing id goes through LoadPopUpAds, which initializes and loads it, before play is
     * requested.
     */
    public void PlayPopUpAds(String AdsId,String curScene,String ExtraData){
        if(!popUpAdsDic.containsKey(AdsId)){
            LoadPopUpAds(AdsId,curScene,ExtraData);
        }
        FullScreenAd popUpAd = popUpAdsDic.get(AdsId);
        popUpAd.LoadAndPlayTaskRunnable(this);
    }

    public void PlayInsertionAds(String AdsId,String curScene,String ExtraData){
        if(!insertionAdsDic.containsKey(AdsId)){
            LoadInsertionAds(AdsId,curScene,ExtraData);
        }
        FullScreenAd insertionAd = insertionAdsDic.get(AdsId);
        insertionAd.LoadAndPlayTaskRunnable(this);
    }

    /**
     * A missing id is created, loaded and hidden by InitBannerAds first. position must be numeric,
     * since Integer.valueOf throws otherwise.
     */
    public void PlayBannerAds(String position,String AdsId,String curScene,String width){
        if(!bannerAdsDic.containsKey(AdsId)){
            InitBannerAds(AdsId,curScene,width);
        }
        final BannerAd banner = bannerAdsDic.get(AdsId);
        Integer positionIndex = Integer.valueOf(position);


        Log.d("UmengStatistics", "PlayBannerAds: "+AdsId+"__sceneId:"+curScene);

        // Posting to the decor view makes the show run on the UI thread, whatever thread called
        // this method.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // The container may be null; only the visibility change is skipped then, and
                // SetShow and ShowAds still run.
                if(banner.flAdContainer!=null){
                    banner.flAdContainer.setVisibility(View.VISIBLE);
                }
                banner.SetShow(true);
                banner.ShowAds();

            }
        });

    }

    /**
     * Does nothing for an unknown id or a banner without a container. Otherwise it collapses the
     * container on the UI thread, marks the banner hidden and calls LoadBannerAd with no width.
     */
    public void CloseBannerAds(String AdsId){
        BannerAd banner = null;
        if(bannerAdsDic.containsKey(AdsId)){
            banner = bannerAdsDic.get(AdsId);
        }

        Log.d("UmengStatistics", "CloseBannerAds: "+AdsId);

        if(banner!=null&&banner.flAdContainer!=null){

            // The anonymous Runnable can capture only effectively final locals, and banner is
            // reassigned above, hence this copy.
            final BannerAd finalBannerAd = banner;
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    finalBannerAd.flAdContainer.setVisibility(View.INVISIBLE);
                    finalBannerAd.flAdContainer.setVisibility(View.GONE);
                    finalBannerAd.SetShow(false);
                    finalBannerAd.LoadBannerAd();
                }
            });
        }
    }

    /**
     * Posts one hide-and-reload task per banner that has a container, with the same steps as
     * CloseBannerAds; banners without a container are skipped.
     */
    public void CloseAllBannerAds(){
        for (String key:bannerAdsDic.keySet()){
            final BannerAd bannerAd = bannerAdsDic.get(key);
            if(bannerAd!=null&&bannerAd.flAdContainer!=null){
                getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        bannerAd.flAdContainer.setVisibility(View.INVISIBLE);
                        bannerAd.flAdContainer.setVisibility(View.GONE);
                        bannerAd.SetShow(false);
                        bannerAd.LoadBannerAd();
                    }
                });
            }
        }
    }

    /**
     * Each GrowingIO method fetches the instance lazily into the shared gio field, so any of them
     * can be called first.
     */
    public void SendUserId(String UserId){
        if(gio==null){
            gio = GrowingIO.getInstance();
        }
        gio.setUserId(UserId);
    }

    public void ClearUserId(){
        if(gio==null){
            gio = GrowingIO.getInstance();
        }
        gio.clearUserId();
    }

    /**
     * Malformed JSON throws JSONException to the caller before anything reaches GrowingIO.
     */
    public void SetVisitor(String JsonString) throws JSONException {
        if(gio==null){
            gio = GrowingIO.getInstance();
        }
        JSONObject jsonObject = new JSONObject(JsonString);

        gio.setVisitor(jsonObject);
    }

    /**
     * Logs the event id to logcat, then tracks it; the JSON overload below tracks without logging.
     */
    public void SendEvent(String eventId){
        if(gio==null){
            gio = GrowingIO.getInstance();
        }
        LogUmeng(eventId);
        gio.track(eventId);

    }

    public void SendEvent(String eventId,String JsonString) throws JSONException {
        if(gio==null){
            gio = GrowingIO.getInstance();
        }
        JSONObject jsonObject = new JSONObject(JsonString);
        gio.track(eventId,jsonObject);
    }

    public void LogUmeng(String logStr) {
        Log.e("UmengStatistics", "LogUmeng: " + logStr);
    }

    /**
     * Three messages to the Unity object "Game", one per receiving method: the device id, the OS
     * release string and the channel.
     */
    public void GetDeviceId(){
        UnityPlayer.UnitySendMessage("Game", "GetDeviceId", PhoneUtil.getDeviceId(this));
        UnityPlayer.UnitySendMessage("Game", "GetSystemVersion", Build.VERSION.RELEASE);
        UnityPlayer.UnitySendMessage("Game", "GetChannel", Channl);
    }

    /**
     * Sends the flag as the string "true" or "false".
     */
    public void GetIsCheckOpen(){
        Log.e("UmengStatistics", "String.valueOf(OpenSdk.isCheckOpen()): "+String.valueOf(OpenSdk.isCheckOpen()));
        UnityPlayer.UnitySendMessage("Game", "SetIsCheckOpen", String.valueOf(OpenSdk.isCheckOpen()));
    }

    /**
     * Replaces the stored intent so later getIntent calls see the newest one; nothing else here
     * reacts to it.
     */
    @Override protected void onNewIntent(Intent intent)
    {
        setIntent(intent);
    }

	/**
	 * The player is destroyed before the framework teardown, and OpenSdk's activity count is reset
	 * to zero afterwards.
	 */
	@Override protected void onDestroy() {
        mUnityPlayer.destroy();
        super.onDestroy();
        OpenSdk.setActivityCounts(0);
    }

    // Pause Unity
    @Override protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    // Resume Unity
    @Override protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override protected void onStart()
    {
        super.onStart();
        mUnityPlayer.start();
    }

    @Override protected void onStop()
    {
        super.onStop();
        mUnityPlayer.stop();
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level reaches the player; other trim levels go to the
        // superclass alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events go straight to the player; the others take the normal dispatch
        // path, which can end in onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Hook for subclasses to change the Unity command line; the default returns its input
     * unchanged, null included when the extra is absent.
     */
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }
}
