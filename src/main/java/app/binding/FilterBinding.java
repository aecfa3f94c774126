package app.binding;

import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the filter layout views. Only seven of the constructor arguments are kept, so the argument
 * position decides which view each field holds.
 */
public final class FilterBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton firstButton;

  public final MaterialButtonToggleGroup toggleGroup;

  public final RecyclerView recyclerView;

  public final MaterialButton actionButton;

  public final ConstraintLayout container;

  public final AppCompatImageButton closeButton;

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
    // actionButton holds the clearAll argument. actionApply and actionExpand are not kept.
    this.actionButton = clearAll;
    this.container = container;
    this.closeButton = closeButton;
  }
}
