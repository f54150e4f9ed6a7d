/*
 * A card type that adds no behavior of its own: each of its eight constructors passes its
 * arguments straight to the matching Card constructor. A card can be built from either a
 * TextureRegion or a whole Texture, with its position given as a Vector2 or as x and y, and with
 * an optional width and height.
 */
package ValbeRel;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class WuCard extends Card {

    public WuCard(String cardName, TextureRegion tr) {
        super(cardName, tr);
    }

    public WuCard(String cardName, TextureRegion tr, Vector2 position) {
        super(cardName, tr, position);
    }

    public WuCard(String cardName, TextureRegion tr, int x, int y) {
        super(cardName, tr, x, y);
    }

    public WuCard(String cardName, TextureRegion tr, Vector2 position, int w, int h) {
        super(cardName, tr, position, w, h);
    }

    public WuCard(String cardName, TextureRegion tr, int x, int y, int w, int h) {
        super(cardName, tr, x, y, w, h);
    }

    public WuCard(String cardName, Texture t, int x, int y, int w, int h) {
        super(cardName, t, x, y, w, h);
    }

    public WuCard(String cardName, Texture t, int x, int y) {
        super(cardName, t, x, y);
    }

    public WuCard(String cardName, Texture t, Vector2 position) {
        super(cardName, t, position);
    }
}
