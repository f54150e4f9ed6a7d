/*
 * Builds, for each station, a Group holding eight fuse segments around an avatar picture, a frame
 * and a name label, and burns that fuse down as a turn timer. createAvatarWrap appends everything
 * it builds to the caller's lists. startFusingSegment works on the static currentFuseComponents_,
 * which must point at one station's eight segments before segment 0 starts. Each finished segment
 * action calls startFusingSegment again with the next number, so the fuse burns from segment 0 to
 * 7 in order. Segment durations come from currentTurnTimeLimit and fuseRoundToStraightRatio, which
 * must also be set first.
 */
package MelmeRex;

import DorreTro.NM;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.alvemex.deng8.G;

import java.util.ArrayList;

public class AvatarAndFuse {

	/**
	 * This is the turn length that startFusingSegment splits across the eight segments.
	 */
	public static float currentTurnTimeLimit;
	/**
	 * This is the share of the turn spent on the four corners; the rest goes to the four bars. For
	 * example, a limit of 20 with ratio 0.4 gives 20*0.4/4 = 2 per corner and 20*0.6/4 = 3 per
	 * bar, for a total of 20.
	 */
	public static float fuseRoundToStraightRatio;
	/**
	 * These are the segment images of the station whose fuse is burning, indexed by segment number
	 * exactly as createAvatarWrap adds them.
	 */
	public static ArrayList<Image> currentFuseComponents_;

	/**
	 * Appends qoStation entries to each output list. fusePD__ needs at least eight entries, shared
	 * by every station and read as x and y, plus width and height for the bars. Children go into
	 * each Group in the order fuse, picture, frame, label, so later ones draw on top.
	 */
	public static void createAvatarWrap(int qoStation,
			ArrayList<Group> avatarWrap_, ArrayList<Vector2> avatarWrapInitialP_,
			ArrayList<ArrayList<Image>> fuseComponents__, Vector2 oovP,
			ArrayList<int[]> fusePD__, Color fuseColor, int avatarFrameW,
			int avatarFrameH, int avatarPicW, int avatarPicH, TextureAtlas fuseAtlas,
			TextureAtlas avatarAtlas, int fusePicW, ArrayList<Image> avatarPic_,
			ArrayList<Image> avatarFrame_, ArrayList<Label> avatarPlayerName_,
			String avatarFrameTextureAtlasRegionName, BitmapFont avatarNameFont,
			int yOffsetForPlayerName, Color playerNameColor, int avatarPicOffset) {
		Image im;
		int segNum = 0;

		// One skin region is shared by every straight bar and tinted with fuseColor.
		TextureRegion fuseBackgroundTextureRegion = G.generalSkin
				.getRegion("white");

		// Each Group is placed at its station's initial point and sized to the avatar frame.
		for (int i = 0; i < qoStation; i++) {
			Group g = new Group();
			g.setX(avatarWrapInitialP_.get(i).x);
			g.setY(avatarWrapInitialP_.get(i).y);
			g.setWidth(avatarFrameW);
			g.setHeight(avatarFrameH);
			avatarWrap_.add(g);
		}

		// Each station gets its own list, so that segments can be looked up by number 0 to 7.
		for (int i = 0; i < qoStation; i++) {
			fuseComponents__.add(new ArrayList<Image>());
		}

		// The fuse starts hidden; startFusingSegment(0) shows every segment when a round begins.
		boolean setFuseInvisible = true;
		for (int i = 0; i < qoStation; i++) {

			// Segments alternate between corner images at even indices and bars at odd indices.
			// This matches startFusingSegment, which rotates even segments and shortens odd ones.
			segNum = 0;
			im = LGen.genImage(fuseAtlas.findRegion("lower_right"), oovP);
			im.setColor(fuseColor);
			// The origin sets the pivot this corner turns about in ActionFusingRotate.
			im.setOrigin(0, fusePicW);
			fuseComponents__.get(i).add(im);
			avatarWrap_.get(i).addActor(im);
			// Positions come from the segment's fusePD__ entry and are relative to the Group.
			im.setX(fusePD__.get(segNum)[0]);
			im.setY(fusePD__.get(segNum)[1]);
			if (setFuseInvisible) {
				im.setVisible(false);
			}

			segNum = 1;
			// Bars take their width and height from entries 2 and 3 of their fusePD__ row.
			im = LGen.genImageOneColorDoNotUseTiledDrawable(fuseBackgroundTextureRegion,
					(int) oovP.x, (int) oovP.y, fusePD__.get(segNum)[2],
					fusePD__.get(segNum)[3]);
			im.setColor(fuseColor);
			// With the origin at x 0, bar 1 shrinks in x toward its left edge.
			im.setOrigin(0, 0);
			fuseComponents__.get(i).add(im);
			avatarWrap_.get(i).addActor(im);
			im.setX(fusePD__.get(segNum)[0]);
			im.setY(fusePD__.get(segNum)[1]);
			if (setFuseInvisible) {
				im.setVisible(false);
			}

			segNum = 2;
			im = LGen.genImage(fuseAtlas.findRegion("lower_left"), oovP);
			im.setColor(fuseColor);
			im.setOrigin(fusePicW, fusePicW);
			fuseComponents__.get(i).add(im);
			avatarWrap_.get(i).addActor(im);
			im.setX(fusePD__.get(segNum)[0]);
			im.setY(fusePD__.get(segNum)[1]);
			if (setFuseInvisible) {
				im.setVisible(false);
			}

			segNum = 3;
			im = LGen.genImageOneColorDoNotUseTiledDrawable(fuseBackgroundTextureRegion,
					(int) oovP.x, (int) oovP.y, fusePD__.get(segNum)[2],
					fusePD__.get(segNum)[3]);
			im.setColor(fuseColor);
			// With the origin at its full height, bar 3 shrinks in y toward its top edge.
			im.setOrigin(0, fusePD__.get(segNum)[3]);
			fuseComponents__.get(i).add(im);
			avatarWrap_.get(i).addActor(im);
			im.setX(fusePD__.get(segNum)[0]);
			im.setY(fusePD__.get(segNum)[1]);
			if (setFuseInvisible) {
				im.setVisible(false);
			}

			segNum = 4;
			im = LGen.genImage(fuseAtlas.findRegion("upper_left"), oovP);
			im.setColor(fuseColor);
			im.setOrigin(fusePicW, 0);
			fuseComponents__.get(i).add(im);
			avatarWrap_.get(i).addActor(im);
			im.setX(fusePD__.get(segNum)[0]);
			im.setY(fusePD__.get(segNum)[1]);
			if (setFuseInvisible) {
				im.setVisible(false);
			}

			segNum = 5;
			im = LGen.genImageOneColorDoNotUseTiledDrawable(fuseBackgroundTextureRegion,
					(int) oovP.x, (int) oovP.y, fusePD__.get(segNum)[2],
					fusePD__.get(segNum)[3]);
			im.setColor(fuseColor);
			// With the origin at its full width, bar 5 shrinks in x toward its right edge.
			im.setOrigin(fusePD__.get(segNum)[2], 0);
			fuseComponents__.get(i).add(im);
			avatarWrap_.get(i).addActor(im);
			im.setX(fusePD__.get(segNum)[0]);
			im.setY(fusePD__.get(segNum)[1]);
			if (setFuseInvisible) {
				im.setVisible(false);
			}

			segNum = 6;
			im = LGen.genImage(fuseAtlas.findRegion("upper_right"), oovP);
			im.setColor(fuseColor);
			im.setOrigin(0, 0);
			fuseComponents__.get(i).add(im);
			avatarWrap_.get(i).addActor(im);
			im.setX(fusePD__.get(segNum)[0]);
			im.setY(fusePD__.get(segNum)[1]);
			if (setFuseInvisible) {
				im.setVisible(false);
			}

			segNum = 7;
			im = LGen.genImageOneColorDoNotUseTiledDrawable(fuseBackgroundTextureRegion,
					(int) oovP.x, (int) oovP.y, fusePD__.get(segNum)[2],
					fusePD__.get(segNum)[3]);
			im.setColor(fuseColor);
			// With the origin at y 0, bar 7 shrinks in y toward its bottom edge.
			im.setOrigin(0, 0);
			fuseComponents__.get(i).add(im);
			avatarWrap_.get(i).addActor(im);
			im.setX(fusePD__.get(segNum)[0]);
			im.setY(fusePD__.get(segNum)[1]);
			if (setFuseInvisible) {
				im.setVisible(false);
			}

		}

		// Pictures start from the blank region and are inset by avatarPicOffset inside the frame.
		for (int i = 0; i < qoStation; i++) {
			im = LGen.genImage(avatarAtlas.findRegion("blank"), oovP);
			avatarPic_.add(im);
			avatarWrap_.get(i).addActor(im);
			im.setX(avatarPicOffset);
			im.setY(avatarPicOffset);
		}

		for (int i = 0; i < qoStation; i++) {
			// The frame is added after the picture, so it draws over the picture's edges.
			im = LGen.genImage(avatarAtlas.findRegion("avatar_frame_b"), oovP);
			avatarFrame_.add(im);
			avatarWrap_.get(i).addActor(im);
			im.setX(0);
			im.setY(0);
		}

		Label lab;
		for (int i = 0; i < qoStation; i++) {
			// Each label gets its own style and starts with empty text; its width of avatarFrameW
			// with centered alignment lines the text up with the frame.
			lab = new Label("", new Label.LabelStyle(avatarNameFont, playerNameColor));
			avatarPlayerName_.add(lab);
			lab.setWidth(avatarFrameW);
			lab.setAlignment(Align.center);
			avatarWrap_.get(i).addActor(lab);
			lab.setX(0);
			lab.setY(yOffsetForPlayerName);
		}

	}

