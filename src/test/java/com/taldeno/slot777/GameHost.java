package com.taldeno.slot777;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The host's part, for the tests and for Play: a fresh game, a surface to draw on, touches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHost {
    Singleton state;
    SlotActivity act;
    GamePanel panel;

    @Before
    public void startGame() throws Exception {
        // The sandbox keeps Singleton's static instance from the test before.
        Field instance = Singleton.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        act = Robolectric.buildActivity(SlotActivity.class).setup().get();
        state = Singleton.getInstance();
        ViewGroup frame = (ViewGroup) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
        panel = (GamePanel) frame.getChildAt(0);
    }

    /** Hands the panel a surface over a bitmap (Robolectric's lockCanvas gives null) and starts the loop. */
    Bitmap surface() {
        Bitmap screen = Bitmap.createBitmap(state.sirina, state.visinaekrana, Bitmap.Config.ARGB_8888);
        panel.holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(screen) : null);
        panel.surfaceCreated(panel.holder);
        return screen;
    }

    /** Down and up at the centre of the named button, through the activity's window. */
    void tap(String button) throws Exception {
        Object b = Singleton.class.getDeclaredField(button).get(state);
        Class<?> c = b.getClass();
        float x = (c.getDeclaredField("left").getFloat(b) + c.getDeclaredField("right").getFloat(b)) / 2;
        float y = (c.getDeclaredField("top").getFloat(b) + c.getDeclaredField("buttom").getFloat(b)) / 2;
        touch(x, y);
    }

    void touch(float x, float y) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent ev = MotionEvent.obtain(0, 0, action, x, y, 0);
            act.dispatchTouchEvent(ev);
            ev.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts the given symbols on the payline (sprite 0 of each reel lies there at the start) and scores them. */
    int stop(int... tips) {
        for (int r = 0; r < 3; r++) state.sp[r][0].tip = tips[r];
        state.stopAnimation();
        return state.win;
    }

    /** Lets the render thread and the main looper run until a spin and its payout are over. */
    void waitSpin() throws InterruptedException {
        for (int i = 0; i < 1500 && state.done; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
