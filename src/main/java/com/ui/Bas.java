package com.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.ad.home.*;
import com.jaldeto.cybighero.StringFog;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.selsabex.log.RLog;
import com.selsabex.sdk.R;
import com.selsabex.util.SceneStatistics;
import com.selsabex.utils.DebugUtil;
import com.selsabex.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于在各种场景下展示广告
 */
public class Bas extends TTNativeAdView implements View.OnClickListener, IAdView {

    private static final int LOAD_IMAGE_MAXIMUM_REDIRECTS = 3;

    public interface OnActionListener {
        /**
         * 广告图标等图片加载完成后（或失败后）会回调该方法。
         * @param imageView 该图片所在的imageView对象
         * @param isSuccess 是否图片加载成功。
         */
        void onImageLoaded(ImageView imageView, boolean isSuccess);
    }

    protected int mAdType = 0;
    protected View mLoadingView;
    protected TextView mAdTitleView;
    protected TextView mAdDetailView;
    protected View mAdActionView;
    protected View mCancelView;
    protected View mAdRatingBar;
    protected FrameLayout mAdChoicesContainerFrameLayout;
    /**
     * 填充mediaView或者adCoverImageView，如果是图片的话，图片会自动填充满整个该容器。
     */
    protected ViewGroup mAdContentLayout;
    protected ImageView mAdIconImageView;
    protected ViewGroup mAdIconLayout;

    protected ViewGroup mAdCustomLayout;

    protected ImageView mAdDislikeView;

    protected View mAdMarkImageView;

    // 触摸交互类型，默认为1
    private int mTouchType;
    @Override
    public int getTouchType() {
        return mTouchType;
    }

    private List<View> mTouchCheckExcludeViews = new ArrayList<>();
    private List<View> mAdditionalInteractionViews = new ArrayList<>();
    private List<View> mInteractionViews = new ArrayList<>();
    private ArrayList<View> mAdditionalViews  = new ArrayList<>();// 通过addAdditionalView添加的额外view

    protected OnActionListener mOnActionListener;

    private AnimationDrawable mLoadingAnim;
    private AnimationDrawable mLoadingAnimBanner;
    private int mDefaultResId;
    /**
     * 当前用于交互的view：原生广告为mAdActionView，ViewAd为mProvidedAdView。
     */
    protected View mCurrentActionView;
    protected AdBase mThirdPartyAd;
    /**
     * ViewAd提供的广告view。
     */
    protected View mProvidedAdView;

    /**
     * 当且仅当广告是普通广告数据时会有此值
     */
    private String mAdCoverImageUri;


    private boolean mIsNeedShowCancelView;

    private int mCancelArea = 0;


    private final boolean DEBUG = DebugUtil.isDebuggable() || SdkManager.ConfigLoader.isInitialized();

    private TextView mTestAdSourceTextView;

    private String mAdKey;
    private SceneStatistics.AdStatisticBuilder mStatisticBuilder;
    private boolean mHasStatisticNativeShow = false;

    /**
     * 是否检查标题和详情区域。
     */
    private boolean mbCheckTitleAndDetailView;


    protected View mAdIconView;
    protected View mMediaView;
    protected ImageView mAdCoverImageView;
    private int layoutId;

    public Bas(Context context) {
        super(context);
    }

