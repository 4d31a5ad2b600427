/*
 * Holds the text, colour and layout settings for a one-tap phone-number login page, together with
 * the AuthThemeConfig.Builder prepared from them. Callers fill a Builder's public fields and call
 * build(), which hands the Builder to the AuthPageConfig constructor. The constructor copies a
 * subset of the Builder values, sets the navigation text fields itself, and then creates
 * themeBuilder from a mix of copied and fixed values. Custom views added through addCustomView
 * reach customViews as the same list object.
 */
package app.login.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.cmic.sso.sdk.AuthThemeConfig;

import java.util.ArrayList;

import app.login.sdk.listener.ItemClickListener;
import app.login.ui2.ActionItem;

public class AuthPageConfig {
    /**
     * Fields the constructor never assigns keep the values declared here, so these declarations
     * are the effective settings for every instance; many offsets and resource ids start at -1.
     */
    public int logoResId = -1;
    public int backgroundResId = -1;
    public String title;
    public int navTextColor;
    public int navTextSize;
    public boolean navVisible;
    public int navReturnWidth = 25;
    public int navReturnResId = -1;
    public int navReturnOffsetX = -1;
    public int navReturnHeight = 25;
    public int titleBarHeight = 50;
    public int logoOffsetX = -1;
    public int logoGravity = -1;
    public int logoWidth = 75;
    public int logoHeight = 75;
    public int logoOffsetY = -1;
    public int logoOffsetYB = -1;
    /**
     * themeBuilder receives literal copies of several of these defaults, such as this colour, 140,
     * 220 and the privacy offsets, rather than reading the fields, so editing a default here
     * leaves the theme unchanged.
     */
    public int numberColor = 0xFF333333;
    public int numFieldOffsetY = 140;
    public int numFieldOffsetYB = -1;
    public int numFieldOffsetX = -1;
    public int numberSize;
    public int sloganOffsetY = 195;
    public int sloganOffsetYB = -1;
    public int sloganOffsetX = -1;
    public int sloganTextColor = 0xFF999999;
    public int sloganTextSize = 10;
    public boolean sloganVisible = true;
    public int brandOffsetY = 195;
    public int brandGravity = 2;
    public int brandOffsetX = -1;
    public int brandTextColor = 0xFF999999;
    public int brandTextSize = 10;
    public int titleSize;
    public String logBtnText = "本机号码一键登录";
    public boolean logBtnEnabled;
    public int logBtnOffsetY = 220;
    public int logBtnOffsetYB = -1;
    public int logBtnOffsetX = -1;
    public int logBtnTextColor;
    public Drawable logBtnBackground;
    public int logBtnWidth;
    public int logBtnHeight;
    public int privacyOffsetY = -1;
    public boolean privacyState = true;
    public boolean privacyTextBold;
    public int privacyOffsetX = -1;
    public int privacyOffsetYB = 30;
    public int privacyTextSize = -1;
    public String privacyText;
    public String privacyLinkText;
    public String sloganText;
    public String privacyPrefix;
    public String privacySuffix;
    public int privacyBoxMargin = 10;
    public String numberPrefix;
    public String brandText;
    public String brandTextSuffix;
    public String clauseText;
    public int clauseColor;
    public int clauseLinkColor;
    public float navHeightRatio = -1.0f;
    public float navWidthRatio = -1.0f;
    public int checkboxWidth = 13;
    public int checkboxHeight = 13;
    public int privacyMarginLeft = 10;
    public int privacyMarginTop = 10;
    public int privacyMarginRight = 10;
    public int privacyMarginBottom = 10;
    public int loginMarginTop = -1;
    public int loginMarginBottom = -1;
    public boolean loginBtnShown;
    public String clauseHint = "请勾选协议";
    public int dialogWidth = 300;
    public int dialogHeight = 500;
    public float dialogRatio = -1.0f;
    public int dialogOffsetY = -1;
    public int dialogTextColor = 0xFF080808;
    public int dialogTextSize = 16;
    public int dialogMargin = 25;
    public int dialogMargin_B = -1;
    public int dialogMargin_C = -1;
    public int dialogMargin_D = 25;
    public AuthThemeConfig.Builder themeBuilder;
    /**
     * Same list reference as Builder.customViews at construction time, or null if no custom view
     * had been added by then.
     */
    public ArrayList<ActionItem> customViews;

