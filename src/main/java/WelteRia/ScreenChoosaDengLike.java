/*
 * Static state and logic for an avatar-picking screen. Touches on avatar blocks go through
 * avaGroupTouched, which either swaps the single "self" choice or toggles "oppo" choices up to
 * qoOppo. Each selection change restyles that avatar's block, check mark and labels according to
 * display flags. When the opponent limit is hit, an alert image grows, holds and shrinks with a
 * sound. The Screen lifecycle methods do nothing; callers must fill the lists, colors, alert
 * images and sound before touches arrive, and call topDispose to release the sound and two
 * textures.
 */
package WelteRia;

import DorreTro.AM;

import MelmeRex.LG;
import MelmeRex.MyActions;
import MelmeRex.TopAV;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;

public class ScreenChoosaDengLike implements Screen {
  /**
   * Read once when the class loads, so later window resizes do not change these values.
   */
  protected static int screenW = Gdx.graphics.getWidth();
  protected static int screenH = Gdx.graphics.getHeight();
  protected static Stage stage;
  protected static Label labLoading;
  protected static boolean useImageButtonScaled = false;
  protected static Texture tNeed3;
  protected static Texture tMax3;

  /**
   * This list and the check, screen-name and playing-style lists below are indexed by the same
   * avatar index that TopAV.getAvaIndex returns.
   */
  protected static ArrayList<Image> imAvaBlocks_;
  public static String chooseAvatarKind;
  private static final String tag = "ScreenChoosaDengLike";
  protected static boolean boChangeBlockColorWhenSelected = false;
  protected static Color colorBlockUnselected = null;
  protected static Color colorBlockSelected = null;
  protected static ArrayList<Image> imAvaChecks_;
  protected static boolean isShowingAvaCheckMark = false;
  protected static ArrayList<Label> labAvaScreenNames_;
  protected static Color colorBlockTextUnselected = null;
  protected static Color colorBlockTextSelected = null;
  protected static boolean isShowingAvaScreenName = false;
  protected static ArrayList<Label> labAvaPlayingStyles_;
  protected static boolean isShowingAvaPlayingStyle = false;
  public static boolean isChooseSelf = false;
  protected static String chosenSelf = "";
  public static boolean isChooseOppo = false;
  protected static ArrayList<String> chosenOppos_;
  /**
   * Upper bound on chosenOppos_ size; it is checked only when adding, so removing is always
   * allowed.
   */
  protected static int qoOppo = 0;
  protected static Image minAlert;
  protected static Image maxAlert;
  protected static Image imBigScreenGrey;
  protected static float alertSoundLoudness;
  protected static Sound soundAlert;
  protected static float alertRemainsOnScreenForHowLong;
  protected static boolean useImageButtonNoScaling = false;
  protected static boolean useTextButton = false;

  @Override
  public void show() {
  }

  protected static void showLoadingMessage() {
  }

  @Override
  public void render(float delta) {
  }

  @Override
  public void resize(int width, int height) {
  }

  @Override
  public void pause() {
  }
  
  @Override
  public void resume() {
  }
  
  @Override
  public void hide() {
  }

  @Override
  public void dispose() {
  }

  private static void log(String s) {
    LG.s(tag,s);
  }

  /**
   * Each resource is null-checked, so this can run even if some were never loaded.
   */
  protected static void topDispose() {
    if (soundAlert != null) soundAlert.dispose();
    if (tNeed3 != null) tNeed3.dispose();
    if (tMax3 != null) tMax3.dispose();
  }

