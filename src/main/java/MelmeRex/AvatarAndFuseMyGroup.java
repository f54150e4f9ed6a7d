/*
 * Builds each station's avatar widgets (a MyGroup wrapper, eight fuse segment images, an avatar
 * picture, a frame and a name label) and attaches every actor to its station's group as a follower
 * with a pixel offset before adding it to the stage. Fuse segments start hidden.
 * startFusingSegment then animates one segment of currentFuseComponents_ per call, splitting
 * currentTurnTimeLimit between the four corners and the four edges by fuseRoundToStraightRatio.
 * Both static values and the list must be set before that call, and segment 0 must be started
 * first because only that call makes the segments visible.
 */
package MelmeRex;

import DorreTro.NM;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class AvatarAndFuseMyGroup {
	 // fuse segments per station:
	 //   [0] lower_right [1] t_b [2] lower_left [3] l_r   [4] upper_left [5] t_b  [6] upper_right [7] l_r

    public static float fuseRoundToStraightRatio;
    public static float currentTurnTimeLimit;
    /**
     * Segment list of the station whose fuse is burning; startFusingSegment indexes it by segment
     * number, so it needs segNum+1 entries (addAvatarToStage builds eight).
     */
    public static ArrayList<Image> currentFuseComponents_;


    /**
     * Appends to the output lists without clearing them, so index i in every list belongs to
     * station i only if all lists start empty; avatarWrapInitialP_ needs qoStation entries and
     * fusePD__ eight arrays, where [0],[1] are the follower offset and [2],[3] the width and
     * height of a straight segment.
     */
    public static void addAvatarToStage(Stage stage, int qoStation, ArrayList<MyGroup> avatarWrap_,
                                        ArrayList<Vector2> avatarWrapInitialP_,
                                        ArrayList<ArrayList<Image>> fuseComponents__,
                                        Vector2 oovP,
                                        ArrayList<int[]> fusePD__, Color fuseColor, int avatarFrameW,
                                        int avatarFrameH, int avatarPicW, int avatarPicH,
                                        TextureAtlas fuseAtlas, TextureAtlas avatarAtlas, int fusePicW, ArrayList<Image> avatarPic_,
                                        ArrayList<Image> avatarFrame_,
                                        ArrayList<Label> avatarPlayerName_,
                                        String avatarFrameTextureAtlasRegionName,
                                        BitmapFont avatarNameFont, int yOffsetForPlayerName, Color playerNameColor,
                                        TextureRegion backgroundTextureRegion) {
        int i;
        for (i=0; i<qoStation ; i++){
            MyGroup g = new MyGroup();
            g.setX(avatarWrapInitialP_.get(i).x);
            g.setY(avatarWrapInitialP_.get(i).y);
            g.setWidth(avatarFrameW);g.setHeight(avatarFrameH);
            avatarWrap_.add(g);
        }

        // Each station's empty list has to exist before the next loop fills
        // fuseComponents__.get(i).
        for (i=0; i<qoStation;i++) {
            fuseComponents__.add(new ArrayList<Image>());
        }

        // Segments stay hidden until startFusingSegment(0) shows the whole set at once.
        boolean setFuseInvisible = true;
        // The image order here fixes the segment indices that startFusingSegment relies on, with
        // corners at 0, 2, 4, 6 and straight bars at 1, 3, 5, 7.
        for (i=0;i<qoStation;i++) { // created at oovP, then placed by the avatar group
	          int segNum = 0;
            Image im = LGen.genImage(fuseAtlas.findRegion("lower_right"), oovP);
	          im.setColor(fuseColor);
            // In scene2d the origin is the pivot for rotation and scaling, so each segment gets
            // the origin of the corner or edge end that must stay fixed while it animates.
            im.setOrigin(0, fusePicW);
            fuseComponents__.get(i).add(im);
            avatarWrap_.get(i).addFollower(im, new int[]{fusePD__.get(segNum)[0], fusePD__.get(segNum)[1]});
            stage.addActor(im);if(setFuseInvisible){im.setVisible(false);}

		        segNum = 1;
		        // Straight segments are flat rectangles cut from backgroundTextureRegion and sized
		        // by fusePD__ [2] and [3]; oovP is truncated to int here.
		        im = LGen.genImageOneColor(backgroundTextureRegion,(int)oovP.x, (int)oovP.y, fusePD__.get(segNum)[2], fusePD__.get(segNum)[3]);
		        im.setColor(fuseColor);
		        im.setOrigin(0,0);
		        fuseComponents__.get(i).add(im);
		        avatarWrap_.get(i).addFollower(im, new int[]{fusePD__.get(segNum)[0], fusePD__.get(segNum)[1]});
		        stage.addActor(im);if(setFuseInvisible){im.setVisible(false);}

		        segNum = 2;
            im = LGen.genImage(fuseAtlas.findRegion("lower_left"), oovP);
            im.setColor(fuseColor);
            im.setOrigin(fusePicW, fusePicW);
            fuseComponents__.get(i).add(im);
            avatarWrap_.get(i).addFollower(im, new int[]{fusePD__.get(segNum)[0], fusePD__.get(segNum)[1]});
            stage.addActor(im);if(setFuseInvisible){im.setVisible(false);}

		        segNum = 3;
		        im = LGen.genImageOneColor(backgroundTextureRegion,(int)oovP.x, (int)oovP.y, fusePD__.get(segNum)[2], fusePD__.get(segNum)[3]);
		        im.setColor(fuseColor);
		        // (0, height) is this bar's top-left corner, so scaling keeps that end in place.
		        im.setOrigin(0, fusePD__.get(segNum)[3]);
		        fuseComponents__.get(i).add(im);
		        avatarWrap_.get(i).addFollower(im, new int[]{fusePD__.get(segNum)[0], fusePD__.get(segNum)[1]});
		        stage.addActor(im);if(setFuseInvisible){im.setVisible(false);}

		        segNum = 4;
		        im = LGen.genImage(fuseAtlas.findRegion("upper_left"), oovP);
		        im.setColor(fuseColor);
		        im.setOrigin(fusePicW, 0);
            fuseComponents__.get(i).add(im);
            avatarWrap_.get(i).addFollower(im, new int[]{fusePD__.get(segNum)[0], fusePD__.get(segNum)[1]});
		        stage.addActor(im);if(setFuseInvisible){im.setVisible(false);}

		        segNum = 5;
		        im = LGen.genImageOneColor(backgroundTextureRegion,(int)oovP.x, (int)oovP.y, fusePD__.get(segNum)[2], fusePD__.get(segNum)[3]);
		        im.setColor(fuseColor);
            // (width, 0) pins the bar's right end.
            im.setOrigin(fusePD__.get(segNum)[2], 0);
            fuseComponents__.get(i).add(im);
             avatarWrap_.get(i).addFollower(im, new int[]{fusePD__.get(segNum)[0], fusePD__.get(segNum)[1]});
            stage.addActor(im);if(setFuseInvisible){im.setVisible(false);}

		        segNum = 6;
		        im = LGen.genImage(fuseAtlas.findRegion("upper_right"), oovP);
		        im.setColor(fuseColor);
            im.setOrigin(0, 0);
            fuseComponents__.get(i).add(im);
            avatarWrap_.get(i).addFollower(im, new int[]{fusePD__.get(segNum)[0], fusePD__.get(segNum)[1]});
            stage.addActor(im);if(setFuseInvisible){im.setVisible(false);}

		        segNum = 7;
		        im = LGen.genImageOneColor(backgroundTextureRegion,(int)oovP.x, (int)oovP.y, fusePD__.get(segNum)[2], fusePD__.get(segNum)[3]);
		        im.setColor(fuseColor);
            im.setOrigin(0, 0);
            fuseComponents__.get(i).add(im);
            avatarWrap_.get(i).addFollower(im, new int[]{fusePD__.get(segNum)[0], fusePD__.get(segNum)[1]});
            stage.addActor(im);if(setFuseInvisible){im.setVisible(false);}
        }

        // avatar pic is added before avatar frame, so the frame is drawn on top
        for (i=0;i<qoStation;i++) {
            // The picture sits 9 pixels in from the frame's corner on both axes.
            Image im = LGen.genImage(avatarAtlas.findRegion("blank"),oovP);
            avatarPic_.add(im);
            avatarWrap_.get(i).addFollower(im, new int[]{9,9});
            stage.addActor(im);
        }

        for (i=0; i< qoStation; i++) {
            Image im = LGen.genImage(avatarAtlas.findRegion("avatar_frame_b"), oovP);
            avatarFrame_.add(im);
            avatarWrap_.get(i).addFollower(im, new int[]{0,0});
            stage.addActor(im);
        }

        for (i=0; i<qoStation; i++){
            Label lab =new Label ("", new Label.LabelStyle(avatarNameFont, playerNameColor));
            avatarPlayerName_.add(lab);
            // The label is as wide as the frame and centred, so the name centres over the avatar
            // at yOffsetForPlayerName.
            lab.setWidth(avatarFrameW);
            lab.setAlignment(Align.center);
            avatarWrap_.get(i).addFollower(lab, new int[]{0,yOffsetForPlayerName});
            stage.addActor(lab);
        }
    }

    public static void startFusingSegment(int segNum){ // even segments are the round corners (rotate), odd ones the straight edges (shorten)
        // Example: limit 20 and ratio 0.25 give rotateDuration 1.25 and shorteningDuration 3.75
        // per segment.
        float rotateDuration = (currentTurnTimeLimit * fuseRoundToStraightRatio)/4;
        float shorteningDuration = (currentTurnTimeLimit * (1-fuseRoundToStraightRatio))/4;
        // Starting segment 0 also reveals all eight segments, so later segments are already
        // visible when their turn comes.
        if (segNum==0) {
            // first set all visibility true
            for (int i=0;i< currentFuseComponents_.size();i++){
                currentFuseComponents_.get(i).setVisible(true);
            }
            currentFuseComponents_.get(segNum).addAction(MyActions.fusing_rotate(rotateDuration, segNum));
        } else {
            // Even indices are the corner images built by addAvatarToStage and take a rotation;
            // odd indices are straight bars and are shortened.
            if(NM.isEven(segNum)){
                currentFuseComponents_.get(segNum).addAction(MyActions.fusing_rotate(rotateDuration, segNum));
            } else{
                currentFuseComponents_.get(segNum).addAction(MyActions.fusing_shorten(shorteningDuration, segNum));
            }
        }
    }

}
