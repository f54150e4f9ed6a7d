package ValbeRel;

import MelmeRex.TopV;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;

/**
 * Base of the play screen: a Screen that also takes input. Holds the game state that the pause
 * action writes and the screen reads.
 */
public abstract class TopP implements Screen, InputProcessor {

	public static TopV.GameState game__state = TopV.GameState.RUNNING;

	/**
	 * The one-argument scroll of older libGDX; the current two-argument call hands its vertical
	 * amount on to it.
	 */
	public abstract boolean scrolled(int amount);

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return scrolled((int) amountY);
	}
}
