/*
 * Draws the slot machine screen from the shared Singleton state and turns touches into changes of
 * that state. The surface callbacks start a GameLoop thread, which calls render for each frame,
 * and later stop it. Render moves each reel symbol one step while anim is set and draws the reels
 * inside the mask window. Otherwise it draws the wins screen in place of the whole board. onTouch
 * runs on the UI thread and flips the same Singleton flags (winsc, govers, infoon, done and the
 * button states) that render reads on the loop thread.
 */
package com.taldeno.slot777;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class GamePanel extends SurfaceView implements SurfaceHolder.Callback,View.OnTouchListener {

    SurfaceHolder holder = null;

    GameLoop gameloop;

    /**
     * Loop counters kept as fields and reused by render on every frame.
     */
    int symbolIndex = 0;
    int reelIndex = 0;

    SlotActivity act;

    Singleton state = Singleton.getInstance(); //momentalno stanje igre u singletonu


    Context context;

    public GamePanel(Context ctx,SlotActivity activ) {
        super(ctx);
        act= activ;
        this.context = ctx;
        getHolder().addCallback(this);
        holder = getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
        setFocusable(true);
        this.setOnTouchListener(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // ubiNit sets gameloop to null, so a recreated surface gets a fresh thread; a Thread that
        // has already been started cannot be started again.
        if (gameloop == null) {
            Log.i("aaa", "Nov Thread");
            gameloop = new GameLoop(this, this.holder);
        }
        // Running must be true before start, or the loop in run exits at once.
        gameloop.setRunning(true); // bitno setruning

        gameloop.setPriority(Thread.MAX_PRIORITY);
        gameloop.start();

    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (gameloop != null) ubiNit();
    }

    public boolean ubiNit() {
        Log.i("aaa", "ubivam nit");
        // Clearing running lets the loop finish its current frame, and join waits for that,
        // retrying on interrupt, so nothing locks the canvas once the surface is gone.
        boolean retry = true;
        gameloop.setRunning(false);
        while (retry) {
            try {
                gameloop.join();
                retry = false;
                Log.i("aaa", "aaaaaaaaaaaaaaaaaaaaaaaaaaa");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        gameloop = null;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }


    public void render(Canvas canv) {
        canv.drawBitmap(state.pozadina, 0, 0, null);
        if (state.winsc) canv.drawBitmap(state.wins, 0, state.offset, null);
        else {


            canv.save();
            // The clip sits 2 pixels inside the mask rectangle, so symbols scrolled outside the
            // reel window are cut off.
            canv.clipRect(2, state.offset + 2, state.maska.getWidth() - 2, (state.offset + state.maska.getHeight() - 2));


            // A pending start request becomes anim here, so symbols begin moving on the next frame
            // the loop draws.
            if (state.startanim) {
                state.anim = true;
                state.startanim = false;
            }
            for (reelIndex = 0; reelIndex < Singleton.nr; reelIndex++) {
                for (symbolIndex = 0; symbolIndex < Singleton.ns; symbolIndex++) {
                    if (state.anim == true) state.sp[reelIndex][symbolIndex].next();
                    // Symbols whose top is at or above offset are not drawn.
                    if (state.sp[reelIndex][symbolIndex].y > state.offset)
                        canv.drawBitmap(state.sp[reelIndex][symbolIndex].getbmp(), state.sp[reelIndex][symbolIndex].x, state.sp[reelIndex][symbolIndex].y, null);
                }

            }
            canv.restore();


            if (state.stopanim) {
                state.anim = false;
                state.stopanim = true;
            }


            // The mask is drawn after restore, over the reels, so it frames the clipped edges.
            canv.drawBitmap(state.maska, 0, state.offset, null);
            state.spin.draw(canv);
            state.bmax.draw(canv);
            state.bone.draw(canv);
            state.mutet.draw(canv);
            state.wboard.draw(canv);
            if (state.moregames) state.moregame.draw(canv);
            state.bettext.draw(canv, String.valueOf(state.bet));
            state.wintext.draw(canv, String.valueOf(state.win));
            state.cashtext.draw(canv, String.valueOf(state.cash));
            if (state.govers) canv.drawBitmap(state.gover, 0, state.offset, null);
            if(state.infoon) canv.drawBitmap(state.info,0,state.offset,null);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
    // Any touch hides the info screen, even if a later check then returns early.
    state.infoon=false;

        // The checks run in priority order: more games, wins board, then dismissing the wins or
        // game-over screen, and only after those the bet and spin controls.
        if (state.moregame.isColision(ev) && ev.getAction()==MotionEvent.ACTION_DOWN && state.winsc==false && state.moregames==true)
        {
            act.showMoreGames();
            state.sviraj(1);
            return false;
        }
        if (state.wboard.isColision(ev) && ev.getAction() == MotionEvent.ACTION_DOWN && state.winsc == false) {
            state.winsc = true;
            if(act.mv!=null) act.mv.setVisibility(View.INVISIBLE);
            state.sviraj(1);
            return false;

        }

        if (state.winsc) {
            state.winsc = false;
            if(act.mv!=null) act.mv.setVisibility(View.VISIBLE);
            return false;
        }

        if (state.govers) {
            state.govers = false;
            return false;
        }

        if (state.anim == false) {
            // The spin hit ignores the action type, so done blocks a second start within a
            // gesture; nothing in this class resets it.
            if (state.spin.isColision(ev) && state.done == false) {
                state.startAnimation();
                state.done = true;

            }



            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (state.bone.isColision(ev)) {
                    state.bone.pressed = true;
                    state.sviraj(1);
                    state.addBet();
                }
                if (state.bmax.isColision(ev)) {
                    state.bmax.pressed = true;
                    state.sviraj(1);
                    state.maxBet();
                }
            }
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                state.spin.pressed = false;
                state.bone.pressed = false;
                state.bmax.pressed = false;
            }
        }
        // Mute toggles on press even while the reels spin, because this sits outside the anim
        // check.
        if (state.mutet.isColision(ev)&&ev.getAction()==MotionEvent.ACTION_DOWN) {
            if(state.mutet.enabled==true){state.mutet.enabled = false;
                state.sviraj(1);
                state.muteS(true);
            }else{state.mutet.enabled = true;state.muteS(false);  state.sviraj(1);}
        }
        // Returning true keeps the gesture's later events coming, which the ACTION_UP release of
        // the pressed buttons depends on.
        return true;
    }
}