    public Bas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bas(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public Bas(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setLayerType(View.LAYER_TYPE_HARDWARE,null);
        mLoadingView = findViewById(R.id.ad_iv_loading);
        mAdTitleView = findViewById(R.id.ad_tv_title);
        mAdDetailView = findViewById(R.id.ad_tv_desc);
        mAdActionView = findViewById(R.id.ad_btn_download);
        mCancelView = findViewById(R.id.ad_btn_cancel);
        mAdRatingBar = findViewById(R.id.ad_rb);
        mAdChoicesContainerFrameLayout = findViewById(R.id.ad_fl_choices_container);
        mAdContentLayout = findViewById(R.id.ad_content);
        mAdIconImageView = findViewById(R.id.ad_iv_icon);
        mAdIconLayout = findViewById(R.id.ad_icon_layout);

        mAdCustomLayout = findViewById(R.id.ad_custum_content);

        mAdMarkImageView = findViewById(R.id.ad_mark);

        if (mAdTitleView == null && mAdDetailView == null) {
            throw new RuntimeException(CommonUtil.resolve(StringFog.decrypt("")));
        }

        if (mAdIconImageView == null && mAdIconLayout == null && mAdContentLayout == null) {
            throw new RuntimeException(CommonUtil.resolve(StringFog.decrypt("")));
        }

        if (mAdActionView == null) {
            throw new RuntimeException(CommonUtil.resolve(StringFog.decrypt("")));
        }

        if (mAdChoicesContainerFrameLayout == null) {
            throw new RuntimeException(CommonUtil.resolve(StringFog.decrypt("")));
        }
    }

    public void addAdditionalView(View view, ViewGroup.LayoutParams params){
        addView(view,params);
        mAdditionalViews.add(view);
    }

    private void clearAdditionalViews(){
        for (View view : mAdditionalViews){
            removeView(view);
        }
        mAdditionalViews.clear();
    }


    /**
     * 设置默认（没有）显示的图片。需要在设置数据前设置。
     *
     * @param defaultImage 默认图片资源id
     */
    @Override
    public void setDefaultImageResource(int defaultImage) {
        this.mDefaultResId = defaultImage;
    }

    @Override
    public int getAdType() {
        return mAdType;
    }

    /**
     *  将 text设置到 textView里面
     * @param view 必要参数
     * @param text 必要参数
     */
    private void setText(TextView view,CharSequence text){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.setTextDirection(TEXT_DIRECTION_LOCALE);
        }
        view.setText(text);
    }

    private void initData() {
        if (mThirdPartyAd != null) {
            if (mThirdPartyAd instanceof NativeAdData) {
                ((NativeAdData) mThirdPartyAd).releaseMediaView(mMediaView);
                ((NativeAdData) mThirdPartyAd).releaseActionView(mAdActionView);
            }
            mThirdPartyAd.destroy();
        }
        mThirdPartyAd = null;

        mAdType = 0;

        mTouchType = 1;

        mOnActionListener = null;

        if (mTestAdSourceTextView != null) {
            removeView(mTestAdSourceTextView);
        }
        mTestAdSourceTextView = null;

        for (View view : mAdditionalInteractionViews) {
            view.setOnClickListener(null);
        }
        mAdditionalInteractionViews.clear();
        mInteractionViews.clear();
        mbCheckTitleAndDetailView = false;
        mCancelArea = 0;
        mAdCoverImageUri = null;

        mMediaView = null;
        mAdCoverImageView = null;

        if (mAdIconLayout != null && mAdIconView != null) {
            mAdIconLayout.removeView(mAdIconView);
        }
        mAdIconView = null;
        mHasStatisticNativeShow = false;

        if (mAdActionView != null) {
            mAdActionView.setOnClickListener(null);
        }

        mCurrentActionView = null;
        mIsNeedShowCancelView = false;
        if (mProvidedAdView != null) {
            ViewParent viewParent = mProvidedAdView.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(mProvidedAdView);
            }
            removeView(mProvidedAdView);
            mProvidedAdView = null;
        }

        if (mAdContentLayout != null) {
            mAdContentLayout.removeAllViews();
        }

        if (mAdChoicesContainerFrameLayout != null) {
            mAdChoicesContainerFrameLayout.removeAllViews();
        }

        if (mAdCustomLayout != null) {
            mAdCustomLayout.setVisibility(VISIBLE);
        }

        if (mAdMarkImageView != null) {
            mAdMarkImageView.setVisibility(VISIBLE);
        }

        if (mAdCustomLayout != null && mAdDislikeView != null) {
            mAdCustomLayout.removeView(mAdDislikeView);
            mAdDislikeView = null;
        }

