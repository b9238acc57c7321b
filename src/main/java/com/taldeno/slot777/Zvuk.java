package com.taldeno.slot777;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Short game sounds: raw resources loaded into a SoundPool and played by the id they were
 * registered under.
 */
public class Zvuk {

    SoundPool pool;
    Context context;
    int zvuci[]; // id zvuka -> id u SoundPool-u
    boolean mute = false;

    public Zvuk(int kanala) {
        pool = new SoundPool(kanala, AudioManager.STREAM_MUSIC, 0);
    }

    public void inicijalizacija(Context con, int brojzvukova) {
        context = con;
        zvuci = new int[brojzvukova];
    }

    public void dodajZvuk(int id, int res) {
        zvuci[id] = pool.load(context, res, 1);
    }

    public void svirajR(int id) {
        if (!mute) pool.play(zvuci[id], 1f, 1f, 1, 0, 1f);
    }

    public void setMute(boolean m) {
        mute = m;
    }
}
