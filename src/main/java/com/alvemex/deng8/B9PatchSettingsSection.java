/*
 * Lazily creates one shared nine-patch whose texture file name embeds the value of LG.getMSSI(),
 * with all four borders set from V.detCornerInt.
 */
package com.alvemex.deng8;

import MelmeRex.LG;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public class B9PatchSettingsSection extends NinePatch {

    private static B9PatchSettingsSection instance = null;
    private static int cornerInt = 0;

    private B9PatchSettingsSection() {
        super(new Texture(Gdx.files.internal("img_bg/trans20_bg_white_border_ss" + LG.getMSSI() + ".png")), cornerInt, cornerInt, cornerInt, cornerInt);
    }

    public static B9PatchSettingsSection getInstance() {
        if (instance == null) {
            // Set before construction because the super call reads cornerInt. The file name is
            // fixed at this first call, so a later change in LG.getMSSI() does not reload the
            // texture.
            cornerInt = V.detCornerInt("settingsSectionsBackground");
            instance = new B9PatchSettingsSection();
        }
        return instance;
    }
}
