package com.taldeno.slot777;

import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

/**
 * Render thread: each pass updates reel speeds, draws one frame, then sleeps to fill out a 28 ms
 * frame.
 */
public class GameLoop extends Thread {

    Singleton state = Singleton.getInstance();


    int reelIndex = 0;
    int rowIndex = 0;

    private volatile boolean running = false;

    private SurfaceHolder holder;

    private GamePanel gp;

    long delta;

    private Canvas can;

    float dYmin[] = new float[Singleton.nr];
    int stopingsteps = 16; //broj koraka animacije koju smo podesili da budu potrebni za usporavanje

    float dYtest;


    long tag;

    public void setRunning(boolean r) {
        this.running = r;
    }

    public GameLoop(GamePanel gp, SurfaceHolder holder) {
        // Every constructed loop increments brojniti, so the count grows with each new surface.
        state.brojniti++;
        Log.i("FR", "Kreiran Thread");
        this.holder = holder;
        this.gp = gp;
        tag = System.currentTimeMillis();
        this.setName("TaldeNo GAMELOOP");

    }


   long stime;

   long drops;


   public void run() {

       drops = 0;

       while (running) {
           stime = System.currentTimeMillis();
           state.speedtick++;
           // Every 6th frame, if reel 0 is below mspeed, all three reels jump to mspeed. speedtick
           // resets only when that happens.
           if (state.speedtick == 6 && state.speed[0] < state.mspeed) {
               state.speed[2] = state.speed[1] = state.speed[0] = state.mspeed;
               state.speedtick = 0;
           }

           if (state.anim == true) {
               usporavanje();
           }

           this.can = null;

           try {
               // lockCanvas can return null while the surface is not ready. The finally posts only
               // a canvas that was locked, even if render throws.
               this.can = holder.lockCanvas();
               synchronized (holder) {
                   if (can != null) {
                       gp.render(can);
                   }
               }
           } finally {
               if (can != null)
                   holder.unlockCanvasAndPost(can);
           }
           delta = System.currentTimeMillis() - stime;

           // Frame budget is 28 ms: a 10 ms frame sleeps 18 ms, and a frame over 28 ms does not
           // sleep.
           if (delta < Singleton.framerate)
           {
               try {
                   sleep(Singleton.framerate - delta);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
           }
       }
   }

   //metoda usporavanje sadrzi sve manipulacije sa brzinama i pozicijama koja bi trebala da stvori
    //iluziju da se valjci zaustavljaju postepeno...
    void usporavanje(){

        // Runs once per spin, when reel 0's step count hits max1; usporavanje[0] blocks repeats.
        // The start speed is (visina - dYmin) / 16, e.g. visina 120 and dYmin 40 give 5.
        if (state.reelstep[0] == state.max1 && state.usporavanje[0]==false) {

            dYmin[0] = 10000;
            for (int i = 0; i < Singleton.ns; i++) {  //i je index redova
                //trazimo najmanju nenegativnu udaljenost simbola od vrha
                dYtest = state.sp[0][i].getDeltaFromTop();
                if (dYtest>=0) if (dYtest<dYmin[0]) dYmin[0] = dYtest;
            }
                //postavljamo brzinu valjka
            state.speed[0] = (state.visina - dYmin[0]) / stopingsteps;
            state.usporavanje[0] = true; // usporavanje je pokrenuto, ovaj blok se ne ponavlja
        }

        // One step past max1 the reel halts; played[0] makes the stop sound fire only once.
        if (state.reelstep[0] >= state.max1 + 1) {
            if (state.played[0] == false) {
                state.sviraj(1); //ako valjak nije pustio zvuk onda pusti zvuk
                state.played[0] = true;
            }
            state.speed[0] = 0; //reli se zaustavio

        }
         //usporavanje drugog valjka na isti način kao za prvi valjak

        if (state.reelstep[1] == state.max2 && state.usporavanje[1] == false) {
            dYmin[1] = 10000;
            for (int i = 0; i < Singleton.ns; i++) {
                //trazimo najmanju nenegativnu udaljenost simbola od vrha
                dYtest = state.sp[1][i].getDeltaFromTop();
                if (dYtest>=0) if (dYtest<dYmin[1]) dYmin[1] = dYtest;
            }
            //postavljamo brzinu valjka
            state.speed[1] = (state.visina - dYmin[1]) / stopingsteps;
            state.usporavanje[1] = true;
        }

        if (state.reelstep[1] >= state.max2 + 1) {
            if (state.played[1] == false) {
                state.sviraj(1);
                state.played[1] = true;
            }
            state.speed[1] = 0;

        }


        if (state.reelstep[2] == state.max3 && state.usporavanje[2] == false) {
            dYmin[2] = 10000;
            for (int i = 0; i < Singleton.ns; i++) {
                //trazimo najmanju nenegativnu udaljenost simbola od vrha
                dYtest = state.sp[2][i].getDeltaFromTop();
                if (dYtest>=0) if (dYtest<dYmin[2]) dYmin[2] = dYtest;
            }
            //postavljamo brzinu valjka
            state.speed[2] = (state.visina - dYmin[2]) / stopingsteps;
            state.usporavanje[2] = true;
        }

        // The third reel stopping ends the whole spin through stopAnimation.
        if (state.reelstep[2] >= state.max3 + 1) {
            if (state.played[2] == false) {
                state.sviraj(1);
                state.played[2] = true;
            }
            state.speed[2] = 0;

            state.stopAnimation();
            for (int i = 0; i < Singleton.ns; i++) {
                Log.i("nse:dy", state.sp[0][i].getDeltaFromTop() + " " + state.sp[1][i].getDeltaFromTop() + " "
                        + state.sp[2][i].getDeltaFromTop() + " ");
            }
        }

        // Each slowing reel loses 1 speed every dstep frames. Lowering stops once speed is 2 or
        // less, and the stop step above then sets it to 0.
        for (reelIndex = 0; reelIndex < Singleton.nr; reelIndex++) { //U ovoj petlji za svaki valjak od tri:
            if (state.usporavanje[reelIndex] == true && state.speed[reelIndex] > 2) { //ako usporavanje=true i ako je brzina >2:
                state.stoptick[reelIndex]++; //stoptick valjka++;
                if (state.stoptick[reelIndex] >= state.dstep) { //ako je stoptick >= dstep
                    state.speed[reelIndex] -= 1; // smanji brzinu za 1
                    state.stoptick[reelIndex] = 0;       //resetuj stoptick na nulu
                }
            }
        }
    }

}
