/*
 * Builds libGDX drawing objects and the layout rectangles that place them. genPD turns a texture's
 * pixel size, a reference frame and an alignment into an {x, y, w, h} array, and the genPD_
 * wrappers only fix some of its arguments. genCenteredImage feeds that array straight into
 * genImage to get a positioned, sized Image. The genImage family applies an optional texture
 * filter, then places the Image and sets its rotation and scale origin through
 * setImagePositionAndOrigin. Colours come from names, "r,g,b,a" strings or AARRGGBB hex, and fonts
 * from short names resolved by translateFontName.
 */
package MelmeRex;

import DorreTro.NM;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;

import java.util.HashMap;

public class LGen {
    private static final String tag="LGen";
    /**
     * Every error message from genColor goes through here under the tag LGen.
     */
    private static void log(String message){Gdx.app.log(tag,message);}


    /**
     * Background layout: centred, and when useFileDimension is true, a texture shorter than the
     * frame height plus twice vOffset is enlarged to that height with its aspect ratio kept.
     */
    public static int[] genPD_centered_background(int referenceFrameW, int referenceFrameH, int referenceFrameX,
                                                  int referenceFrameY, Texture t, boolean useFileDimension
    , int hOffset, int vOffset
    ){
        return genPD(referenceFrameW,referenceFrameH,referenceFrameX,referenceFrameY, t,
                "center",useFileDimension,
        hOffset,vOffset,
                true,null);
    }

    /**
     * Keeps the texture's pixel size without filling, centres it in the frame and then shifts it
     * by the offsets; ham is passed on, but genPD reads it only when the file size is not used, so
     * here it has no effect.
     */
    public static int[] genPD_centered_object_useFileDimension(int referenceFrameW, int referenceFrameH, int referenceFrameX,
                                                  int referenceFrameY, Texture t,
                                                  int hOffset, int vOffset,
                                                               HashMap<String,String> ham
    ){
        return genPD(referenceFrameW,referenceFrameH,referenceFrameX,referenceFrameY, t, "center",
                true,hOffset,vOffset,
                false,ham);
    }


    /**
     * Station layout always rescales from the frame (useFileDimension is false), so the size comes
     * from ham's scaling keys; civOffset becomes the vertical offset and there is no horizontal
     * offset.
     */
    public static int[] genPD_stations(int referenceFrameW, int referenceFrameH, int referenceFrameX,
                                       int referenceFrameY, Texture t,
                                       String alignment,
                                       HashMap<String,String> ham,
                                       int civOffset
    ){
        return genPD(referenceFrameW,referenceFrameH,referenceFrameX,referenceFrameY, t,
                alignment,
                false,0,civOffset,
                false,ham);
    }


