package com.taldeno.slot777;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Counter text centred in a scaled box, sized so that the given number of characters fits.
 */
public class Tekst {

    float left, right, top, buttom, baseline;

    Singleton state = Singleton.getInstance();

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Tekst(float levo, float gore, float dole, float desno, float scale, int znakova, Typeface tf) {
        left = levo * scale;
        right = desno * scale;
        top = gore * scale + state.offset;
        buttom = dole * scale + state.offset;

        paint.setTypeface(tf);
        paint.setColor(Color.YELLOW);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text fills 80% of the box height, less if znakova characters would not fit across.
        paint.setTextSize((buttom - top) * 0.8f);
        float sirinateksta = paint.measureText("0") * znakova;
        if (sirinateksta > right - left) paint.setTextSize(paint.getTextSize() * (right - left) / sirinateksta);
        Paint.FontMetrics fm = paint.getFontMetrics();
        baseline = (top + buttom - fm.ascent - fm.descent) / 2; // centres the text vertically
    }

    public void draw(Canvas canv, String tekst) {
        canv.drawText(tekst, (left + right) / 2, baseline, paint);
    }
}
