/*
 * Holds a ConstraintLayout root and twelve of the thirty-two views its constructor receives: a
 * back button, five containers, three plain Views, a footer, a card and a text view. Fields take
 * their views by position, and several field names differ from the parameter they are filled from.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ResultsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton backButton;

  /**
   * Filled from backButtonDivider, the seventh argument.
   */
  public final View topDivider;

  public final ConstraintLayout containerOne;

  public final ConstraintLayout containerTwo;

  public final ConstraintLayout containerThree;

  public final ConstraintLayout containerFour;

  public final ConstraintLayout containerFive;

  /**
   * Filled from the parameter named topDivider, the twenty-fourth argument, not from
   * bottomDivider.
   */
  public final View bottomDivider;

  public final ConstraintLayout footer;

  /**
   * Filled from the parameter named bottomDivider, the thirtieth argument.
   */
  public final View separatorView;

  /**
   * cardView comes from wordCard and titleText from wordText, the last two arguments.
   */
  public final MaterialCardView cardView;

  public final TextView titleText;

  /**
   * Many parameters share a type, including eleven AppCompatImageView slots and several
   * ConstraintLayout and TextView slots. A misordered call therefore compiles, and only position
   * decides which view each field receives.
   */
  public ResultsBinding(ConstraintLayout rootView,
      AppCompatImageView close, MaterialCardView actionCopy,
      AppCompatImageView copy, AppCompatImageButton backButton,
      TextView dutchText, View backButtonDivider, AppCompatImageView en,
      Guideline guidelineLeft, Guideline guidelineMiddel,
      Guideline guidelineRight, MaterialCardView nl, TextView gb,
      AppCompatImageView nlText, ConstraintLayout containerOne,
      AppCompatImageView turkey, ConstraintLayout containerTwo,
      AppCompatImageView title, ConstraintLayout containerThree,
      AppCompatImageView turkeyText, ConstraintLayout containerFour,
      AppCompatImageView view, ConstraintLayout containerFive,
      View topDivider, AppCompatImageView word,
      MaterialToolbar topComponentResult, TextView turkishText,
      AppCompatImageView un, ConstraintLayout footer,
      View bottomDivider, AppCompatImageView www,
      MaterialCardView wordCard, TextView wordText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.topDivider = backButtonDivider;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.containerThree = containerThree;
    this.containerFour = containerFour;
    this.containerFive = containerFive;
    this.bottomDivider = topDivider;
    this.footer = footer;
    this.separatorView = bottomDivider;
    this.cardView = wordCard;
    this.titleText = wordText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