    /*
    回傳 {x, y, w, h}
     */
    public static int[] genPD(int referenceFrameW, int referenceFrameH, int referenceFrameX,
                              int referenceFrameY, Texture t, String alignment,
                              boolean useFileDimension,
                              int hOffset,int vOffset,
                              boolean fillScreenIfImageIsSmallerThanScreen, HashMap<String,String>ham
            ){
        // Only the first two entries are used, as width and height in pixels.
        int[] imageFileDimension = LG.getImageFileDimension(t);
        int fileWidth=imageFileDimension[0];
        int fileHeight=imageFileDimension[1];

        // Width-to-height ratio, used to derive the other side whenever one side is set; for
        // example 400x200 gives 2.0.
        float objectScale=(float)fileWidth/fileHeight;

        float nW = fileWidth;
        float nH = fileHeight;

        boolean modifyDimension=false;
        if (useFileDimension) {
            // Only enlarges, never shrinks: with frame height 480, vOffset 0 and a 400x200 file,
            // nH becomes 480 and nW 960; a file at least that tall keeps its own size.
            if (fillScreenIfImageIsSmallerThanScreen) {
                //圖片高度小於最小高度時,依原始長寬比放大到最小高度
                int minimumSpriteHeight = referenceFrameH + vOffset * 2;
                if (fileHeight < minimumSpriteHeight) {
                    nH = minimumSpriteHeight;
                    nW = nH * objectScale;
                }
            }
        }
        else{modifyDimension=true;}

        if (modifyDimension) {
            //依原始長寬比,以參考框的高度(或寬度)乘上 scale 決定大小
            float scaling=1.0f;
            boolean useVerticalScaling=true;
            // Without ham, or without its keys, the height follows the frame at scale 1.0, so nH
            // equals the frame height; a scale value that is not a number makes parseFloat throw.
            if (ham!=null){
                String v=ham.get(LG.UVS);
                if (v!=null){useVerticalScaling=NM.toBoolean(v);}
                v=ham.get(LG.SCALE);
                if (v!=null){scaling=Float.parseFloat(v);}
            }

            // Vertical case: frame height 480, scale 0.5 and ratio 2.0 give 240 high and 480 wide.
            // Horizontal case: frame width 800, scale 0.5 and ratio 2.0 give 400 wide and 200
            // high.
            if (useVerticalScaling) {
                nH = referenceFrameH * scaling;
                nW = nH * objectScale;
            }
            else{
                nW = referenceFrameW * scaling;
                nH = nW / objectScale;
            }
        }

        int nX=0;
        int nY=0;
        // alignment must be non-null; an unmatched value leaves x and y at 0 before the offsets
        // are added. Positions are measured from the frame's 0,0, with y growing upward, so "top"
        // puts the object's top edge on the frame's top edge and "bottom" puts y at 0.
        if (alignment.equals("left")){
            nX=0;
            nY=Math.round((referenceFrameH-nH)/2f);
        }
        else if (alignment.equals("right")){
            nX=referenceFrameW- Math.round(nW);
            nY=Math.round((referenceFrameH-nH)/2f);
        }
        else if (alignment.equals("top")){
            nX=Math.round((referenceFrameW-nW)/2f);
            nY=referenceFrameH-Math.round(nH);
        }
        else if (alignment.equals("bottom")){
            nX=Math.round((referenceFrameW-nW)/2f);
            nY=0;
        }
        else if (alignment.equals("center")){
            // Centring goes negative when the object is larger than the frame: the 960x480 result
            // above in an 800x480 frame gets x = -80 and y = 0.
            nX=Math.round((referenceFrameW-nW)/2f);
            nY=Math.round((referenceFrameH-nH)/2f);
        }

        // Offsets are added after alignment, so they shift the result the same way for every
        // alignment; width and height are rounded separately from the position.
        return new int[]{nX+hOffset,nY+vOffset, Math.round(nW), Math.round(nH)};
    }

    public static Sprite genSprite_______not_used(Texture t, int width, int height){
        Sprite sp=new Sprite(t);
        sp.setSize(width,height);
        return sp;
    }

    public static Sprite genSprite________not_used(String imageLocation, Texture.TextureFilter tf){
        Texture t=new Texture(imageLocation);
        if (tf!=null) {
            t.setFilter(tf, tf);
        }
        return new Sprite(t);
    }



    /**
     * The Skin's drawables and regions come from the texture atlas at imagePackPath.
     */
    public static Skin genSkin(String imagePackPath){return new Skin(new TextureAtlas(imagePackPath));}

    /*
    用於圖片檔
     */
    public static Image genCenteredImage(int referenceFrameW, int referenceFrameH, int referenceFrameX,
                                          int referenceFrameY, Texture t, int civOffset, Texture.TextureFilter tf){
        // Uses the texture's own pixel size, centred, with civOffset as a vertical shift; ham is
        // null, which genPD accepts on this path.
        int[] pd=LGen.genPD_centered_object_useFileDimension(referenceFrameW,referenceFrameH,referenceFrameX,referenceFrameY, t,
                0, civOffset,null);
        return genImage(t,tf,pd[0],pd[1],pd[2],pd[3]);
    }

