package com.ad.home;

import android.app.Activity;

import com.jaldeto.cybighero.StringFog;

/**
 * 页面跟踪管理器，记录Activity生命周期中的页面名称和参数
 */
public class PageTracker {

    public static PageTracker instance;

    /** 当前页面名称 */
    private String pageName;

    /** 当前页面参数（生命周期状态） */
    private String pageParam;

    private PageTracker() {
    }

    public static synchronized PageTracker getInstance() {
        if (instance == null) {
            instance = new PageTracker();
        }
        return instance;
    }

    /**
     * Activity创建时调用
     */
    public void onCreated(Activity activity) {
        setPage(activity, StringCodec.decode(StringFog.decrypt("")));
    }

    /**
     * Activity启动时调用
     */
    public void onStarted(Activity activity) {
        setPage(activity, StringCodec.decode(StringFog.decrypt("")));
    }

    /**
     * Activity恢复时调用
     */
    public void onResumed(Activity activity) {
        setPage(activity, StringCodec.decode(StringFog.decrypt("")));
    }

    /**
     * Activity暂停时调用
     */
    public void onPaused(Activity activity) {
        setPage(activity, StringCodec.decode(StringFog.decrypt("")));
    }

    /**
     * Activity停止时调用
     */
    public void onStopped(Activity activity) {
        setPage(activity, StringCodec.decode(StringFog.decrypt("")));
    }

    /**
     * Activity销毁时调用
     */
    public void onDestroyed(Activity activity) {
        setPage(activity, StringCodec.decode(StringFog.decrypt("")));
    }

    /**
     * 设置当前页面信息
     */
    private void setPage(Activity activity, String param) {
        if (activity != null) {
            pageName = activity.getClass().getName();
        }
        pageParam = param;
    }

    /**
     * 获取格式化的页面信息
     *
     * @return 页面名称与参数拼接的字符串，信息不全时返回默认值
     */
    public String getPageInfo() {
        if (pageParam != null && pageName != null) {
            return pageName + StringCodec.decode(StringFog.decrypt("")) + pageParam;
        }
        return StringCodec.decode(StringFog.decrypt(""));
    }
}
