/*
 * A tappable more-games button whose picture changes: img picks one of five state.mg bitmaps at
 * random, first at construction and then every 15 seconds through a Handler that reposts its own
 * Runnable. Bounds are given in unscaled units, multiplied by scale and shifted down by
 * state.offset, and isColision tests touches against them.
 */
package com.taldeno.slot777;

import android.graphics.Canvas;
import android.os.Handler;
import android.view.MotionEvent;

import java.util.Random;

public class MoreGamesTaster {

    float scale; //skaliranje na veci displey
    float left, right, top, buttom;

    Singleton state = Singleton.getInstance();

    public int width, height;

    public boolean enabled = true;

    public boolean pressed = false;

    Random rnd = new Random();

    int img = rnd.nextInt(5);

    private Handler okidac = new Handler();


    /**
     * Example: levo 10, desno 60 and s 2 give left 20, right 120 and width 100; the Handler,
     * created without a Looper argument, is bound to the constructing thread's Looper.
     */
    public MoreGamesTaster(float levo, float gore, float desno, float dole, float s) {
        scale = s;
        left = levo * scale;
        right = desno * scale;
        top = gore * scale + state.offset;
        buttom = dole * scale + state.offset;

        width = (int) ((desno - levo) * scale);
        height = (int) ((dole - gore) * scale);

       okidac.postDelayed(promena, 15000);


    }

    public boolean isColision(MotionEvent ev) {
        // The comparisons are strict, so a touch exactly on an edge does not count.
        if (ev.getY() > top && ev.getY() < buttom && ev.getX() > left && ev.getX() < right) return true;


        return false;
    }

    public void draw(Canvas canv) {
        if (enabled == true && pressed == false)
        {canv.drawBitmap(state.mg[img], left, top, null);}
        if (enabled == true && pressed == true)
        {canv.drawBitmap(state.mg[img], left, top, null);}
        if (enabled == false) {
            canv.drawBitmap(state.mg[img], left, top, null);

        }
    }


    /**
     * Each run picks a new image and schedules itself again, so the picture keeps changing every
     * 15 seconds.
     */
    private Runnable promena = new Runnable() {
        @Override
        public void run() {
            img = rnd.nextInt(5);
            okidac.postDelayed(promena, 15000);
        }
    };


}