    public static Image genImageOneColor(TextureRegion tr, int x, int y, int w, int h){
        TiledDrawable td=new TiledDrawable(tr);
        Image ro=new Image(td);
        // The origin is half the Image's size before it is resized to w and h, so when w and h
        // differ from the region the rotation centre is not the middle of the final Image.
        ro = setImagePositionAndOrigin(ro,x,y,ro.getWidth()/2,ro.getHeight()/2);
        ro.setWidth(w);
        ro.setHeight(h);
        return ro;
    }
    public static Image genImageOneColorDoNotUseTiledDrawable(TextureRegion tr, int x, int y, int w, int h){
        Image ro=new Image(tr);
        ro = setImagePositionAndOrigin(ro,x,y,ro.getWidth()/2,ro.getHeight()/2);
        ro.setWidth(w);
        ro.setHeight(h);
        return ro;
    }

    /*
    用於圖片檔
     */
    public static Image genImage(Texture t, Texture.TextureFilter tf, int x, int y, int w, int h){
       // The filter is set on the Texture itself, so it also changes every other user of the same
       // texture.
       if (tf!=null) {
            t.setFilter(tf, tf);
        }

        Image ro= new Image(t);
        // The origin is half the texture's pixel size, not half of w and h, and integer division
        // drops the half pixel on odd sizes.
        ro = setImagePositionAndOrigin(ro,x,y,t.getWidth()/2,t.getHeight()/2);
        ro.setWidth(w);
        ro.setHeight(h);
        return ro;
    }

    /*
    用於圖片檔
     */
    public static Image genImage(Texture t, Texture.TextureFilter textureFilter){
        if (textureFilter!=null) {
            t.setFilter(textureFilter, textureFilter);
        }
        return new Image(t);
    }

    /*
    用於圖片檔
     */
    public static Image genImage(Texture t, Texture.TextureFilter textureFilter,int x, int y){
        if (textureFilter!=null) {
            t.setFilter(textureFilter, textureFilter);
        }
        Image ro= new Image(t);
        return setImagePositionAndOrigin(ro,x,y,t.getWidth()/2,t.getHeight()/2);
    }

    public static Image genImage(TextureRegion tr, Vector2 p){
        // The int casts truncate toward zero, so 10.9 becomes 10.
        return genImage(tr,(int)p.x,(int)p.y);
    }

    public static Image genImage(TextureRegion tr, int x, int y){
        Image ro= new Image(tr);
        return setImagePositionAndOrigin(ro,x,y,tr.getRegionWidth()/2,tr.getRegionHeight()/2);
    }

    public static Image genImage(TextureRegion tr, boolean setOriginToCenterOfImage){
        Image ro= new Image(tr);
        if (setOriginToCenterOfImage){
            // Asking only for a centred origin also resets the position to 0,0.
            ro = setImagePositionAndOrigin(ro,0,0,tr.getRegionWidth()/2,tr.getRegionHeight()/2);
        }
        return ro;
    }

    public static Image genTransImage(){
        // Uses the region "trans" from TopV.generalSkin with the Image's default origin.
        return genImage(TopV.generalSkin.getRegion("trans"),false);
    }

    public static Image genBigScreen(TiledDrawable tid, int screenW, int screenH){
        Image ro= new Image(tid);
        ro.setWidth(screenW);
        ro.setHeight(screenH);
        // Created hidden, sized to the given screen; the caller has to make it visible.
        ro.setVisible(false);
        return ro;
    }


    /*
    rgba 範圍=0~255;用法 genColor("2,3,4,255");
     */
    public static Color genColor(String name){
        Color c=new Color();
        // A string without commas is a colour name; an unknown name yields opaque black and is
        // logged rather than thrown.
        if (name.indexOf(",")==-1){
            if(name.equals("white")){c.set(1,1,1,1);}
            else if(name.equals("black")){c.set(0,0,0,1);}
            else if(name.equals("red")){c.set(1,0,0,1);}
            else if(name.equals("green")){c.set(0,1,0,1);}
            else if(name.equals("blue")){c.set(0,0,1,1);}
            else if(name.equals("gray")){
                c.set(158/255f,158/255f,158/255f,1);}  // 淺灰色
            else {
                c.set(0,0,0,1);
                log("ERROR: color name '"+name+"' is not yet set in the method genColor.");}
        }else {//RGBA
            // Channels are integers from 0 to 255 divided by 255, so "2,3,4,255" gives about
            // 0.008, 0.012, 0.016 and 1. Exactly four parts are required, and a non-integer part
            // makes parseInt throw.
            String[]ar=name.split(",");
            if (ar.length==4){
                c.set(Integer.parseInt(ar[0])/255f,Integer.parseInt(ar[1])/255f,Integer.parseInt(ar[2])/255f,Integer.parseInt(ar[3])/255f);
            }
            else {
                c.set(0,0,0,1);
                log("ERROR: color name '"+name+"' passed to the method genColor has problem.");
            }
        }
        return c;
    }