  protected static void avaGroupTouched(String avaNip) {
    // One index drives every parallel list, so all lists must share TopAV's ordering.
    int chosenAvaIndex = TopAV.getAvaIndex(avaNip); // 以 chosenAvaIndex 取出 image;
    if (chooseAvatarKind.equals("oppo")) {
      boolean isAlreadyChosen = AM.isInAL_s(chosenOppos_,avaNip);
      if (isAlreadyChosen) {
        makeBlockUnselected(avaNip,chosenAvaIndex);
      }
      else {
        // For example, with qoOppo 3 and three already chosen, a fourth touch plays the max alert
        // and changes nothing.
        if (chosenOppos_.size() >= qoOppo) {
          showQoAlert("max");
        } else {
          makeBlockSelected(avaNip,chosenAvaIndex);
        }
      }
    }
    else if (chooseAvatarKind.equals("self")) {
      boolean isAlreadyChosen = chosenSelf.equals(avaNip);
      if (isAlreadyChosen) {
        makeBlockUnselected(avaNip,chosenAvaIndex);
      } else {
        // previousChosenSelf 是這次 touch 之前, 原本選中的那一個;
        String previousChosenSelf = chosenSelf;
        // The earlier pick is restyled as unselected first, so only one block looks selected at a
        // time.
        if (!previousChosenSelf.equals(""))
          makeBlockUnselected(previousChosenSelf,TopAV.getAvaIndex(previousChosenSelf));
        makeBlockSelected(avaNip,chosenAvaIndex);
      }
    }
  }

  /**
   * Each visual change has its own flag. The chosen-list updates follow isChooseSelf and
   * isChooseOppo, not chooseAvatarKind, so those flags must match the current kind.
   */
  private static void makeBlockSelected(String avaNip, int avaIndex) {
    if (boChangeBlockColorWhenSelected) {
      imAvaBlocks_.get(avaIndex).setColor(colorBlockSelected);
    }
    if (isShowingAvaCheckMark) {
      imAvaChecks_.get(avaIndex).setVisible(true);
    }
    if (isShowingAvaScreenName) {
      labAvaScreenNames_.get(avaIndex).setColor(colorBlockTextSelected);
    }
    if (isShowingAvaPlayingStyle) {
      labAvaPlayingStyles_.get(avaIndex).setColor(colorBlockTextSelected);
    }
    if (isChooseSelf) {
      chosenSelf = avaNip;
    }
    if (isChooseOppo) {
      chosenOppos_.add(avaNip);
    }
  }

  private static void makeBlockUnselected(String avaNip, int avaIndex) {
    if (boChangeBlockColorWhenSelected) {
      imAvaBlocks_.get(avaIndex).setColor(colorBlockUnselected);
    }
    if (isShowingAvaCheckMark) {
      imAvaChecks_.get(avaIndex).setVisible(false);
    }
    if (isShowingAvaScreenName) {
      labAvaScreenNames_.get(avaIndex).setColor(colorBlockTextUnselected);
    }
    if (isShowingAvaPlayingStyle) {
      labAvaPlayingStyles_.get(avaIndex).setColor(colorBlockTextUnselected);
    }
    if (isChooseSelf) {
      chosenSelf = "";
    }
    if (isChooseOppo) {
      // Removes by the position found for avaNip rather than by value.
      chosenOppos_.remove(AM.io_s_ar(chosenOppos_,avaNip));
    }
  }

  protected static void showQoAlert(String kind) {
    float expandedScale = 3f;
    soundAlert.play(alertSoundLoudness);
    // Total run is 0.4 s plus alertRemainsOnScreenForHowLong; for example, a hold of 1.5 gives 1.9
    // s, with the image at three times its size during the hold.
    SequenceAction sa = new SequenceAction();
    sa.addAction(MyActions.makeInvisible());
    sa.addAction(MyActions.expandFromTo(1f,expandedScale,0.2f, Interpolation.exp10Out));
    sa.addAction(Actions.delay(alertRemainsOnScreenForHowLong));
    sa.addAction(MyActions.contractFromTo(expandedScale,1f,0.2f,Interpolation.exp10In));
    sa.addAction(MyActions.makeInvisible());
    // For any other kind the sound still plays, but no image is animated.
    if (kind.equals("min")) {
      minAlert.addAction(sa);
    } else if (kind.equals("max")) {
      maxAlert.addAction(sa);
    }      
    }
} // ScreenChoosaDengLike class
