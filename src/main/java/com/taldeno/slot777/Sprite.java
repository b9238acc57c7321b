package com.taldeno.slot777;

import android.graphics.Bitmap;

/**
 * One symbol on a reel strip. It moves down by its reel's speed each drawn frame and wraps back
 * to the top of the strip, counting one reel step for each wrap.
 */
public class Sprite {

    Singleton state = Singleton.getInstance();

    public float x, y;
    public int tip; // 1..6, the symbol scored by stopAnimation

    int reel;
    Bitmap bmp;
    boolean win = false; // shows the reel's W, I or N letter instead of the symbol

    public Sprite(float x, float y, int reel, int tip, Bitmap bmp) {
        this.x = x;
        this.y = y;
        this.reel = reel;
        this.tip = tip;
        this.bmp = bmp;
    }

    public void next() {
        y += state.speed[reel];
        if (y >= state.maximum) {
            y -= state.duzinatrake;
            state.reelstep[reel]++;
        }
    }

    public float getDeltaFromTop() {
        return y - state.fromtop;
    }

    public Bitmap getbmp() {
        return win ? state.winbmp[reel] : bmp;
    }

    public void setwin() {
        win = !win;
    }

    public void setwin(boolean w) {
        win = w;
    }
}