    public static BitmapFont genBMF(String fontName,boolean flip,String scaleAmount){
        // A null name falls back to the default font, and the font is read from font/<name>.fnt.
        if (fontName==null){fontName="arial_black";}
        fontName=translateFontName(fontName);
        BitmapFont bmf=new BitmapFont(LG.gfi("font/"+fontName+".fnt"),flip);
        if (scaleAmount!=null){
            // One string sets both the x and y scale, for example "1.5"; a non-numeric string
            // makes parseFloat throw.
            bmf.getData().setScale(Float.parseFloat(scaleAmount),Float.parseFloat(scaleAmount));
            }
        return bmf;
    }

    public static TextButton genTB(TextButton.TextButtonStyle tbs,String label, float w, float h){
        TextButton ro=new TextButton(label,tbs);
        // A zero width or height keeps the size the TextButton computed from its label and style.
        if (w!=0) {
            ro.setWidth(w);
        }
        if (h!=0){
            ro.setHeight(h);
        }
        return ro;
    }

    public static Image setImagePositionAndOrigin(Image im, float newX, float newY, float originX, float originY){
        im.setX(newX);
        im.setY(newY);
        im.setOrigin(originX,originY);
        return im;
    }


    /**
     * Maps the empty string and the short codes to font file names; any other input is returned
     * unchanged, so full names also work. s must not be null.
     */
    public static String translateFontName(String s){
        String ro=s;

        if (s.equals("")){
            ro = "arial_black";
        }
        else if (s.equals("ab")){
            ro = "arial_black";
        }
        else if (s.equals("aw")){
            ro = "arial_white";
        }
        else if (s.equals("mmw")){
            ro = "masked_marvel_white";
        }
        else if (s.equals("mmb")){
            ro = "masked_marvel_black";
        }
        return ro;
    }

    /*
     * Create a Color from a long hex value.
     *
     * @param hex The color code in 0xAARRGGBB hex format
     * @return The resolved Color
     */
    public static Color genColorFromHex(long hex) {
        // Each mask isolates one byte and the shift brings it into 0 to 255; for example
        // 0x80FF0000 gives a 128, r 255, g 0 and b 0, that is red at about 0.5 alpha.
        float a = (0xFF000000L & hex) >> 24;
        float r = (0x00FF0000L & hex) >> 16;
        float g = (0x0000FF00L & hex) >> 8;
        float b = (0x000000FFL & hex);
        return new Color (r/255f, g/255f, b/255f, a/255f);
    }

    /**
     * Create a Color from a hex value with the form 0xAARRGGBB
     * or no alpha given as 0xRRGGBB.
     *
     * @param s The string
     * @return The color
     * @throws IllegalArgumentException If the string isn't the right length
     */
    public static Color genColorFromHexString(String s) {
        // Strip an optional leading "0x".
        if(s.startsWith("0x"))
            s = s.substring(2);

        // If six characters long, then we assume alpha is set to FF.
        if(s.length() == 6) {
            // Six digits get full alpha, so "0x00FF00" becomes FF00FF00, opaque green; eight hex
            // digits always fit in a long, so parseLong fails only on non-hex characters.
            s = "FF" + s;
        } else if(s.length() != 8) {
            throw new IllegalArgumentException("String must have the form AARRGGBB");
        }

        // Now parse the number
        long hex = Long.parseLong(s, 16);
        return genColorFromHex(hex);
    }


    public static Texture genTexture(String imageLocation, Texture.TextureFilter tf){
        // The filter is applied to both minification and magnification; null keeps the Texture's
        // default filter.
        Texture t=new Texture(imageLocation);
        if (tf!=null) {t.setFilter(tf, tf);}
        return t;
    }

}
