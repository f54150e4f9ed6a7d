/*
 * Global mutable screen and layout values shared through static fields; only paW and paH get
 * explicit starting values, both 0.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TopGar {

	public static int screenW;
	public static int screenH;
	public static int paW = 0;
	public static int paH = 0;
	public static float paAspectRatio;
	public static int mssi;
	public static Image dummy;
	protected static int defaultStartingHighZ;
	public static int highZ;
	public static int showInstance;

}
