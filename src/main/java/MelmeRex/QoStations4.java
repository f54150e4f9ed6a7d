/*
 * Integer pixel arithmetic for four stations placed around the screen, indexed 0 to 3 as bottom,
 * left, top and right. determineCivOffset measures the top and bottom station images and yields a
 * vertical offset. initializeStations applies that offset to every position other than top and
 * bottom, and both list builders add it to the two side stations' y. Each list builder returns
 * exactly four entries in station order: one for cards shown at each station, the other for avatar
 * frames.
 */
package MelmeRex;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.HashMap;

public class QoStations4 {

	protected static final String tag = "QoStation4";
	private static void log(String s){ LG.s(tag,s); }
	
	public static int determineCivOffset(
		int referenceFrameW,
		int referenceFrameH,
		int referenceFrameX,
		int referenceFrameY,
		HashMap<String, String> ObjectToScreenSizeRatio_top,
		HashMap<String, String> ObjectToScreenSizeRatio_bottom,
		Texture tTop,
		Texture tBottom,
		int screenH
	){
		//DETERMINE CIV OFFSET:
		int[] sT_ = LGen.genPD_stations(
			referenceFrameW,
			referenceFrameH,
			referenceFrameX, referenceFrameY,
			tTop,
			"top",
			ObjectToScreenSizeRatio_top,
			0
		);
		int[] sB_ = LGen.genPD_stations(
			referenceFrameW,
			referenceFrameH,
			referenceFrameX, referenceFrameY,
			tBottom,
			"bottom",
			ObjectToScreenSizeRatio_bottom,
			0
		);
		// The result is half the difference between element 3 of the bottom and top LGen results,
		// plus 3% of the screen height, with integers truncated. For example, values 200 and 120
		// on a 1000-pixel screen give 40 + 30 = 70.
		return (sB_[3] - sT_[3])/2 + (int)(screenH * 0.03);
	}
	public static Image initializeStations(
		int referenceFrameW,
		int referenceFrameH,
		int referenceFrameX,
		int referenceFrameY,
		String position,
		int civOffset,
		HashMap<String, String> ObjectToScreenSizeRatio,
		Texture t
	){
		int useThisCivOffset = civOffset;
		// Top and bottom stations ignore the offset; any other position string receives civOffset.
		if(position.equals("top") || position.equals("bottom")){
			useThisCivOffset = 0;
		}
		int[] pd_ = LGen.genPD_stations(
			referenceFrameW,
			referenceFrameH,
			referenceFrameX,
			referenceFrameY,
			t,
			position,
			ObjectToScreenSizeRatio,
			useThisCivOffset
		);
		// The four LGen values and a null are passed straight to genImage, so pd_ must hold at
		// least four entries.
		return LGen.genImage(
			t,
			null,
			pd_[0],
			pd_[1],
			pd_[2],
			pd_[3]
		);
	}
	public static ArrayList<int[]> initializeShowYummedCardPresetXYstart(
		int screenW,
		int screenH,
		int cardW,
		int cardH,
		int civOffset,
		float station0XoffsetAspoCardW,
		float station1YoffsetAspoCardW,
		float station2XoffsetAspoCardW,
		float station3YoffsetAspoCardW
	){
		ArrayList<int[]> ro = new ArrayList<int[]>();//THE 'RETURNING OFFSET'
		int i = 0;
		// The loop runs exactly four times, and each branch adds one entry, so list index matches
		// station index.
		for(i=0;i<4;i++){
			if(i==0){ //bottom station's offset
				int x = (screenW/2) - (cardW/2) + (int)(cardW * station0XoffsetAspoCardW);
				int y = 0;
				ro.add(new int[]{x,y});
			}else if(i==1){ //left station offset
				int x = 0;
				// Example: screenH 1000, civOffset 70, cardW 100 and a modifier of 0.5 give 500 +
				// 70 - 200 + 50 = 420.
				int y = (screenH /2 + civOffset) - (cardW*2) + (int)(cardW * station1YoffsetAspoCardW); 
				ro.add(new int[]{x,y});
			}else if(i==2){ //top station's offset
				int x = (screenW/2) - (cardW/2) + (int)(cardW * station2XoffsetAspoCardW);
				int y = screenH - cardH;
				ro.add(new int[]{x,y});
			}else if(i==3){ //right station's offset
				// The right station's x uses no X modifier; it sits half a card height plus half a
				// card width in from the right edge.
				int x = screenW - (cardH/2) - (cardW/2);
				int y = (screenH /2 + civOffset) - (cardW*2) + (int)(cardW * station3YoffsetAspoCardW);
				ro.add(new int[]{x,y});
			}
		}
		return ro;
	}
	public static ArrayList<Vector2> genInitialAvatarWrapP(
		int screenW,
		int screenH,
		int cardW,
		int cardH,
		int civOffset,
		int avatarFrameW,
		int avatarFrameH,
		int defaultQoCardsPerPlayer,
		float distanceFromVerticalEdgeAspoFrameW,
		float distanceFromBottomEdgeAspoframeH,
		float widthyModifier,
		float topStationXmodifierAspoFrameW,
		float sideStationsYmodifierAspoFrameH
	){
		ArrayList<Vector2> ro = new ArrayList<Vector2>();
		
		// Integer division halves the card count before scaling, so 5 cards count as 2. With cardW
		// 100 and modifier 1.0, widthy is 200.
		int widthy = (int)((defaultQoCardsPerPlayer/2) * cardW * widthyModifier);
		// The left and right avatars share this y: screen centre plus widthy, civOffset and two
		// frame-height factors.
		int Station1and3Y = (int)(screenH/2 + widthy + civOffset + avatarFrameH*distanceFromBottomEdgeAspoframeH) + (int)(avatarFrameH*sideStationsYmodifierAspoFrameH);
		//stations: bottom then left then top then right
		int x = (int)((screenW/2) - widthy - (avatarFrameW + avatarFrameW*0.1f));
		int y = (int)(avatarFrameH * distanceFromBottomEdgeAspoframeH);
		ro.add(new Vector2(x,y));
		
		x = (int)(avatarFrameW*distanceFromVerticalEdgeAspoFrameW);
		y = Station1and3Y;
		ro.add(new Vector2(x,y));

		x = (int)((screenW/2) + widthy + (avatarFrameW*0.1f) + (avatarFrameW*topStationXmodifierAspoFrameW));
		// The top margin here is frame width times the vertical-edge factor, not a fraction of the
		// frame height.
		y = (int)(screenH - (avatarFrameH + avatarFrameW*distanceFromVerticalEdgeAspoFrameW));
		ro.add(new Vector2(x,y));
		
		x = (int)(screenW - (avatarFrameW + avatarFrameW*distanceFromVerticalEdgeAspoFrameW));
		y = Station1and3Y;
		ro.add(new Vector2(x,y));
		
		return ro;
	}

}
