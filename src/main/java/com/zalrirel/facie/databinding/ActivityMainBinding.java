/*
 * Inflates activity_main, or wraps a view already inflated, and checks that both required child
 * views exist before building the binding. The three fields are fixed once built, and getRoot
 * returns the root constraint layout.
 */
package com.zalrirel.facie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalrirel.facie.R;

/**
 * Binds activity_main: progressIndicator is the main_progress_bar shown while the effects download,
 * fragmentContainer the navHostFragment container of the main navigation graph.
 */
public final class ActivityMainBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CircularProgressIndicator progressIndicator;

  public final FragmentContainerView fragmentContainer;

  public ActivityMainBinding(ConstraintLayout rootView, CircularProgressIndicator mainProgressBar,
      FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.progressIndicator = mainProgressBar;
    this.fragmentContainer = navHostFragment;
  }

  /**
   * Inflates without a parent, so the root is never attached here.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached and added by hand when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the block leaves id on the
    // first missing view and the exception names it; for example, it names the progress bar id
    // when that view is absent.
    missingId: {
      id = R.id.main_progress_bar;
      CircularProgressIndicator mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainProgressBar, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