	/**
	 * Starts segment segNum of currentFuseComponents_, which must be between 0 and 7. The
	 * segment's action calls back with segNum+1 when it finishes, so a single call with 0 runs the
	 * whole fuse.
	 */
	public static void startFusingSegment(int segNum) {
		// Each corner gets a quarter of the rounded share and each bar a quarter of the straight
		// share.
		float rotateDuration = currentTurnTimeLimit * fuseRoundToStraightRatio / 4;
		float shorteningDuration = currentTurnTimeLimit * (1 - fuseRoundToStraightRatio)
				/ 4;

		if (segNum == 0) { // starting from segment 0 means a new round,
							// so make every segment visible
			for (int i = 0; i < currentFuseComponents_.size(); i++) {
				currentFuseComponents_.get(i).setVisible(true);
			}

			// Segment 0 is a corner, so it rotates.
			currentFuseComponents_.get(segNum).addAction(
					MyActions.fusing_rotate(rotateDuration, segNum));

		} else {

			// Through NM.isEven, segments go to fusing_rotate or fusing_shorten; createAvatarWrap
			// puts corners at even indices and bars at odd ones.
			if (NM.isEven(segNum)) {
				currentFuseComponents_.get(segNum).addAction(
						MyActions.fusing_rotate(rotateDuration, segNum));
			} else {
				currentFuseComponents_.get(segNum).addAction(
						MyActions.fusing_shorten(shorteningDuration, segNum));
			}
		}

	}

}
