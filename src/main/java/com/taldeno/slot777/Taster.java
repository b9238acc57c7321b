package com.taldeno.slot777;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Button with normal, pressed and disabled images. Its edges are scaled and shifted down by
 * offset as read at construction.
 */
public class Taster {

    float scale; //skaliranje na veci displey
    float left, right, top, buttom;

    Singleton state = Singleton.getInstance();

    public Bitmap bmp, bmpp, bmpd; // bmp-normal, bmpp-pritisnut, bmpd-iskljucen

    public int width, height;

    public boolean enabled = true;

    public boolean pressed = false;

    public Taster(float levo, float gore, float dole, float desno, float s) {
        scale = s;
        left = levo * scale;
        right = desno * scale;
        top = gore * scale + state.offset;
        buttom = dole * scale + state.offset;

        width = (int) ((desno - levo) * scale);
        height = (int) ((dole - gore) * scale);
    }

    public boolean isColision(MotionEvent ev) {
        // Strict comparisons, so a touch exactly on an edge misses.
        return ev.getY() > top && ev.getY() < buttom && ev.getX() > left && ev.getX() < right;
    }

    public void draw(Canvas canv) {
        if (enabled == false) canv.drawBitmap(bmpd, left, top, null);
        else if (pressed) canv.drawBitmap(bmpp, left, top, null);
        else canv.drawBitmap(bmp, left, top, null);
    }
}
