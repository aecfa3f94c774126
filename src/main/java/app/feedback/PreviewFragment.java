/*
 * Holds the texts and the last rating that RatingBarChangeListener reads, and the choice handlers
 * that it calls. The positive path asks a lazily made ReviewManager for a review flow and hands
 * the task to ReviewResponseHandler. The outcome then leads either to the store page or to the
 * dialog closing. The subclass must set binding before onViewCreated runs, because that is where
 * loadTexts runs and the rating listener is attached.
 */
package app.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.binding.RatingLayoutBinding;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.zalrirel.facie.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The rate-us dialog's base (also imported as review.ReviewFragment). A user's rating brings in a
 * message and two buttons (RatingBarChangeListener): five stars offer the Play in-app review,
 * fewer thank for the feedback. The subclass gives the texts and is told each outcome.
 */
public abstract class PreviewFragment extends DialogFragment {
    /** Set by the subclass's onCreateView; null once the view is gone. */
    public RatingLayoutBinding binding;

    /** The stars the user picked last. */
    public float rating;

    public String fourText;
    public String belowFourText;
    public String belowFiveActionText;
    public String noActionText;
    public String fiveActionText;
    public String fiveText;

    /**
     * The manager is lazy because requireContext throws before attach, so it is created on first
     * use.
     */
    public final Lazy<ReviewManager> manager = LazyKt.lazy(() -> ReviewManagerFactory.create(requireContext()));

    /** Kept from attach, so the store page can still open when Play answers after the dialog is gone. */
    private Context appContext;

    public float getRating() {
        return rating;
    }

    /** Fills the six texts; runs once the fragment is attached. */
    public abstract void loadTexts();

    public abstract void onReviewStarted();

    public abstract void onReviewCompleted();

    public abstract void onFiveAction();

    public abstract void onFiveNoAction();

    public abstract void onBelowFiveAction();

    public abstract void onBelowFiveNoAction();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application context outlives this fragment, so a late Play answer can still start an
        // activity after the dialog is gone.
        appContext = context.getApplicationContext();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadTexts();
        // binding must be non-null here, or this throws a NullPointerException.
        binding.ratingBar.setOnRatingBarChangeListener(new RatingBarChangeListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that arrive after this point must not touch binding.
        binding = null;
    }

    /** Five stars and "rate": the choice is recorded. */
    public void recordPositiveChoice() {
        onFiveAction();
    }

    /** Asks Play for the in-app review; ReviewResponseHandler launches it or falls back to the store page. */
    @SuppressWarnings("unchecked")
    public void handlePositiveChoice() {
        onReviewStarted();
        // Task is used as a raw type here, which is why the unchecked warning is suppressed.
        Task task = manager.getValue().requestReviewFlow();
        task.addOnCompleteListener(new ReviewResponseHandler(this));
    }

    /** Fewer than five stars and "not now". */
    public void handleNegativeChoice() {
        onBelowFiveNoAction();
    }

    /** Play could not give an in-app review: the app's store page opens instead. */
    public void handleReviewFailure() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(appContext.getString(R.string.play_store_app_page, appContext.getPackageName())));
        // An application context is not an Activity, so starting the store page requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /** The review flow is over: the dialog closes, if the choice has not closed it already. */
    public void finishReviewFlow() {
        // The state-loss variant does not throw if the fragment's state was already saved, for
        // example when Play answers after the app has gone to the background.
        dismissAllowingStateLoss();
    }

    /** Play's review flow has ended (TargetedCallback). */
    public void onReviewComplete() {
        // The subclass is told first, and only then does the dialog close.
        onReviewCompleted();
        finishReviewFlow();
    }
}