        stopLoading();
        mTouchCheckExcludeViews.clear();
        setOnClickListener(null);
        clearAdditionalViews();
        mAdKey = null;
    }

    public void onResume() {
        if (mThirdPartyAd instanceof ResumableAd) {
            ((ResumableAd) mThirdPartyAd).onResume();
        }
    }

    public void onPause() {
        if (mThirdPartyAd instanceof ResumableAd) {
            ((ResumableAd) mThirdPartyAd).onPause();
        }
    }

    /**
     * 将数据设置到view内部
     */
    @Override
    public boolean setData(Intent intent) {
        String adKey = intent.getStringExtra(CommonUtil.resolve(StringFog.decrypt("")));
        //获取广告样式id
        layoutId = intent.getIntExtra(CommonUtil.resolve(StringFog.decrypt("")), 0);
        Object obj = AdManager.getInstance().get(adKey);
        if (obj != null && obj instanceof AdChainLoader) {
            obj = ((AdChainLoader) obj).getLoadedObject();
        }
        if (obj == null) {
            return false;
        }

        AdBase adBase = null;
        if (obj instanceof AdBase) {
            adBase = (AdBase) obj;
        }
        if (mThirdPartyAd != null && adBase == mThirdPartyAd) {
            //多次设置相同数据时，直接返回成功。
            return true;
        }
        initData();
        mAdKey = adKey;
        mStatisticBuilder = (SceneStatistics.AdStatisticBuilder) intent.getSerializableExtra(CommonUtil.resolve(StringFog.decrypt("")));
        mTouchType = intent.getIntExtra(CommonUtil.resolve(StringFog.decrypt("")), 1);
        if (mTouchType == 0) {
            mTouchType = 1;
        }
        mCancelArea = intent.getIntExtra(CommonUtil.resolve(StringFog.decrypt("")), 0);
        mbCheckTitleAndDetailView = intent.getBooleanExtra(CommonUtil.resolve(StringFog.decrypt("")), true);
        mDefaultResId = intent.getIntExtra(CommonUtil.resolve(StringFog.decrypt("")), mDefaultResId);
        boolean needLimitVideoHeight = intent.getBooleanExtra(CommonUtil.resolve(StringFog.decrypt("")), false);
        int screenWidth = DeviceUtils.getScreenWidthPx(getContext());
        final int maxVideoHeight = intent.getIntExtra(CommonUtil.resolve(StringFog.decrypt("")), (int) (screenWidth * 0.5625));
        final int[] touchRuleViewIds = intent.getIntArrayExtra(CommonUtil.resolve(StringFog.decrypt("")));

        int adType = AdManager.getInstance().getAdType(obj);
        mAdType = adType;
        mThirdPartyAd = adBase;
        if (adType == 12) {
            mIsNeedShowCancelView = true;
        } else if (mTouchType == 3) {
            mTouchType = 1;
        }


        boolean isNativeAdData = (obj instanceof NativeAdData);
        if (isNativeAdData) {
            Bundle bundle = intent.getExtras();
            String imageUrl = bundle.getString(CommonUtil.resolve(StringFog.decrypt("")), null);
            String iconUrl = bundle.getString(CommonUtil.resolve(StringFog.decrypt("")), null);
            bundle.getFloat(CommonUtil.resolve(StringFog.decrypt("")), 0f);
            String adAction = bundle.getString(CommonUtil.resolve(StringFog.decrypt("")), CommonUtil.resolve(StringFog.decrypt("")));
            String adDesc = bundle.getString(CommonUtil.resolve(StringFog.decrypt("")), "");
            String adTitle = bundle.getString(CommonUtil.resolve(StringFog.decrypt("")), "");

            if (DEBUG) {
                String titlePrefix = CommonUtil.resolve(StringFog.decrypt(""));
                String descPrefix = CommonUtil.resolve(StringFog.decrypt(""));
                String actionPrefix = CommonUtil.resolve(StringFog.decrypt(""));
                String iconPrefix = CommonUtil.resolve(StringFog.decrypt(""));
                String imagePrefix = CommonUtil.resolve(StringFog.decrypt(""));
                RLog.d(CommonUtil.resolve(StringFog.decrypt("")), titlePrefix + adTitle + descPrefix + adDesc + actionPrefix + adAction + iconPrefix + iconUrl + imagePrefix + imageUrl);
            }

            if (mAdContentLayout != null && mLoadingView != null) {
                Drawable drawable = mLoadingView.getBackground();
                if (drawable instanceof AnimationDrawable) {
                    mLoadingAnim = (AnimationDrawable) drawable;
                    mLoadingAnim.start();
                }
                mLoadingView.setVisibility(VISIBLE);
                if(mDefaultResId > 0){
                    mLoadingView.setBackgroundResource(mDefaultResId);
                }
            }

            if (mAdContentLayout != null) {
                ViewGroup.LayoutParams vlp = null;
                if (mAdContentLayout instanceof LinearLayout) {
                    vlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((LinearLayout.LayoutParams) vlp).gravity = Gravity.CENTER;
                } else if (mAdContentLayout instanceof RelativeLayout) {
                    vlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((RelativeLayout.LayoutParams) vlp).addRule(RelativeLayout.CENTER_IN_PARENT);
                } else if (mAdContentLayout instanceof FrameLayout) {
                    vlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((FrameLayout.LayoutParams) vlp).gravity = Gravity.CENTER;
                } else {
                    vlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }


                if (isNativeAdData) {
                    mMediaView = ((NativeAdData) obj).getMediaView();
                    if(null!=mMediaView) {
                        ViewParent viewParent = mMediaView.getParent();
                        if (viewParent != null && viewParent instanceof ViewGroup) {
                            ((ViewGroup) viewParent).removeView(mMediaView);
                        }
                        mAdContentLayout.removeAllViews();
                        stopLoading();
                        int adContentMinHeight = mAdContentLayout.getMinimumHeight();
                        if (needLimitVideoHeight && (adContentMinHeight == 0 || adContentMinHeight > maxVideoHeight)) {
                            vlp.height = maxVideoHeight;
                        } else if (adContentMinHeight != 0) {
                            vlp.height = adContentMinHeight;
                        }

                        mAdContentLayout.addView(mMediaView, vlp);
                    }
                }

                if (mMediaView == null) {
                    // 没有mediaView时用图片展示
                    mAdCoverImageView = new ImageView(getContext());
                    ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                    mAdCoverImageView.setScaleType(scaleType);
                    mAdCoverImageView.setAdjustViewBounds(true);
                    mAdCoverImageView.setMaxWidth(screenWidth);

                    if (needLimitVideoHeight) {
                        vlp.height = maxVideoHeight;
                    }

                    Drawable drawable = null;
                    if (isNativeAdData) {
                        drawable = ((NativeAdData) obj).getCoverDrawable();
                    }
                    if (drawable != null) {
                        mAdCoverImageView.setImageDrawable(drawable);
                        if (mOnActionListener != null) {
                            mOnActionListener.onImageLoaded(mAdCoverImageView, true);
                        }
                        stopLoading();
                    } else {
                        setNetworkUrlImage(imageUrl, mAdCoverImageView, scaleType, true, 0, 0);
                    }
                    mAdCoverImageUri = imageUrl;
                    mAdContentLayout.removeAllViews();
                    mAdContentLayout.addView(mAdCoverImageView, vlp);
                }
            }

            if (mAdIconImageView != null) {
                mAdIconImageView.setBackgroundResource(mDefaultResId);
                mAdIconImageView.setImageBitmap(null);
                Drawable drawable = null;
                if (isNativeAdData) {
                    drawable = ((NativeAdData) obj).getIconDrawable();
                }
                if (drawable != null) {
                    mAdIconImageView.setBackground(null);
                    mAdIconImageView.setImageDrawable(drawable);
                    if (mOnActionListener != null) {
                        mOnActionListener.onImageLoaded(mAdIconImageView, true);
                    }
                } else {
                    setNetworkUrlImage(iconUrl, mAdIconImageView, mAdIconImageView.getScaleType(), false, 0, Integer.MIN_VALUE);
                }
            }

            if (mAdIconLayout != null) {
                ViewGroup.LayoutParams vlp = null;
                if (mAdIconLayout instanceof LinearLayout) {
                    vlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((LinearLayout.LayoutParams) vlp).gravity = Gravity.CENTER;
                } else if (mAdIconLayout instanceof RelativeLayout) {
                    vlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((RelativeLayout.LayoutParams) vlp).addRule(RelativeLayout.CENTER_IN_PARENT);
                } else if (mAdIconLayout instanceof FrameLayout) {
                    vlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((FrameLayout.LayoutParams) vlp).gravity = Gravity.CENTER;
                } else {
                    vlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                if (isNativeAdData) {
                    mAdIconView = ((NativeAdData) obj).getIconView();
                    if (mAdIconView != null) {
                        ViewParent viewParent = mAdIconView.getParent();
                        if (viewParent != null && viewParent instanceof ViewGroup) {
                            ((ViewGroup) viewParent).removeView(mAdIconView);
                        }

                        mAdIconLayout.addView(mAdIconView, vlp);
                    }
                }
                if (mAdIconView == null && mAdIconImageView == null) {
                    mAdIconImageView = new ImageView(getContext());
                    ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
                    mAdIconImageView.setScaleType(scaleType);
                    mAdIconImageView.setAdjustViewBounds(true);
                    mAdIconImageView.setBackgroundResource(mDefaultResId);
                    mAdIconImageView.setImageBitmap(null);
                    Drawable drawable = null;
                    if (isNativeAdData) {
                        drawable = ((NativeAdData) obj).getIconDrawable();
                    }
                    if (drawable != null) {
                        mAdIconImageView.setBackground(null);
                        mAdIconImageView.setImageDrawable(drawable);
                        if (mOnActionListener != null) {
                            mOnActionListener.onImageLoaded(mAdIconImageView, true);
                        }
                    } else {
                        setNetworkUrlImage(iconUrl, mAdIconImageView, mAdIconImageView.getScaleType(), false, 0, Integer.MIN_VALUE);
                    }
                    mAdIconLayout.removeAllViews();
                    mAdIconLayout.addView(mAdIconImageView, vlp);
                }
            }

            if (mAdTitleView != null) {
                setText(mAdTitleView,adTitle);
            }

            if (mAdDetailView != null) {
                setText(mAdDetailView,adDesc);
            }

            if (!TextUtils.isEmpty(adAction)) {
                if (mAdActionView != null && mAdActionView instanceof TextView) {
                    setText((TextView) mAdActionView,adAction);
                }
            }

            initAdditionalInteractionViews();

            if (isNativeAdData) {
                mCurrentActionView = mAdActionView;
                if (obj instanceof AdChoicesAd) {
                    // set choices bitmap
                    if (mAdChoicesContainerFrameLayout != null) {
                        Bitmap bitmap = ((AdChoicesAd) obj).getAdChoicesBitmap();
                        ImageView choicesImage = new ImageView(getContext());
                        choicesImage.setImageBitmap(bitmap);
                        mAdChoicesContainerFrameLayout.addView(choicesImage);
                    }
                    // set close image view
                    mAdDislikeView = new ImageView(getContext());
                    mAdDislikeView.setImageResource(R.drawable.to_iv_close);
                    if (mAdCustomLayout != null) {
                        ViewGroup.LayoutParams vlp = null;
                        if (mAdCustomLayout instanceof LinearLayout) {
                            vlp = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ((LinearLayout.LayoutParams) vlp).gravity = Gravity.TOP | Gravity.RIGHT;
                        } else if (mAdCustomLayout instanceof RelativeLayout) {
                            vlp = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ((RelativeLayout.LayoutParams) vlp).addRule(RelativeLayout.ALIGN_PARENT_END);
                            ((RelativeLayout.LayoutParams) vlp).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        } else if (mAdCustomLayout instanceof FrameLayout) {
                            vlp = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ((FrameLayout.LayoutParams) vlp).gravity = Gravity.TOP | Gravity.RIGHT;
                        } else {
                            vlp = new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }

                        mAdCustomLayout.addView(mAdDislikeView, vlp);
                    }
                }

                if (obj instanceof AdChoicesProvider) {
                    // set choices bitmap
                    if (mAdChoicesContainerFrameLayout != null) {
                        Bitmap bitmap = ((AdChoicesProvider) obj).getAdChoicesBitmap();
                        ImageView choicesImage = new ImageView(getContext());
                        choicesImage.setImageBitmap(bitmap);
                        mAdChoicesContainerFrameLayout.addView(choicesImage);
                    }
                }

                if (adBase != null) {
                    if (obj instanceof ResumableAd) {
                        ResumableAd resumableAd = (ResumableAd) obj;
                        resumableAd.setTouchRuleViewIds(touchRuleViewIds);
                    }
                    ArrayList<View> additionalViews = new ArrayList<>();
                    additionalViews.addAll(mAdditionalInteractionViews);
                    adBase.bindViews(this, mAdActionView, additionalViews);
                }
            }

        } else {
            if (obj instanceof IncompatibleAd || obj instanceof UnsupportedAd) {
                return false;
            }

            if (obj instanceof ViewAd) {

                if (mAdCustomLayout != null) {
                    mAdCustomLayout.setVisibility(GONE);
                }

                mProvidedAdView = ((ViewAd) obj).getAdView();
                if (mProvidedAdView == null) {
                    return false;
                }

                if (adBase != null) {
                    adBase.bindViews(this, mProvidedAdView, null);
                }

                mCurrentActionView = mProvidedAdView;
                initAdditionalInteractionViews();

                int width = ViewGroup.LayoutParams.WRAP_CONTENT;
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;

                if (obj instanceof FullScreenViewAd || obj instanceof FullScreenTemplateAd || obj instanceof FullScreenExpressAd || obj instanceof FullScreenMediaAd) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT;
                    height = ViewGroup.LayoutParams.MATCH_PARENT;
                }

                ViewParent viewParent = mProvidedAdView.getParent();
                if (viewParent != null && viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(mProvidedAdView);
                }

                FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(width, height);
                vlp.gravity = Gravity.CENTER;
                addView(mProvidedAdView, vlp);
                if (mProvidedAdView instanceof NativeExpressADView) {
                    ((NativeExpressADView) mProvidedAdView).render();
                }
            } else {
                RLog.d(CommonUtil.resolve(StringFog.decrypt("")), CommonUtil.resolve(StringFog.decrypt("")) + obj.getClass().getName());
                if (DebugUtil.isDebuggable()) {
                    throw new RuntimeException(CommonUtil.resolve(StringFog.decrypt("")) + obj.getClass().getName());
                }
                return false;
            }

        }

        if (DEBUG && !isExpressViewAd()) {
            String source = CommonUtil.resolve(StringFog.decrypt(""));
            if (adBase != null) {
                source = adBase.getSdkName();
            }
            if (mTestAdSourceTextView == null) {
                mTestAdSourceTextView = new TextView(getContext());
                mTestAdSourceTextView.setTextColor(Color.RED);
                mTestAdSourceTextView.setBackgroundColor(Color.BLUE);
                RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                vlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                addView(mTestAdSourceTextView, vlp);
            }
            mTestAdSourceTextView.setText(source);
        }

        if (!mAdditionalInteractionViews.isEmpty()) {
            mInteractionViews.addAll(mAdditionalInteractionViews);
        }
        if (mAdActionView != null) {
            mInteractionViews.add(mAdActionView);
        }
        if (mCurrentActionView != null && mCurrentActionView != mAdActionView) {
            mInteractionViews.add(mCurrentActionView);
        }

        bringChildToFront(null);

        if (!mHasStatisticNativeShow) {
            mHasStatisticNativeShow = true;
            if (mStatisticBuilder != null) {
                if (mThirdPartyAd != null) {
                    mStatisticBuilder.addSdkName(mThirdPartyAd.getSdkName()).addUnitId(mThirdPartyAd.getUnitId()).statistic(CommonUtil.resolve(StringFog.decrypt("")));
                }
            }
        }

        return true;
    }

    final void stopLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(GONE);
        }
        if (mLoadingAnim != null) {
            mLoadingAnim.stop();
        }
    }

    @Override
    public void bringChildToFront(View child) {
        if (child != null) {
            super.bringChildToFront(child);
        }


        if (mAdMarkImageView != null) {
            super.bringChildToFront(mAdMarkImageView);
        }

        if (mAdChoicesContainerFrameLayout != null) {
            super.bringChildToFront(mAdChoicesContainerFrameLayout);
        }
    }

    protected void showCancelView(int delayMs) {
        if (mCancelView == null) {
            return;
        }
        mCancelView.setVisibility(GONE);
        if (mAdActionView == null) {
            return;
        }

        delayMs = Math.max(0, Math.min(100, delayMs));

        if (0 == delayMs) {
            return;
        }

        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new CancelViewDelayListener(this, viewTreeObserver, delayMs));
    }

    protected void initAdditionalInteractionViews() {
        mAdditionalInteractionViews.clear();
        if (1 == mTouchType ||
                4 == mTouchType ||
                2 == mTouchType) {
            if (mAdCoverImageView != null) {
                mAdditionalInteractionViews.add(mAdCoverImageView);
            }
            if (mMediaView != null) {
                mAdditionalInteractionViews.add(mMediaView);
            }
            if (mAdIconImageView != null) {
                mAdditionalInteractionViews.add(mAdIconImageView);
            }
            if (mAdIconView != null) {
                mAdditionalInteractionViews.add(mAdIconView);
            }
        }

        for (View view : mAdditionalInteractionViews) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mHasStatisticNativeShow) {
            mHasStatisticNativeShow = true;
            if (mStatisticBuilder != null) {
                if (mThirdPartyAd != null) {
                    mStatisticBuilder.addSdkName(mThirdPartyAd.getSdkName()).addUnitId(mThirdPartyAd.getUnitId()).statistic(CommonUtil.resolve(StringFog.decrypt("")));
                }
            }
        }

        if (mIsNeedShowCancelView) {
            showCancelView(mCancelArea);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getRawX();
        ev.getRawY();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 当该view不再使用时（通常是activity的onDestroy方法中调用），需要销毁掉：解除自己使用的img的引用，并停止动画。
     */
    @Override
    public void destroy() {
        try {

            if (mAdCoverImageView != null) {
                ImageLoader.clear(getContext(), mAdCoverImageView);
            }
            if (mAdIconImageView != null) {
                ImageLoader.clear(getContext(), mAdIconImageView);
            }

            if (mLoadingAnim != null) {
                mLoadingAnim.stop();
            }
        } catch (Exception e) {
            // 忽略
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        mOnActionListener = listener;
    }

    public int getLayoutId(){
        return this.layoutId;
    }

    @Override
    public View getAdMediaView() {
        return mMediaView;
    }

    @Override
    public ImageView getAdCoverImageView() {
        return mAdCoverImageView;
    }

    @Override
    public String getAdCoverImageUri() {
        return mAdCoverImageUri;
    }

    @Override
    public View getLoadingView() {
        return mLoadingView;
    }

    @Override
    public ImageView getAdIconImageView() {
        return mAdIconImageView;
    }

    @Override
    public View getAdIconView() {
        return mAdIconView;
    }

    @Override
    public TextView getAdTitleView() {
        return mAdTitleView;
    }

    @Override
    public TextView getAdDetailView() {
        return mAdDetailView;
    }

    @Override
    public View getAdActionView() {
        return mAdActionView;
    }

    public View getEffectiveActionView() {
        if (mProvidedAdView != null) {
            return mProvidedAdView;
        }
        if (mAdActionView != null) {
            return mAdActionView;
        }
        return null;
    }

    @Override
    public View getAdRatingBar() {
        return mAdRatingBar;
    }

    @Override
    public FrameLayout getAdChoicesContainerFrameLayout() {
        return mAdChoicesContainerFrameLayout;
    }

    @Override
    public ViewGroup getAdContentLayout() {
        return mAdContentLayout;
    }

    @Override
    public View getAdMarkImageView() {
        return mAdMarkImageView;
    }

    @Override
    public AdBase getThirdPartyAd() {
        return mThirdPartyAd;
    }

    public boolean isViewAd() {
        return mThirdPartyAd instanceof ViewAd;
    }


    public boolean isExpressViewAd() {
        return mThirdPartyAd instanceof ViewAd;
    }

    public boolean isNeedRender() {
        return mThirdPartyAd instanceof RenderableAd;
    }

    final void setNetworkUrlImage(String url, final ImageView img, final ImageView.ScaleType type, final boolean isMaterial, final int redirect, final int clearId) {
        Context context = getContext();
        if (TextUtils.isEmpty(url) || context == null || context.isRestricted()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context instanceof Activity && ((Activity) context).isDestroyed())) {
            return;
        }

        if (DEBUG) {
            RLog.d(CommonUtil.resolve(StringFog.decrypt("")), CommonUtil.resolve(StringFog.decrypt("")) + url);
        }

        if (redirect >= LOAD_IMAGE_MAXIMUM_REDIRECTS) {
            if (DEBUG) {
                RLog.d(CommonUtil.resolve(StringFog.decrypt("")), CommonUtil.resolve(StringFog.decrypt("")));
            }
            if (mOnActionListener != null) {
                mOnActionListener.onImageLoaded(img, false);
            }
        } else {
            ImageLoader.getInstance().with(context).load(url).placeholder(mDefaultResId).applyDefaults()
                    .listener(new ImageLoadCallback(this, context, img, url, type, isMaterial, redirect, clearId)).into(img);
        }
    }

    public ViewGroup getAdCustomLayout(){
        return mAdCustomLayout;
    }

    public ImageView getAdDislikeView() {
        return mAdDislikeView;
    }

    @Override
    public void setVisibility(int visibility) {
        // 来自特定调用栈的设置被忽略
        if (Log.getStackTraceString(new Throwable()).contains(CommonUtil.resolve(StringFog.decrypt("")))) {
            return;
        }
        super.setVisibility(visibility);
    }
}
