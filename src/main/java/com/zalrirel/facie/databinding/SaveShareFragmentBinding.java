/*
 * Inflates fragment_save_share and looks up each of its child views by id, storing the results in
 * final fields that the save and share screen reads directly. Two fields are second names for
 * others: shareVideoProgress holds the same indicator as progressIndicator, and container the same
 * frame as shareContainer, so either name reaches one view. Nothing is checked, so a field is null
 * when the layout has no view with its id.
 */
package com.zalrirel.facie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zalrirel.facie.R;

/** View binding of fragment_save_share, the save and share screen (SaveShareFragment). */
public final class SaveShareFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final MaterialButton actionSaveShare;
  public final AppCompatImageButton backButton;
  public final MaterialButton facebookButton;
  public final MaterialButton instagramButton;
  public final MaterialButton otherShareButton;
  public final ConstraintLayout photoOptionsLayout;
  public final MaterialButton photoButton;
  public final RecyclerView photoChoiceRw;
  public final MaterialButton premiumButton;
  public final FrameLayout previewContainer;
  public final LinearProgressIndicator progressIndicator;
  /** progressIndicator, under the name SaveShareFragment reads. */
  public final LinearProgressIndicator shareVideoProgress;
  public final ConstraintLayout saveShareToolbar;
  public final FrameLayout shareContainer;
  /** shareContainer, under the name the video listeners read. */
  public final FrameLayout container;
  public final LinearLayout shareToolsContainer;
  public final MaterialButtonToggleGroup toggleButton;

  /**
   * Private, so bindings come only from inflate, which supplies the inflated root.
   */
  private SaveShareFragmentBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    // findChildViewById looks through the root's children and their descendants, but not the root
    // itself.
    this.actionSaveShare = ViewBindings.findChildViewById(rootView, R.id.action_save_share);
    this.backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    this.facebookButton = ViewBindings.findChildViewById(rootView, R.id.facebook_button);
    this.instagramButton = ViewBindings.findChildViewById(rootView, R.id.instagram_button);
    this.otherShareButton = ViewBindings.findChildViewById(rootView, R.id.other_share_button);
    this.photoOptionsLayout = ViewBindings.findChildViewById(rootView, R.id.photo_options_layout);
    this.photoButton = ViewBindings.findChildViewById(rootView, R.id.photo_button);
    this.photoChoiceRw = ViewBindings.findChildViewById(rootView, R.id.photo_choice_rw);
    this.premiumButton = ViewBindings.findChildViewById(rootView, R.id.premium_button);
    this.previewContainer = ViewBindings.findChildViewById(rootView, R.id.preview_container);
    this.progressIndicator = ViewBindings.findChildViewById(rootView, R.id.progress_indicator);
    // Copied after progressIndicator is assigned, so both name the same view; placed above that
    // line, it would hold null.
    this.shareVideoProgress = progressIndicator;
    this.saveShareToolbar = ViewBindings.findChildViewById(rootView, R.id.save_share_toolbar);
    this.shareContainer = ViewBindings.findChildViewById(rootView, R.id.share_container);
    // Same ordering rule as shareVideoProgress: shareContainer must be assigned first.
    this.container = shareContainer;
    this.shareToolsContainer = ViewBindings.findChildViewById(rootView, R.id.share_tools_container);
    this.toggleButton = ViewBindings.findChildViewById(rootView, R.id.toggleButton);
  }

  public static SaveShareFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_save_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new SaveShareFragmentBinding((ConstraintLayout) root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
