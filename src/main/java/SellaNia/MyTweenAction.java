/*
 * Fades a sprite in and back out once by queuing Universal Tween Engine tweens of type 0 on the
 * given manager, which has to be updated every frame for them to run. The second method also fires
 * the given callback once the whole sequence is complete.
 */
package SellaNia;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class MyTweenAction {
    public static void flashOnce(TweenManager tweenManager, Sprite sprite,
        float fadeTimeSec, float stayVisibleSec) {
        Tween.set(sprite, 0).target(0).start(tweenManager);
        // Reaches 1 over fadeTimeSec, waits stayVisibleSec, then yoyos back to 0. With a fade of
        // 0.5 and a stay of 1 the sequence lasts 2 seconds.
        Tween.to(sprite, 0, fadeTimeSec)
            .target(1)
            .repeatYoyo(1, stayVisibleSec)
            .start(tweenManager);
    }
    public static void flashOnceThenStartNewScreen(TweenManager tweenManager,
        Sprite sprite, float fadeTimeSec, float stayVisibleSec, TweenCallback tc) {
        Tween.set(sprite, 0).target(0).start(tweenManager);
        Tween.to(sprite, 0, fadeTimeSec)
            .target(1)
            .repeatYoyo(1, stayVisibleSec)
            .setCallback(tc)
            .start(tweenManager);
    }
}
