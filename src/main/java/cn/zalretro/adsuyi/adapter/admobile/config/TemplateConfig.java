/*
 * Holds the layout and styling options that the template renderers read when they build a native
 * ad view: overall width, background colour, paddings, margins, text styles, and where the ad-mark
 * and close icons sit. Every option is a public field with a default, so callers can set fields
 * directly or go through the nested Builder. The Builder writes into one TemplateConfig that it
 * creates up front and hands that same object back from build().
 */
package cn.zalretro.adsuyi.adapter.admobile.config;

import cn.zalretro.adsuyi.adapter.admobile.view.style.DescStyle;
import cn.zalretro.adsuyi.adapter.admobile.view.style.Margin;
import cn.zalretro.adsuyi.adapter.admobile.view.style.Padding;
import cn.zalretro.adsuyi.adapter.admobile.view.style.Size;
import cn.zalretro.adsuyi.adapter.admobile.view.style.TitleStyle;

public class TemplateConfig {

    /**
     * Renderers subtract container padding and picture margins from this to size the picture, so
     * with the default 0 and no padding the picture is 0 by 0 pixels.
     */
    public int width = 0;
    /**
     * Parsed with Color.parseColor as #AARRGGBB, so the alpha of 00 makes the default background
     * fully transparent.
     */
    public String backgroundColor = "#00FFFFFF";

    public Padding containerPadding = new Padding();
    public Margin picMargin = new Margin();

    private Size picSize = new Size();

    /**
     * In the full-picture and bottom-picture renderers, 0 to 3 pin the ad-mark to the picture's
     * top-left, top-right, bottom-left or bottom-right corner, so the default 3 puts it at
     * bottom-right; any other value adds no alignment rule.
     */
    public int adTargetPosition = 3;
    public Size adTargetSize = new Size();
    public Margin adTargetMargin = new Margin();

    public TitleStyle titleStyle = new TitleStyle();
    public Margin titleMargin = new Margin();
    public Padding titlePadding = new Padding();

    public DescStyle descStyle = new DescStyle();
    public Margin descMargin = new Margin();
    public Padding descPadding = new Padding();

    /**
     * Read by the full-picture and bottom-picture renderers as a 0 to 3 corner choice; with the
     * default 1 the close icon sits at the top right.
     */
    public int closePosition = 1;
    public Margin closeMargin = new Margin();

    private Size closeSize = new Size();

    public TemplateConfig() {
    }


    public int getWidth() {
        return width;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Padding getContainerPadding() {
        return containerPadding;
    }

    public Margin getPicMargin() {
        return picMargin;
    }

    public int getAdTargetPosition() {
        return adTargetPosition;
    }

    public Size getAdTargetSize() {
        return adTargetSize;
    }

    public Margin getAdTargetMargin() {
        return adTargetMargin;
    }

    public TitleStyle getTitleStyle() {
        return titleStyle;
    }

    public Margin getTitleMargin() {
        return titleMargin;
    }

    public Padding getTitlePadding() {
        return titlePadding;
    }

    public DescStyle getDescStyle() {
        return descStyle;
    }

    public Margin getDescMargin() {
        return descMargin;
    }

    public Padding getDescPadding() {
        return descPadding;
    }

    public int getClosePosition() {
        return closePosition;
    }

    public Margin getCloseMargin() {
        return closeMargin;
    }

    /**
     * Always 0; renderers pass it as the corner radius of the container background, so the
     * container corners stay square.
     */
    public int getDefaultHeight() {
        return 0;
    }

    /**
     * Setters write straight into the config being built and return this for chaining; options
     * without a setter here can still be set through the public fields.
     */
    public static class Builder{

        /**
         * Created when the Builder is, so every setter call before or after build() changes this
         * one object.
         */
        public TemplateConfig config = new TemplateConfig();

        public Builder setWidth(int width){

            config.width = width;
            return this;
        }

        public Builder setAdTargetPosition(int position){

            config.adTargetPosition = position;
            return this;
        }


        public Builder setDescMargin(Margin margin){

            config.descMargin = margin;
            return this;
        }

        public Builder setContainerPadding(Padding padding){

            config.containerPadding = padding;
            return this;
        }


        public Builder setTitleMargin(Margin margin){

            config.titleMargin = margin;
            return this;
        }


        public Builder setClosePosition(int position){

            config.closePosition = position;
            return this;
        }


        public Builder setPicMargin(Margin margin){

            config.picMargin = margin;
            return this;
        }


        public Builder setTitleStyle(TitleStyle titleStyle){

            config.titleStyle = titleStyle;
            return this;
        }

        public Builder setDescStyle(DescStyle style){

            config.descStyle = style;
            return this;
        }

        /**
         * Returns the same instance on each call rather than a copy, so later setter calls still
         * change a config that was already built.
         */
        public TemplateConfig build(){

            return config;
        }


    }

}
