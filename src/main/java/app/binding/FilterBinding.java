/*
 * Wraps an already inflated root view. bind looks up fourteen children in a fixed sequence and
 * fails fast on the first absent one. It then passes all of them positionally to the constructor,
 * which keeps six of them plus the root. Positions, not names, decide which view lands in which
 * field, so the constructor's parameter names differ from the ids they receive.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalrirel.facie.R;

public final class FilterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Receives the view with id all_filters when built through bind.
   */
  public final MaterialButton firstButton;

  /**
   * Receives effect_category_toggle when built through bind.
   */
  public final MaterialButtonToggleGroup toggleGroup;

  /**
   * Receives effects_rw when built through bind.
   */
  public final RecyclerView recyclerView;

  /**
   * Taken from the clearAll parameter, the twelfth argument. bind supplies the pro_button view in
   * that slot, so this field holds that button.
   */
  public final MaterialButton actionButton;

  /**
   * bind supplies the progress_container view in this slot.
   */
  public final ConstraintLayout container;

  /**
   * bind supplies the settings_icon view in this slot.
   */
  public final AppCompatImageButton closeButton;

  /**
   * Worked mapping from bind: animal, art and cartoon fill secondButton, thirdButton and
   * fourthButton, and category_scroll fills actionScrollHorizontal. header fills bottomLayout,
   * human fills actionApply, main_progress fills progressIndicator and trending fills
   * actionExpand. None of these are stored.
   */
  public FilterBinding(ConstraintLayout rootView, MaterialButton firstButton,
      MaterialButton secondButton, MaterialButton thirdButton,
      MaterialButton fourthButton,
      HorizontalScrollView actionScrollHorizontal,
      MaterialButtonToggleGroup toggleGroup, RecyclerView recyclerView,
      ConstraintLayout bottomLayout, MaterialButton actionApply,
      CircularProgressIndicator progressIndicator, MaterialButton clearAll,
      ConstraintLayout container, AppCompatImageButton closeButton,
      MaterialButton actionExpand) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.toggleGroup = toggleGroup;
    this.recyclerView = recyclerView;
    this.actionButton = clearAll;
    this.container = container;
    this.closeButton = closeButton;
  }

  /**
   * Binds an inflated fragment_main. Every lookup is required; the first missing view throws with
   * its resource name. The arguments follow the ids in alphabetical order, as a generated binding's do.
   */
  public static FilterBinding bind(View rootView) {
    // Assigned before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.all_filters;
      // findChildViewById infers MaterialButton from the assignment, so a view of another class at
      // this id would throw ClassCastException here.
      MaterialButton allFilters = ViewBindings.findChildViewById(rootView, id);
      if (allFilters == null) {
        break missingId;
      }

      id = R.id.animal;
      MaterialButton animal = ViewBindings.findChildViewById(rootView, id);
      if (animal == null) {
        break missingId;
      }

      id = R.id.art;
      MaterialButton art = ViewBindings.findChildViewById(rootView, id);
      if (art == null) {
        break missingId;
      }

      id = R.id.cartoon;
      MaterialButton cartoon = ViewBindings.findChildViewById(rootView, id);
      if (cartoon == null) {
        break missingId;
      }

      id = R.id.category_scroll;
      HorizontalScrollView categoryScroll = ViewBindings.findChildViewById(rootView, id);
      if (categoryScroll == null) {
        break missingId;
      }

      id = R.id.effect_category_toggle;
      MaterialButtonToggleGroup effectCategoryToggle = ViewBindings.findChildViewById(rootView, id);
      if (effectCategoryToggle == null) {
        break missingId;
      }

      id = R.id.effects_rw;
      RecyclerView effectsRw = ViewBindings.findChildViewById(rootView, id);
      if (effectsRw == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.human;
      MaterialButton human = ViewBindings.findChildViewById(rootView, id);
      if (human == null) {
        break missingId;
      }

      id = R.id.main_progress;
      CircularProgressIndicator mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.pro_button;
      MaterialButton proButton = ViewBindings.findChildViewById(rootView, id);
      if (proButton == null) {
        break missingId;
      }

      id = R.id.progress_container;
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      AppCompatImageButton settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.trending;
      MaterialButton trending = ViewBindings.findChildViewById(rootView, id);
      if (trending == null) {
        break missingId;
      }

      // The argument order mirrors the constructor parameters one to one. The rootView cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FilterBinding((ConstraintLayout) rootView, allFilters, animal, art, cartoon,
          categoryScroll, effectCategoryToggle, effectsRw, header, human, mainProgress, proButton,
          progressContainer, settingsIcon, trending);
    }
    // Example: with trending absent, the first thirteen lookups pass and id is R.id.trending, so
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
