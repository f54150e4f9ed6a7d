/*
 * Lazily builds one shared nine-patch from a fixed texture, with all four borders set to a value
 * obtained from V.detCornerInt.
 */
package com.alvemex.deng8;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public class B9PatchPlayerStat extends NinePatch {

    private static B9PatchPlayerStat instance = null;
    private static int cornerInt = 0;

    private B9PatchPlayerStat() {
        super(new Texture(Gdx.files.internal("img_bg/trans90_bg_white_border_ss50.png")), cornerInt, cornerInt, cornerInt, cornerInt);
    }

    public static B9PatchPlayerStat getInstance() {
        if (instance == null) {
            // Must be assigned before the constructor runs, because the super call reads
            // cornerInt.
            cornerInt = V.detCornerInt("settingsSectionsBackground");
            instance = new B9PatchPlayerStat();
        }
        return instance;
    }
}
