/*
 * Builds scene2d widget styles from a Skin and a HashMap of optional string settings. Each builder
 * starts from an empty style, fills each field from the map when its key is present and otherwise
 * from a fixed skin drawable name or colour, then returns the style. Colours go through
 * LGen.genColor and button fonts through LGen.genBMF. Every builder reads the map directly, so it
 * must not be null.
 */
package MelmeRex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;

import java.util.HashMap;

public class LS {

    public static void s(String tag, String message){Gdx.app.log(tag,message);}


    public static TextButton.TextButtonStyle TB(Skin skin,
                                                String upName,String downName,String fontName,
                                                HashMap<String,String> ham
    ){
        TextButton.TextButtonStyle ro=new TextButton.TextButtonStyle();
        // A null up or down name falls back to the drawables button.up and button.down in the
        // given skin.
        ro.up = skin.getDrawable(upName==null?"button.up":upName);
        ro.down = skin.getDrawable(downName==null?"button.down":downName);
        if (fontName==null){fontName="arial_black";}
        fontName=LGen.translateFontName(fontName);
        // fontScale may be absent, which leaves the font unscaled; posX and posY set how far the
        // label moves while the button is pressed.
        String v=ham.get("fontScale");
        ro.font = LGen.genBMF(fontName, false, v);
        v=ham.get("posX");
        if (v!=null){ro.pressedOffsetX=Float.parseFloat(v);}
        v=ham.get("posY");
        if (v!=null){ro.pressedOffsetY=Float.parseFloat(v);}
        return ro;
    }

    public static CheckBox.CheckBoxStyle CB(Skin skin,BitmapFont bmf,HashMap<String,String> ham){
        CheckBox.CheckBoxStyle ro=new CheckBox.CheckBoxStyle();
        ro.font=bmf;
        String v=ham.get("checkboxOn");
        // All three box states default to the same drawable, default.selection, so without map
        // entries checked and unchecked look alike.
        if (v==null){ro.checkboxOn = skin.getDrawable("default.selection");}
        else {ro.checkboxOn = skin.getDrawable(v);}
        v=ham.get("checkboxOff");
        if (v==null){ro.checkboxOff = skin.getDrawable("default.selection");}
        else{ro.checkboxOff = skin.getDrawable(v);}
        v=ham.get("checkboxOver");
        if (v==null){ro.checkboxOver = skin.getDrawable("default.selection");}
        else {ro.checkboxOver = skin.getDrawable(v);}
        return ro;
    }

    public static TextField.TextFieldStyle TF(Skin skin,BitmapFont bmf, HashMap<String,String> ham){
        TextField.TextFieldStyle  ro=new TextField.TextFieldStyle();
        ro.font=bmf;
        String v=ham.get("fontColor");
        // Colour values accept either a name or an "r,g,b,a" string as parsed by genColor; cursor,
        // selection and background stay unset when their keys are absent.
        if (v==null){ro.fontColor=LGen.genColor("black");}
        else{ro.fontColor=LGen.genColor(v);}
        v=ham.get("cursor");
        if(v!=null){ro.cursor=skin.getDrawable(v);}
        v=ham.get("selection");
        if(v!=null){ro.selection=skin.getDrawable(v);}
        v=ham.get("tiledBackground");
        if (v!=null) {
            // The background region is tiled rather than stretched to fill the field.
            TiledDrawable td = new TiledDrawable(skin.getRegion(v));
            ro.background = td;
        }
        v=ham.get("messageFontColor");
        if (v!=null){ro.messageFontColor=LGen.genColor(v);}
        return ro;
    }

    public static List.ListStyle L(Skin skin, BitmapFont bmf, HashMap<String,String> ham){
        List.ListStyle  ro = new List.ListStyle();
        ro.font=bmf;
        String v=ham.get("fcu");
        // The defaults are black for unselected items and red for the selected one.
        if (v==null) ro.fontColorUnselected=LGen.genColor("black");
        else ro.fontColorUnselected=LGen.genColor(v);
        v=ham.get("fcs");
        if (v==null){ro.fontColorSelected=LGen.genColor("red");}
        else {ro.fontColorSelected = LGen.genColor(v);}
        v=ham.get("s");
        if (v==null){ro.selection=skin.getDrawable("default.selection");}
        else{ro.selection=skin.getDrawable(v);}
        return ro;
    }

    public static ScrollPane.ScrollPaneStyle SP(Skin skin, HashMap<String,String> ham){
        ScrollPane.ScrollPaneStyle ro=new ScrollPane.ScrollPaneStyle();
        String v=ham.get("hScrollKnob");
        // Both knobs reuse button.up when no drawable name is given.
        if (v==null){ro.hScrollKnob = skin.getDrawable("button.up");}
        else{ro.hScrollKnob = skin.getDrawable(v);}
        v=ham.get("vScrollKnob");
        if (v==null){ro.vScrollKnob = skin.getDrawable("button.up");}
        else{ro.vScrollKnob = skin.getDrawable(v);}
        return ro;
    }

}
