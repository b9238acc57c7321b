/*
 * Tappable rectangle that draws one of 24 wall bitmaps from the Singleton. Its bounds are scaled
 * by s and shifted down by stn.offset. A handler loop started in the constructor swaps the image
 * at random every 15 seconds, and isColision hit-tests touches against the bounds.
 */
package com.taldeno.slot777;

import android.graphics.Canvas;
import android.os.Handler;
import android.view.MotionEvent;

import java.util.Random;

public  class WallTaster {

    public boolean enabled = true;
    public boolean pressed = false;

    Random rnd = new Random();


    /**
     * The index runs from 0 to 23, so stn.wall needs at least 24 bitmaps.
     */
    int img= rnd.nextInt(24);


    Singleton stn = Singleton.getInstance();
    private Handler okidac = new Handler();
    float left;
    float right;
    float top;
    float buttom;
    public int width;

    /**
     * For example, l=10, t=20, r=110, b=70, s=2 and offset 30 give left 20, right 220, top 70,
     * bottom 170, width 200 and height 100; width and height leave out the offset.
     */
    public WallTaster(float l, float  t, float r, float b, float s){
        scale = s;
        left = l * scale;
        right = r * scale ;
        top = t * scale +stn.offset;
        buttom = b * scale+stn.offset;
        width = (int) ((r-l) * s);
        height =(int)  (( b-t) * s);
        okidac.postDelayed(promena,15000);
    }
    float scale;




    public int height;

    public boolean isColision(MotionEvent e) {

        // The comparisons are strict, so a touch exactly on an edge misses.
        if (e.getY() > top && e.getY() < buttom  && e.getX() > left && e.getX() < right) {
            return true;

        }
        return false;

    }

    // Picks a new random wall image every 15 seconds
    private Runnable promena = new Runnable() {
        @Override
        public void run() {
            img= rnd.nextInt(24);
            // The task reposts itself, and nothing in this class removes it.
            okidac.postDelayed(promena, 15000);
        }
    };


    /**
     * Every enabled/pressed combination draws the same current image at the scaled top-left
     * corner, and the method always returns true.
     */
    public boolean draw(Canvas canv){
           if(enabled && !pressed) {
               canv.drawBitmap(stn.wall[img], left, top, null);
           }
        if(enabled && pressed) {
            canv.drawBitmap(stn.wall[img], left, top, null);
     }
        if(!enabled) {
            canv.drawBitmap(stn.wall[img], left, top, null);
        }
        return true;
    }
}
