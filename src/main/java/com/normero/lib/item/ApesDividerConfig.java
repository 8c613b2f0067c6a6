/*
 * Holds the look of one divider row: four margins, a color, a width and a height. Each setter
 * returns the same instance, so a divider can be built in one chained expression. ApesSettingVH
 * gives it the divider layout and passes it to ItemConfigApplier.applyDivider together with a
 * SingleViewBinding.
 */
package com.normero.lib.item;

public class ApesDividerConfig extends ApesUIConfig
{
    /**
     * The margins start at -1 rather than 0, so a margin that was never set can be told apart from
     * an explicit zero.
     */
    private int marginLeft = -1;
    private int marginRight = -1;
    private int marginTop = -1;
    private int marginBottom = -1;
    /**
     * The color is 0 unless it is passed to the constructor or to setColor.
     */
    private int color;
    private int width;
    private int hight;

    public ApesDividerConfig(){

    }

    /**
     * Only the color is set here; the margins stay -1, and width and hight stay 0.
     */
    public ApesDividerConfig(int color)
    {
        this.color = color;
    }

    public int getMarginLeft()
    {
        return marginLeft;
    }

    /**
     * Returns this so calls chain, as in new
     * ApesDividerConfig(c).setMarginLeft(16).setMarginRight(16).
     */
    public ApesDividerConfig setMarginLeft(int marginLeft)
    {
        this.marginLeft = marginLeft;
        return this;
    }

    public int getMarginRight()
    {
        return marginRight;
    }

    public ApesDividerConfig setMarginRight(int marginRight)
    {
        this.marginRight = marginRight;
        return this;
    }

    public int getMarginTop()
    {
        return marginTop;
    }

    public ApesDividerConfig setMarginTop(int marginTop)
    {
        this.marginTop = marginTop;
        return this;
    }

    public int getMarginBottom()
    {
        return marginBottom;
    }

    public ApesDividerConfig setMarginBottom(int marginBottom)
    {
        this.marginBottom = marginBottom;
        return this;
    }

    public int getColor()
    {
        return color;
    }

    public ApesDividerConfig setColor(int color)
    {
        this.color = color;
        return this;
    }

    public int getWidth()
    {
        return width;
    }

    public ApesDividerConfig setWidth(int width)
    {
        this.width = width;
        return this;
    }

    public int getHight()
    {
        return hight;
    }

    public ApesDividerConfig setHight(int hight)
    {
        this.hight = hight;
        return this;
    }
}