    /**
     * Copies the Builder values, then prepares the theme builder. The logClick argument is not
     * read: the click listener is always a new LoginClickAdapter bound to this instance.
     */
    public AuthPageConfig(Builder config, LoginClickAdapter logClick) {
        title = config.title;
        // The navigation colour, size and visibility are fixed here and do not come from the
        // Builder, so Builder.navTextColor has no effect on them.
        navTextColor = 0xFF080808;
        navTextSize = 16;
        navVisible = true;
        numberSize = config.numberSize;
        titleSize = config.titleSize;
        logBtnEnabled = config.logBtnEnabled;
        logBtnTextColor = config.logBtnTextColor;
        logBtnBackground = config.logBtnBackground;
        logBtnWidth = config.logBtnWidth;
        logBtnHeight = config.logBtnHeight;
        privacyTextBold = config.privacyTextBold;
        privacyText = config.privacyText;
        privacyLinkText = config.privacyLinkText;
        sloganText = config.sloganText;
        privacyPrefix = config.privacyPrefix;
        privacySuffix = config.privacySuffix;
        numberPrefix = config.numberPrefix;
        brandText = config.brandText;
        brandTextSuffix = config.brandTextSuffix;
        clauseText = config.clauseText;
        clauseColor = config.clauseColor;
        // This assignment must stay above the themeBuilder chain, because setClauseColor reads the
        // clauseLinkColor field rather than config.clauseLinkColor.
        clauseLinkColor = config.clauseLinkColor;
        loginBtnShown = config.loginBtnShown;

        // Only numberSize, logBtnTextColor and the clause colours come from the Builder; every
        // other setter gets a constant. The click listener is bound to this config instance.
        themeBuilder = new AuthThemeConfig.Builder()
                .setNavTextColor(0xFF080808)
                .setNumberColor(0xFF333333)
                .setNumberSize(config.numberSize)
                .setNumFieldOffsetY(140)
                .setNumFieldOffsetY_B(-1)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnOffsetY(220)
                .setLogBtnOffsetY_B(-1)
                .setLogBtnTextColor(config.logBtnTextColor)
                .setPrivacyOffsetY(-1)
                .setPrivacyOffsetY_B(30)
                .setPrivacyState(true)
                .setLogBtnClickListener(new LoginClickAdapter(this))
                .setClauseColor(config.clauseColor, clauseLinkColor);

        // The list is shared, not copied: if the Builder already had a list, later addCustomView
        // calls on that Builder also show up here; if it was null, a later call creates a new list
        // this config never sees.
        customViews = config.customViews;
    }


    /**
     * Mutable holder whose public fields carry the defaults; build() can be called more than once,
     * and each call yields a separate config and theme builder.
     */
    public static class Builder {
        public String title = "免密登录";
        public int numberSize = 18;
        public int titleSize = 15;
        public boolean logBtnEnabled = false;
        public int logBtnTextColor = -1;
        public Drawable logBtnBackground = null;
        public int logBtnWidth = -1;
        public int logBtnHeight = 46;
        public boolean privacyTextBold = false;
        public String privacyText = null;
        public String privacyLinkText = null;
        public String sloganText = null;
        public String privacyPrefix = null;
        public String privacySuffix = null;
        public String numberPrefix = null;
        public String brandText = null;
        public String brandTextSuffix = null;
        public String clauseText = null;
        public int clauseColor = 0xFF666666;
        public int clauseLinkColor = 0xFF0085D0;
        public boolean loginBtnShown = false;
        public ArrayList<ActionItem> customViews = null;
        // Set by LoginAuthHelper for the page it opens.
        public Drawable logoDrawable = null;
        public int navTextColor;
        public boolean privacyChecked;
        public int privacyOffsetY = -1;
        public String clauseOneName;
        public String clauseOneUrl;
        public String clauseTwoName;
        public String clauseTwoUrl;
        public int clauseColorB;
        public String privacyConjunction;
        public String privacySeparator;
        public boolean privacyState = true;

        /**
         * 构建授权页
         */
        public AuthPageConfig build() {
            // Reads the Builder's fields at call time, so changes made after this call do not
            // affect the returned config apart from the shared customViews list.
            return new AuthPageConfig(this, null);
        }


        /**
         * 添加自定义view
         * itemView: view对象
         * finishOnClick: 点击后是否隐藏授权页
         * enabled: 是否可以点击
         * listener: 点击回调
         */
        public Builder addCustomView(View itemView, boolean finishOnClick, boolean enabled, ItemClickListener listener) {
            // The list is created on first use, so customViews stays null until a view is added.
            if (customViews == null) {
                customViews = new ArrayList<>();
            }
            ActionItem item = new ActionItem();
            item.finishOnClick = finishOnClick;
            item.enabled = enabled;
            item.itemView = itemView;
            item.listener = listener;
            // Items keep insertion order and the same view can be added more than once; returning
            // this allows chained calls.
            customViews.add(item);
            return this;
        }

    }

}
